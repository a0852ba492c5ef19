/*
 * Serves as the repository-backed home for SpellingDictionary items in the service utility
 * repository. The constructor resolves the repository, the SpellingDictionary item descriptor and
 * a language query, and the methods use them to create, find, wrap and remove items. Every item
 * returned goes through the shared factory into a _SpellingDictionary_ReposImpl. These resources
 * live in static fields written by the constructor, so they stay null until one home is built, and
 * each new home replaces them for all callers.
 */
package atg.svc.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.rql.RqlStatement;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * <p>
 * This class implements the methods defined on its corresponding home
 * interface, as well as all utility methods.
 * 
 * <p>
 * This class itself implements methods of the home interface whose
 * implementation does not vary across the implementation classes.
 *
 */
public class _SpellingDictionaryHome_ReposImpl extends _SpellingDictionaryHome_Impl
{
  private static final long serialVersionUID = 1L;

  public static Repository sRepository;
  public static RepositoryItemDescriptor sItemDescriptor;
  /**
   * Null items wrap to null, and the wrapper's newly-created flag comes from whether the item is
   * transient.
   */
  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory() {
    public Object wrap(RepositoryItem pItem, boolean pNewlyCreated) {
      if (pItem == null) {
        return null;
      }
      return new _SpellingDictionary_ReposImpl(pItem, pItem.isTransient());
    }
  };
  static RqlStatement sFindByLanguage;

  _SpellingDictionaryHome_ReposImpl()
    throws DataModelException
  {
    sRepository  = RJSupport.findRepository("/atg/svc/util/ServiceUtilityRepository");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/svc/util/ServiceUtilityRepository", sRepository, "SpellingDictionary");
    // A failure to resolve the repository or parse the query is thrown from the constructor as
    // DataModelException.
    sFindByLanguage = RJSupport.parseRqlStatement("language = ?0","byLanguage","SpellingDictionary","/atg/svc/util/ServiceUtilityRepository");
  }

  /*
   * @see SpellingDictionaryHome#create()
   */
  public SpellingDictionary create()
    throws CreateException, EJBException
  {
    return (SpellingDictionary) RJSupport.createNewRepository(sRepository,"/atg/svc/util/ServiceUtilityRepository","SpellingDictionary",sFactory);
  }

  /*
   * @see SpellingDictionaryHome#create(String)
   */
  public SpellingDictionary create(String pId)
    throws CreateException, EJBException
  {
    return (SpellingDictionary) RJSupport.createNewRepository(sRepository,"/atg/svc/util/ServiceUtilityRepository","SpellingDictionary",pId,sFactory);
  }

  /*
   * @see SpellingDictionaryHome#findByPrimaryKey(String)
   */
  public SpellingDictionary findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  {
    return (SpellingDictionary)RJSupport.findByRepositoryId(primaryKey,sRepository,"SpellingDictionary",sFactory);
  }

  /*
   * @see SpellingDictionaryHome#findByLanguage(String)
   */
  public SpellingDictionary findByLanguage(String language)
    throws FinderException, EJBException
  {
    // The single argument binds to ?0, so the query matches items whose language equals the given
    // value, and the result is cast to one SpellingDictionary.
    Object [] _args = { language
                      };
    return (SpellingDictionary)RJSupport.executeRqlStatementForOne(sFindByLanguage,_args,sItemDescriptor,sFactory);
  }

  /*
   * Wraps each repository item in a SpellingDictionary.
   */
  @Override
  public Collection wrapRepositoryItems(Collection pRepositoryItems) {
    Collection coll = new ArrayList();
    for (Iterator it = pRepositoryItems.iterator(); it.hasNext(); ) {
      // Items are wrapped in iteration order into a new list, and a null element gives a null
      // entry.
      coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
    }
    return coll;
  }

  /*
   * Wraps a repository item in a SpellingDictionary.
   */
  @Override
  public SpellingDictionary wrapRepositoryItem(RepositoryItem pRepositoryItem) {
    return (SpellingDictionary) sFactory.wrap(pRepositoryItem, false);
  }


  /*
   * @see javax.ejb.EJBLocalHome#remove(Object)
   */
  public void remove(Object primaryKey)
    throws RemoveException, EJBException
  {
      // Removal goes by primary key through the shared static repository, naming both the item
      // descriptor and the business interface.
      RJSupport.removeInstance(sRepository,primaryKey,"SpellingDictionary","atg.svc.repository.beans.SpellingDictionary");
  }


}
