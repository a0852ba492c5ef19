/*
 * Declares the local EJB home for PanelStackDefinition objects. Besides creation and primary-key
 * lookup, it offers finders scoped by application id and optionally narrowed by site id, panel
 * stack id or both. Lookups that can match several definitions return a Collection, while those
 * keyed down to a panel stack id return one definition. The wrap methods turn raw repository items
 * into the bean interface.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface PanelStackDefinitionHome extends EJBLocalHome {
    public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/PanelStackDefinitionHome.java#2 $$Change: 768842 $";

    public PanelStackDefinition create()
        throws CreateException, EJBException;

    public PanelStackDefinition create(String pRepositoryId)
        throws CreateException, EJBException;

    public PanelStackDefinition findByPrimaryKey(String pPrimaryKey)
        throws FinderException, EJBException;

    public Collection findByAppId(String pAppId)
        throws FinderException, EJBException;

    public Collection findByAppIdNoSiteId(String pAppId)
        throws FinderException, EJBException;

    public PanelStackDefinition findByPanelStackId(String pAppId,
                                                   String pPanelStackId)
        throws FinderException, EJBException;

    public Collection findBySiteId(String pAppId, String pSiteId)
        throws FinderException, EJBException;

    public PanelStackDefinition findBySiteIdAndPanelStackId(String pAppId,
                                                            String pSiteId,
                                                            String pPanelStackId)
        throws FinderException, EJBException;

    public Collection wrapRepositoryItems(Collection pRepositoryItems);

    public PanelStackDefinition wrapRepositoryItem(RepositoryItem pRepositoryItem);

    /**
     * Unlike the other panel stack finders, this one takes no application id and is keyed by a
     * user site id instead. It also declares ObjectNotFoundException, so callers must handle that
     * as well as FinderException.
     */
    public PanelStackDefinition findByUserSiteIdAndPanelStackId(String pUserSiteId,
                                                                String pPanelStackId)
        throws ObjectNotFoundException, FinderException, EJBException;
}
