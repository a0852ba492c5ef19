package atg.svc.framework.repository.beans;

import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * Bean view of a panel stack definition. panelIds holds panel ids, and getPanels resolves them to
 * panel objects.
 */
public interface PanelStackDefinition extends EJBLocalObject,
                                              FrameworkObject {
    /**
     * A static final String constant in an interface is inlined into compiled callers, so a
     * changed value only shows up in classes that are recompiled.
     */
    public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/PanelStackDefinition.java#2 $$Change: 768842 $";

    /**
     * Property - errorPanelId
     *
     * Repository property name: errorPanelId
     *
     * Java Type: java.lang.String
     */

    public abstract String getErrorPanelId()
        throws EJBException;
    public abstract void setErrorPanelId(String pValue)
        throws EJBException;

    /**
     * Property - header
     *
     * Repository property name: header
     *
     * Java Type: java.lang.String
     */

    public abstract String getHeader()
        throws EJBException;
    public abstract void setHeader(String pValue)
        throws EJBException;

    /**
     * Property - id
     *
     * Repository property name: id
     *
     * Java Type: java.lang.String
     */

    public abstract String getId()
        throws EJBException;
    public abstract void setId(String pValue)
        throws EJBException;

    /**
     * Property - panelBackgroundTabStyle
     *
     * Repository property name: panelBackgroundTabStyle
     *
     * Java Type: java.lang.String
     */

    public abstract String getPanelBackgroundTabStyle()
        throws EJBException;
    public abstract void setPanelBackgroundTabStyle(String pValue)
        throws EJBException;

    /**
     * Property - panelIds
     *
     * Repository property name: panelIds
     *
     * Java Type: java.util.List
     */

    public abstract List getPanelIds()
        throws EJBException;
    /**
     * Raw List, so element types are not checked at compile time. getPanels throws
     * ObjectNotFoundException if any id stored here has no matching panel.
     */
    public abstract void setPanelIds(List pValue)
        throws EJBException;

    /**
     * Property - panelSelectedTabStyle
     *
     * Repository property name: panelSelectedTabStyle
     *
     * Java Type: java.lang.String
     */

    public abstract String getPanelSelectedTabStyle()
        throws EJBException;
    public abstract void setPanelSelectedTabStyle(String pValue)
        throws EJBException;

    /**
     * Property - panelStackId
     *
     * Repository property name: panelStackId
     *
     * Java Type: java.lang.String
     */

    public abstract String getPanelStackId()
        throws EJBException;
    public abstract void setPanelStackId(String pValue)
        throws EJBException;

    /**
     * Property - panelTitlebarTabbedStyle
     *
     * Repository property name: panelTitlebarTabbedStyle
     *
     * Java Type: java.lang.String
     */

    public abstract String getPanelTitlebarTabbedStyle()
        throws EJBException;
    public abstract void setPanelTitlebarTabbedStyle(String pValue)
        throws EJBException;

    /**
     * Property - panelTitlebarUntabbedStyle
     *
     * Repository property name: panelTitlebarUntabbedStyle
     *
     * Java Type: java.lang.String
     */

    public abstract String getPanelTitlebarUntabbedStyle()
        throws EJBException;
    public abstract void setPanelTitlebarUntabbedStyle(String pValue)
        throws EJBException;

    /**
     * Property - tabAffinityYn
     *
     * Repository property name: tabAffinityYn
     *
     * Java Type: boolean
     */

    public abstract boolean isTabAffinityYn()
        throws EJBException;
    /**
     * Boolean property, so the getter follows the JavaBeans "is" prefix rather than "get".
     */
    public abstract void setTabAffinityYn(boolean pValue)
        throws EJBException;

    /**
     * Property - titleKey
     *
     * Repository property name: titleKey
     *
     * Java Type: java.lang.String
     */

    public abstract String getTitleKey()
        throws EJBException;
    public abstract void setTitleKey(String pValue)
        throws EJBException;

    /**
     * Callers can check this before reading or writing a bean whose backing item may no longer
     * exist.
     */
    public boolean isRemoved() throws EJBException;

    /**
     * Copy to passed instance
     */

    public void copyTo(PanelStackDefinition target)
        throws EJBException;

    /**
     * Write this instance back
     */

    public void writeInstance()
        throws EJBException;

    /**
     * Prepare this instance for write.
     */

    public void prepareInstanceForWrite()
        throws EJBException;

    /**
     * Determine whether or not the instance is mutable.
     *
     * @return true if the instance is mutable and can be persisted
     *         false if the instance is not mutable.
     */

    boolean _isMutable();

    /**
     * Retrieves the list of Panels that match the panel Ids.
     *
     * @return a list of Panels
     * @throws ObjectNotFoundException if one or more panel is missing
     */

    public List getPanels()
        throws ObjectNotFoundException, EJBException;
}
