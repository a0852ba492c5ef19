/*
 * Lets an agent page through a customer's promotion states and grant, remove, exclude or include
 * promotions on a working copy before saving or discarding it. Two pricing model holders and two
 * CurrentPromotionStates sets are kept side by side: the base pair holds the last saved or initial
 * view, and the wallet pair holds edits in progress. search builds or restores the wallet from the
 * base before returning one page of states. Grant and remove reprice at once, while exclude and
 * include only mark the wallet as needing an update, which updatePrice or saveWallet later
 * applies. Caught commerce failures become localized form exceptions through processException
 * rather than propagating.
 */
package atg.commerce.csr.promotion;

import atg.commerce.CommerceException;
import atg.commerce.csr.CSRPipelineErrorHandler;
import atg.commerce.csr.environment.CSREnvironmentTools;
import atg.commerce.order.Order;
import atg.commerce.pricing.PricingModelHolder;
import atg.commerce.promotion.PromotionException;
import atg.core.i18n.LayeredResourceBundle;
import atg.droplet.DropletException;
import atg.service.perfmonitor.PerfStackMismatchException;
import atg.service.perfmonitor.PerformanceMonitor;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.svc.search.PagingTableFormHandler;
import atg.userprofiling.Profile;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;

/**
 * Extends PagingTableFormHandler, so search slices its full state list into one page using the
 * inherited start and end index calculation and total item count.
 */
public class PromotionWalletFormHandler
  extends PagingTableFormHandler
{
  public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/promotion/PromotionWalletFormHandler.java#2 $$Change: 768845 $";
  
  private static final String PERFORM_MONITOR_NAME = "PromotionWalletFormHandler";
  /**
   * getResourceBundle uses this same bundle name as a literal, so both must change together.
   */
  public static final String USER_LOCALIZED_RESOURCE_NAME = "atg.commerce.csr.promotion.UserResources";
  /**
   * Prepended to a PromotionException error code in grantForCustomer to build the bundle key, so
   * error code C looks up key promotion.exception.C.
   */
  public static final String PROMOTION_EXCEPTION_PREFIX = "promotion.exception.";
  /**
   * Keys into the user resource bundle; the methods below pass the same strings as literals rather
   * than these constants, so a renamed key must be changed in both places.
   */
  public static final String MSG_ERROR_INITIALIZING_WALLET = "errorInitializingWallet";
  public static final String MSG_ERROR_REPRICING_WALLET = "errorRepricingWallet";
  public static final String MSG_ERROR_GRANTING_PROMOTION = "errorGrantingPromotion";
  public static final String MSG_ERROR_REMOVING_PROMOTION = "errorRemovingPromotion";
  public static final String MSG_ERROR_IGNORING_PROMOTION = "errorIgnoringPromotion";
  public static final String MSG_ERROR_RECONSIDERING_PROMOTION = "errorReconsideringPromotion";
  public static final String MSG_ERROR_SAVING_WALLET = "errorSavingPromotion";
  public static final String MSG_ERROR_CANCELLING_WALLET = "errorCancellingPromotion";
  
  protected CSREnvironmentTools mCSREnvironmentTools;
  protected String mSuccessURL;
  protected String mErrorURL;
  protected PromotionWalletTools mPromotionWalletTools;
  /**
   * Pricing models from the last save; copied into the wallet holder when search restores a saved
   * wallet, and filled from it by saveWallet.
   */
  protected PricingModelHolder mBaseHolder;
  /**
   * Scratch pricing models that grant, remove, exclude and include edit and that updatePrice
   * reprices with.
   */
  protected PricingModelHolder mWalletHolder;
  protected Profile mCustomerProfile;
  protected Profile mAgentProfile;
  protected Order mOrder;
  protected String mStateId;
  protected String mPromotionId;
  /**
   * Promotion states matching the base holder; search checks its initialized and hasAgentSaved
   * flags to decide how to build the wallet.
   */
  protected CurrentPromotionStates mBasePromotionStates;
  /**
   * Promotion states being edited; its needsUpdate flag records exclude or include changes not yet
   * repriced.
   */
  protected CurrentPromotionStates mWalletPromotionStates;
  

  /**
   * Looks up a layered bundle for the locale; a missing bundle surfaces as
   * MissingResourceException to the caller.
   */
  public static ResourceBundle getResourceBundle(Locale pLocale)
    throws MissingResourceException
  {
    return LayeredResourceBundle.getBundle("atg.commerce.csr.promotion.UserResources", pLocale);
  }
  

  public void setCSREnvironmentTools(CSREnvironmentTools pCSREnvironmentTools)
  {
    mCSREnvironmentTools = pCSREnvironmentTools;
  }
  

  public CSREnvironmentTools getCSREnvironmentTools()
  {
    return mCSREnvironmentTools;
  }
  

  public String getSuccessURL()
  {
    return mSuccessURL;
  }
  

  public void setSuccessURL(String pSuccessURL)
  {
    mSuccessURL = pSuccessURL;
  }
  

  public String getErrorURL()
  {
    return mErrorURL;
  }
  

  public void setErrorURL(String pErrorURL)
  {
    mErrorURL = pErrorURL;
  }
  

  public PromotionWalletTools getPromotionWalletTools()
  {
    return mPromotionWalletTools;
  }
  

  public void setPromotionWalletTools(PromotionWalletTools pPromotionWalletTools)
  {
    mPromotionWalletTools = pPromotionWalletTools;
  }
  

  public void setBaseHolder(PricingModelHolder pBaseHolder)
  {
    mBaseHolder = pBaseHolder;
  }
  

  public PricingModelHolder getBaseHolder()
  {
    return mBaseHolder;
  }
  

  public void setWalletHolder(PricingModelHolder pWalletHolder)
  {
    mWalletHolder = pWalletHolder;
  }
  

  public PricingModelHolder getWalletHolder()
  {
    return mWalletHolder;
  }
  

  public Profile getCustomerProfile()
  {
    return mCustomerProfile;
  }
  

  public void setCustomerProfile(Profile pCustomerProfile)
  {
    mCustomerProfile = pCustomerProfile;
  }
  

  public Profile getAgentProfile()
  {
    return mAgentProfile;
  }
  

  public void setAgentProfile(Profile pAgentProfile)
  {
    mAgentProfile = pAgentProfile;
  }
  

  public void setOrder(Order pOrder)
  {
    mOrder = pOrder;
  }
  

  public Order getOrder()
  {
    return mOrder;
  }
  

  public void setStateId(String pStateId)
  {
    mStateId = pStateId;
  }
  

  public String getStateId()
  {
    return mStateId;
  }
  

  public void setPromotionId(String pPromotionId)
  {
    mPromotionId = pPromotionId;
  }
  

  public String getPromotionId()
  {
    return mPromotionId;
  }
  

  public CurrentPromotionStates getBasePromotionStates()
  {
    return mBasePromotionStates;
  }
  

  public void setBasePromotionStates(CurrentPromotionStates pPromotionStates)
  {
    mBasePromotionStates = pPromotionStates;
  }
  

  public CurrentPromotionStates getWalletPromotionStates()
  {
    return mWalletPromotionStates;
  }
  

  public void setWalletPromotionStates(CurrentPromotionStates pPromotionStates)
  {
    mWalletPromotionStates = pPromotionStates;
  }
  

  /**
   * Returns every wallet state and stores one page of them as search results; the chosen branch
   * depends on which state sets are already initialized and whether the agent has saved.
   */
  public List<PromotionState> search(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
  {
    List<PromotionState> promotionStates = null;
    
    try {
      // First visit: the base is built from the customer's profile and order, pricing into the
      // wallet holder, and then mirrored into the wallet states.
      if (!getBasePromotionStates().isInitialized())
      {
        getBasePromotionStates().clear();
        
        getPromotionWalletTools().initializeWallet(getCustomerProfile(), getOrder(), getWalletHolder(), getBasePromotionStates());
        
        CurrentPromotionStates.copyInstance(getBasePromotionStates(), getWalletPromotionStates());
      }
      else {
        // Base exists but the wallet has no content, as after saveWallet or revertWallet clear it.
        if (!getWalletPromotionStates().isInitialized())
        {
          // With nothing saved by the agent, both sets are reset and rebuilt from scratch exactly
          // as on the first visit.
          if (!getBasePromotionStates().isHasAgentSaved())
          {
            getBasePromotionStates().clear();
            getWalletPromotionStates().clear();
            
            getPromotionWalletTools().initializeWallet(getCustomerProfile(), getOrder(), getWalletHolder(), getBasePromotionStates());
            
            CurrentPromotionStates.copyInstance(getBasePromotionStates(), getWalletPromotionStates());
          }
          else {
            // Restore the wallet holder from the saved base pricing models
            List pricingModels = new ArrayList();
            // Each category gets its own new list, so later edits to the wallet holder's lists
            // leave the base holder's lists untouched.
            pricingModels.addAll(getBaseHolder().getItemPricingModels());
            getWalletHolder().setItemPricingModels(pricingModels);
            pricingModels = new ArrayList();
            pricingModels.addAll(getBaseHolder().getOrderPricingModels());
            getWalletHolder().setOrderPricingModels(pricingModels);
            pricingModels = new ArrayList();
            pricingModels.addAll(getBaseHolder().getShippingPricingModels());
            getWalletHolder().setShippingPricingModels(pricingModels);
            pricingModels = new ArrayList();
            pricingModels.addAll(getBaseHolder().getTaxPricingModels());
            getWalletHolder().setTaxPricingModels(pricingModels);
            
            CurrentPromotionStates.copyInstance(getBasePromotionStates(), getWalletPromotionStates());
            
            // Reprices the order with the restored models and refreshes the wallet states so they
            // match the copied state.
            updatePrice(pRequest, pResponse);
          }
        }
      }
      

      promotionStates = getWalletPromotionStates().getAllStates();
      
      // The total counts every state, not just the current page, and the paging math depends on
      // it.
      setTotalItemCount(promotionStates.size());
      
      Integer startIndex = calculateStartIndex(pRequest, pResponse);
      Integer endIndex = calculateEndIndex(pRequest, pResponse);
      
      // Clamps the page end to the list size: with 23 states and a page end of 30, endIndex
      // becomes 23 and subList(20, 23) returns the last 3.
      if (endIndex.intValue() > getTotalItemCount())
        endIndex = getTotalItemCount();
      // subList is a view over the list from getAllStates, not a separate copy.
      setSearchResults(promotionStates.subList(startIndex.intValue(), endIndex.intValue()));
    } catch (CommerceException ex) {
      // processException can itself throw, so it is wrapped here; the error is only logged, and
      // search returns null if the failure came before the states were read.
      try {
        processException(ex, "errorInitializingWallet", null, pRequest, pResponse);
      } catch (Exception e) {
        if (isLoggingError()) {
          logError(e);
        }
        
      }
      
    }
    catch (ServletException ex) {
      try {
        processException(ex, "errorInitializingWallet", null, pRequest, pResponse);
      } catch (Exception e) {
        if (isLoggingError()) {
          logError(e);
        }
        
      }
      
    }
    catch (IOException ex) {
      try {
        processException(ex, "errorInitializingWallet", null, pRequest, pResponse);
      } catch (Exception e) {
        if (isLoggingError()) {
          logError(e);
        }
        
      }
      
    }
    
    return promotionStates;
  }
  

  /**
   * Each handle method runs pre, action, checkFormRedirect and post in that order and returns
   * false at the first step that does; when checkFormRedirect returns false, the post step is
   * skipped.
   */
  public boolean handleUpdatePrice(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    if (!preUpdatePrice(pRequest, pResponse))
      return false;
    if (!updatePrice(pRequest, pResponse))
      return false;
    if (!checkFormRedirect(getSuccessURL(), getErrorURL(), pRequest, pResponse)) {
      return false;
    }
    
    if (!postUpdatePrice(pRequest, pResponse))
      return false;
    return true;
  }
  

  /**
   * Hook that returns true; an override returning false stops the handler before any repricing.
   */
  public boolean preUpdatePrice(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    return true;
  }
  

  /**
   * Reprices with the wallet holder, then refreshes the wallet states from the order as just
   * priced; it returns true even on failure, so the handler still reaches the redirect with the
   * form exception recorded.
   */
  public boolean updatePrice(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    try
    {
      repriceOrder(getWalletHolder());
      
      updateWallet();
    }
    catch (CommerceException ex) {
      processException(ex, "errorRepricingWallet", null, pRequest, pResponse);
    }
    
    return true;
  }
  

  public boolean postUpdatePrice(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    return true;
  }
  

  public boolean handleGrantForCustomer(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    if (!preGrantForCustomer(pRequest, pResponse))
      return false;
    if (!grantForCustomer(pRequest, pResponse))
      return false;
    if (!checkFormRedirect(getSuccessURL(), getErrorURL(), pRequest, pResponse)) {
      return false;
    }
    
    if (!postGrantForCustomer(pRequest, pResponse))
      return false;
    return true;
  }
  

  public boolean preGrantForCustomer(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    return true;
  }
  

  public boolean grantForCustomer(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    try
    {
      // grantPromotion returns whether the wallet changed, and only then is the order repriced.
      if (getPromotionWalletTools().grantPromotion(getCustomerProfile(), getPromotionId(), getOrder(), getWalletHolder(), getWalletPromotionStates()))
      {
        updatePrice(pRequest, pResponse);
      }
      
    }
    catch (PromotionException ex)
    {
      Object[] params = { getPromotionId() };
      processException(ex, "promotion.exception." + ex.getErrorCode(), params, pRequest, pResponse);
    } catch (CommerceException ex) {
      Object[] params = { getPromotionId() };
      processException(ex, "errorGrantingPromotion", params, pRequest, pResponse);
    }
    
    return true;
  }
  

  public boolean postGrantForCustomer(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    return true;
  }
  

  public boolean handleRemoveForCustomer(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    if (!preRemoveForCustomer(pRequest, pResponse))
      return false;
    if (!removeForCustomer(pRequest, pResponse))
      return false;
    if (!checkFormRedirect(getSuccessURL(), getErrorURL(), pRequest, pResponse)) {
      return false;
    }
    
    if (!postRemoveForCustomer(pRequest, pResponse))
      return false;
    return true;
  }
  

  public boolean preRemoveForCustomer(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    return true;
  }
  

  public boolean removeForCustomer(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    try
    {
      // Removal is keyed by state id rather than promotion id, and the order is repriced only when
      // the tools report a change.
      if (getPromotionWalletTools().removeAgentGrantedPromotion(getCustomerProfile(), getStateId(), getWalletHolder(), getWalletPromotionStates()))
      {
        updatePrice(pRequest, pResponse);
      }
      
    }
    catch (CommerceException ex)
    {
      // The message needs the promotion's repository id, so it is looked up through the state the
      // agent asked to remove.
      Object[] params = { getWalletPromotionStates().getPromotionStateById(getStateId()).getPromotion().getRepositoryId() };
      processException(ex, "errorRemovingPromotion", params, pRequest, pResponse);
    }
    
    return true;
  }
  

  public boolean postRemoveForCustomer(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    return true;
  }
  

  public boolean handleExcludeForOrder(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    if (!preExcludeForOrder(pRequest, pResponse))
      return false;
    if (!excludeForOrder(pRequest, pResponse))
      return false;
    if (!checkFormRedirect(getSuccessURL(), getErrorURL(), pRequest, pResponse)) {
      return false;
    }
    
    if (!postExcludeForOrder(pRequest, pResponse))
      return false;
    return true;
  }
  

  public boolean preExcludeForOrder(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    return true;
  }
  

  public boolean excludeForOrder(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    try
    {
      // The order is not repriced here; the needsUpdate flag set next makes saveWallet reprice
      // first, and a later updatePrice clears it.
      getPromotionWalletTools().excludeForOrder(getPromotionId(), getWalletHolder(), getWalletPromotionStates());
      
      getWalletPromotionStates().setNeedsUpdate(true);
    }
    catch (CommerceException ex) {
      Object[] params = { getPromotionId() };
      processException(ex, "errorIgnoringPromotion", params, pRequest, pResponse);
    }
    
    return true;
  }
  

  public boolean postExcludeForOrder(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    return true;
  }
  

  public boolean handleIncludeForOrder(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    if (!preIncludeForOrder(pRequest, pResponse))
      return false;
    if (!includeForOrder(pRequest, pResponse))
      return false;
    if (!checkFormRedirect(getSuccessURL(), getErrorURL(), pRequest, pResponse)) {
      return false;
    }
    
    if (!postIncludeForOrder(pRequest, pResponse))
      return false;
    return true;
  }
  

  public boolean preIncludeForOrder(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    return true;
  }
  

  public boolean includeForOrder(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    try
    {
      // Mirrors excludeForOrder: the wallet is changed but left unpriced until needsUpdate is
      // acted on.
      getPromotionWalletTools().includeForOrder(getPromotionId(), getWalletHolder(), getWalletPromotionStates());
      
      getWalletPromotionStates().setNeedsUpdate(true);
    }
    catch (CommerceException ex) {
      Object[] params = { getPromotionId() };
      processException(ex, "errorReconsideringPromotion", params, pRequest, pResponse);
    }
    
    return true;
  }
  

  public boolean postIncludeForOrder(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    return true;
  }
  

  public boolean handleSaveWallet(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    if (!preSaveWallet(pRequest, pResponse))
      return false;
    if (!saveWallet(pRequest, pResponse))
      return false;
    if (!checkFormRedirect(getSuccessURL(), getErrorURL(), pRequest, pResponse)) {
      return false;
    }
    
    if (!postSaveWallet(pRequest, pResponse))
      return false;
    return true;
  }
  

  public boolean preSaveWallet(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    return true;
  }
  

  /**
   * Commits the wallet: pending changes are applied, the agent-granted promotions are saved for
   * the customer, the wallet models and states are copied into the base, and the order is repriced
   * with the base.
   */
  public boolean saveWallet(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    try
    {
      // Applies any exclude or include changes still waiting, so the saved promotions and copied
      // states reflect them.
      if (getWalletPromotionStates().isNeedsUpdate())
      {
        repriceOrder(getWalletHolder());
        
        updateWallet();
      }
      

      getWalletHolder().setEnableInit(false);
      getBaseHolder().setEnableInit(false);
      
      // Persists the wallet's agent-granted promotions against the customer profile before the
      // in-memory copy below.
      getPromotionWalletTools().saveAgentGrantedPromotions(getCustomerProfile(), getWalletPromotionStates());
      

      // Copy the wallet pricing models into the base holder
      List pricingModels = new ArrayList();
      // As in search, new lists keep the two holders from sharing list objects after the copy.
      pricingModels.addAll(getWalletHolder().getItemPricingModels());
      getBaseHolder().setItemPricingModels(pricingModels);
      pricingModels = new ArrayList();
      pricingModels.addAll(getWalletHolder().getOrderPricingModels());
      getBaseHolder().setOrderPricingModels(pricingModels);
      pricingModels = new ArrayList();
      pricingModels.addAll(getWalletHolder().getShippingPricingModels());
      getBaseHolder().setShippingPricingModels(pricingModels);
      pricingModels = new ArrayList();
      pricingModels.addAll(getWalletHolder().getTaxPricingModels());
      getBaseHolder().setTaxPricingModels(pricingModels);
      

      CurrentPromotionStates.copyInstance(getWalletPromotionStates(), getBasePromotionStates());
      

      // The wallet is emptied so that the next search, seeing it uninitialized with hasAgentSaved
      // set, restores it from the base instead of rebuilding from the profile.
      getWalletPromotionStates().clear();
      

      // The base holder now carries the saved models, so the order is priced with what was just
      // committed.
      repriceOrder(getBaseHolder());
      

      // The flag on the base set is the one search checks when deciding between rebuilding and
      // restoring.
      getBasePromotionStates().setHasAgentSaved(true);
      getWalletPromotionStates().setHasAgentSaved(true);
    }
    catch (CommerceException ex) {
      processException(ex, "errorSavingPromotion", null, pRequest, pResponse);
    }
    
    return true;
  }
  

  public boolean postSaveWallet(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    return true;
  }
  

  public boolean handleRevertWallet(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    if (!preRevertWallet(pRequest, pResponse))
      return false;
    if (!revertWallet(pRequest, pResponse))
      return false;
    if (!checkFormRedirect(getSuccessURL(), getErrorURL(), pRequest, pResponse)) {
      return false;
    }
    
    if (!postRevertWallet(pRequest, pResponse))
      return false;
    return true;
  }
  

  public boolean preRevertWallet(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    return true;
  }
  

  /**
   * Discards the agent's edits: agent-granted promotions are cleared from the profile, the wallet
   * states are emptied and the order is repriced with the unchanged base holder models.
   */
  public boolean revertWallet(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    try
    {
      getPromotionWalletTools().clearAgentGrantedPromotions(getCustomerProfile());
      

      getWalletPromotionStates().clear();
      

      repriceOrder(getBaseHolder());
    }
    catch (CommerceException ex) {
      processException(ex, "errorCancellingPromotion", null, pRequest, pResponse);
    }
    
    return true;
  }
  

  public boolean postRevertWallet(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    return true;
  }
  

  /**
   * Reprices the order with the given holder's models and persists it; with no order set, only the
   * performance timing runs.
   */
  protected void repriceOrder(PricingModelHolder pHolder)
    throws CommerceException
  {
    String perfName = "repriceOrder";
    PerformanceMonitor.startOperation("PromotionWalletFormHandler", perfName);
    
    boolean perfCancelled = false;
    try
    {
      Order order = getOrder();
      if (order != null)
      {
        CSRPipelineErrorHandler eer = new CSRPipelineErrorHandler();
        
        // Pipeline problems are collected in the error handler rather than thrown, so the order
        // can be repriced while some steps report errors.
        getCSREnvironmentTools().getCSRAgentTools().repriceOrder("ORDER_TOTAL", order, pHolder, getCSREnvironmentTools().getEnvironmentTools().getUserLocale(), getCustomerProfile(), getAgentProfile(), null, eer);
        

        // Collected pipeline errors are only logged and never reach the form, so the caller sees
        // success unless a CommerceException is thrown.
        if (eer.hasErrors() && isLoggingError()) {
          Iterator errorerator = eer.getErrors().values().iterator();
          
          while (errorerator.hasNext()) {
            logError(errorerator.next().toString());
          }
        }
        

        // Saves the repriced order; it runs only if repricing did not throw.
        getCSREnvironmentTools().getCSRAgentTools().getOrderManager().updateOrder(order);
      }
    }
    catch (CommerceException e)
    {
      if (isLoggingError()) {
        logError(e);
      }
      // Rethrown after logging so callers can turn it into a form exception.
      throw e;
    }
    finally {
      // A mismatch in the monitor's operation stack is logged as a warning so timing bookkeeping
      // never replaces the outcome of the repricing.
      try {
        if (!perfCancelled) {
          PerformanceMonitor.endOperation("PromotionWalletFormHandler", perfName);
          perfCancelled = true;
        }
      } catch (PerfStackMismatchException e) {
        if (isLoggingWarning()) {
          logWarning(e);
        }
      }
    }
  }
  

  /**
   * Refreshes the wallet states from the order and wallet holder; expects the order to have been
   * repriced first, as updatePrice and saveWallet do.
   */
  public void updateWallet()
    throws CommerceException
  {
    getPromotionWalletTools().updateWallet(getCustomerProfile(), getOrder(), getWalletHolder(), getWalletPromotionStates());
    

    // Cleared only after the tools call succeeds, so a failure leaves needsUpdate true and
    // saveWallet will retry the update.
    getWalletPromotionStates().setNeedsUpdate(false);
  }
  

  /**
   * Logs the exception, then records a localized form error; a missing key makes getString throw
   * MissingResourceException out of this method.
   */
  protected void processException(Exception pException, String pMsgId, Object[] pParams, DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    if (isLoggingError()) {
      logError(pException);
    }
    String message = getResourceBundle(getUserLocale(pRequest, pResponse)).getString(pMsgId);
    
    if (pParams != null) {
      // Only messages with parameters pass through MessageFormat, so an apostrophe must be doubled
      // in those patterns but not in parameter-free ones; for example, a pattern with {0} and
      // params holding a promotion id puts that id in place of {0}.
      message = new MessageFormat(message).format(pParams);
    }
    

    addFormException(new DropletException(message));
  }
}
