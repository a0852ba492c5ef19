/*
 * Wraps a repository item as a SpellingDictionary, reading properties straight from the wrapped
 * item and writing through a mutable item. Every setter, writeInstance and remove first calls
 * prepareInstanceForWrite, which fetches the mutable item from the home's static repository once
 * and keeps it. The newly-created flag is set only by the two-argument constructor, passed to
 * writeInstance, and cleared afterwards. Equality and hash code delegate to the wrapped item.
 */
package atg.svc.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public class _SpellingDictionary_ReposImpl
 extends _SpellingDictionary_Impl
 implements RepositoryItemWrapper, RJRepositoryObject
{
 private static final long serialVersionUID = 1L;
 /**
  * Item that every getter reads; it is set only in the constructors.
  */
 RepositoryItem mItem;
 /**
  * Write target; it stays null until a write is prepared, unless the object was built as newly
  * created from an item that is already mutable. _isMutable reports whether it is set.
  */
 MutableRepositoryItem mMutableItem;
 boolean mNewlyCreated;

 public boolean isNewlyCreated() { return mNewlyCreated; }

 /**
  * For a new item that is already mutable, the item itself becomes the write target, so
  * prepareInstanceForWrite will not fetch a separate one.
  */
 _SpellingDictionary_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated)
 {
  mItem = pItem;
  mNewlyCreated = pNewlyCreated;
  if ((mNewlyCreated)&&(mItem instanceof MutableRepositoryItem)) {
   mMutableItem = (MutableRepositoryItem)mItem;
  }
 }

 /**
  * Leaves mNewlyCreated false and mMutableItem null, so the first write fetches a mutable item.
  */
 _SpellingDictionary_ReposImpl(RepositoryItem pItem)
 { mItem = pItem; }

 public String toString()
 { return super.toString() + "[item=" + mItem + "]"; }

 public RepositoryItem _getRepositoryItem()
 { return mItem; }

 public Object getPropertyValue(String pPropertyName) {
  return RJSupport.getPropertyValue(mItem, pPropertyName);
 }

 /**
  * Prepares first because mMutableItem may still be null when no write has happened yet.
  */
 public void setPropertyValue(String pPropertyName, Object pValue) throws EJBException {
  prepareInstanceForWrite();
  RJSupport.setPropertyValue(mMutableItem, pValue, pPropertyName, null);
 }

 public String getId()
  throws EJBException
 { return (String) RJSupport.getPropertyValue(mItem, "id"); }

 public void setId(String pId)
  throws EJBException
 {
  prepareInstanceForWrite();
  RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(pId), "id", "atg.svc.repository.beans.SpellingDictionary");
 }
 public String getLanguage()
  throws EJBException
 { return (String) RJSupport.getPropertyValue(mItem, "language"); }

 public void setLanguage(String pLanguage)
  throws EJBException
 {
  prepareInstanceForWrite();
  RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(pLanguage), "language", "atg.svc.repository.beans.SpellingDictionary");
 }
 public Set getWords()
  throws EJBException
 { return (Set) RJSupport.getPropertyValue(mItem, "words"); }

 public void setWords(Set pWords)
  throws EJBException
 {
  prepareInstanceForWrite();
  RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(pWords), "words", "atg.svc.repository.beans.SpellingDictionary");
 }
 public boolean isRemoved()
  throws EJBException
 { return RJSupport.isRemoved(mItem); }

 public void writeInstance()
  throws EJBException
 {
  prepareInstanceForWrite();
  RJSupport.writeInstance(_SpellingDictionaryHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.svc.repository.beans.SpellingDictionary");
  // Cleared so that later calls to writeInstance pass false rather than treating the item as new
  // again.
  mNewlyCreated = false;
 }

 public void prepareInstanceForWrite()
  throws EJBException
 {
  // The guard means the repository is asked for a mutable item at most once per wrapper, and later
  // writes reuse it. The call relies on the static repository of the home class having been set.
  if (mMutableItem == null) {
   mMutableItem = RJSupport.prepareInstanceForWrite(_SpellingDictionaryHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.svc.repository.beans.SpellingDictionary");
  }
 }

 public boolean _isMutable()
 { return mMutableItem != null; }

 /**
  * Returns the repository-backed home, while _getBeanHome returns the bean home from the same
  * holder.
  */
 public EJBLocalHome getEJBLocalHome()
 { return ServiceUtilityHomes.reposImpl.mSpellingDictionaryHome; }

 public EJBLocalHome _getBeanHome()
 { return ServiceUtilityHomes.beanImpl.mSpellingDictionaryHome; }

 /**
  * The key is the wrapped item's repository id, not a property read through the getters.
  */
 public Object getPrimaryKey()
 { return mItem.getRepositoryId(); }

 /**
  * Uses RJSupport.isSameInstance on the wrapped items, unlike equals, which uses item equality.
  * Any other kind of object gives false.
  */
 public boolean isIdentical(EJBLocalObject pObject) {
  if (pObject instanceof _SpellingDictionary_ReposImpl) {
   return RJSupport.isSameInstance(mItem, ((_SpellingDictionary_ReposImpl) pObject).mItem);
  } else { return false; }
 }

 public boolean equals(Object pObject) {
  if (pObject instanceof _SpellingDictionary_ReposImpl) {
   return mItem.equals(((_SpellingDictionary_ReposImpl) pObject).mItem);
  } else { return false; }
 }

 public int hashCode()
 { return mItem.hashCode(); }

 public void remove()
  throws EJBException {
   prepareInstanceForWrite();
   RJSupport.removeInstance(_SpellingDictionaryHome_ReposImpl.sRepository, mMutableItem, "SpellingDictionary", "atg.svc.repository.beans.SpellingDictionary");
  }

}
