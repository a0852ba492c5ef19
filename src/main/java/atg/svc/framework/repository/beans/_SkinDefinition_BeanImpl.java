/*
 * Provides an in-memory skin definition that JAXB reads from and writes to XML, adding a trimmed
 * skin-id element to the properties it inherits. No repository item stands behind it, so the write
 * and remove hooks do nothing and it always reports itself mutable. Its local home comes from the
 * XML-backed home registry. Asking for a repository home logs an error, when error logging is on,
 * and returns null.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.svc.framework.xml.TrimStringAdapter;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * FIELD access makes JAXB bind the protected field directly rather than going through the getter
 * and setter. propOrder lists only skinId because it is the single element this class declares.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "skin-definition", propOrder = {
    "skinId"
})
public class _SkinDefinition_BeanImpl extends _SkinDefinition_Impl implements RJBeanObject {

    /** Source control version id. */
    public static String CLASS_VERSION =
        "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_SkinDefinition_BeanImpl.java#2 $$Change: 768842 $";

    private static final long serialVersionUID = 1L;

    /**
     * Business-defined identifier of the skin within service config
     */
     @XmlElement(name = "skin-id")
     @XmlJavaTypeAdapter(TrimStringAdapter.class)
     protected String skinId;

     /**
      * @return business-defined identifier of the skin within service config
      */
     public String getSkinId() {
         return skinId;
     }

     /**
     *  Business-defined identifier of the skin within service config
     *
     * @param value business-defined identifier of the skin within service config
     */
    public void setSkinId(String value) {
        this.skinId = value;
    }

    // No-op: the data lives in fields and goes to XML, so there is no repository item to write.
    public void writeInstance() throws EJBException
    {
    }
    public void prepareInstanceForWrite() throws EJBException
    {
    }
    public boolean _isMutable()
    {
        // True because every setter just assigns a field, so no write preparation is ever needed
        // first.
        return true;
    }
    public EJBLocalHome getEJBLocalHome()
    {
        // Resolved from the XML-backed registry on every call rather than being cached in this
        // bean.
        return ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getSkinDefinitionHome();
    }
    public EJBLocalHome _getRepositoryHome()
    {
        ServiceFrameworkXMLHomes sfh = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
        // Only the log message depends on the logging flag; null is returned whether or not
        // anything was logged.
        if (sfh.isLoggingError())
        {
            sfh.logError("This bean is NOT using Repository backed application. The " +
                         "service framework data is saved in an xml file.");
        }
        return null;
    }
    public Object getPrimaryKey() throws EJBException
    {
        // A bean has no repository id, so the result is whatever RJSupport's helper for that case
        // produces.
        return RJSupport.cantCallGetPrimaryKeyOnBean();
    }
    public boolean isIdentical(EJBLocalObject obj)
    {
        // Checks reference identity only: two beans with the same skin id are still not identical.
        return obj == this;
    }
    public void remove() throws RemoveException
    {
    }
}
