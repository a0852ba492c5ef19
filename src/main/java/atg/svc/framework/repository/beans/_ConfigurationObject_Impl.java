/*
 * Shared base for ConfigurationObject wrappers: a fixed descriptor name and interface class, an
 * isRemoved default of false, and copyTo.
 */
package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.ConfigurationObject_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

public abstract class _ConfigurationObject_Impl implements
		ConfigurationObject_PV, Serializable {
	public boolean isRemoved() throws EJBException {
		return false;
	}

	public String _getItemDescriptorName() {
		return "ConfigurationObject";
	}

	public Class _getObjectInterfaceClass() {
		return ConfigurationObject.class;
	}

	/**
	 * Transfers only enabledYn and userId; id and configType on the destination are left as they
	 * were.
	 */
	public void copyTo(ConfigurationObject destination) throws EJBException {
		destination.setEnabledYn(isEnabledYn());
		destination.setUserId(getUserId());
	}
}
