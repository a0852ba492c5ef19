/*
 * Holds the enabled flag and instance type of an in-memory InstanceObject. It reports itself
 * always writable and compares by reference. It points to the bean or repository InstanceObject
 * home kept on ServiceFrameworkHomes.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public class _InstanceObject_BeanImpl 
      extends atg.svc.framework.repository.beans._InstanceObject_Impl implements RJBeanObject 
{
  private static final long serialVersionUID = 1L;

 
  /**
   * Starts true, so a newly created bean is enabled until told otherwise.
   */
  boolean mEnabledYn = true;
	public boolean isEnabledYn(){
		return mEnabledYn;
	}
	
  public void setEnabledYn(boolean value){
		mEnabledYn = value;
	}    
	

  InstanceObjectInstanceType mInstanceType;
	public InstanceObjectInstanceType getInstanceType(){
		return mInstanceType;
	}
	
  public void setInstanceType(InstanceObjectInstanceType value){
		mInstanceType = value;
	}    
	

  public void writeInstance()
    throws EJBException
  {
  }


  public _InstanceObject_BeanImpl()
  {
  }

  
  public void prepareInstanceForWrite() throws EJBException
  {

  }


  
  // This instance can currently be written to
  // This value doesn't depend on the instance's cached value
  public boolean _isMutable() 
  { 
    return true; 
  }
  
  // Used for Bean Objects
  public EJBLocalHome getEJBLocalHome()
  {
    // Reads the bean home's field on each call, so it reflects whatever
    // ServiceFrameworkHomes.beanImpl holds at that moment.
    return ServiceFrameworkHomes.beanImpl.mInstanceObjectHome;
  }

  
  // Used for interaction with the repository
  public EJBLocalHome _getRepositoryHome() 
  {
    // Returns the repository-backed home even though this bean is not backed by a repository item.
    return ServiceFrameworkHomes.reposImpl.mInstanceObjectHome;
  }


  
  
  public Object getPrimaryKey() throws EJBException
  {
    return RJSupport.cantCallGetPrimaryKeyOnBean();  // will throw exception
  }
  
  public boolean isIdentical(EJBLocalObject obj)
  {
    // Reference equality only; a copy made with copyTo is not identical.
    return obj == this;
  }

  public void remove() throws RemoveException
  {
  }
}
