/*
 * Abstract base for a PanelDefinition home. Its wrapping methods return null by default, and its
 * user-site finder hands the work to a shared PanelDefinitionHomeMethods helper.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.methods.PanelDefinitionHomeMethods;
import atg.svc.framework.repository.beans.pv.PanelDefinitionHome_PV;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.io.Serializable;
import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

@SuppressWarnings({"unchecked"})
abstract
class _PanelDefinitionHome_Impl
  implements PanelDefinitionHome_PV, Serializable
{
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_PanelDefinitionHome_Impl.java#2 $$Change: 768842 $";

  // Default implementation: no wrapping of repository items.
  public Collection wrapRepositoryItems(Collection pRepositoryItems) {
    return null;
  }

  // Default implementation: no wrapping of a repository item.
  public PanelDefinition wrapRepositoryItem(RepositoryItem pRepositoryItem) {
    return null;
  }

// A single static helper is shared by every instance of every subclass.
static PanelDefinitionHomeMethods _sPanelDefinitionMethodsImpl = new PanelDefinitionHomeMethods();

public PanelDefinition findByUserSiteIdAndPanelId(String appId, String panelId)
        throws ObjectNotFoundException, FinderException, EJBException {
    // Passing this lets the helper call back into the concrete home that received the lookup.
    return _sPanelDefinitionMethodsImpl.findByUserSiteIdAndPanelId(appId, panelId, this);
}

}
