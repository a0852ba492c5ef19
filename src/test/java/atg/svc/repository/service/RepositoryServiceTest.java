/*
 * Drives the repository service through create, edit, save, batch save and delete of
 * spelling-dictionary beans, looked up by language through the service-utility home. The second
 * test runs work in the service's transaction runner and checks that a failing runner leaves no
 * row behind, while a succeeding one commits.
 */
package atg.svc.repository.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.svc.repository.beans.SpellingDictionary;
import atg.svc.repository.beans.SpellingDictionaryHome;
import atg.svc.repository.beans.ServiceUtilityHomes;
import atg.svc.repository.service.exception.PersistenceException;
import atg.svc.transaction.TransactionService;
import atg.svc.transaction.exception.TransactionException;

import java.util.Arrays;
import java.util.HashSet;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

import org.junit.jupiter.api.Test;

import testsupport.Web;

/** Repository beans edited, saved and deleted in transactions. */
class RepositoryServiceTest {
  /**
   * Starts the container first, because the homes are only registered at boot; without it getHomes
   * would return null.
   */
  private static SpellingDictionaryHome home() {
    Web.nucleus();
    return ((ServiceUtilityHomes) atg.datamodel.Homes.getHomes("ServiceUtility/repository")).getSpellingDictionaryHome();
  }

  private static RepositoryService repositoryService() {
    return (RepositoryService) Web.nucleus().resolveName("/atg/svc/repository/service/RepositoryService");
  }

  @Test
  void editSaveSaveCollectionAndDelete() throws Exception {
    RepositoryService service = repositoryService();
    SpellingDictionary created = home().create();
    created.setLanguage("nl");
    service.save(created);
    SpellingDictionary stored = home().findByLanguage("nl");

    // edit returns a separate RJBeanObject copy with the same id; changes made to it stay off the
    // stored item until they are saved.
    SpellingDictionary bean = (SpellingDictionary) service.edit(stored);
    assertTrue(bean instanceof RJBeanObject);
    assertEquals(stored.getId(), bean.getId());
    bean.setWords(new HashSet<>(Arrays.asList("fiets")));
    // The stored dictionary has no words yet, because setting them on the edit copy changed
    // nothing in the repository.
    assertTrue(home().findByLanguage("nl").getWords() == null || home().findByLanguage("nl").getWords().isEmpty(),
        "the edit copy is detached");
    // Saving the copy as a one-element collection writes its words back to the stored item.
    service.saveCollection(Arrays.asList(bean));
    assertEquals(new HashSet<>(Arrays.asList("fiets")), new HashSet<>(home().findByLanguage("nl").getWords()));

    service.delete(home().findByLanguage("nl"));
    // Once the item is deleted, the finder throws instead of returning null.
    assertThrows(FinderException.class, () -> home().findByLanguage("nl"));
    // The edit copy refers to an item that no longer exists, and deleting it is rejected with
    // IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> service.delete(bean));
  }

  /** Creates and writes the language's dictionary, as a runner's work. */
  private static void writeDictionary(String pLanguage) throws TransactionException {
    // writeInstance persists the new bean inside whatever transaction the caller opened.
    try {
      SpellingDictionary dictionary = home().create();
      dictionary.setLanguage(pLanguage);
      dictionary.writeInstance();
    } catch (CreateException exc) {
      // A CreateException is wrapped so the method only throws TransactionException, the type the
      // runner lambdas throw.
      throw new TransactionException(exc);
    }
  }

  @Test
  void failedRunnerRollsBackItsWrites() throws Exception {
    TransactionService transactions = repositoryService().getTransactionService();
    // The runner writes "fr" and then fails; runTransaction passes the TransactionException on to
    // the caller.
    assertThrows(TransactionException.class, () -> transactions.runTransaction(() -> {
      writeDictionary("fr");
      throw new TransactionException(new PersistenceException("runner failed"));
    }));
    // The earlier write was rolled back, so no "fr" dictionary can be found.
    assertThrows(FinderException.class, () -> home().findByLanguage("fr"));

    // The same write with no failure commits, and the dictionary is then found and not removed.
    transactions.runTransaction(() -> writeDictionary("fr"));
    assertFalse(home().findByLanguage("fr").isRemoved());
  }
}
