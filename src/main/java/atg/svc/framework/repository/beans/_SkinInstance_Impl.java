/*
 * Forms the common base for skin instance beans and repository wrappers. It fixes the descriptor
 * name and interface class. copyTo sends the enabled flag and skin id to another skin instance,
 * but only the enabled flag to any other InstanceObject.
 */
package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.SkinInstance_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

public abstract class _SkinInstance_Impl implements SkinInstance_PV, Serializable
{
    public boolean isRemoved() throws EJBException
    {
        return false;
     }
    public String _getItemDescriptorName()
    {
        return "SkinInstance";
    }
    public Class _getObjectInterfaceClass()
    {
        return SkinInstance.class;
    }

    /**
     * instanceType is not part of either copy overload.
     */
    public void copyTo(SkinInstance destination) throws EJBException
    {
        destination.setEnabledYn(isEnabledYn());
        destination.setSkinId(getSkinId());
    }
    public void copyTo(InstanceObject destination) throws EJBException
    {
        // Thanks to the runtime check, a skin instance passed in as a plain InstanceObject still
        // receives the skin id.
        if (destination instanceof SkinInstance)
        {
            copyTo((SkinInstance)destination);
            return;
        }
        destination.setEnabledYn(isEnabledYn());
    }
}
