package atg.svc.framework.repository.beans.methods;

import atg.svc.exception.SvcException;
import atg.svc.framework.repository.beans.PanelDefinition;
import atg.svc.framework.repository.beans.PanelStackDefinition;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.repository.service.FrameworkServiceFactory;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * PanelStackDefinitionMethods contains method definitions
 *
 */
public class PanelStackDefinitionMethods extends atg.svc.framework.repository.beans.methods.SiteFrameworkMethods {

  //-------------------------------------
  // class version string
  //-------------------------------------

  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/methods/PanelStackDefinitionMethods.java#2 $$Change: 768842 $";


  //-------------------------------------
  public PanelStackDefinitionMethods() {
    super();
  }

  /**
   * Returns a list of Panels for this definition.
   * @param pDefinition The PanelStackDefinition object for which the panels are to be returned.
   * @return a list of Panels
   * @exception ObjectNotFoundException
   */
  public List getPanels( PanelStackDefinition pDefinition ) throws ObjectNotFoundException {
    // 3 is the only type code the private overload handles. Any other code returns an empty list.
    return getPanels( 3, pDefinition ); // panel type
  }

  /**
   * Utility method used for generic retrieval of objects associated with the PanelStackDefinition
   * @param pItemType The type of object to be returned.
   * @param pDefinition The PanelStackDefinition object for which the objects are to be returned
   * @return a list of framework objects specified by the pItemType
   * @exception ObjectNotFoundException
   */
  private List<PanelDefinition> getPanels(int pItemType, PanelStackDefinition pDefinition)
    throws ObjectNotFoundException {
    List<String> ids = Collections.emptyList();
    List<PanelDefinition> definitions = new LinkedList<PanelDefinition>();

    switch (pItemType) {
      case 3: // panel
        try {
          // Panel ids from the option service, keyed by the panel stack id, take precedence over
          // the definition's own ids. SvcException and EJBException from the service are dropped
          // so the definition's ids are used instead.
          String[] panelIds = FrameworkServiceFactory.getInstance().getOptionService().getArrayValue(pDefinition.getPanelStackId());
          // A null or zero-length array counts as no value.
          if (panelIds != null && panelIds.length >0) {
            ids = Arrays.asList(panelIds);
          }
        }
        catch (SvcException ex) {
        }
        catch (EJBException ex) {
        }
        if (ids == null || ids.isEmpty()) { //fall back to the definition's panel ids if the option service has none
          ids = pDefinition.getPanelIds();
        }
        break;
    }

    // With no ids from either source, the result is the immutable empty list, not the LinkedList.
    if (ids == null || ids.isEmpty()) {
      return Collections.emptyList();
    }

    // The result follows the order of the id list, with one lookup per id.
    for (String id : ids) {
      switch (pItemType) {
        case 3:
          try {
            PanelDefinition panelDefinition =
              ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().
                getPanelDefinitionHome().findByUserSiteIdAndPanelId(
                  pDefinition.getAppId(), id);
            definitions.add(panelDefinition);
          }
          catch (FinderException e) {
            // The first missing panel aborts the whole call, and no partial list is returned. The
            // message names the app id and panel id, and the item descriptor is set for the
            // caller.
            ObjectNotFoundException ex =
              new ObjectNotFoundException("Unable to find PanelDefinition by appId '" +
                                          pDefinition.getAppId() +
                                          "' and panel id '" + id + "'", e);
            ex.setItemDescriptor("PanelDefinitionHome");
            throw ex;
          }
          break;
      }
    }
    return definitions;
  }

}
