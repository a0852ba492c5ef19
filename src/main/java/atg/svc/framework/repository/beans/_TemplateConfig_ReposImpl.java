/*
 * TemplateConfig view over one repository item: getters read properties from mItem, and setters
 * write through a mutable form held in mMutableItem. Every write first calls
 * prepareInstanceForWrite, which obtains the mutable item once and reuses it afterwards.
 * writeInstance passes that mutable item and the newly-created flag to the repository, then clears
 * the flag so that later writes count as updates of an existing item. Identity, equality and hash
 * code all follow the wrapped item.
 */
package atg.svc.framework.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public
class _TemplateConfig_ReposImpl
  extends _TemplateConfig_Impl
  implements RepositoryItemWrapper, RJRepositoryObject
{
  
  private static final long serialVersionUID = 1L;

  /**
   * Item used for every read; it is set only in the constructors.
   */
  RepositoryItem mItem;
  /**
   * Write target for setters. It stays null until a write is prepared, unless the item was newly
   * created and already mutable.
   */
  MutableRepositoryItem mMutableItem;
  boolean mNewlyCreated;



  public boolean isNewlyCreated()
  {
    return mNewlyCreated;
  }

  /**
   * A newly created item that is already mutable becomes the write target directly. An existing
   * item stays read-only until its first write is prepared.
   */
  _TemplateConfig_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated)
  {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    if ((mNewlyCreated) && ((mItem instanceof MutableRepositoryItem)))
      mMutableItem = ((MutableRepositoryItem)mItem);
  }

  /**
   * Leaves mNewlyCreated false and mMutableItem null, so the first setter will prepare a mutable
   * item.
   */
  _TemplateConfig_ReposImpl(RepositoryItem pItem)
  {
    mItem = pItem;
  }


  public String toString() {
    return super.toString() + "[item=" + mItem + "]";
  }


  public RepositoryItem _getRepositoryItem()
  {
    return mItem;
  }


  public Object getPropertyValue(String propertyName) {
    return RJSupport.getPropertyValue(mItem, propertyName);
  }

  public void setPropertyValue(String propertyName, Object value) throws EJBException
  {
    // Prepares the item first, then writes to mMutableItem without passing an interface class
    // name.
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
  }

  public ConfigurationObjectConfigType getConfigType()
    throws EJBException
  {
    // The stored raw value is mapped back to an enumeration instance through the sInstanceByValue
    // table.
    return (ConfigurationObjectConfigType)RJSupport.getEnumerationByValue(RJSupport.getPropertyValue(mItem, "configType"), ConfigurationObjectConfigType.sInstanceByValue, "atg.svc.framework.repository.beans.ConfigurationObjectConfigType", "configType", "atg.svc.framework.repository.beans.TemplateConfig");
  }

  public void setConfigType(ConfigurationObjectConfigType value)
    throws EJBException
  {
    prepareInstanceForWrite();
    // A null enumeration stores null; otherwise its underlying mValue is converted and stored.
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value == null ? null : value.mValue), "configType", "atg.svc.framework.repository.beans.TemplateConfig");
  }

  public boolean isEnabledYn()
    throws EJBException
  {
    // The stored value is converted by RJSupport.toBoolean, which also receives the class and
    // property names.
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.TemplateConfig", "enabledYn", RJSupport.getPropertyValue(mItem, "enabledYn"));
  }

  public void setEnabledYn(boolean value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "enabledYn", "atg.svc.framework.repository.beans.TemplateConfig");
  }

  public String getId()
    throws EJBException
  {
    return (String)RJSupport.getPropertyValue(mItem, "id");
  }

  public void setId(String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "id", "atg.svc.framework.repository.beans.TemplateConfig");
  }

  public String getOtherContext()
    throws EJBException
  {
    return (String)RJSupport.getPropertyValue(mItem, "otherContext");
  }

  public void setOtherContext(String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "otherContext", "atg.svc.framework.repository.beans.TemplateConfig");
  }

  public String getTemplateId()
    throws EJBException
  {
    return (String)RJSupport.getPropertyValue(mItem, "templateId");
  }

  public void setTemplateId(String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "templateId", "atg.svc.framework.repository.beans.TemplateConfig");
  }

  public String getUrl()
    throws EJBException
  {
    return (String)RJSupport.getPropertyValue(mItem, "url");
  }

  public void setUrl(String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "url", "atg.svc.framework.repository.beans.TemplateConfig");
  }

  public String getUserId()
    throws EJBException
  {
    return (String)RJSupport.getPropertyValue(mItem, "userId");
  }

  public void setUserId(String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "userId", "atg.svc.framework.repository.beans.TemplateConfig");
  }



  public boolean isRemoved()
    throws EJBException
  {
    return RJSupport.isRemoved(mItem);
  }

  /**
   * Order matters here. The mutable item must exist before the write, and the flag is reset only
   * after RJSupport.writeInstance returns, so a write that throws leaves the item still marked as
   * new.
   */
  public void writeInstance() throws EJBException
  {

    prepareInstanceForWrite();
    RJSupport.writeInstance(_TemplateConfigHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.svc.framework.repository.beans.TemplateConfig");

    mNewlyCreated = false;
  }

  public void prepareInstanceForWrite()
    throws EJBException
  {

    // This guard makes repeated calls cheap: once a mutable item is held, later calls leave it
    // unchanged.
    if (mMutableItem == null)
      mMutableItem = RJSupport.prepareInstanceForWrite(_TemplateConfigHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.svc.framework.repository.beans.TemplateConfig");
  }


  /**
   * True once a write has been prepared, or when the item was created as a mutable item.
   */
  public boolean _isMutable()
  {
    return mMutableItem != null;
  }

  public EJBLocalHome getEJBLocalHome()
  {
    return ServiceFrameworkHomes.reposImpl.mTemplateConfigHome;
  }

  public EJBLocalHome _getBeanHome()
  {
    return ServiceFrameworkHomes.beanImpl.mTemplateConfigHome;
  }

  /**
   * The primary key is the wrapped item's repository id.
   */
  public Object getPrimaryKey()
  {
    return mItem.getRepositoryId();
  }



  /**
   * Only another repository-backed TemplateConfig can be identical; comparing the two items is
   * left to RJSupport.isSameInstance.
   */
  public boolean isIdentical(EJBLocalObject obj)
  {
    if ((obj instanceof _TemplateConfig_ReposImpl))
      return RJSupport.isSameInstance(mItem, ((_TemplateConfig_ReposImpl)obj).mItem);
    return false;
  }


  /**
   * Delegates to the wrapped items' equals, which stays consistent with hashCode because both use
   * the same item.
   */
  public boolean equals(Object obj)
  {
    if ((obj instanceof _TemplateConfig_ReposImpl))
      return mItem.equals(((_TemplateConfig_ReposImpl)obj).mItem);
    return false;
  }

  public int hashCode()
  {
    return mItem.hashCode();
  }

  /**
   * Removal needs the mutable item, so it is prepared first and then passed to
   * RJSupport.removeInstance.
   */
  public void remove() throws EJBException
  {

    prepareInstanceForWrite();
    RJSupport.removeInstance(_TemplateConfigHome_ReposImpl.sRepository, mMutableItem, "TemplateConfig", "atg.svc.framework.repository.beans.TemplateConfig");
  }
}
