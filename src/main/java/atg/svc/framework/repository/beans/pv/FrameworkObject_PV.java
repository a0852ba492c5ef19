/*
 * Declares what a framework object exposes: getters and setters for ids, localization keys, an
 * image URL, an enabled flag, an object type, a default object and three raw Map properties, plus
 * calls for copying and writing. Every method except _isMutable declares EJBException, which is
 * unchecked, so callers are not forced to catch it. getContents and getTemplates also declare
 * ObjectNotFoundException, unlike the plain getContentIds and getTemplateIds maps.
 */
package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.FrameworkObject;
import atg.svc.framework.repository.beans.FrameworkObjectObjectType;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Map;

import javax.ejb.EJBException;

public interface FrameworkObject_PV extends FrameworkObject {
  String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/pv/FrameworkObject_PV.java#2 $$Change: 768842 $";

  java.lang.String getAppId() throws EJBException;

  void setAppId(String pAppId) throws EJBException;

  /**
   * Raw Map with no type arguments, so the compiler checks neither key nor value types; the same
   * holds for getOptionNames and getTemplateIds.
   */
  Map getContentIds() throws EJBException;

  void setContentIds(Map pContentIds) throws EJBException;

  FrameworkObject getDefault() throws EJBException;

  void setDefault(FrameworkObject pDefault) throws EJBException;

  java.lang.String getDescriptionKey() throws EJBException;

  void setDescriptionKey(String pDescriptionKey) throws EJBException;

  boolean isEnabledYn() throws EJBException;

  void setEnabledYn(boolean pEnabledYn) throws EJBException;

  java.lang.String getId() throws EJBException;

  void setId(String pId) throws EJBException;

  java.lang.String getImageUrl() throws EJBException;

  void setImageUrl(String pImageUrl) throws EJBException;

  java.lang.String getNameKey() throws EJBException;

  void setNameKey(String pNameKey) throws EJBException;

  FrameworkObjectObjectType getObjectType() throws EJBException;

  void setObjectType(FrameworkObjectObjectType pObjectType) throws EJBException;

  Map getOptionNames() throws EJBException;

  void setOptionNames(Map pOptionNames) throws EJBException;

  java.lang.String getResourceBundle() throws EJBException;

  void setResourceBundle(String pResourceBundle) throws EJBException;

  java.lang.String getSiteId() throws EJBException;

  void setSiteId(String pSiteId) throws EJBException;

  Map getTemplateIds() throws EJBException;

  void setTemplateIds(Map pTemplateIds) throws EJBException;

  boolean isRemoved() throws EJBException;

  /**
   * Takes the base FrameworkObject type, so the target does not have to implement this interface.
   */
  void copyTo(FrameworkObject pTarget) throws EJBException;

  void writeInstance() throws EJBException;

  void prepareInstanceForWrite() throws EJBException;

  boolean _isMutable();

  Map getContents() throws ObjectNotFoundException, EJBException;

  Map getTemplates() throws ObjectNotFoundException, EJBException;
}
