package atg.commerce.csr.gifts;

import atg.agent.events.AgentMessageSource;
import atg.commerce.CommerceException;
import atg.commerce.csr.environment.CSREnvironmentTools;
import atg.commerce.csr.events.CSRAgentMessagingTools;
import atg.commerce.csr.events.GiftItemEvent;
import atg.commerce.csr.util.CSRAgentTools;
import atg.commerce.gifts.GiftlistFormHandler;
import atg.commerce.gifts.GiftlistManager;
import atg.commerce.gifts.GiftlistTools;
import atg.commerce.gifts.InvalidDateException;
import atg.commerce.profile.CommerceProfileTools;
import atg.core.util.Address;
import atg.core.util.ContactInfo;
import atg.core.util.ResourceUtils;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.ServletUtil;
import atg.svc.agent.environment.EnvironmentTools;
import atg.web.messaging.MessageTools;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletException;

/**
 *
 * <p>
 * This form handler consolidates all customer service representative based giftlist operations.
 * For adding items to the giftlist, it uses the parent class's behavior.
 * </p>
 */
public class CSRGiftlistFormHandler extends GiftlistFormHandler {

  //-------------------------------------
  // class version string
  public static String CLASS_VERSION =
    "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/gifts/CSRGiftlistFormHandler.java#2 $$Change: 768845 $";

  /** eventName String attribute name */
  protected static final String EVENT_NAME_ATTRIBUTE_NAME = "eventName";

  /** catalogRefId String attribute name */
  protected static final String CATALOG_REF_ID_ATTRIBUTE_NAME =  "catalogRefId";


  /**
   * Resource bundle holding the messages shown to the customer representative.
   */
  public static final String ENVRESOURCES = "atg.commerce.csr.environment.Resources";

  /** Tools used to add messages for the customer representative */
  protected MessageTools mMessageTools;

  /** Environment tools */
  protected EnvironmentTools mEnvironmentTools;

  /**
    *
    * This method gets the messageTools and return the acquired info
    *
    * @return returns messageTools
    */
  public MessageTools getMessageTools() 
  {
    // Created lazily from the environment tools on first use, so environmentTools must be set
    // unless messageTools was set directly; otherwise this line throws a NullPointerException.
    if (mMessageTools == null)
      mMessageTools = getEnvironmentTools().getMessageTools();
    return mMessageTools;
  }

  /**
    *
    * This method sets messageTools
    * @param pMessageTools
    */
  public void setMessageTools(MessageTools pMessageTools) 
  {
    mMessageTools = pMessageTools;
  }

  /**
    *
    * This method gets the environmentTools and return the acquired info
    *
    * @return returns environmentTools
    */
  public EnvironmentTools getEnvironmentTools() 
  {
    return mEnvironmentTools;
  }

  /**
    *
    * This method sets environmentTools
    * @param pEnvironmentTools
    */
  public void setEnvironmentTools(EnvironmentTools pEnvironmentTools) 
  {
    this.mEnvironmentTools = pEnvironmentTools;
  }
 
  /** Utilities for CSR agents */
  protected CSRAgentTools mCSRAgentTools;

  /**
    *
    * This method sets agentTools
    * @param pAgentTools
    */
  public void setCSRAgentTools(CSRAgentTools pAgentTools) {
	  mCSRAgentTools = pAgentTools;
  }

  /**
    *
    * This method gets the agentTools and return the acquired info
    *
    * @return returns CSRAgentTools
    */
  public CSRAgentTools getCSRAgentTools() {
	  return mCSRAgentTools;
  }

  /**
   * Override the parent method so it can return a ContactInfo object.
   * This is necessary so that a new address can be saved to the customer's profile.
   *
   * @return  ContactInfo
   */
  @Override
  public ContactInfo getNewAddress()
  {
      // The form must hold a ContactInfo so the new address can be saved to the profile with
      // contact fields.
      Address addr = super.getNewAddress();
      // instanceof is false for null, so a missing address also takes the else branch.
      if (addr instanceof ContactInfo) {
          return (ContactInfo) addr;
      } else {
          // Any non-ContactInfo address is replaced by an empty ContactInfo, and the values it
          // held are dropped. Storing it back means later calls return this same object.
          addr = new ContactInfo();
          setNewAddress(addr);
          return (ContactInfo) addr;
      }
  }

  /**
   * profile tools property
   */
  private CommerceProfileTools mProfileTools;
  public void setProfileTools(CommerceProfileTools pProfileTools)
  {
    mProfileTools = pProfileTools;
  }
  public CommerceProfileTools getProfileTools(){
    return mProfileTools;
  }


  /************ Added For Delete Gift Item methods ***********/
  /**
   * <code>mGiftItemId</code> the item to remove from the giftlist
   */
  String mGiftItemId   = "";

  /**
   * Sets property GiftItemId.
   * @param pGiftItemId a <code>String</code> giftlist item repository id.
   */
  public void setGiftItemId(String pGiftItemId)
  {
    mGiftItemId = pGiftItemId;
  }
  /**
   * Returns property GiftItemId.
   * @return a <code>String</code> giftlist item repository id.
   */
  public String getGiftItemId()
  {
    return mGiftItemId;
  }

  /**
   * <code>mRemoveItemFromGiftlistErrorURL</code> - URL used when removing an item fails
   */
  String mRemoveItemFromGiftlistErrorURL;

  /**
   * Sets property RemoveItemFromGiftlistErrorURL.
   * @param pRemoveItemFromGiftlistErrorURL a <code>String</code> value.
   */
  public void setRemoveItemFromGiftlistErrorURL(String pRemoveItemFromGiftlistErrorURL)
  {
    mRemoveItemFromGiftlistErrorURL = pRemoveItemFromGiftlistErrorURL;
  }
  /**
   * Returns property RemoveItemFromGiftlistErrorURL.
   * @return a <code>String</code> value.
   */
  public String getRemoveItemFromGiftlistErrorURL()
  {
    return mRemoveItemFromGiftlistErrorURL;
  }

  /**
   * <code>mGiftItemEvents<code> - list to track what events happen while updating
   * individual gift items.
   */
  List mGiftItemEvents = new ArrayList();

  /**
   * Sets property GiftItemEvents.
   * @param pGiftItemEvents a <code>List</code> value.
   */
  public void setGiftItemEvents(List pGiftItemEvents)
  {
    mGiftItemEvents = pGiftItemEvents;
  }

  /**
   * Returns property GiftItemEvents.
   * @return a <code>List</code> value.
   */
  public List getGiftItemEvents()
  {
    return mGiftItemEvents;
  }

  /**
   * Remove items from gift list handler.
   * @param pRequest DynamoHttpServletRequest  object
   * @param pResponse DynamoHttpServletResponse object
   * @return boolean
   * @exception ServletException if there was an error while executing the code
   * @exception IOException if there was error with servlet io
   */
  public boolean handleRemoveItemFromGiftlist (
    DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException,IOException, CommerceException {

    //Check for the request parameters
    try {
      // With form errors already present this redirects to the error URL and returns false, so
      // nothing is removed.
      if(!checkFormRedirect(null, getRemoveItemFromGiftlistErrorURL(),
                            pRequest, pResponse))
        return false;

      //Call pre-operation
      preRemoveItemFromGiftlist(pRequest,pResponse);

      //Validate the giftlist
      if (validateGiftlistId(pRequest,pResponse))
	{

	  // Remove item from the giftlist
	  removeItemFromGiftlist(pRequest, pResponse);

	  // Call the post-operation
	  postRemoveItemFromGiftlist(pRequest,pResponse);
	}
    } catch (CommerceException oce) {
      // Failures become form errors under "errorRemovingFromGiftlist" rather than propagating. The
      // redirect below then picks its URL from the form error state.
      processException(oce, "errorRemovingFromGiftlist", pRequest, pResponse);
    } catch (RepositoryException re) {
      processException(re, "errorRemovingFromGiftlist", pRequest, pResponse);
    }

    return checkFormRedirect(getAddItemToGiftlistSuccessURL(), getRemoveItemFromGiftlistErrorURL(),
                             pRequest, pResponse);
  } // end handleRemoveItemFromGiftlist

  /**
   * Remove item from gift list
   *
   * @param pRequest DynamoHttpServletRequest  object.
   * @param pResponse  DynamoHttpServletResponse object.
   * @exception CommerceException if there was an error while accessing the giftlist repository.
   * @exception RepositoryException if there was an error while accessing the giftlist repository.
   * @exception ServletException if there was an error while executing the code.
   * @exception IOException if there was error with servlet io.
   */
  public void  removeItemFromGiftlist(DynamoHttpServletRequest pRequest,
                                           DynamoHttpServletResponse pResponse)
    throws atg.commerce.CommerceException, atg.repository.RepositoryException,
           ServletException, IOException {

    GiftlistManager mgr = getGiftlistManager();

    try {
      // Failures are recorded as form errors, not thrown. postRemoveItemFromGiftlist checks
      // getFormError() first, so no removal event is sent for a failed removal.
      mgr.removeItemFromGiftlist(getGiftlistId(),getGiftItemId());
    } catch(CommerceException oce) {
      processException(oce,"errorRemovingFromGiftlist",pRequest,pResponse);
    } catch (RepositoryException re) {
      processException(re,"errorRemovingFromGiftlist",pRequest,pResponse);
    }

  }

  /**
   * This method is called before an item is removed from the giftlist
   * @param pRequest a <code>DynamoHttpServletRequest</code> value
   * @param pResponse a <code>DynamoHttpServletResponse</code> value
   * @exception ServletException if an error occurs
   * @exception IOException if an error occurs
   */
  public void preRemoveItemFromGiftlist(DynamoHttpServletRequest pRequest,
                                        DynamoHttpServletResponse pResponse)
    throws ServletException, IOException 
  {
    GiftlistManager mgr = getGiftlistManager();
    
    // The event name and SKU id are read before the removal so the post step can still report
    // them. They reach it through request attributes.
    String giftlistEventName = mgr.getGiftlistEventName(getGiftlistId());
    
    String catalogRefId = mgr.getGiftlistItemCatalogRefId(getGiftItemId()); 
        
    pRequest.setAttribute(EVENT_NAME_ATTRIBUTE_NAME,giftlistEventName);
    pRequest.setAttribute(CATALOG_REF_ID_ATTRIBUTE_NAME,catalogRefId);
  }

  
  /**
   * This method is called after an item is removed from a giftlist.
   *
   * <UL>
   * <LI>If wishlist
   *   <UL>
   *      <LI>send a WishlistItemRemoved event
   *   </UL>
   * <LI>else
   *   <UL>
   *     <LI>send a GiftListItemRemoved event
   *    </UL>
   * </UL>
   *
   * @param pRequest a <code>DynamoHttpServletRequest</code> value
   * @param pResponse a <code>DynamoHttpServletResponse</code> value
   * @exception ServletException if an error occurs
   * @exception IOException if an error occurs
   */
  public void postRemoveItemFromGiftlist(DynamoHttpServletRequest pRequest,
                                         DynamoHttpServletResponse pResponse)
    throws ServletException, IOException {

    // No event is sent if the removal or any earlier step recorded a form error.
    if (getFormError()) {
      return;
    }

    CSRAgentTools agentTools = getCSRAgentTools();
    CSRAgentMessagingTools amt = agentTools.getCSRAgentMessagingTools();
    CSREnvironmentTools envTools = agentTools.getCSREnvironmentTools();
    RepositoryItem activeCustomer = envTools.getEnvironmentTools().getActiveCustomerProfile();
    RepositoryItem activeTicket = envTools.getEnvironmentTools().getActiveTicket();

    String giftlistid = getGiftlistId();
    // Any list that is not public counts as a wishlist. Wishlist events carry null in place of an
    // event name.
    boolean wishlist = !getGiftlistManager().isGiftlistPublic(giftlistid);
    if (wishlist) {
      amt.sendWishlistRemovedEvent(activeCustomer.getRepositoryId(),
                                   getGiftlistId(), null,
                                   (String) pRequest.getAttribute(CATALOG_REF_ID_ATTRIBUTE_NAME),
                                   activeTicket.getRepositoryId(), null);
    }
    else {
      amt.sendGiftItemRemovedEvent(activeCustomer.getRepositoryId(),
                                   getGiftlistId(),
                                    (String) pRequest.getAttribute(EVENT_NAME_ATTRIBUTE_NAME),
                                    (String) pRequest.getAttribute(CATALOG_REF_ID_ATTRIBUTE_NAME),
				    activeTicket.getRepositoryId(), null);
    }
    // Remove attributes from request
    pRequest.removeAttribute(EVENT_NAME_ATTRIBUTE_NAME);
    // This runs only when there were no form errors; the early return above leaves both attributes
    // on the request.
    pRequest.removeAttribute(CATALOG_REF_ID_ATTRIBUTE_NAME);

  } // end postRemoveItemFromGiftlist method

  //-------------------------------------
  // newGiftlists operations
  //-------------------------------------

  /**
   * Saves a new giftlist, sends a create giftlist event for it
   * and makes it the working giftlist.
   */
  @Override
  public String saveGiftlist(String pProfileId)
                      throws CommerceException, InvalidDateException {

    // get the customer
    CSRAgentTools agentTools = getCSRAgentTools();
    // The customer comes from the form's profile, not the active customer profile used on the
    // removal path.
    CSREnvironmentTools envTools = agentTools.getCSREnvironmentTools();
    RepositoryItem activeCustomer = getProfile();
    RepositoryItem activeTicket = envTools.getEnvironmentTools().getActiveTicket();

    // The giftlist is saved first; the event needs its new id and its stored event name.
    String giftlistId = super.saveGiftlist(pProfileId);

    // Fire off an event for the created giftlist.
    if (giftlistId != ""){
      getCSRAgentTools().getCSRAgentMessagingTools().
                  sendCreateGiftlistEvent(activeCustomer.getRepositoryId(),
                                          giftlistId,
                                          getGiftlistManager().getGiftlistEventName(giftlistId),
                                          activeTicket.getRepositoryId(), null);

	    // Set current giftlistId
         DynamoHttpServletRequest request = ServletUtil.getCurrentRequest();

         // The UI state component is looked up by its Nucleus path, and the new list becomes the
         // agent's working giftlist.
         GiftlistUIState glUIState = (GiftlistUIState) request.resolveName
             ("/atg/commerce/custsvc/gifts/GiftlistUIState");

	     glUIState.setWorkingGiftlistId(giftlistId);
    }
    return giftlistId;
  }

  /**
   * This method is called before a new giftlist is saved.
   * If a new address is given, it gets a unique shipping
   * address nickname.
   */
  @Override
  public void preSaveGiftlist(DynamoHttpServletRequest pRequest,
                              DynamoHttpServletResponse pResponse)
    throws ServletException, IOException{

    // The parent's checks run first, and a nickname is chosen only when they passed.
    super.preSaveGiftlist(pRequest, pResponse);

    if(getFormError())
      return;

    if (getIsNewAddress()) {
      // profileTools must be configured whenever isNewAddress is true, or this throws.
      CommerceProfileTools profileTools = getProfileTools();
      // The nickname is built from the new address and the form's profile, and the address is
      // saved under it.
      setNewAddressName(profileTools.getUniqueShippingAddressNickname(getNewAddress(),
                                                                      getProfile(), null));
    }
  }

  /**
   * This method creates list of giftlist property updates.
   * @param pGiftlist
   * @return propertyUpdates 
   */
  protected List createPropertyUpdates(RepositoryItem pGiftlist) 
  {
    // Form values are keyed by repository property name and compared with the stored giftlist;
    // each difference is appended to updates. Errors are logged, not thrown, and the list is
    // returned as it stands.
    List updates = new ArrayList();

    GiftlistTools glt = getGiftlistManager().getGiftlistTools();


    Map newValues = new HashMap();
    newValues.put(glt.getPublishedProperty(), getIsPublished());
    newValues.put(glt.getEventNameProperty(), getEventName());
    try {
      // An InvalidDateException here skips the remaining puts and findPropertyChanges. updates is
      // then empty, so no modify event is sent even if the name or published flag changed.
      newValues.put(glt.getEventDateProperty(), new Timestamp(getEventDate().getTime()));
      newValues.put(glt.getEventTypeProperty(), getEventType());
      newValues.put(glt.getDescriptionProperty(), getDescription());
      newValues.put(glt.getCommentsProperty(), getComments());
      RepositoryItem address = glt.getAddress(getShippingAddressId());
      newValues.put(glt.getShippingAddressProperty(), address);
      newValues.put(glt.getInstructionsProperty(), getInstructions());

      // Only the properties named here are compared; a value put in the map but left out of this
      // list is never recorded.
      String[] propNames = getPropertiesToRecord();
	  
      getCSRAgentTools().findPropertyChanges(newValues, pGiftlist, propNames, updates);

	} catch (ServletException e) {
      if( isLoggingError() )
        logError(e);
	} catch (InvalidDateException e) {
      if( isLoggingError() )
        logError(e);
	}

    return updates;
  }

  /**
   * 
   * @return propNames
   */
  protected String[] getPropertiesToRecord()
    {

      GiftlistTools glt = getGiftlistManager().getGiftlistTools();

      // Every property put in the map by createPropertyUpdates has to be listed here to be
      // compared.
      String[] propNames = { glt.getEventNameProperty(),
                             glt.getEventDateProperty(),
                             glt.getPublishedProperty(),
                             glt.getEventTypeProperty(),
                             glt.getDescriptionProperty(),
                             glt.getCommentsProperty(),
                             glt.getShippingAddressProperty(),
                             glt.getInstructionsProperty() };
      return propNames;
    }
    
  /** 
   * <code>mPropertyUpdates</code>
   * Property changes found before a giftlist update; they are sent
   * with the modify giftlist event after the update.
   */
  protected List mPropertyUpdates = new ArrayList();

  /**
   * Returns property PropertyUpdates.
   * @return a <code>List</code> value.
   */
  public List getPropertyUpdates()
    {
      return mPropertyUpdates;
    }
  /**
   * Sets property PropertyUpdates.
   * @param pPropertyUpdates a <code>List</code> value.
   */
  public void setPropertyUpdates(List pPropertyUpdates)
    {
      mPropertyUpdates = pPropertyUpdates;
    }


  ////////////////////////////////////////////////////////////////////////////////////
  // Giftlist handling methods: Update 
  ////////////////////////////////////////////////////////////////////////////////////
  @Override
  public void preUpdateGiftlist(DynamoHttpServletRequest pRequest,
                                DynamoHttpServletResponse pResponse)
    throws ServletException, IOException 
  {
    
    super.preUpdateGiftlist(pRequest, pResponse);
    
    if(getFormError())
      return;

    if (getIsNewAddress()) {
      CommerceProfileTools profileTools = getProfileTools();
      setNewAddressName(profileTools.getUniqueShippingAddressNickname(getNewAddress(),
                                                                      getProfile(), null));
    }
  }

  /*
   * (non-Javadoc)
   * @see atg.commerce.gifts.GiftlistFormHandler#updateGiftlist(atg.servlet.DynamoHttpServletRequest, atg.servlet.DynamoHttpServletResponse)
   */
  @Override
  public void updateGiftlist(DynamoHttpServletRequest pRequest, 
                                  DynamoHttpServletResponse pResponse) 
    throws atg.commerce.gifts.InvalidDateException, atg.commerce.CommerceException {

    // The changes must be found before super.updateGiftlist writes the form values. Afterwards the
    // stored item already matches the form, so the comparison would find nothing.
    RepositoryItem giftlist = getGiftlistManager().getGiftlistTools().getGiftlist(getGiftlistId());
    List updates = createPropertyUpdates(giftlist);
    setPropertyUpdates(updates);
    
    super.updateGiftlist(pRequest, pResponse);
  }

  /*
   * (non-Javadoc)
   * @see atg.commerce.gifts.GiftlistFormHandler#postUpdateGiftlist(atg.servlet.DynamoHttpServletRequest, atg.servlet.DynamoHttpServletResponse)
   */
  @Override
  public void postUpdateGiftlist(DynamoHttpServletRequest pRequest,
                                 DynamoHttpServletResponse pResponse)
    throws ServletException, IOException {
    
    super.postUpdateGiftlist(pRequest, pResponse);
    
    if (getFormError()) {
      return;
    }
    CSRAgentTools agentTools = getCSRAgentTools();
    CSREnvironmentTools envTools = agentTools.getCSREnvironmentTools();
    RepositoryItem activeCustomer = getProfile();
    RepositoryItem activeTicket = envTools.getEnvironmentTools().getActiveTicket();
    GiftlistManager glm = getGiftlistManager();

    List propUpdates = getPropertyUpdates();
    // A modify event is sent only when at least one recorded property changed. For example, saving
    // the form unchanged sends nothing.
    if (propUpdates != null && propUpdates.size() > 0) {
      getCSRAgentTools().getCSRAgentMessagingTools().
        sendModifyGiftlistEvent(activeCustomer.getRepositoryId(),
                                getGiftlistId(),
                                glm.getGiftlistEventName(getGiftlistId()),
                                propUpdates, activeTicket.getRepositoryId());
        
    }
    
  }

  ////////////////////////////////////////////////////////////////////////////////////
  // Giftlist handling methods: Delete
  ////////////////////////////////////////////////////////////////////////////////////
  @Override
  public void preDeleteGiftlist(DynamoHttpServletRequest pRequest,
                                DynamoHttpServletResponse pResponse) 
      throws ServletException, IOException {
    
    super.preDeleteGiftlist(pRequest, pResponse);
    
    if(getFormError())
      return;

    // The event name is read before the delete and passed to postDeleteGiftlist as a request
    // attribute.
    String giftlistEventName = getGiftlistManager().getGiftlistEventName(getGiftlistId());
    pRequest.setAttribute(EVENT_NAME_ATTRIBUTE_NAME,giftlistEventName);
  }

  /**
   * Sends the delete event only when the parent's delete left no form errors, then clears the
   * event name attribute.
   */
  @Override
  public void postDeleteGiftlist(DynamoHttpServletRequest pRequest, 
                                 DynamoHttpServletResponse pResponse)
    throws ServletException, IOException {
    
    super.postDeleteGiftlist(pRequest, pResponse);

    if (getFormError()) {
      return;
    }
    CSRAgentTools agentTools = getCSRAgentTools();
    CSREnvironmentTools envTools = agentTools.getCSREnvironmentTools();
    RepositoryItem activeCustomer = getProfile();
    RepositoryItem activeTicket = envTools.getEnvironmentTools().getActiveTicket();

    getCSRAgentTools().getCSRAgentMessagingTools().sendDeleteGiftlistEvent(activeCustomer.getRepositoryId(),
                                                                          getGiftlistId(),
                                                                          (String) pRequest.getAttribute(EVENT_NAME_ATTRIBUTE_NAME),
                                                                           activeTicket.getRepositoryId(), null);
    // Remove added attributes
    pRequest.removeAttribute(EVENT_NAME_ATTRIBUTE_NAME);
  }

  ////////////////////////////////////////////////////////////////////////////////////
  // Giftlist handling methods: Gift items handling
  ////////////////////////////////////////////////////////////////////////////////////
  @Override
  public void postAddItemToGiftlist(DynamoHttpServletRequest pRequest,
                                    DynamoHttpServletResponse pResponse)
    throws ServletException, IOException {
    
    super.postAddItemToGiftlist(pRequest, pResponse);
    
    if(getFormError())
      return;

    CSRAgentTools agentTools = getCSRAgentTools();
    CSREnvironmentTools envTools = agentTools.getCSREnvironmentTools();
    RepositoryItem activeCustomer = getProfile();
    RepositoryItem activeTicket = envTools.getEnvironmentTools().getActiveTicket();
    GiftlistManager mgr = getGiftlistManager();
    boolean validSku = false;
    long quantity = 0;
    String giftlistid = getGiftlistId();
    // Any list that is not public is a wishlist; this chooses the event type and the confirmation
    // text.
    boolean wishlist = !mgr.isGiftlistPublic(giftlistid);

    String skuId = null;
    // getCatalogRefIds() must not be null; the loop reads its length on every pass.
    for(int i=0; i < getCatalogRefIds().length; i++) {
      skuId = getCatalogRefIds()[i];
      // Quantities here are keyed by SKU id. In preUpdateGiftlistItems they are keyed by gift item
      // id.
      quantity = getQuantity(skuId, pRequest, pResponse);
      // An invalid quantity shows an agent message but adds no form error, so the other SKUs are
      // still processed.
      if(quantity == QUANTITY_NOT_VALID) {
        String[] msgArgs = {skuId};
        getMessageTools().addMessage(ResourceUtils.getMsgResource
                                     ("invalidQuantityGiftlist", null,ResourceUtils.getBundle
                                      (ENVRESOURCES, getUserLocale()), msgArgs), "error");
      }
      // Only positive quantities count. A SKU with quantity 0 gets no event and no confirmation.
      if (quantity > 0){
        validSku = true;


        if(wishlist) {
          agentTools.getCSRAgentMessagingTools().sendWishlistItemAddedEvent
            (activeCustomer.getRepositoryId(), getGiftlistId(), null,
             skuId, quantity, activeTicket.getRepositoryId(), null);
        }
        else{
          agentTools.getCSRAgentMessagingTools().sendGiftItemAddedEvent
            (activeCustomer.getRepositoryId(), getGiftlistId(),
             getGiftlistManager().getGiftlistEventName(getGiftlistId()),
             skuId, Long.valueOf(quantity), activeTicket.getRepositoryId(), null);
        }
      }
    }

    // The zero-quantity message is shown only when no SKU ids were given at all.
    if (getCatalogRefIds().length == 0 && getQuantity() == 0){
      getMessageTools().addMessage(ResourceUtils.getMsgResource
                                   ("invalidZeroQuantity", null,ResourceUtils.getBundle
                                    (ENVRESOURCES, getUserLocale())), "error");
    }
    // One confirmation covers the whole batch. It names the product from the form's productId, not
    // each SKU.
    if (validSku){
      String displayName = getProductDisplayName(mgr);
      if (wishlist){
        String []msgArgs = {displayName};
        getMessageTools().addMessage(ResourceUtils.getMsgResource
                                     ("itemAddedToWishlist", null,ResourceUtils.getBundle
                                      (ENVRESOURCES, getUserLocale()), msgArgs), "confirmation");
      }
      else{
        String []msgArgs = {displayName, mgr.getGiftlistEventName(getGiftlistId())};
        getMessageTools().addMessage(ResourceUtils.getMsgResource
                                                         ("itemAddedToGiftlist", null,ResourceUtils.getBundle
                                                          (ENVRESOURCES, getUserLocale()), msgArgs), "confirmation");
      }
    }

    // Set current giftlistId
    DynamoHttpServletRequest request = ServletUtil.getCurrentRequest();
    // The working giftlist is set even when no SKU had a valid quantity.
    GiftlistUIState glUIState = (GiftlistUIState) request.resolveName
      ("/atg/commerce/custsvc/gifts/GiftlistUIState");
    glUIState.setWorkingGiftlistId(getGiftlistId());
  }

  /**
    * This method gets product's display name from catalog repository and returns it.
   * @param mgr
   * @return displayName
   * @exception throws ServletException 
   */
  private String getProductDisplayName(GiftlistManager mgr) 
      throws ServletException
    {
      // The display name property name comes from the gift list tools but is read from the catalog
      // product. findProduct must return a product for the form's productId, or this throws a
      // NullPointerException.
      String displayName = null;
      try {
         RepositoryItem product = getCatalogTools().findProduct(getProductId());
         displayName =(String) product.getPropertyValue
                                         (mgr.getGiftlistTools().getDisplayNameProperty());
       } catch (RepositoryException exc) {
         // Repository failures are wrapped so callers see only ServletException.
         throw new ServletException(exc);
      }
      return displayName;
    }

  /**
   * Builds the quantity-changed and removed events before the parent writes the new quantities,
   * because the original desired quantity is only readable beforehand.
   */
  @Override
  public void preUpdateGiftlistItems(DynamoHttpServletRequest pRequest,
                                     DynamoHttpServletResponse pResponse)
    throws ServletException, IOException {
    
    super.preUpdateGiftlistItems(pRequest, pResponse);
    
    if(getFormError()) {
      return;
    }
    
    CSRAgentTools agentTools = getCSRAgentTools();
    CSRAgentMessagingTools amt = agentTools.getCSRAgentMessagingTools();
    CSREnvironmentTools envTools = agentTools.getCSREnvironmentTools();
    RepositoryItem activeCustomer = getProfile();
    RepositoryItem activeTicket = envTools.getEnvironmentTools().getActiveTicket();

    GiftlistManager mgr = getGiftlistManager();

    // store the giftList id
    String giftListId = getGiftlistId();
    List items = mgr.getGiftlistItems(giftListId);

    List giftListEvents = getGiftItemEvents();
    // Events from an earlier submission are cleared before the null check, so an empty list is
    // never re-sent.
    giftListEvents.clear();

    if (items == null) {
      return;
    }
    
    long quantity;
    Long originalDesiredQuantity;
    String catalogRefId;
    GiftItemEvent event = null;

    for (int i = 0; i < items.size(); i++) {
      RepositoryItem item = (RepositoryItem) items.get(i);
      String id = item.getRepositoryId();
      catalogRefId = (String) item.getPropertyValue("catalogRefId");
      // Quantities for existing items are keyed by the gift item's repository id. Items whose
      // quantity is invalid get no event.
      quantity = getQuantity(id, pRequest, pResponse);
      if (quantity != QUANTITY_NOT_VALID) {
        // Items marked for removal are forced to 0 and so yield a removed event, whatever quantity
        // was entered.
        if (haveId(id, getRemoveGiftitemIds())) {
          quantity = 0;
        }
        originalDesiredQuantity = ((Long)
                                   mgr.getGiftlistItemQuantityDesired(id));
        // For example, with 3 desired and 5 entered, a quantity-changed event records 3 to 5. If 3
        // is entered, no event is made. Entering 0, or marking the item for removal, makes a
        // removed event.
        if (quantity > 0) {
          if (originalDesiredQuantity.longValue() != quantity) {
            event = amt.createGiftItemQuantityChangedEvent();
            amt.populateGiftItemQuantityChangedEvent(event,
                                                     activeCustomer.getRepositoryId(),
                                                     giftListId, mgr.getGiftlistEventName
                                                     (giftListId), catalogRefId,
                                                     originalDesiredQuantity, quantity,
                                                     activeTicket.getRepositoryId());
            // These type strings must match the ones postUpdateGiftlistItems checks, or the event
            // is never sent.
            event.setType("GiftItemQuantityChanged");
            giftListEvents.add(event);
          }
        }
        else {
          event = amt.createGiftItemRemovedEvent();
          event.setType("GiftItemRemovedFromGiftlist");
          amt.populateGiftItemRemovedEvent(event,
                                           activeCustomer.getRepositoryId(), giftListId,
                                           mgr.getGiftlistEventName(giftListId),
                                           catalogRefId,
                                           activeTicket.getRepositoryId());
          giftListEvents.add(event);
        }
      }
    } // end for
  } // end preUpdateGiftlistItems

  /**
   * Sends the events built in preUpdateGiftlistItems only after the parent update succeeded.
   * Events of any other type are skipped.
   */
  @Override
  public void postUpdateGiftlistItems(DynamoHttpServletRequest pRequest,
                                      DynamoHttpServletResponse pResponse)
    throws ServletException, IOException {
    
    // store the giftlistmanager
    GiftlistManager mgr = getGiftlistManager();
    
    // The parent update runs before any event is sent, so a failed update sends none.
    super.postUpdateGiftlistItems(pRequest, pResponse);
    
    if(getFormError()) {
      return;
    }
    
    CSRAgentTools agentTools = getCSRAgentTools();
    CSRAgentMessagingTools amt = agentTools.getCSRAgentMessagingTools();
    AgentMessageSource agentMessageSource = amt.getAgentMessageSource();
    
    if (!getFormError()) {
      Iterator iterator = getGiftItemEvents().iterator();
      
      while (iterator.hasNext()) {
        GiftItemEvent event = (GiftItemEvent)iterator.next();
        
        if (event.getType().equals("GiftItemQuantityChanged")) {
          agentMessageSource.sendAgentEventMessage(event, null,
                                                   amt.getGiftItemQuantityChangedJMSType());
        }
        else if (event.getType().equals("GiftItemRemovedFromGiftlist")) {
          agentMessageSource.sendAgentEventMessage(event, null,
                                                   amt.getGiftItemRemovedJMSType());
        }
      }

      // The confirmation is added even when no item changed and no event was sent.
      String []msgArgs = {mgr.getGiftlistEventName(getGiftlistId())};
      getMessageTools().addMessage(ResourceUtils.getMsgResource
                                   ("giftlistUpdated", null,ResourceUtils.getBundle
                                    (ENVRESOURCES, getUserLocale()), msgArgs), "confirmation");
    } // end if
  } // end postUpdateGiftlistItems



 /**
   * Return true if a given id appears in a given list of ids. This uses the
   * String.equals method, as expected.
   *
   * @param pId Id to look for in list.
   * @param pIds String to search for provided Id.
   * @return boolean True if given id is in the list, false otherwise.
   */
   final boolean haveId (String pId, String[] pIds)
   {
      // A null id or null list gives false. The check is a linear scan with equals, so duplicates
      // in the list do not matter.
      if (pIds != null && pId != null) {
        int length = pIds.length;
        for (int c = 0; c < length; c++) {
          if (pId.equals(pIds[c]))
            return true;
        }
      }
      return false;
   }

  /* getUserLocale
   *
   * For CSR this method returns the locale of the current request
   * (if specified), otherwise, it returns the default locale.
   */
  protected Locale getUserLocale(){
    // Falls back to the JVM default locale when there is no current request or it carries no
    // locale.
    DynamoHttpServletRequest req = ServletUtil.getCurrentRequest();
    Locale loc = null;
    
    if(req != null && req.getRequestLocale() != null)
      loc = req.getRequestLocale().getLocale();
    if(loc == null)
      loc = Locale.getDefault();
    return loc;
  }

}
