/*
 * Tests the session spell checker. A text goes in, and a map comes out from each flagged word to
 * its suggestions. A second variant returns the text with markup wrapped around flagged words.
 * Ignored words stay with one session's instance, while added words reach every later session. The
 * chosen language stays set on the instance and selects which lexicons apply.
 */
package atg.svc.spell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import testsupport.Web;

/** A user's texts are checked against the language's lexicons and the global dictionary. */
class SpellCheckerServiceTest {
  /** The spell checker of a new user session. */
  private static SpellCheckerService newSession() {
    Web.nucleus();
    // Resolving through a new Dynamo request gives a new session's instance on each call, which
    // the ignore and add tests rely on to compare two users.
    return (SpellCheckerService) Web.dynamoRequest().resolveName("/atg/svc/spell/SpellCheckerService");
  }

  @Test
  void checkFindsTheMisspeltWordWithSuggestions() {
    // Only the misspelt word becomes a key, and its first suggestion is the best match.
    Map<String, List<String>> errors = newSession().checkSpelling("Your order has shiped today.");
    assertEquals(Set.of("shiped"), errors.keySet());
    assertEquals("shipped", errors.get("shiped").get(0));
  }

  @Test
  void markUpWrapsMisspeltWordsAndSkipsTags() {
    // The arguments after the text are the opening markup, the closing markup and the language.
    // The existing b tags and the word between them are left as they are.
    assertEquals("Your <b>order</b> has <em>shiped</em> today.",
        newSession().checkSpelling("Your <b>order</b> has shiped today.", "<em>", "</em>", "am"));
  }

  @Test
  void anIgnoredWordPassesForThatUserOnly() throws Exception {
    SpellCheckerService service = newSession();
    service.ignoreWord("shiped");
    assertTrue(service.checkSpelling("It has shiped").isEmpty());
    // A second session still flags the word, because ignoring is held by the first instance only.
    assertEquals(Set.of("shiped"), newSession().checkSpelling("It has shiped").keySet());
  }

  @Test
  void anAddedWordPassesForEveryUserFromThenOn() throws Exception {
    SpellCheckerService service = newSession();
    // The word is flagged first, which proves that the later passes come from addWord and not from
    // the dictionary.
    assertEquals(Set.of("webchat"), service.checkSpelling("Use our webchat").keySet());
    service.addWord("webchat");
    assertTrue(service.checkSpelling("Use our webchat").isEmpty());
    // A new session accepts the word as well, so addWord changes what every user is checked
    // against.
    assertTrue(newSession().checkSpelling("Use our webchat").isEmpty());
  }

  @Test
  void wordsToChangeAndDoubledWordsAreListedButNotMarkedUp() {
    SpellCheckerService service = newSession();
    String text = "We will send teh reply reply soon.";
    Map<String, List<String>> errors = service.checkSpelling(text);
    // "teh" is listed with a replacement and the doubled "reply" is listed too, yet neither is
    // marked up, so the marked-up text comes back unchanged.
    assertEquals(Set.of("teh", "reply"), errors.keySet());
    assertEquals("the", errors.get("teh").get(0));
    assertEquals(text, service.checkSpelling(text, "<em>", "</em>", "am"));
  }

  @Test
  void theLanguageChosenPicksItsLexicons() {
    SpellCheckerService service = newSession();
    // Switching to French makes the accented French sentence pass and flags the English "order".
    // Switching back makes "Votre" the error instead.
    service.setLanguage("fr");
    assertTrue(service.checkSpelling("Votre commande est expédiée depuis qu'il a reçu la demande.").isEmpty());
    assertEquals(Set.of("order"), service.checkSpelling("Votre order").keySet());
    service.setLanguage("am");
    assertEquals(Set.of("Votre"), service.checkSpelling("Votre order").keySet());
  }
}
