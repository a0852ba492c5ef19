/*
 * Holds a FrameworkObject entirely in fields that JAXB binds to a framework-object XML element, so
 * nothing here reads or writes a repository. Getters for the three id maps create an empty map
 * when the field is null, and the Map setters copy their argument. The default framework is stored
 * as defaultFrameworkId and resolved on demand through the XML homes' FrameworkObject home, then
 * cached in mDefault. The home lookups go through ServiceFrameworkXMLHomes on every call, and the
 * repository home is reported as absent.
 */
package atg.svc.framework.repository.beans;

import atg.core.util.StringUtils;
import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.svc.framework.xml.FrameworkObjectObjectTypeAdapter;
import atg.svc.framework.xml.HashMapAdapter;
import atg.svc.framework.xml.TrimStringAdapter;

import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * With FIELD access JAXB reads and writes the fields directly, so the lazy map creation in the
 * getters does not run during marshalling; propOrder must name every bound non-transient field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "framework-object", 
	propOrder = { "id", "appId", "enabledYn", "siteId", "nameKey", "objectType", "descriptionKey", "imageUrl", "resourceBundle", "defaultFrameworkId", "contentIds", "templateIds", "optionNames" })

public class _FrameworkObject_BeanImpl 
      extends atg.svc.framework.repository.beans._FrameworkObject_Impl implements RJBeanObject 
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_FrameworkObject_BeanImpl.java#2 $$Change: 768842 $";
  private static final long serialVersionUID = 1L;

    @XmlElement(name = "app-id")
	@XmlJavaTypeAdapter(TrimStringAdapter.class)
	protected String appId;
    
    public String getAppId () { return appId; }
    public void setAppId (String value) { appId = value; } 


	@XmlJavaTypeAdapter(HashMapAdapter.class)
	@XmlElement(name = "content-ids")
	protected HashMap contentIds = new HashMap();
  
    /** used for temporary caching */
    @XmlTransient
    protected atg.svc.framework.repository.beans.FrameworkObject mDefault;
 
    // This id is what reaches the XML for the default link, since mDefault is transient;
    // getDefault rebuilds the object from it.
    @XmlElement(name = "default-framework-id")
    @XmlJavaTypeAdapter(TrimStringAdapter.class)
    protected String defaultFrameworkId;
    
    @XmlElement(name = "description-key")
    @XmlJavaTypeAdapter(TrimStringAdapter.class)
    protected String descriptionKey;
    
    // Defaults to true, so an unmarshalled element without enabled-yn stays enabled.
    @XmlElement(name = "enabled-yn")
    protected boolean enabledYn = true;
	
    @XmlElement(name = "id")
	@XmlJavaTypeAdapter(TrimStringAdapter.class)
    protected String id;
    
    @XmlElement(name = "image-url")
    @XmlJavaTypeAdapter(TrimStringAdapter.class)
	protected String imageUrl;

	@XmlElement(name = "name-key")
    @XmlJavaTypeAdapter(TrimStringAdapter.class)
	protected String nameKey;
	
	@XmlJavaTypeAdapter(FrameworkObjectObjectTypeAdapter.class)
    @XmlElement(name = "object-type")
	protected FrameworkObjectObjectType objectType;

	@XmlJavaTypeAdapter(HashMapAdapter.class)
	@XmlElement(name = "option-names")
	protected HashMap optionNames = new HashMap();
	

	@XmlElement(name = "resource-bundle")
	@XmlJavaTypeAdapter(TrimStringAdapter.class)
	protected String resourceBundle;
	
	@XmlElement(name = "site-id")
	@XmlJavaTypeAdapter(TrimStringAdapter.class)
	protected String siteId;
	
  	@XmlJavaTypeAdapter(HashMapAdapter.class)
    @XmlElement(name = "template-ids")
	protected HashMap templateIds = new HashMap();
    

    // A null map, for example after setContentIds((HashMap) null), is replaced by an empty one;
    // the returned map is the live field, so changes to it change the bean.
    public Map getContentIds(){
    	if (this.contentIds == null) {
    		this.contentIds = new HashMap();
    	}
	return this.contentIds;
	}

    // This overload stores the reference as given, including null, so later changes to the
    // caller's map show through the bean.
    public void setContentIds (HashMap value) {
    	contentIds = value;
    }

    @SuppressWarnings("rawtypes")
	public void setContentIds(Map value) {
    	if (value != null) {
    		this.contentIds = new HashMap();
    		this.contentIds.putAll(value);
    	}
    }
  
	public FrameworkObject getDefault() {
        // The lookup runs only while nothing is cached and the id is non-blank, so a blank or null
        // id always yields null.
        if (mDefault == null && !StringUtils.isBlank(getDefaultFrameworkId())) {
            try {
                // Going through setDefault rewrites defaultFrameworkId to the found object's id;
                // if the find throws, the trace is printed, mDefault stays null and the next call
                // tries again.
                setDefault(ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getFrameworkObjectHome()
                  .findByPrimaryKey(getDefaultFrameworkId()));
            }
            catch (EJBException ex) {
                ex.printStackTrace();                
            }
            catch (FinderException exc) { 
                exc.printStackTrace();
            }
        } 
        return mDefault;
    }
  
    public void setDefault(FrameworkObject value) {
        // The cached object and its id are kept in step: a value sets the id from value.getId(),
        // and null clears both.
        mDefault = value;
		if(value != null){
			defaultFrameworkId = value.getId();
		} else {
			defaultFrameworkId = null;
		}
    }
  
    public String getDefaultFrameworkId(){
        return defaultFrameworkId;
    }
  
    public void setDefaultFrameworkId(String pDefaultFrameworkId){
        // Only the id changes; a previously cached mDefault is still returned by getDefault until
        // setDefault replaces it.
        defaultFrameworkId = pDefaultFrameworkId;
    }
  
    public String getDescriptionKey() { return descriptionKey; }  

    public void setDescriptionKey (String value) { descriptionKey = value; } 

    public boolean isEnabledYn() { return enabledYn; } 

    public void setEnabledYn (boolean value) { enabledYn = value; } 

    public String getId(){
    	return id; 
    }
	
    public void setId (String value) {
    	id = value;	
    }

    public String getImageUrl() { return imageUrl; } 

    public void setImageUrl (String value) { imageUrl = value; } 

    public String getNameKey() { return nameKey; }  
	
    public void setNameKey (String value) { nameKey = value; }  


	public atg.svc.framework.repository.beans.FrameworkObjectObjectType getObjectType(){
		return objectType; 
	}
	
    public void setObjectType(atg.svc.framework.repository.beans.FrameworkObjectObjectType value){
		objectType = value; 
	}
	
    public Map getOptionNames(){
		if (this.optionNames == null) {
    		this.optionNames = new HashMap();
    	}
	return this.optionNames;
	}

    public void setOptionNames (HashMap value) {
    	optionNames = value;
    }

    @SuppressWarnings("rawtypes")
	public void setOptionNames(Map value) {
    	if (value != null) {
    		this.optionNames = new HashMap();
    		this.optionNames.putAll(value);
    	}
    }

    public String getResourceBundle(){
    	return resourceBundle; 
    }
	
    public void setResourceBundle(String value){
		resourceBundle = value; 
	}
	
    public String getSiteId() { return siteId; }  
	
    public void setSiteId (String value) { siteId = value; } 

    public Map getTemplateIds(){
		if (this.templateIds == null) {
    		this.templateIds = new HashMap();
    	}	 
    	return this.templateIds; 
	}
	
    public void setTemplateIds(HashMap value){
		templateIds = value;
	}
	
    @SuppressWarnings("rawtypes")
	public void setTemplateIds(Map value){
		if (value != null) {
			this.templateIds = new HashMap();
			this.templateIds.putAll(value);
    	}
	}

  public void writeInstance()
    throws EJBException
  {
  }


  public _FrameworkObject_BeanImpl()
  {
  }

  
  public void prepareInstanceForWrite() throws EJBException
  {

  }


  
  // This instance can currently be written to
  // This value doesn't depend on the instance's cached value
  public boolean _isMutable() 
  { 
    // Always reports the bean as writable, whatever state it holds.
    return true; 
  }
  
  // Used for Bean Objects
    public EJBLocalHome getEJBLocalHome()
    {
        // Fetched on every call.
        ServiceFrameworkXMLHomes sfh = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
        // The home is looked up through the XML homes singleton on each call, not held in a field.
        return sfh.getFrameworkObjectHome();
    }

  
  // Used for interaction with the repository
  public EJBLocalHome _getRepositoryHome() 
  {
    ServiceFrameworkXMLHomes sfh = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
    // No repository home exists for this bean; the error is logged when error logging is on and
    // callers get null.
    if(sfh.isLoggingError()){
      sfh.logError("This bean is NOT using Repository backed application. The service framework data is saved in an xml file.");
    }
    return null;
  }


  
  
  public Object getPrimaryKey() throws EJBException
  {
    return RJSupport.cantCallGetPrimaryKeyOnBean();  // will throw exception
  }
  
  public boolean isIdentical(EJBLocalObject obj)
  {
    // Identity is reference equality, so two beans with the same id are still not identical.
    return obj == this;
  }

  public void remove() throws RemoveException
  {
  }
}
