/*
 * Records each property change carried by an agent event as a separate PropertyUpdate item in the
 * ticketing repository, tied to the activity item being recorded. populateCustomProperties lets
 * the superclass fill the activity item first, then populatePropertyUpdates reads the event's
 * update collection. It converts each old and new value to a string through the profile tools and
 * stores one item per update, with its owner set to the activity item's repository id.
 */
package atg.commerce.csr.ticketing;

import atg.agent.events.AgentEvent;
import atg.agent.events.ItemUpdateAgentEvent;
import atg.commerce.csr.events.PropertyUpdateEvent;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;
import atg.ticketing.TicketingException;
import atg.userprofiling.ProfileTools;
import atg.userprofiling.PropertyUpdate;

import java.util.Collection;
import java.util.Iterator;

/**
 * This is the TicketingActivityRecorder for PropertyUpdateEvents. Handles extra properties for PropertyUpdates
 *
 */
public class TicketingPropertyUpdateRecorder extends TicketingActivityRecorder {
  //-------------------------------------
  public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/ticketing/TicketingPropertyUpdateRecorder.java#2 $$Change: 768845 $";

  /**
   * Names of properties on the PropertyUpdate item; each item receives all five of them.
   */
  public static final String UPDATED_PROPERTY_PROPERTY_NAME = "propertyName";

  public static final String OLD_VALUE_PROPERTY_NAME = "oldValue";

  public static final String NEW_VALUE_PROPERTY_NAME = "newValue";

  public static final String OWNER_PROPERTY_NAME = "owner";

  public static final String UPDATE_TYPE_PROPERT_NAME = "updateType";

  /**
   * Item descriptor name passed to createItem, so one new item is made per update.
   */
  public static final String PROPERTY_UPDATE_ITEM_TYPE = "PropertyUpdate";

  //-------------------------------------

  public TicketingPropertyUpdateRecorder() {
  }

  //-------------------------------------
  /**
   * this override takes care of custom properties specific to PropertyUpdate
   */
  @Override
  protected void populateCustomProperties(MutableRepository pTicketingRepository, MutableRepositoryItem pActivityItem, AgentEvent pAgentEvent)
  throws TicketingException {
    super.populateCustomProperties(pTicketingRepository, pActivityItem, pAgentEvent);
    populatePropertyUpdates(pTicketingRepository, pActivityItem,pAgentEvent);
  }
  
  
  protected void populatePropertyUpdates(MutableRepository pTicketingRepository,MutableRepositoryItem pActivityItem, AgentEvent pAgentEvent) throws TicketingException{

    @SuppressWarnings("unchecked")
    Collection<PropertyUpdate> propertyUpdates = null;
    ProfileTools ptools = getCSRAgentTools().getProfileTools();
    if(pAgentEvent instanceof PropertyUpdateEvent){
      propertyUpdates = ((PropertyUpdateEvent)pAgentEvent).getPropertyUpdates();
    }
    // Checked after the PropertyUpdateEvent test, so an event of both types ends up with this
    // collection.
    if((Object)pAgentEvent instanceof ItemUpdateAgentEvent){
      propertyUpdates = ((ItemUpdateAgentEvent)(Object)pAgentEvent).getPropertyUpdates();
    }
    // Stays null when the event is neither type, and then nothing is recorded; an empty collection
    // likewise adds no items.
    if(propertyUpdates!=null){
      Iterator<PropertyUpdate> updateIter = propertyUpdates.iterator();
      while(updateIter.hasNext()){
        PropertyUpdate  update = updateIter.next();
        try {
          MutableRepositoryItem updateItem = pTicketingRepository.createItem(PROPERTY_UPDATE_ITEM_TYPE);
          String oldValue=null;
          String newValue =null;
          // A null old or new value is stored as null instead of being passed to the converter.
          if(update.getOldValue()!=null){
            oldValue = (String)ptools.convertOldValueToString(update);
          }
          if(update.getNewValue()!=null){
            newValue = (String)ptools.convertNewValueToString(update);
          }
          updateItem.setPropertyValue(UPDATED_PROPERTY_PROPERTY_NAME, update.getPropertyName());
          updateItem.setPropertyValue(OLD_VALUE_PROPERTY_NAME, oldValue);
          updateItem.setPropertyValue(NEW_VALUE_PROPERTY_NAME, newValue);
          updateItem.setPropertyValue(UPDATE_TYPE_PROPERT_NAME, update.getUpdateType());
          // Links the update to its activity by id, so pActivityItem must already have a
          // repository id here.
          updateItem.setPropertyValue(OWNER_PROPERTY_NAME, pActivityItem.getRepositoryId());
          pTicketingRepository.addItem(updateItem);
        } catch (RepositoryException e) {
          // The first repository failure ends the loop, so the remaining updates in the collection
          // are not recorded.
          throw new TicketingException(e);
        }
      }
    }
  }
  

}// end class
