package atg.svc.framework.repository.beans;

import java.util.Map;

/**
 *
 * In-memory bean implementation of the TabInstance interface; property
 * values are held in fields rather than in a repository item.
 *
 */
public class _TabInstance_BeanImpl 
  extends _TabInstance_Impl
  implements atg.repository.tojava.runtime.RJBeanObject
{

  public _TabInstance_BeanImpl()
  {
  }
  private static final long serialVersionUID = 1L;
  //---------------------------------------------------------------
  // Property propertyValue helper methods
  //---------------------------------------------------------------

  /**
   * Accesses the cellAssignments property value.
   */
   public Map getCellAssignments() 
   { 
     // Returns the held map itself, so changes the caller makes show in this bean.
     return mCellAssignments;
   }

  /**
   * Modifies the cellAssignments property.
   */
   public void setCellAssignments(Map value)
   { 
     // Stores the reference without copying, so later changes to the passed map show in this bean.
     mCellAssignments = value; 
   } 
  /**
   * Each bean starts with its own empty map, so the getter returns non-null until a setter stores
   * null.
   */
  Map mCellAssignments = (Map)new java.util.HashMap();

  /**
   * Accesses the currentPanelStacks property value.
   */
   public Map getCurrentPanelStacks() 
   { 
     return mCurrentPanelStacks;
   }

  /**
   * Modifies the currentPanelStacks property.
   */
   public void setCurrentPanelStacks(Map value)
   { 
     mCurrentPanelStacks = value; 
   } 
  Map mCurrentPanelStacks = (Map)new java.util.HashMap();

  /**
   * Accesses the enabledYn property value.
   */
   public boolean isEnabledYn() 
   { 
     return mEnabledYn;
   }

  /**
   * Modifies the enabledYn property.
   */
   public void setEnabledYn(boolean value)
   { 
     mEnabledYn = value; 
   } 
  /**
   * enabledYn and visibleYn default to true, while nextStepsId, tabId and instanceType start as
   * null.
   */
  boolean mEnabledYn = true;

  /**
   * Accesses the instanceType property value.
   */
   public InstanceObjectInstanceType getInstanceType() 
   { 
     return mInstanceType;
   }

  /**
   * Modifies the instanceType property.
   */
   public void setInstanceType(InstanceObjectInstanceType value)
   { 
     mInstanceType = value; 
   } 
  InstanceObjectInstanceType mInstanceType;

  /**
   * Accesses the nextStepsId property value.
   */
   public String getNextStepsId() 
   { 
     return mNextStepsId;
   }

  /**
   * Modifies the nextStepsId property.
   */
   public void setNextStepsId(String value)
   { 
     mNextStepsId = value; 
   } 
  String mNextStepsId;

  /**
   * Accesses the panelStackAssignments property value.
   */
   public Map getPanelStackAssignments() 
   { 
     return mPanelStackAssignments;
   }

  /**
   * Modifies the panelStackAssignments property.
   */
   public void setPanelStackAssignments(Map value)
   { 
     mPanelStackAssignments = value; 
   } 
  Map mPanelStackAssignments = (Map)new java.util.HashMap();

  /**
   * Accesses the tabId property value.
   */
   public String getTabId() 
   { 
     return mTabId;
   }

  /**
   * Modifies the tabId property.
   */
   public void setTabId(String value)
   { 
     mTabId = value; 
   } 
  String mTabId;

  /**
   * Accesses the visibleYn property value.
   */
   public boolean isVisibleYn() 
   { 
     return mVisibleYn;
   }

  /**
   * Modifies the visibleYn property.
   */
   public void setVisibleYn(boolean value)
   { 
     mVisibleYn = value; 
   } 
  boolean mVisibleYn = true;


  /**
   * Nothing to write; the bean holds its values in memory.
   */
  public void writeInstance()  throws javax.ejb.EJBException
  {
  }

  /**
   * Nothing to prepare; the bean is always mutable.
   */
  public void prepareInstanceForWrite() throws javax.ejb.EJBException
  {
  }

  /**
   * Always true, so callers need not prepare a bean before setting properties.
   */
  public boolean _isMutable()
  {
    return true;
  }
  public javax.ejb.EJBLocalHome getEJBLocalHome()
  { 
    // The bean reports the bean home as its own and the repository home as its persistent
    // counterpart. The repository wrapper does the reverse.
    return ServiceFrameworkHomes.beanImpl.mTabInstanceHome;
  }
  
  public javax.ejb.EJBLocalHome _getRepositoryHome()
  {
    return ServiceFrameworkHomes.reposImpl.mTabInstanceHome;
  }
  
  /**
   * A bean has no primary key; RJSupport reports that.
   */
  public Object getPrimaryKey() throws javax.ejb.EJBException
  { return atg.repository.tojava.runtime.RJSupport.cantCallGetPrimaryKeyOnBean(); }
  
  /**
   * Identity is by reference, so two beans with equal values are not identical.
   */
  public boolean isIdentical(javax.ejb.EJBLocalObject obj)
  { return obj == this; }
  
	
  // should do nothing in an entity bean remove, we will only allow
  // removal of ReposImpl objects, not _TabInstance_BeanImpl objects
  public void remove()
    throws javax.ejb.RemoveException
  {
  }  
}
