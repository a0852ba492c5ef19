/*
 * Declares the shared base for skin definition homes. Both wrap methods return null, so no
 * repository item is ever turned into a skin definition here. The only finder hands its two ids,
 * together with this home, to one static SkinDefinitionHomeMethods helper, which does the lookup.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.methods.SkinDefinitionHomeMethods;
import atg.svc.framework.repository.beans.pv.SkinDefinitionHome_PV;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.io.Serializable;
import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

abstract class _SkinDefinitionHome_Impl implements SkinDefinitionHome_PV, Serializable
{
    /** Source control version id. */
    public static String CLASS_VERSION =
        "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_SkinDefinitionHome_Impl.java#2 $$Change: 768842 $";

    public Collection wrapRepositoryItems(Collection pRepositoryItems)
    {
        return null;
    }
    public SkinDefinition wrapRepositoryItem(RepositoryItem pRepositoryItem)
    {
        return null;
    }

    /**
     * Created once when the class loads and shared by every instance of this home and its
     * subclasses, so it must not depend on any one home's fields.
     */
    static SkinDefinitionHomeMethods _sSkinDefinitionMethodsImpl = new SkinDefinitionHomeMethods();

    public SkinDefinition findByUserSiteIdAndSkinId(String appId, String skinId) throws
                                                              ObjectNotFoundException,
                                                              FinderException,
                                                              EJBException
    {
        // Passes the concrete home instance along with both ids, so the helper works against
        // whichever subclass made the call.
        return _sSkinDefinitionMethodsImpl.findByUserSiteIdAndSkinId(appId, skinId, this);
    }
}
