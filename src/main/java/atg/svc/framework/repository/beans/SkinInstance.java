/*
 * Declares the local EJB component interface for a skin instance. It combines skin id access, a
 * removed flag, copy and write operations and a mutability check with InstanceObject.
 */
package atg.svc.framework.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

public interface SkinInstance
  extends EJBLocalObject, InstanceObject
{


  public String getSkinId()
    throws EJBException;
  
  public void setSkinId(String p_val)
    throws EJBException;

 


  public boolean isRemoved()
    throws EJBException;




  
  public void copyTo(SkinInstance p_instance)
    throws EJBException;

  
  public void writeInstance()
    throws EJBException;
    
  public void prepareInstanceForWrite()
    throws EJBException;

  

  

 
  
  public boolean _isMutable();
}
