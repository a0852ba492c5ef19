package atg.svc.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.repository.beans.SpellingDictionary;
import atg.svc.repository.beans.SpellingDictionaryHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * The Home interface for SpellingDictionary items.  All of the Home methods
 * will be declared in this interface, and will always take the Primary Key
 * Object as the first argument (where applicable).
 */
public interface SpellingDictionaryHome_PV
  extends SpellingDictionaryHome {

  /**
   * Creates a new SpellingDictionary instance on the server.
   * 
   */
  public SpellingDictionary create ()
    throws CreateException, EJBException ;

  /**
   * Creates a new SpellingDictionary instance on the server.
   * 
   * @param key The primary key for this component. 
   */
  public SpellingDictionary
      create (java.lang.String key)
    throws CreateException, EJBException ;

  /**
   * Locate a SpellingDictionary by its primary key.
   * 
   * @param key The primary key of the instance to find.
   * @return The Bean instance.
   */
  public SpellingDictionary
      findByPrimaryKey (java.lang.String key)
    throws FinderException, EJBException ;

  /**
   * Find a SpellingDictionary by language.
   * 
   * @param language The language of the dictionary to find.
   * @return The SpellingDictionary instance requested.
   */
  public SpellingDictionary
      findByLanguage (java.lang.String language)
    throws FinderException, EJBException ;

  /**
   * This wraps repository items already in hand as SpellingDictionary beans, so callers do not
   * look each one up by primary key.
   */
  public Collection wrapRepositoryItems (Collection pColl);

  /**
   * This wraps a single repository item as a SpellingDictionary bean.
   */
  public SpellingDictionary wrapRepositoryItem
      (RepositoryItem pItem);
}
