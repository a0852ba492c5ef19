package atg.svc.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * <p>
 * This class implements the methods defined on its corresponding
 * session bean interface, as well as all utility methods.
 *
 * <p>
 * This class itself implements any methods of the Session bean interface and
 * the local session bean interface whose implementation does not
 * vary across the implementation classes.
 *
 */
public class _SpellingDictionary_BeanImpl extends _SpellingDictionary_Impl  implements RJBeanObject
{
  /**
   * Plain in-memory form whose properties live in fields, with no repository item behind them.
   * mWords starts null, so getWords returns null until setWords is called. setWords keeps the
   * caller's set reference instead of copying it.
   */
  private static final long serialVersionUID = 1L;

/*
 *  Bean Properties
 */

  /*
   * @see SpellingDictionary_PV#getId
   */
  String mId;
  /*
   * @see SpellingDictionary_PV#getId
   */
  public String getId() { return mId; }

  /*
   * @see SpellingDictionary_PV#setId
   */
  public void setId(String value) { mId = value; }

  /*
   * @see SpellingDictionary_PV#getLanguage
   */
  String mLanguage;
  /*
   * @see SpellingDictionary_PV#getLanguage
   */
  public String getLanguage() { return mLanguage; }

  /*
   * @see SpellingDictionary_PV#setLanguage
   */
  public void setLanguage(String value) { mLanguage = value; }

  /*
   * @see SpellingDictionary_PV#getWords
   */
  Set mWords;
  /*
   * @see SpellingDictionary_PV#getWords
   */
  public Set getWords() { return mWords; }

  /*
   * @see SpellingDictionary_PV#setWords
   */
  public void setWords(Set value) { mWords = value; }

/*
 * Persistence related methods.
 */

  /*
   * Bean instances are not persisted.
   */
  public void writeInstance() throws EJBException {
  }

  /*
   * Nothing to prepare for bean instances.
   */
  public void prepareInstanceForWrite() throws EJBException {
  }

  /*
   * A bean is always mutable.
   */
  public boolean _isMutable() { return true; }

  /*
   * @see EJBLocalObject#getEJBLocalHome()
   */
  public EJBLocalHome getEJBLocalHome() { return ServiceUtilityHomes.beanImpl.mSpellingDictionaryHome; }

  /*
   * @see RJBeanObject#_getRepositoryHome()
   */
  public EJBLocalHome _getRepositoryHome() { return ServiceUtilityHomes.reposImpl.mSpellingDictionaryHome; }

  /*
   * Bean instances have no primary key.
   * @see EJBLocalObject#getPrimaryKey()
   */
  public Object getPrimaryKey() throws EJBException { return RJSupport.cantCallGetPrimaryKeyOnBean(); }

  /*
   * @see EJBLocalObject#isIdentical(EJBLocalObject)
   */
  public boolean isIdentical(EJBLocalObject obj)
  {
    // Reference identity only, so two beans with the same language and words are never identical.
    return obj == this;
  }

  /*
   * Don't remove/persist the bean.
   * @see EJBLocalObject#remove()
   */
  public void remove() throws RemoveException {
  }

}
