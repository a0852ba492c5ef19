package atg.svc.framework.repository.beans;

import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * Bean view of a panel stack instance: a panel stack id plus the per-instance target list and
 * target map.
 */
public interface PanelStackInstance extends EJBLocalObject, InstanceObject {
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
     * Property - panelTargetElements
     *
     * Repository property name: panelTargetElements
     *
     * Java Type: java.util.List
     */

    public abstract List getPanelTargetElements()
        throws EJBException;
    /**
     * Raw List, so element types are not checked at compile time.
     */
    public abstract void setPanelTargetElements(List pValue)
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
    public abstract void setTabAffinityYn(boolean pValue)
        throws EJBException;

    /**
     * Property - targetMap
     *
     * Repository property name: targetMap
     *
     * Java Type: java.util.Map
     */

    public abstract Map getTargetMap()
        throws EJBException;
    /**
     * Raw Map, so key and value types are not checked at compile time.
     */
    public abstract void setTargetMap(Map pValue)
        throws EJBException;

    /**
     * Callers can check this before reading or writing a bean whose backing item may no longer
     * exist.
     */
    public boolean isRemoved() throws EJBException;

    /**
     * Copy to passed instance
     */

    public void copyTo(PanelStackInstance target)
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
}
