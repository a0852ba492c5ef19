package atg.svc.framework.repository.beans.methods;

import atg.svc.framework.repository.beans.FrameworkDefinition;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.SkinDefinition;
import atg.svc.framework.repository.beans.TabDefinition;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.FinderException;

/**
 * FrameworkDefinitionMethods contains method definitions
 *
 */
public class FrameworkDefinitionMethods extends atg.svc.framework.repository.beans.methods.SiteFrameworkMethods {

  //-------------------------------------
  // class version string
  //-------------------------------------

  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/methods/FrameworkDefinitionMethods.java#2 $$Change: 768842 $";


  //-------------------------------------
  public FrameworkDefinitionMethods() {
    super();
  }

  /**
   * Returns a list of Skins for the this definition
   * @param pDefinition The FrameworkDefinition object for which the skins are to be returned
   * @return a list of Skin objects 
   * @exception ObjectNotFoundException
   */
  public List getSkins( FrameworkDefinition pDefinition ) throws ObjectNotFoundException {
    // 6 must match the skin case labels in getFrameworkDefinitions. Any other code gives an empty
    // list.
    return getFrameworkDefinitions( 6, pDefinition ); // skin type
  }

  /**
   * Returns a list of Tabs for the this definition
   * @param pDefinition The FrameworkDefinition object for which the tabs are to be returned
   * @return a list of Tab objects 
   * @exception ObjectNotFoundException
   */
  public List getTabs( FrameworkDefinition pDefinition ) throws ObjectNotFoundException {
    // 7 must match the tab case labels in getFrameworkDefinitions.
    return getFrameworkDefinitions( 7, pDefinition ); // tab type
  }


  /**
   * Utility method used for generic retrieval of objects associated with the FrameworkDefinition
   * @param pItemType The type of object to be returned.
   * @param pDefinition The FrameworkDefinition object for which the objects are to be returned
   * @return a list of objects specified by the pItemType
   * @exception ObjectNotFoundException
   */
  public List getFrameworkDefinitions( int pItemType, FrameworkDefinition pDefinition ) throws ObjectNotFoundException {
    // This starts as the immutable empty list, so a type code other than 6 or 7 iterates nothing
    // and returns an empty result.
    List ids = Collections.EMPTY_LIST;
    // The result keeps the order of the id list, with one element per id.
    List definitions = new LinkedList();

    try {
      switch ( pItemType ) {
      case 6: // skin
        ids = pDefinition.getSkinIds();
        break;
      case 7: // tab
        ids = pDefinition.getTabIds();
        break;
      }

      // Ids are resolved one at a time, each with its own home lookup.
      Iterator it = ids.iterator();
      while( it.hasNext() ) {
        String id = (String)it.next();
        switch ( pItemType ) {
        case 6:
          SkinDefinition skinDefinition = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getSkinDefinitionHome().findByUserSiteIdAndSkinId( pDefinition.getAppId(), id );
          definitions.add( skinDefinition );
          break;
        case 7:
          TabDefinition tabDefinition = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getTabDefinitionHome().findByUserSiteIdAndTabId( pDefinition.getAppId(), id );
          definitions.add( tabDefinition );
          break;
        }
      }
    } catch( FinderException e ) {
      throw new ObjectNotFoundException( e );
    }
    return definitions;
  }


}
