/*
 * Local EJB home for SpellingDictionary beans: creates them with or without a caller-supplied id,
 * finds them by primary key or by language, and wraps repository items as SpellingDictionary
 * objects.
 */
package atg.svc.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface SpellingDictionaryHome
  extends EJBLocalHome 
{
  //---------------------------------------------------------------------------
  //
  // Generated methods for Home Interface
  //
  //---------------------------------------------------------------------------

  public SpellingDictionary create() throws  CreateException, EJBException;

  public SpellingDictionary create(String pId) throws  CreateException, EJBException;

  public SpellingDictionary findByPrimaryKey(String pId) throws FinderException, EJBException;

  /**
   * Declared to return one dictionary rather than a Collection, so callers treat a language as
   * selecting a single dictionary.
   */
  public SpellingDictionary findByLanguage(String pLanguage) throws FinderException, EJBException;

  public Collection wrapRepositoryItems(Collection pRepositoryItems);

  public SpellingDictionary wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
