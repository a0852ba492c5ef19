/*
 * Checks that getDictionary creates a language's dictionary once and then finds it again. The edit
 * copy of the dictionary is then changed and saved back through the same service.
 */
package atg.svc.repository.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.svc.repository.beans.SpellingDictionary;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import testsupport.Web;

/** A language's dictionary is created once, edited and saved. */
class SpellingDictionaryServiceTest {
  @Test
  void getOrCreateEditAndSave() throws Exception {
    SpellingDictionaryService service = (SpellingDictionaryService)
        Web.nucleus().resolveName("/atg/svc/repository/service/SpellingDictionaryService");
    SpellingDictionary created = service.getDictionary("de");
    // The second call returns the same id, so the first call created the dictionary and the second
    // only found it.
    assertEquals(created.getId(), service.getDictionary("de").getId(), "created once");

    // edit returns a copy of the stored dictionary that can be changed; nothing is written until
    // saveDictionary is called.
    SpellingDictionary edited = service.edit("de");
    Set<String> words = new HashSet<>();
    words.add("Fahrrad");
    edited.setWords(words);
    service.saveDictionary(edited);
    // getDictionary reads the stored item again, so the new word shows that the save reached the
    // repository.
    assertTrue(service.getDictionary("de").getWords().contains("Fahrrad"));
  }
}
