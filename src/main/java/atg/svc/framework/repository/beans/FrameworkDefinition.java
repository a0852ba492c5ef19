package atg.svc.framework.repository.beans;

import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 *  The interface of the FrameworkDefinition bean.
 */
public interface FrameworkDefinition
  extends EJBLocalObject, FrameworkObject
{
  /**
   * Source-control identifier kept as a constant; no method declared here depends on its value.
   */
  public static final String CLASS_VERSION =
                  "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/FrameworkDefinition.java#2 $$Change: 768842 $";
                 

  // type property getters and setters

  /**
   * Retrieves the value of the currentTabId property.
   *
   * @return the value of the currentTabId property.
   * @beanx:property name="currentTabId"
   */
  String getCurrentTabId() throws EJBException;

  /**
   * Updates the value of the currentTabId property.
   *
   * @param pCurrentTabId the new value of the currentTabId property.
   * @beanx:property name="currentTabId"
   */
  void setCurrentTabId(String pCurrentTabId) throws EJBException;

  /**
   * Retrieves the value of the frameworkId property.
   *
   * @return the value of the frameworkId property.
   * @beanx:property name="frameworkId"
   */
  String getFrameworkId() throws EJBException;

  /**
   * Updates the value of the frameworkId property.
   *
   * @param pFrameworkId the new value of the frameworkId property.
   * @beanx:property name="frameworkId"
   */
  void setFrameworkId(String pFrameworkId) throws EJBException;

  /**
   * Retrieves the value of the id property.
   *
   * @return the value of the id property.
   * @beanx:property name="id" identity="true"
   */
  String getId() throws EJBException;

  /**
   * Updates the value of the id property.
   *
   * @param pId the new value of the id property.
   * @beanx:property name="id"
   */
  void setId(String pId) throws EJBException;

  /**
   * Retrieves the property of the skinIds property.
   *
   * @return the value of the skinIds property.
   * @beanx:property name="skinIds"
   */
  List getSkinIds() throws EJBException;

  /**
   * Update the value of the skinIds property.
   *
   * @param pSkinIds the new value of the skinIds property.
   * @beanx:property name="skinIds"
   */
  void setSkinIds(List pSkinIds) throws EJBException;

  /**
   * Retrieves the property of the tabIds property.
   *
   * @return the value of the tabIds property.
   * @beanx:property name="tabIds"
   */
  List getTabIds() throws EJBException;

  /**
   * Update the value of the tabIds property.
   *
   * @param pTabIds the new value of the tabIds property.
   * @beanx:property name="tabIds"
   */
  void setTabIds(List pTabIds) throws EJBException;

  /**
   * Reports whether this object has been removed. This interface sets no rule for what the other
   * methods do once it returns true, so callers should not assume they still work.
   */
  boolean isRemoved() throws EJBException;

  /**
   * Copies this object's state into pObject, so the argument is the target and is the one changed.
   * The parameter type means only another FrameworkDefinition can receive the copy.
   */
  void copyTo(FrameworkDefinition pObject) throws EJBException;

  /**
   *  Persist this object's changes to the repository.
   */
  void writeInstance() throws EJBException;

  /**
   *  Prepare this object instance so that it can be written into the repository.
   */
  void prepareInstanceForWrite() throws EJBException;

  /**
   * Whether this instance may be modified.
   */
  boolean _isMutable();

  // getters for navigables

  /**
   * Retrieves the list of skins property.
   *
   * @return  the list of skins property.
   * @throws atg.svc.repository.service.exception.ObjectNotFoundException if an object cannot be found.
   * @beanx:property name="skins"
   */
  List getSkins()
    throws atg.svc.repository.service.exception.ObjectNotFoundException, EJBException;

  /**
   * Retrieves the list of tabs property.
   *
   * @return                        the list of tabs property.
   * @throws atg.svc.repository.service.exception.ObjectNotFoundException if an object cannot be found.
   * @beanx:property name="tabs"
   */
  List getTabs()
    throws atg.svc.repository.service.exception.ObjectNotFoundException, EJBException;

}
