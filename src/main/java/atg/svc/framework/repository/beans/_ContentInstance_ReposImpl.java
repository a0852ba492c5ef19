package atg.svc.framework.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/**
 * ContentInstance implementation that wraps a repository item.
 **/
public class _ContentInstance_ReposImpl extends _ContentInstance_Impl
    implements RepositoryItemWrapper,
        RJRepositoryObject
  {
   private static final long serialVersionUID = 1L;
  /**
   * Reads always go through mItem, and writes always go through mMutableItem. mMutableItem is null
   * until prepareInstanceForWrite runs, unless the item was newly created and already mutable.
   */
  RepositoryItem mItem;
  MutableRepositoryItem mMutableItem;
  boolean mNewlyCreated;

  public boolean isNewlyCreated()
    {
    return mNewlyCreated;
    }

  /**
   * A newly created mutable item is used directly for writes, so no prepare step is needed.
   */
  _ContentInstance_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated)
    {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    if (mNewlyCreated && (mItem instanceof MutableRepositoryItem))
      mMutableItem = (MutableRepositoryItem) mItem;
    }

  /**
   * Leaves mNewlyCreated false and mMutableItem null. The first write or remove will prepare the
   * item.
   */
  _ContentInstance_ReposImpl(RepositoryItem pItem)
    {
    mItem = pItem;
    }

  public String toString()
    {
    return super.toString() + "[item=" + mItem +"]";
    }

  public String getBody()
    throws EJBException
    {
    return (String) RJSupport.getPropertyValue(mItem, "body");
    }

  /**
   * Sets the body property.
   * @see #getBody
   * @param value     the new value to assign to the property
   **/
 
  public void setBody(String value)
    throws EJBException
    {
    // Every setter prepares first, so mMutableItem is non-null before the value is set.
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "body", "atg.svc.framework.repository.beans.ContentInstance");
    }


  public String getContentId()
    throws EJBException
    {
    return (String) RJSupport.getPropertyValue(mItem, "contentId");
    }

  /**
   * Sets the contentId property.
   * @see #getContentId
   * @param value     the new value to assign to the property
   **/
 
  public void setContentId(String value)
    throws EJBException
    {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "contentId", "atg.svc.framework.repository.beans.ContentInstance");
    }


  public boolean isEnabledYn()
    throws EJBException
    {
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.ContentInstance", "enabledYn", RJSupport.getPropertyValue(mItem, "enabledYn"));
    }

  /**
   * Sets the enabledYn property.
   * @see #isEnabledYn
   * @param value     the new value to assign to the property
   **/
 
  public void setEnabledYn(boolean value)
    throws EJBException
    {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "enabledYn", "atg.svc.framework.repository.beans.ContentInstance");
    }


  public InstanceObjectInstanceType getInstanceType()
    throws EJBException
    {
    // The stored raw value is mapped back to the enum through sInstanceByValue.
    return (InstanceObjectInstanceType) RJSupport.getEnumerationByValue(RJSupport.getPropertyValue(mItem, "instanceType"),
                                       InstanceObjectInstanceType.sInstanceByValue,
                                       "atg.svc.framework.repository.beans.InstanceObjectInstanceType", "instanceType",
                                       "atg.svc.framework.repository.beans.ContentInstance");
    }

  /**
   * Sets the instanceType property.
   * @see #getInstanceType
   * @param value     the new value to assign to the property
   **/
 
  public void setInstanceType(InstanceObjectInstanceType value)
    throws EJBException
    {
    prepareInstanceForWrite();
    // The enum's raw mValue is stored, and a null enum stores null.
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject((value == null) ? null :
                          value.mValue), "instanceType", "atg.svc.framework.repository.beans.ContentInstance");
    }


  public String getMimeType()
    throws EJBException
    {
    return (String) RJSupport.getPropertyValue(mItem, "mimeType");
    }

  /**
   * Sets the mimeType property.
   * @see #getMimeType
   * @param value     the new value to assign to the property
   **/
 
  public void setMimeType(String value)
    throws EJBException
    {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "mimeType", "atg.svc.framework.repository.beans.ContentInstance");
    }


  public String getOtherContext()
    throws EJBException
    {
    return (String) RJSupport.getPropertyValue(mItem, "otherContext");
    }

  /**
   * Sets the otherContext property.
   * @see #getOtherContext
   * @param value     the new value to assign to the property
   **/
 
  public void setOtherContext(String value)
    throws EJBException
    {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "otherContext", "atg.svc.framework.repository.beans.ContentInstance");
    }


  public String getUrl()
    throws EJBException
    {
    return (String) RJSupport.getPropertyValue(mItem, "url");
    }

  /**
   * Sets the url property.
   * @see #getUrl
   * @param value     the new value to assign to the property
   **/
 
  public void setUrl(String value)
    throws EJBException
    {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "url", "atg.svc.framework.repository.beans.ContentInstance");
    }


  public boolean isUrlYn()
    throws EJBException
    {
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.ContentInstance", "urlYn", RJSupport.getPropertyValue(mItem, "urlYn"));
    }

  /**
   * Sets the urlYn property.
   * @see #isUrlYn
   * @param value     the new value to assign to the property
   **/
 
  public void setUrlYn(boolean value)
    throws EJBException
    {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "urlYn", "atg.svc.framework.repository.beans.ContentInstance");
    }


  public boolean isRemoved()
    throws EJBException
    {
    return RJSupport.isRemoved(mItem); 
    }

  public void writeInstance() throws EJBException
    {
    prepareInstanceForWrite();
    // mNewlyCreated tells RJSupport whether this is the first write. It is cleared only after
    // writeInstance returns, so if the write throws, the next write is still treated as a first
    // write.
    RJSupport.writeInstance(_ContentInstanceHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated,
                      "atg.svc.framework.repository.beans.ContentInstance");
    mNewlyCreated = false;
    }

  public void prepareInstanceForWrite()
    throws EJBException
    {
    // Prepares only once. Later calls reuse the same mutable item.
    if (mMutableItem == null)
      {
      mMutableItem = RJSupport.prepareInstanceForWrite(
                             _ContentInstanceHome_ReposImpl.sRepository, mItem, mMutableItem,
                             "atg.svc.framework.repository.beans.ContentInstance");
      }
    }

  /**
   * True only after prepareInstanceForWrite, or when the item was created as mutable.
   */
  public boolean _isMutable()
    { return mMutableItem != null; }

  public RepositoryItem _getRepositoryItem()
    { return mItem; }

  public EJBLocalHome getEJBLocalHome()
    { 
    return ServiceFrameworkHomes.reposImpl.mContentInstanceHome; 
    }

  public EJBLocalHome _getBeanHome()
    { 
    return ServiceFrameworkHomes.beanImpl.mContentInstanceHome; 
    }

  public Object getPrimaryKey()
    {
    // The primary key is the repository id, so mItem must be non-null.
    return mItem.getRepositoryId();
    }

  public boolean isIdentical(EJBLocalObject obj)
    {
    // Only another repository-backed instance can be identical. A bean instance never is.
    if (obj instanceof _ContentInstance_ReposImpl)
      {
      return RJSupport.isSameInstance(mItem, ((_ContentInstance_ReposImpl) obj).mItem);
      }
    return false;
    }

  public boolean equals(Object obj)
    {
    if (obj instanceof _ContentInstance_ReposImpl)
      {
      // Equality and hashCode both go through mItem, which keeps them consistent. Both throw if
      // mItem is null.
      return mItem.equals(((_ContentInstance_ReposImpl) obj).mItem);
      }
    return false;
    }

  public int hashCode()
    {
    return mItem.hashCode();
    }

  public void remove()
    throws EJBException
    {
    // Prepares first so that a mutable item is passed for removal.
    prepareInstanceForWrite();
    RJSupport.removeInstance(_ContentInstanceHome_ReposImpl.sRepository, mMutableItem, "ContentInstance",
                          "atg.svc.framework.repository.beans.ContentInstance");
    }

  public Object getPropertyValue(String propertyName)
    {
    return RJSupport.getPropertyValue(mItem, propertyName);
    }

  public void setPropertyValue(String propertyName, Object value)
    throws EJBException
    {
    // Prepares first, like the typed setters, so mMutableItem is non-null before the value is
    // set. No class name is passed for this generic path.
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
    }


};
