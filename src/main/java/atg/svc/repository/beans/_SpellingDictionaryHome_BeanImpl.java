/*
 * Acts as the in-memory bean home for SpellingDictionary. Its create returns a new unsaved
 * _SpellingDictionary_BeanImpl, while lookups find nothing and removal does nothing.
 */
package atg.svc.repository.beans;

import atg.adapter.secure.GenericSecuredRepository;
import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

public class _SpellingDictionaryHome_BeanImpl extends _SpellingDictionaryHome_Impl
{
  private static final long serialVersionUID = 1L;

  /*
   * Constructor.
   */
  _SpellingDictionaryHome_BeanImpl()
    throws EJBException
  {
  }

  /*
   * @see SpellingDictionaryHome#create()
   */
  public SpellingDictionary create()
    throws CreateException, EJBException
  {
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    // The repository and item descriptor are resolved before the bean is built, and a secured
    // repository is unwrapped to the one it holds. A failed lookup is rethrown as EJBException, so
    // create fails instead of returning a bean.
    try {
      repository = RJSupport.findRepository("/atg/svc/util/ServiceUtilityRepository");
      if (repository instanceof GenericSecuredRepository) {
        repository = ((GenericSecuredRepository)repository).getRepository();
      }
      itemDesc = RJSupport.findItemDescriptor("/atg/svc/util/ServiceUtilityRepository", repository, "SpellingDictionary");
    } catch (DataModelException e) {
      throw new EJBException(e);
    }
    SpellingDictionary beanObject = new _SpellingDictionary_BeanImpl();
    return beanObject;
  }

  /*
   * @see SpellingDictionaryHome#create(String)
   */
  public SpellingDictionary create(String pId)
    throws CreateException, EJBException
  {
    // The id is ignored because bean instances carry no primary key.
    return create();
  }

  /*
   * @see SpellingDictionaryHome#findByPrimaryKey(String)
   */
  public SpellingDictionary findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  {
    // Bean objects are never stored, so each lookup by key or by language reports
    // ObjectNotFoundException.
    throw new ObjectNotFoundException();
  }

  /*
   * @see SpellingDictionaryHome#findByLanguage(String)
   */
  public SpellingDictionary findByLanguage(String language)
    throws FinderException, EJBException
  {
    throw new ObjectNotFoundException();
  }

  /*
   * @see SpellingDictionaryHome#remove(Object)
   */
  public void remove(Object primaryKey)
    throws RemoveException, EJBException
  {
  }

}
