/*
 * Declares the local EJB object for a panel stack configuration that is also a
 * ConfigurationObject. It has get/set pairs for an id, an untyped list of panel ids and a panel
 * stack id. It also has calls to check removal, to copy into another PanelStackConfig, and to
 * prepare and write the instance.
 */
package atg.svc.framework.repository.beans;

import java.util.List;

import javax.ejb.EJBLocalObject;

public interface PanelStackConfig extends EJBLocalObject, ConfigurationObject {
    public String getId() throws javax.ejb.EJBException;
    public void setId(String pId) throws javax.ejb.EJBException;
    public List getPanelIds() throws javax.ejb.EJBException;
    public void setPanelIds(List pIds) throws javax.ejb.EJBException;
    public String getPanelStackId() throws javax.ejb.EJBException;
    public void setPanelStackId(String pId) throws javax.ejb.EJBException;
  	public boolean isRemoved() throws javax.ejb.EJBException;
    public void copyTo(PanelStackConfig targetObject) throws javax.ejb.EJBException;
    public void writeInstance() throws javax.ejb.EJBException;
    public void prepareInstanceForWrite() throws javax.ejb.EJBException;
    public boolean _isMutable();

}
