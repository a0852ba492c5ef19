/*
 * Supplies the parts of CellConfig that do not depend on storage: a fixed item descriptor name,
 * the CellConfig interface class, a removed state that is always false, and copying of properties
 * onto another CellConfig or ConfigurationObject.
 */
package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.CellConfig_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * Implementation base class for CellConfig.
 *
 */
public abstract class _CellConfig_Impl
	implements CellConfig_PV, Serializable
{
	public boolean isRemoved()
		throws EJBException
	{
		return (false);
	}

	public String _getItemDescriptorName()
	{
		return ("CellConfig");
	}

	public Class _getObjectInterfaceClass()
	{
		return atg.svc.framework.repository.beans.CellConfig.class;
	}

	public void copyTo(CellConfig destination)
		throws EJBException
	{
		// Only cellId, cellOpenYn, enabledYn and userId are copied, so id and configType keep
		// whatever values the destination already had.
		destination.setCellId(this.getCellId());
		destination.setCellOpenYn(this.isCellOpenYn());
		destination.setEnabledYn(this.isEnabledYn());
		destination.setUserId(this.getUserId());
	}

	public void copyTo(ConfigurationObject destination)
		throws EJBException
	{
		// A CellConfig destination receives all four properties, while any other
		// ConfigurationObject receives only enabledYn and userId. A null destination fails the
		// instanceof test and then throws NullPointerException at the first setter.
		if (destination instanceof CellConfig) {
			copyTo((CellConfig) destination);
			return;
		}
		{
			destination.setEnabledYn(this.isEnabledYn());
			destination.setUserId(this.getUserId());
		}
	}

}
