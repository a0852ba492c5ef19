package atg.commerce.csr.clicktoconnect;

import atg.clicktoconnect.C2CSessionDataPropertyManager;
import atg.commerce.CommerceException;
import atg.commerce.clicktoconnect.CommerceC2CSessionDataPropertyManager;
import atg.commerce.csr.CSRPipelineErrorHandler;
import atg.commerce.csr.environment.CSREnvironmentTools;
import atg.commerce.csr.util.CSRAgentTools;
import atg.commerce.order.Order;
import atg.commerce.pricing.PricingModelHolder;
import atg.commerce.promotion.PromotionException;
import atg.commerce.promotion.PromotionTools;
import atg.core.util.StringUtils;
import atg.repository.RepositoryItem;
import atg.svc.agent.environment.EnvironmentChangeDetail;
import atg.svc.agent.environment.EnvironmentChangeDetailConflict;
import atg.svc.agent.environment.EnvironmentChangeState;
import atg.svc.agent.environment.EnvironmentException;
import atg.svc.agent.environment.EnvironmentMonitor;
import atg.svc.clicktoconnect.C2CRequestData;

import java.util.Collection;
import java.util.Iterator;

/**
 * Provides default EnvironmentMonitor for the CSR application. Loads the
 * order/catalog/pricelist/saleprice list/price list according to settings on
 * the C2CRequestData and resets the appropriate combination of order/catalog/
 * price list in the environment.
 */
public class C2CCSREnvironmentMonitor extends EnvironmentMonitor
{
  
  /** Class version string **/
  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/ClickToConnect/src/classes/atg/commerce/csr/clicktoconnect/C2CCSREnvironmentMonitor.java#2 $$Change: 768845 $";

  //--------------------------------------
  // member variables

  protected PromotionTools mPromotionTools;
  /**
   * Supplies the property names used to read the order, price list, sale price list, catalog and
   * promotions from the application data.
   */
  protected CommerceC2CSessionDataPropertyManager mCommerceC2CSessionDataPropertyManager;
  protected CSREnvironmentTools mCSREnvironmentTools;
  /**
   * Used only to look up the site id property name. It must be set as well as the commerce
   * property manager, or the site lookup fails.
   */
  protected C2CSessionDataPropertyManager mC2CSessionDataPropertyManager;

  //--------------------------------------
  // properties
  
  //----------------------------------------
  /**
   * Returns the PromotionTools
   */
  public PromotionTools getPromotionTools()
  {
    return mPromotionTools;
  }

  /**
   * Sets the PromotionTools
   */
  public void setPromotionTools(PromotionTools pPromotionTools)
  {
    mPromotionTools = pPromotionTools;
  }

  /**
   * Returns the CommerceC2CSessionDataPropertyManager
   */
  public CommerceC2CSessionDataPropertyManager getCommerceC2CSessionDataPropertyManager()
  {
    return mCommerceC2CSessionDataPropertyManager;
  }
  
  /**
   * Sets the CommerceC2CSessionDataPropertyManager
   */
  public void setCommerceC2CSessionDataPropertyManager(CommerceC2CSessionDataPropertyManager pCommerceC2CSessionDataPropertyManager)
  {
    mCommerceC2CSessionDataPropertyManager = pCommerceC2CSessionDataPropertyManager;
  }
  
  /**
   * Sets the CSREnvironmentTools
   */
  public void setCSREnvironmentTools(CSREnvironmentTools pCSREnvironmentTools)
  {
    mCSREnvironmentTools = pCSREnvironmentTools;
  }

  /**
   * Returns the CSREnvironmentTools
   */
  public CSREnvironmentTools getCSREnvironmentTools()
  {
    return mCSREnvironmentTools;
  }

  /**
   * Returns the C2CSessionDataPropertyManager
   */
  public C2CSessionDataPropertyManager getC2CSessionDataPropertyManager()
  {
    return mC2CSessionDataPropertyManager;
  }
  
  /**
   * Sets the C2CSessionDataPropertyManager
   */
  public void setC2CSessionDataPropertyManager(C2CSessionDataPropertyManager pC2cSessionDataPropertyManager)
  {
    mC2CSessionDataPropertyManager = pC2cSessionDataPropertyManager;
  }
    
  //---------------------------------------
  // business methods
  
  /**
   * Override default environment monitored change methods
   */
  
  /**
   * Override to handle change keys specific to the CSR Agent application.
   * 
   * @param pChangeKey a <code>String</code> value indicating the type of change
   * @param pEnvironmentChangeState the <code>EnvironmentChangeState</code> for
   *          this change
   * @exception EnvironmentException if there is an error while processing the
   *              change
   */
  protected void generateChangeDetailsForChangeKey(
                                                   String pChangeKey,
                                                   EnvironmentChangeState pEnvironmentChangeState)
                                                                                                  throws EnvironmentChangeDetailConflict,
                                                                                                  EnvironmentException
  {
    // A null key produces no change details. Only "startNewC2CCall" is handled here; any other key
    // is ignored without error.
    if (pChangeKey == null)
      return;

    if (pChangeKey.equals("startNewC2CCall"))
    {
      // start of a new click to connect call

      if (isLoggingDebug())
        logDebug("Generating changes for changeKey: " + pChangeKey);

      // The request data travels as the "c2cRequestData" input parameter. If it is absent, no
      // details are generated and the environment is left unchanged.
      C2CRequestData requestData = (C2CRequestData) pEnvironmentChangeState.
                                                                          getInputParameter("c2cRequestData");
      if (requestData != null)
      {
        if (isLoggingDebug())
          logDebug("C2CRequestData found");

        // Each detail is added to the change state only; applyChanges does the promotion work
        // later.
        generateChangeDetails(requestData, pEnvironmentChangeState);
      }
    }
  }

  /**
   * Override to handle generating change details for c2c request data.
   * 
   * @param pC2CRequestData a <code>C2CRequestData</code> value
   * @param pEnvironmentChangeState the <code>EnvironmentChangeState</code> for
   *          this change
   * @exception EnvironmentException if there is an error while processing the
   *              change
   */
  protected void generateChangeDetails(C2CRequestData pC2CRequestData,
                                       EnvironmentChangeState pEnvironmentChangeState)
                                                                                      throws EnvironmentException
  {
    CSREnvironmentTools csrenvtools = getCSREnvironmentTools();
    CommerceC2CSessionDataPropertyManager propMgr = getCommerceC2CSessionDataPropertyManager();
    C2CSessionDataPropertyManager c2cpropMgr = getC2CSessionDataPropertyManager();
    String orderId = null;
    String priceListId = null;
    String salePriceListId = null;
    String catalogId = null;
    String siteId = null;

    RepositoryItem c2cappdata = pC2CRequestData.
        getClickToConnectApplicationData();
    // With no application data nothing is generated, not even a new order detail.
    if (c2cappdata != null)
    {
      // check for order id  
      orderId = (String) c2cappdata.getPropertyValue(propMgr.getOrderId());
      if(isLoggingDebug())
        logDebug("orderId is: " + orderId);
      // A blank order id (null, empty or whitespace) starts the call on a new order. Otherwise the
      // named order becomes current. Exactly one order detail is added whenever application data
      // exists.
      if (!StringUtils.isBlank(orderId))
      {
        if (isLoggingDebug())
          logDebug("Generating detail for change order: " + orderId);

        csrenvtools.addChangeOrderDetail(orderId, pEnvironmentChangeState);
      }
      else
      {
        if (isLoggingDebug())
          logDebug("Generating detail for new order");
        csrenvtools.addNewOrderDetail(pEnvironmentChangeState);
      }
      
      priceListId = (String)c2cappdata.getPropertyValue(propMgr.getPriceListId());
      if(isLoggingDebug())
        logDebug("priceListId is: " + priceListId);
      
      // The price list, sale price list, catalog and site are each changed only when their id is
      // non-blank. A blank id leaves the current value in place.
      if(!StringUtils.isBlank(priceListId))
      {
        if(isLoggingDebug())
          logDebug("Generate detail for change price list: " + priceListId);
        
        csrenvtools.addChangePriceListDetail(priceListId, pEnvironmentChangeState);
      }
      
      salePriceListId = (String)c2cappdata.getPropertyValue(propMgr.getSalePriceListId());
      if(isLoggingDebug())
        logDebug("salePriceListId is: " + salePriceListId);
      
      if(!StringUtils.isBlank(salePriceListId))
      {
        if(isLoggingDebug())
          logDebug("Generate detail for change sale price list: " + salePriceListId);
        
        csrenvtools.addChangeSalePriceListDetail(salePriceListId, pEnvironmentChangeState);
      }
      
      catalogId = (String)c2cappdata.getPropertyValue(propMgr.getCatalogId());
      if(isLoggingDebug())
        logDebug("catalogId is: " + catalogId);
      
      if(!StringUtils.isBlank(catalogId))
      {
        if(isLoggingDebug())
          logDebug("Generate detail for change catalog: " + catalogId);
        
        csrenvtools.addChangeCatalogDetail(catalogId, pEnvironmentChangeState);
      }
      
      siteId = (String)c2cappdata.getPropertyValue(c2cpropMgr.getSiteId());
      if(isLoggingDebug())
        logDebug("siteId is: " + siteId);
      
      if(!StringUtils.isBlank(siteId))
      {
        if(isLoggingDebug())
          logDebug("Generate detail for change site: " + siteId);
        
        // The site change goes through the general environment tools rather than the CSR tools.
        csrenvtools.getEnvironmentTools().addChangeSiteDetail(siteId, pEnvironmentChangeState);
      }
    }
  }
  
  /**
   * Override to handle dependencies in change details.
   * 
   * @param pEnvironmentChangeDetail the <code>EnvironmentChangeDetail</code>
   *          which has changed
   * @param pEnvironmentChangeState the <code>EnvironmentChangeState</code> for
   *          this change
   * @exception EnvironmentException if there is an error while processing the
   *              change
   */
  protected void generateDependentChangeDetails(
                                                EnvironmentChangeDetail pEnvironmentChangeDetail,
                                                EnvironmentChangeState pEnvironmentChangeState)
                                                                                               throws EnvironmentChangeDetailConflict,
                                                                                               EnvironmentException
  {
    // currently no changes to generate
  }
  
  /**
   * Override default environment monitored apply methods
   */
  
  /**
   * Apply changes to the environment.
   * 
   * @param pEnvironmentChangeState the <code>EnvironmentChangeState</code>
   *          which contains the change details
   * @exception EnvironmentException if an error occurs
   */
  public void applyChanges(EnvironmentChangeState pEnvironmentChangeState)
                                                                          throws EnvironmentException
  {
    CSREnvironmentTools envtools = getCSREnvironmentTools();
    RepositoryItem activeCustomer = envtools.getEnvironmentTools().getActiveCustomerProfile();
    
    // Promotions are granted only for a transient active profile. A persistent profile, or no
    // active customer, gets nothing from the request data.
    if (activeCustomer != null && activeCustomer.isTransient()) {
      C2CRequestData requestData = (C2CRequestData) pEnvironmentChangeState.
          getInputParameter("c2cRequestData");
      if (requestData != null) {
        applyPromotions(activeCustomer, requestData, pEnvironmentChangeState);
      }
    }
  }
  
  /**
   * Apply promotions to the active customer profile.
   * 
   * @param pProfile the active customer profile
   * @param pC2CRequestData the request data containing any promotion ids
   * @param pEnvironmentChangeState the environment change state
   */
  protected void applyPromotions(RepositoryItem pProfile, C2CRequestData pC2CRequestData, EnvironmentChangeState pEnvironmentChangeState) {
    CSREnvironmentTools envtools = getCSREnvironmentTools();
    CommerceC2CSessionDataPropertyManager propMgr = getCommerceC2CSessionDataPropertyManager();
    
    RepositoryItem c2cappdata = pC2CRequestData.getClickToConnectApplicationData();
    if (c2cappdata != null) {
      // The promotions property is read as a collection of promotion id strings. Null or empty
      // means nothing is granted and the order is not repriced.
      Collection promotionIds = (Collection) c2cappdata.getPropertyValue(propMgr.getPromotions());
      if (promotionIds != null && promotionIds.size() > 0) {        
        if (isLoggingDebug()) {
          logDebug("applyPromotions: promotions found " + promotionIds);
        }
        boolean reprice = false;
        
        PricingModelHolder pricingModelHolder = envtools.getCurrentOrderPricingModelHolder();
        PromotionTools promotionTools = getPromotionTools();
        
        // Ids are compared against the promotions already held by the current order's pricing
        // model holder, so promotions the customer already has are not granted again.
        Collection currentPromotions = pricingModelHolder.getAllPromotions();
        
        // grant each promotion, we will reprice if any new promotion was granted
        Iterator promotionerator = promotionIds.iterator();
        // A PromotionException ends the loop, so later ids are not granted. Grants made before it
        // still leave reprice true, and the order is repriced for them.
        try {
          while (promotionerator.hasNext()) {
            String promotionId = (String)promotionerator.next();
            // dont regrant promotions already granted
            if (!hasPromotion(promotionId, currentPromotions)) {
              if (isLoggingDebug()) {
                logDebug("applyPromotions: granted promotion " + promotionId);
              }
              promotionTools.grantPromotion(pProfile.getRepositoryId(), promotionId);
              // Repricing happens only when at least one new promotion was granted.
              reprice = true;          
            }
            else
              if (isLoggingDebug()) {
                logDebug("applyPromotions: profile has promotion " + promotionId);
              }                      
          }
        }
        catch (PromotionException pe) {
          if (isLoggingError()) {
            logError(pe);
          }
        }
        
        // now reprice the current order
        if (reprice) {
          // initialize the pricing holder
          pricingModelHolder.initializePricingModels();
          
          Order workOrder = envtools.getCurrentOrder();
          CSRAgentTools agentTools = envtools.getCSRAgentTools();
          // Pricing errors are collected in this handler instead of being thrown.
          CSRPipelineErrorHandler eer = new CSRPipelineErrorHandler();
          try {
            if (isLoggingDebug()) {
              logDebug("applyPromotions: repricing the order");
            }
            // set the lock, reprice the order and then update
            // the order in the repository
            synchronized (workOrder) {
              // set the lock
              agentTools.getOrderManager().getOrderTools().registerSynchronization(workOrder);
              // reprice
              agentTools.repriceOrder("ORDER_TOTAL",
                                      workOrder,
                                      pricingModelHolder,
                                      envtools.getUserLocale(),
                                      pProfile,
                                      envtools.getEnvironmentTools().getAgentProfile(),
                                      null,
                                      eer);
              // log any pricing errors
              if (eer.hasErrors()) {             
                // Pricing errors are only logged. The order is still updated afterwards.
                if (isLoggingError()) {
                  Iterator errorerator = eer.getErrors().values().iterator();
                  while (errorerator.hasNext())
                    logError(errorerator.next().toString());
                }
              }
              // update the order
              agentTools.getOrderManager().updateOrder(workOrder);
            }
  
          } catch (CommerceException ce) {
            // A failure while repricing or updating is logged and swallowed, so it never
            // propagates out of applyChanges.
            if (isLoggingError()) {
              logError(ce);
            }
          }
        } // if reprice
        
      }  // if promotions found and not blank
      else
        if (isLoggingDebug()) {
          logDebug("applyPromotions: no promotions provided on c2c request data");
        }
      
    }
  }
  
  /**
   * Helper method to check if a promotion has already been granted
   */
  private boolean hasPromotion(String pPromotionId, Collection pPromotions) {
    // A null collection means no promotions are held, so every id counts as new.
    if (pPromotions == null)
      return false;
    
    Iterator promoerator = pPromotions.iterator();
    while (promoerator.hasNext()) {
      // Each element must be a RepositoryItem. The match is on repository id against the promotion
      // id string.
      RepositoryItem promotion = (RepositoryItem)promoerator.next();
      if (promotion.getRepositoryId().equals(pPromotionId))
        return true;
    }
    return false;
  }
  
  /**
   * Override default environment monitored get methods
   */
  
  /**
   * Get an environment object. Subclasses can implement this to return
   * environment objects to an external caller. Examples might include returning
   * the current active order
   * 
   * @param pEnvironmentObjectName the name of the environment object to return
   * @return the environment object, if it exists
   */
  public Object getEnvironmentObject(String pEnvironmentObjectName)
  {
    // sub-classes should override this method and handle any environment
    // object names that are supported
    return null;
  }
  
}
