/*
 * Base behaviour for CellInstance wrappers: a fixed item-descriptor name and interface class, and
 * a default isRemoved of false. The copyTo routines push this object's property values into
 * another object through that object's setters.
 */
package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.CellInstance_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

public abstract class _CellInstance_Impl implements CellInstance_PV,
		Serializable {
	public boolean isRemoved() throws EJBException {
		return false;
	}

	public String _getItemDescriptorName() {
		return "CellInstance";
	}

	public Class _getObjectInterfaceClass() {
		return CellInstance.class;
	}

	public void copyTo(CellInstance destination) throws EJBException {
		destination.setCellId(getCellId());
		destination.setCellOpenYn(isCellOpenYn());
		destination.setCurrentPanelStackId(getCurrentPanelStackId());
		destination.setEnabledYn(isEnabledYn());
	}

	/**
	 * Only a CellInstance destination receives all four properties; any other InstanceObject gets
	 * just enabledYn.
	 */
	public void copyTo(InstanceObject destination) throws EJBException {
		if (destination instanceof CellInstance)
			copyTo((CellInstance) destination);
		else
			destination.setEnabledYn(isEnabledYn());
	}
}
