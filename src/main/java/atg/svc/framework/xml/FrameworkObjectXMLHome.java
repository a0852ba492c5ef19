/*
 * Finds a framework object by primary key across the XML homes of eight kinds of definition.
 * findByPrimaryKey asks each home in a fixed order and returns the first match. A not-found answer
 * from one home only moves the search on; when all eight miss, it throws ObjectNotFoundException
 * with a localized message that names the key.
 */
package atg.svc.framework.xml;

import atg.core.util.ResourceUtils;
import atg.svc.framework.repository.beans.FrameworkObject;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans._FrameworkObjectHome_BeanImpl;

import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;

/**
 * Serves FrameworkObject finders from the XML homes of the eight kinds of definition: an object
 * is found by primary key in whichever of them holds it.
 */
public class FrameworkObjectXMLHome extends _FrameworkObjectHome_BeanImpl {
  /** Finds a definition of one kind by primary key. */
  private interface DefinitionFinder {
    /**
     * Declares FinderException, so each home's findByPrimaryKey fits this interface as a method
     * reference.
     */
    FrameworkObject findByPrimaryKey(String pPrimaryKey) throws FinderException;
  }

  /**
   * Find a framework object of any kind by primary key.
   * @param pPrimaryKey the primary key
   * @return the definition with that primary key
   * @exception javax.ejb.ObjectNotFoundException no definition has the key
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public FrameworkObject findByPrimaryKey(String pPrimaryKey) throws FinderException, EJBException {
    ServiceFrameworkXMLHomes homes = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
    // The order matters if more than one home holds a key: content is tried first and panel last,
    // so the earlier kind wins.
    DefinitionFinder[] finders = {
      homes.getContentDefinitionHome()::findByPrimaryKey,
      homes.getTemplateDefinitionHome()::findByPrimaryKey,
      homes.getFrameworkDefinitionHome()::findByPrimaryKey,
      homes.getSkinDefinitionHome()::findByPrimaryKey,
      homes.getTabDefinitionHome()::findByPrimaryKey,
      homes.getCellDefinitionHome()::findByPrimaryKey,
      homes.getPanelStackDefinitionHome()::findByPrimaryKey,
      homes.getPanelDefinitionHome()::findByPrimaryKey };
    for(DefinitionFinder finder : finders) {
      // Only ObjectNotFoundException is caught, so any other FinderException or EJBException from
      // a home ends the search and reaches the caller.
      try {
        return finder.findByPrimaryKey(pPrimaryKey);
      }
      catch(ObjectNotFoundException e) {
        // not of this kind: try the next one
      }
    }
    throw new ObjectNotFoundException(
      ResourceUtils.getMsgResource("FRAMEWORK_OBJECT_NOT_FOUND", FrameworkXMLManager.MY_RESOURCE_NAME,
                                   null, new String[] {pPrimaryKey}));
  }
}
