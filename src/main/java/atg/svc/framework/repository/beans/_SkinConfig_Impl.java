package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.SkinConfig_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * Common abstract base class of the bean and repository implementations of SkinConfig.
 * Property storage (getXyz and setXyz methods) is left to the subclasses.
 */
public abstract class _SkinConfig_Impl implements SkinConfig_PV, Serializable {

   public boolean isRemoved() throws EJBException {
      // Beans are never removed. _SkinConfig_ReposImpl overrides this to ask the repository.
      return false; // for beans
   }

   public String _getItemDescriptorName() {
      return "SkinConfig";
   }

   public Class _getObjectInterfaceClass() {
      return atg.svc.framework.repository.beans.SkinConfig.class;
   }

   // ----------------------------------------------------------------------------------------
   // copyTo methods

   /**
    * Copies the enabledYn, skinId and userId property values of this bean into the passed in bean.
    */
   public void copyTo(SkinConfig destination) throws EJBException {
      // id and configType are not copied, so the destination keeps its own identity and type.
      destination.setEnabledYn(isEnabledYn());
      destination.setSkinId(getSkinId());
      destination.setUserId(getUserId());
   }

   /**
    * Copies this bean into a configuration object. If the destination is a SkinConfig
    * the SkinConfig copy is used, otherwise only enabledYn and userId are copied.
    */
   public void copyTo(ConfigurationObject destination) throws EJBException {
      if (destination instanceof SkinConfig) {
         // Dispatches to the SkinConfig overload, which also copies skinId.
         copyTo((SkinConfig) destination);
         return;
      }

      // Only the properties common to every ConfigurationObject are copied.
      destination.setEnabledYn(isEnabledYn());
      destination.setUserId(getUserId());
   }
}
