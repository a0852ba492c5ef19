package atg.svc.repository.service;

import atg.svc.repository.beans.SpellingDictionary;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.svc.repository.service.exception.PersistenceException;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

/**
 * This class provides access to methods needed to performed services
 * on a spelling dictionary.
 */
public class SpellingDictionaryService extends ServiceUtilityService {
  /**
   * The revision of this class.
   */
  public static final 
  String CLASS_VERSION = 
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/SpellingDictionaryService.java#2 $$Change: 768842 $";

  /**
   * Creates a spelling dictionary with the given language.
   * If one already exists by this language. A new one is created.
   * @param pLanguage the language of the dictionary.
   * @return spellingDictionary object.
   */
  public SpellingDictionary createDictionary(String pLanguage) throws
      CreateException {
    // Every call creates a new item without checking for an existing dictionary in the same
    // language. The item is not saved here.
    SpellingDictionary dict = getServiceUtilityRepositoryHomes().
      getSpellingDictionaryHome().create();
    dict.setLanguage(pLanguage);
    return dict;
  }

  /**
   * Returns a spelling dictionary associated with the language.
   *
   * @param pLanguage the language of the dictionary.
   * @return spellingDictionary object. If none were found a new one is
   *         created.
   */
  public SpellingDictionary getDictionary(String pLanguage) throws
      CreateException, ObjectNotFoundException, PersistenceException {
    // Stays null only if the finder returns null without throwing.
    SpellingDictionary dict = null;
    try {
      dict = getServiceUtilityRepositoryHomes().getSpellingDictionaryHome().
          findByLanguage(pLanguage);

    } catch (FinderException e) {
      // No dictionary exists for the language. A new one is created and written at once, so the
      // next lookup finds it.
      dict = createDictionary(pLanguage);
      saveDictionary(dict);
    }
    return dict;
  }

  /**
   * Called to checkOut a spelling dictionary object.
   * @param pLanguage the language for the spelling dictionary desired.
   * @return The SpellingDictionary object requested.
   */
  public SpellingDictionary edit(String pLanguage) throws
      ObjectNotFoundException, CreateException, PersistenceException {
     // getDictionary may first create and save a dictionary, so a language with none yet still
     // yields one to edit.
     return (SpellingDictionary) getRepositoryService().edit(getDictionary(
        pLanguage));
  }

  /**
   * Updates a spelling dictionary in the repository.
   * @param pDictionary the dictionary to save to the repository.
   */
  public void saveDictionary(SpellingDictionary pDictionary) throws
      ObjectNotFoundException, PersistenceException {
    // RepositoryService writes an edited bean back to its item, and writes an item directly.
    getRepositoryService().save(pDictionary);
  }

}
