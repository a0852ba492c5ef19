/*
 * Wraps one repository item as a TabInstance: getters read property values from the held item
 * through RJSupport, while each setter first calls prepareInstanceForWrite so that a mutable item
 * is available, then writes to that. The item, its mutable counterpart and a newly-created flag
 * are the shared state. writeInstance pushes the mutable item to
 * _TabInstanceHome_ReposImpl.sRepository and passes the flag, so the first write of a new item is
 * reported differently from later writes. Equality, hashing, identity and the primary key all
 * follow the wrapped item.
 */
package atg.svc.framework.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import java.util.Map;

/**
 * Implementation of the TabInstance interface that reads and writes its
 * properties through a wrapped repository item.
 */
public class _TabInstance_ReposImpl extends _TabInstance_Impl implements
		RepositoryItemWrapper, RJRepositoryObject {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Read source for every getter, and the item whose repository id serves as the primary key.
	 */
	RepositoryItem mItem;
	/**
	 * Write target for setters, writeInstance and remove; it stays null until
	 * prepareInstanceForWrite runs, unless the constructor could adopt the item directly.
	 */
	MutableRepositoryItem mMutableItem;
	/**
	 * Passed to RJSupport.writeInstance, and cleared after the first write.
	 */
	boolean mNewlyCreated;
	
	public boolean isNewlyCreated() {
		return mNewlyCreated;
	}
	
	_TabInstance_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated) {
		mItem = pItem;
		mNewlyCreated = pNewlyCreated;
		// A new item that is already mutable becomes the write target directly; for example, a
		// MutableRepositoryItem passed with pNewlyCreated true makes _isMutable return true at
		// once.
		if (mNewlyCreated && mItem instanceof MutableRepositoryItem)
			mMutableItem = (MutableRepositoryItem) mItem;
	}
	
	/**
	 * Leaves mNewlyCreated false and mMutableItem null, so the first write obtains a mutable item
	 * through prepareInstanceForWrite.
	 */
	_TabInstance_ReposImpl(RepositoryItem pItem) {
		mItem = pItem;
	}
			
	  @Override
	  public String toString()
	  {
	    return super.toString() + "[item=" + mItem + "]";
	  }
		  
	  public RepositoryItem _getRepositoryItem(){
		  return mItem;
	  }
	  
	  public Object getPropertyValue(String propertyName){
		  return RJSupport.getPropertyValue(mItem, propertyName);
	  }
	  
	  public void setPropertyValue(String propertyName, Object value) throws javax.ejb.EJBException{
		  // Like the typed setters, this prepares the mutable item first.
		  prepareInstanceForWrite();
		  // The value is passed without RJSupport.toObject and with a null class name, unlike the
		  // typed setters.
		  RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
	  }
	  
	 
	   public Map getCellAssignments() throws javax.ejb.EJBException
	  {
	    // Reads go to mItem even after a mutable item has been prepared.
	    return (Map) RJSupport.getPropertyValue(mItem, "cellAssignments");
	  }

	  public void setCellAssignments(Map value) throws javax.ejb.EJBException
	  {
	    prepareInstanceForWrite();
	    // Each typed setter converts the value with RJSupport.toObject and passes the TabInstance
	    // interface name along with the property name.
	    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "cellAssignments", "atg.svc.framework.repository.beans.TabInstance");
	  }

	   public Map getCurrentPanelStacks() throws javax.ejb.EJBException
	  {
	    return (Map) RJSupport.getPropertyValue(mItem, "currentPanelStacks");
	  }

	  public void setCurrentPanelStacks(Map value) throws javax.ejb.EJBException
	  {
	    prepareInstanceForWrite();
	    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "currentPanelStacks", "atg.svc.framework.repository.beans.TabInstance");
	  }

	   public boolean isEnabledYn() throws javax.ejb.EJBException
	  {
	    // RJSupport.toBoolean turns the stored value into a primitive boolean, given the class and
	    // property names.
	    return RJSupport.toBoolean("atg.svc.framework.repository.beans.TabInstance", "enabledYn",RJSupport.getPropertyValue(mItem, "enabledYn"));
	  }

	  public void setEnabledYn(boolean value) throws javax.ejb.EJBException
	  {
	    prepareInstanceForWrite();
	    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "enabledYn", "atg.svc.framework.repository.beans.TabInstance");
	  }

	   public InstanceObjectInstanceType getInstanceType() throws javax.ejb.EJBException
	  {
	    // The stored raw value is looked up in InstanceObjectInstanceType.sInstanceByValue, which
	    // returns the matching enumeration constant.
	    return (InstanceObjectInstanceType)
	      RJSupport.getEnumerationByValue(RJSupport.getPropertyValue(mItem, "instanceType")
	                                     , InstanceObjectInstanceType.sInstanceByValue
	                                     , "atg.svc.framework.repository.beans.InstanceObjectInstanceType"
	                                     , "instanceType"
	                                     , "atg.svc.framework.repository.beans.TabInstance");
	  }

	  public void setInstanceType(InstanceObjectInstanceType value) throws javax.ejb.EJBException
	  {
	    prepareInstanceForWrite();
	    // Stores the constant's mValue, the same form getInstanceType maps back through
	    // sInstanceByValue; a null type stores null.
	    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value == null ? null : value.mValue), "instanceType", "atg.svc.framework.repository.beans.TabInstance");
	  }

	   public String getNextStepsId() throws javax.ejb.EJBException
	  {
	    return (String) RJSupport.getPropertyValue(mItem, "nextStepsId");
	  }

	  public void setNextStepsId(String value) throws javax.ejb.EJBException
	  {
	    prepareInstanceForWrite();
	    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "nextStepsId", "atg.svc.framework.repository.beans.TabInstance");
	  }

	   public Map getPanelStackAssignments() throws javax.ejb.EJBException
	  {
	    return (Map) RJSupport.getPropertyValue(mItem, "panelStackAssignments");
	  }

	  public void setPanelStackAssignments(Map value) throws javax.ejb.EJBException
	  {
	    prepareInstanceForWrite();
	    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "panelStackAssignments", "atg.svc.framework.repository.beans.TabInstance");
	  }

	   public String getTabId() throws javax.ejb.EJBException
	  {
	    return (String) RJSupport.getPropertyValue(mItem, "tabId");
	  }

	  public void setTabId(String value) throws javax.ejb.EJBException
	  {
	    prepareInstanceForWrite();
	    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "tabId", "atg.svc.framework.repository.beans.TabInstance");
	  }

	   public boolean isVisibleYn() throws javax.ejb.EJBException
	  {
	    return RJSupport.toBoolean("atg.svc.framework.repository.beans.TabInstance", "visibleYn",RJSupport.getPropertyValue(mItem, "visibleYn"));
	  }

	  public void setVisibleYn(boolean value) throws javax.ejb.EJBException
	  {
	    prepareInstanceForWrite();
	    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "visibleYn", "atg.svc.framework.repository.beans.TabInstance");
	  }

	  
	 @Override
	 public boolean isRemoved() throws javax.ejb.EJBException
	  {
		    // Replaces the base class's constant false with a check of the wrapped item by
		    // RJSupport.
		    return RJSupport.isRemoved(mItem);
		  }

		  /**
		   * Writes this instance to the repository.
		   */
		  public void writeInstance()  throws javax.ejb.EJBException
		  { 
		    prepareInstanceForWrite();
		    RJSupport.writeInstance(_TabInstanceHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated,"atg.svc.framework.repository.beans.TabInstance");
		    // Clearing the flag makes later writes of the same wrapper pass false; a wrapper built
		    // with true passes true once, then false from then on.
		    mNewlyCreated = false;
		  }

		  /**
		   * Obtains a mutable item for writing if one is not held yet.
		   */
		  public void prepareInstanceForWrite() throws javax.ejb.EJBException
		  { 
		    // Only the first call fetches a mutable item; every later setter reuses the one
		    // already held.
		    if (mMutableItem == null)
		      mMutableItem = RJSupport.prepareInstanceForWrite(_TabInstanceHome_ReposImpl.sRepository, mItem, mMutableItem,"atg.svc.framework.repository.beans.TabInstance");
		  }

		  public boolean _isMutable()
		  {
		    // True once any setter, writeInstance, remove or prepareInstanceForWrite has run, or
		    // when the constructor adopted a mutable new item.
		    return (mMutableItem != null);
		  }
		public javax.ejb.EJBLocalHome getEJBLocalHome()
		  { 
		  // Returns the repository-backed home, while _getBeanHome returns the in-memory one.
		  return ServiceFrameworkHomes.reposImpl.mTabInstanceHome;
		  }
		  
		  public javax.ejb.EJBLocalHome _getBeanHome()
		  { 
		    return ServiceFrameworkHomes.beanImpl.mTabInstanceHome;
		  }

		  public Object getPrimaryKey()
		  { 
		    return mItem.getRepositoryId();
		  }

		  public boolean isIdentical(javax.ejb.EJBLocalObject obj)
		  { 
		    // Only another repository wrapper can be identical, and RJSupport decides whether both
		    // wrap the same item.
		    if (obj instanceof _TabInstance_ReposImpl)
		      return atg.repository.tojava.runtime.RJSupport.isSameInstance(mItem, ((_TabInstance_ReposImpl)obj).mItem);
		    return false;  
		  }
		// equals and hashCode are based on the wrapped repository item, so
		// wrappers of the same item compare equal.
		  @Override
		  public boolean equals(Object obj)
		  {
		    if(obj instanceof _TabInstance_ReposImpl)
		    {
		      return mItem.equals(((_TabInstance_ReposImpl)obj).mItem);
		    }
		    return false;
		  }
		  @Override
		  public int hashCode()
		  {
		    return mItem.hashCode();
		  }
		  public void remove() throws javax.ejb.EJBException
		  {
		   // Removal works on the mutable item, so that item is prepared first.
		   prepareInstanceForWrite();
		    RJSupport.removeInstance(_TabInstanceHome_ReposImpl.sRepository, mMutableItem, "TabInstance", "atg.svc.framework.repository.beans.TabInstance");
		  }

		


}
