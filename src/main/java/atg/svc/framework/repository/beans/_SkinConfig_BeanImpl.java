package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * In-memory bean implementation of the SkinConfig interface, not backed by a repository item.
 */
public class _SkinConfig_BeanImpl extends _SkinConfig_Impl
  implements RJBeanObject {

   private static final long serialVersionUID = 1;

   // ----------------------------------------------------------------------------------------
   // property: configType

   ConfigurationObjectConfigType mConfigType;

   public ConfigurationObjectConfigType getConfigType() {
      return mConfigType;
   }

   public void setConfigType(ConfigurationObjectConfigType value) {
      // No validation is done, so null is accepted and returned as is.
      mConfigType = value;
   }

   // ----------------------------------------------------------------------------------------
   // property: enabledYn

   boolean mEnabledYn;

   /**
    * Defaults to false until set.
    */
   public boolean isEnabledYn() {
      return mEnabledYn;
   }

   public void setEnabledYn(boolean value) {
      mEnabledYn = value;
   }

   // ----------------------------------------------------------------------------------------
   // property: id

   String mId;

   public String getId() {
      return mId;
   }

   public void setId(String value) {
      mId = value;
   }

   // ----------------------------------------------------------------------------------------
   // property: skinId

   String mSkinId;

   public String getSkinId() {
      return mSkinId;
   }

   public void setSkinId(String value) {
      mSkinId = value;
   }

   // ----------------------------------------------------------------------------------------
   // property: userId

   String mUserId;

   public String getUserId() {
      return mUserId;
   }

   public void setUserId(String value) {
      mUserId = value;
   }


   // ----------------------------------------------------------------------------------------
   // General methods on all objects

   public void writeInstance() throws EJBException  {
      // bean writeInstance method - do nothing
   }

   /**
    * Fields are the only storage, so preparing and writing have nothing to do.
    */
   public void prepareInstanceForWrite() throws EJBException  {
      // bean prepareInstanceForWrite method - do nothing
   }

   public boolean _isMutable() {
      // Always mutable, since the setters write the fields directly.
      return true;
   }


   // ----------------------------------------------------------------------------------------
   // EJBLocalObject such as primary keys and comparing for equality

   public EJBLocalHome getEJBLocalHome() {
      // This is the bean home. _getRepositoryHome gives the repository-backed counterpart.
      return ServiceFrameworkHomes.beanImpl.mSkinConfigHome;
   }

   public EJBLocalHome _getRepositoryHome() {
      return ServiceFrameworkHomes.reposImpl.mSkinConfigHome;
   }

   public Object getPrimaryKey() throws EJBException {
      // A bean has no repository id, so the key request is passed to
      // RJSupport.cantCallGetPrimaryKeyOnBean.
      return RJSupport.cantCallGetPrimaryKeyOnBean();
   }

   /**
    * Identical means the exactly same object instance
    */
   public boolean isIdentical(EJBLocalObject obj) {
      // Identity only. Two beans with equal property values are never identical.
      return obj == this;
   }


   // ----------------------------------------------------------------------------------------
   // Removal

   public void remove() throws RemoveException {
   }
}
// end of BeanClass _SkinConfig_BeanImpl
