/*
 * Local EJB view of a skin definition that exposes its id and skinId through getters and setters,
 * alongside the FrameworkObject contract. Beyond the accessors it declares a removal check,
 * copying its state into another SkinDefinition, write preparation, writing and a mutability
 * query.
 */
package atg.svc.framework.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/*<ATGEN>*/
public interface SkinDefinition extends EJBLocalObject, FrameworkObject
{
  public static final java.lang.String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/SkinDefinition.java#2 $$Change: 768842 $";
  String getId() throws EJBException;
  void setId(String pId) throws EJBException;
  String getSkinId() throws EJBException;
  void setSkinId(String pSkinId) throws EJBException;
  boolean isRemoved() throws EJBException;
  void copyTo(SkinDefinition pTarget) throws EJBException;
  void writeInstance() throws EJBException;
  void prepareInstanceForWrite() throws EJBException;
  boolean _isMutable();
}
/*</ATGEN>*/
