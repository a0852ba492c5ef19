/*
 * An in-memory framework definition that is bound to XML through JAXB, with four fields mapped to
 * named elements. Text values pass through TrimStringAdapter and the id lists pass through
 * IdEntryListAdapter. Tab ids are not held up front: the first getTabIds call asks the framework
 * XML manager, reached through the ServiceFrameworkXMLHomes singleton, using the app id and the
 * framework id, and keeps the answer in the field. Nothing is persisted from this bean, so the
 * write, prepare and remove methods do nothing. Identity is plain reference equality.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.svc.framework.xml.IdEntryListAdapter;
import atg.svc.framework.xml.TrimStringAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * FIELD access makes JAXB read and write the protected fields directly rather than calling the
 * getters, so marshalling does not run the lazy tab lookup in getTabIds; propOrder fixes the order
 * of the elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "framework-definition",
    propOrder =
    { "frameworkId", "currentTabId", "skinIds", "tabIds" })
public class _FrameworkDefinition_BeanImpl extends _FrameworkDefinition_Impl
    implements RJBeanObject
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_FrameworkDefinition_BeanImpl.java#2 $$Change: 768842 $";

  private static final long serialVersionUID = 1L;

  @XmlElement(name="current-tab-id")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String currentTabId;
  
  @XmlElement(name="framework-id")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String frameworkId;
  
  @XmlJavaTypeAdapter(IdEntryListAdapter.class)
  @XmlElement(name="skin-ids")
  protected List skinIds;
  
  @XmlJavaTypeAdapter(IdEntryListAdapter.class)
  @XmlElement(name="tab-ids")
  protected List tabIds;
  
  public String getCurrentTabId()
  {
   return currentTabId;
  }
 
  public void setCurrentTabId(String value)
  {
    this.currentTabId = value;
  }

  public String getFrameworkId()
  {
    return frameworkId;
  }

  public void setFrameworkId(String value)
  {
    this.frameworkId = value;
  }

  public List getSkinIds()
  {
    // An empty list is created on first access, so callers never get null here; the field itself
    // is returned, so adding to the result changes this bean.
    if (skinIds == null) {
      skinIds = new ArrayList();
    }
    return this.skinIds;
  }
  public void setSkinIds(List value) {
    this.skinIds = value;
  }

  // Tab ids are looked up lazily through the framework XML manager
  public List getTabIds() {
      // The result is cached in the field, so only the first call with a null field does a lookup;
      // calling setTabIds(null) makes the next call look up again.
      if (this.tabIds == null) {	  
		 ServiceFrameworkXMLHomes sfh = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
		
		 try{
	      // The lookup is keyed on getAppId() from the superclass and on getFrameworkId(), so both
	      // should be set before the first call.
	      this.tabIds = sfh.getFrameworkXMLManager().findTabIdsByFrameworkDefinitionId(getAppId(), getFrameworkId());
         } catch (EJBException e) {			
			// On either exception the error is logged only when error logging is on, and tabIds
			// stays null, so this call returns null and the next call tries again.
			if (sfh.isLoggingError()) {
	  		  sfh.logError(e);
	        } 	    	    	
	      } catch (FinderException e){
			if (sfh.isLoggingError()) {
		  		sfh.logError(e);
			  }
	      }
  
      }
      return this.tabIds;
  }
  
  
  public void setTabIds(List value)
  {
    this.tabIds = value;
  }
  
  // There is no store behind this bean, so there is nothing to write or prepare.
  public void writeInstance() throws EJBException
  {}

  public void prepareInstanceForWrite() throws EJBException
  {}
  
  public boolean _isMutable()
  {
    return true;
  }
  
  public EJBLocalHome getEJBLocalHome()
  {
    return ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getFrameworkDefinitionHome();
  }

  public EJBLocalHome _getRepositoryHome()
  {
    ServiceFrameworkXMLHomes sfh = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
    if(sfh.isLoggingError()) {
  	  // This logs an error on every call and returns null, so callers must handle a null home.
  	  sfh.logError("This bean is NOT using Repository backed application. The service framework data is saved in an xml file.");	
    }
    return null;
  }
  
  public Object getPrimaryKey() throws EJBException
  {
    // This bean carries no repository id, so the primary-key request is handed to RJSupport
    // instead of being answered here.
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  public boolean isIdentical(EJBLocalObject obj)
  {
    // Two beans are identical only when they are the same object.
    return obj == this;
  }
 
  public void remove() throws RemoveException
  {}

}
