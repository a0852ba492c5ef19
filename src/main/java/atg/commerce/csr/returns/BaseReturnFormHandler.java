/*
 * Every handle method follows one template. handle guards against a repeated submission by key and
 * opens a transaction when none is running. It then runs a Step whose calls each check
 * getFormError, so the first recorded error skips the rest, and finally redirects to the success
 * or error URL. The shared state is the cart's return request: createReturnRequest puts it there,
 * selectItems and the confirm steps read it, and postConfirmReturn and cancelReturnRequest remove
 * it. Steps that change stored data mark the transaction for rollback on failure, so handle ends
 * it with a rollback instead of a commit. Subclasses extend the flow through the empty hooks and
 * the three extra-parameter methods.
 */
package atg.commerce.csr.returns;

import atg.commerce.CommerceException;
import atg.commerce.csr.order.CSROrderHolder;
import atg.commerce.order.Order;
import atg.commerce.order.PaymentGroup;
import atg.commerce.order.PaymentGroupManager;
import atg.commerce.pricing.PricingModelHolder;
import atg.commerce.util.RepeatingRequestMonitor;
import atg.core.i18n.LayeredResourceBundle;
import atg.droplet.DropletException;
import atg.droplet.DropletFormException;
import atg.droplet.GenericFormHandler;
import atg.service.pipeline.PipelineManager;
import atg.service.pipeline.PipelineResult;
import atg.service.pipeline.RunProcessException;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.ServletUtil;
import atg.userprofiling.Profile;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.transaction.Status;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

/**
 * The form handler base of the return and exchange process. The return request lives in the
 * shopping cart, which drops it when the agent moves to an order it does not belong to. Each
 * handle method refuses a repeated submission, runs in a transaction (rolled back on failure), runs
 * its pre hook, its work and its post hook while no form error stops it, then redirects:
 * createReturnRequest builds the request for an order, selectItems validates and applies the
 * quantities entered, confirmReturn pays out the refunds and stores the request, and
 * cancelReturnRequest drops it. Messages come from the bundle atg.commerce.csr.returns.UserResources.
 */
public class BaseReturnFormHandler extends GenericFormHandler {
  /** The bundle of the messages shown to the agent. */
  public static final String USER_RESOURCES = "atg.commerce.csr.returns.UserResources";
  /** The payment method of the payment group a refund pays an exchange's replacement order with. */
  public static final String RETURN_CREDIT = "returnCredit";

  /**
   * Creates return requests, applies selected items, calculates refunds and confirms the request.
   */
  protected ReturnManager mReturnManager;
  protected CSROrderHolder mShoppingCart;
  /**
   * When null, handle skips the duplicate-submission check.
   */
  protected RepeatingRequestMonitor mRepeatingRequestMonitor;
  protected PaymentGroupManager mPaymentGroupManager;
  protected PipelineManager mPipelineManager;
  /**
   * When null, no transaction is ever begun and rollbackTransaction does nothing.
   */
  protected TransactionManager mTransactionManager;
  protected Profile mProfile;
  protected String mOrderId;
  /**
   * Redirect targets that each handle method passes to checkFormRedirect: the success URL when no
   * form error was recorded, else the error URL.
   */
  protected String mCreateReturnRequestSuccessURL;
  protected String mCreateReturnRequestErrorURL;
  protected String mSelectItemsSuccessURL;
  protected String mSelectItemsErrorURL;
  protected String mConfirmReturnSuccessURL;
  protected String mConfirmReturnErrorURL;
  protected String mCancelReturnRequestSuccessURL;
  protected String mCancelReturnRequestErrorURL;

  public ReturnManager getReturnManager() { return mReturnManager; }
  public void setReturnManager(ReturnManager pReturnManager) { mReturnManager = pReturnManager; }

  /** The customer's current order, and the return request of it. */
  public CSROrderHolder getShoppingCart() { return mShoppingCart; }
  public void setShoppingCart(CSROrderHolder pShoppingCart) { mShoppingCart = pShoppingCart; }

  public RepeatingRequestMonitor getRepeatingRequestMonitor() { return mRepeatingRequestMonitor; }
  public void setRepeatingRequestMonitor(RepeatingRequestMonitor pMonitor) { mRepeatingRequestMonitor = pMonitor; }

  public PaymentGroupManager getPaymentGroupManager() { return mPaymentGroupManager; }
  public void setPaymentGroupManager(PaymentGroupManager pPaymentGroupManager) { mPaymentGroupManager = pPaymentGroupManager; }

  /** Runs the chains of runProcess. */
  public PipelineManager getPipelineManager() { return mPipelineManager; }
  public void setPipelineManager(PipelineManager pPipelineManager) { mPipelineManager = pPipelineManager; }

  public TransactionManager getTransactionManager() { return mTransactionManager; }
  public void setTransactionManager(TransactionManager pTransactionManager) { mTransactionManager = pTransactionManager; }

  /** The customer whose order is returned. */
  public Profile getProfile() { return mProfile; }
  public void setProfile(Profile pProfile) { mProfile = pProfile; }

  /** The id of the order a return request is created for; the current order when empty. */
  public String getOrderId() { return mOrderId; }
  public void setOrderId(String pOrderId) { mOrderId = pOrderId; }

  public String getCreateReturnRequestSuccessURL() { return mCreateReturnRequestSuccessURL; }
  public void setCreateReturnRequestSuccessURL(String pURL) { mCreateReturnRequestSuccessURL = pURL; }
  public String getCreateReturnRequestErrorURL() { return mCreateReturnRequestErrorURL; }
  public void setCreateReturnRequestErrorURL(String pURL) { mCreateReturnRequestErrorURL = pURL; }
  public String getSelectItemsSuccessURL() { return mSelectItemsSuccessURL; }
  public void setSelectItemsSuccessURL(String pURL) { mSelectItemsSuccessURL = pURL; }
  public String getSelectItemsErrorURL() { return mSelectItemsErrorURL; }
  public void setSelectItemsErrorURL(String pURL) { mSelectItemsErrorURL = pURL; }
  public String getConfirmReturnSuccessURL() { return mConfirmReturnSuccessURL; }
  public void setConfirmReturnSuccessURL(String pURL) { mConfirmReturnSuccessURL = pURL; }
  public String getConfirmReturnErrorURL() { return mConfirmReturnErrorURL; }
  public void setConfirmReturnErrorURL(String pURL) { mConfirmReturnErrorURL = pURL; }
  public String getCancelReturnRequestSuccessURL() { return mCancelReturnRequestSuccessURL; }
  public void setCancelReturnRequestSuccessURL(String pURL) { mCancelReturnRequestSuccessURL = pURL; }
  public String getCancelReturnRequestErrorURL() { return mCancelReturnRequestErrorURL; }
  public void setCancelReturnRequestErrorURL(String pURL) { mCancelReturnRequestErrorURL = pURL; }

  /** The return request of the shopping cart, or null. */
  public ReturnRequest getReturnRequest() {
    // Null when no request was created or the cart has dropped it.
    return getShoppingCart().getReturnRequest();
  }

  /** The customer's current order. */
  public Order getOrder() {
    return getShoppingCart().getCurrent();
  }

  //----------------------------------------------------------------------------
  // create a return request
  //----------------------------------------------------------------------------

  public boolean handleCreateReturnRequest(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    // Each step checks getFormError again. An error from an earlier step, or one recorded before
    // the handler ran, skips the steps after it and sends the agent to the error URL.
    return handle("BaseReturnFormHandler.handleCreateReturnRequest", pRequest, pResponse, new Step() {
      public void run(DynamoHttpServletRequest pReq, DynamoHttpServletResponse pRes) throws ServletException, IOException {
        if (!getFormError()) preCreateReturnRequest(pReq, pRes);
        if (!getFormError()) createReturnRequest(pReq, pRes);
        if (!getFormError()) postCreateReturnRequest(pReq, pRes);
      }
    }, getCreateReturnRequestSuccessURL(), getCreateReturnRequestErrorURL());
  }

  public void preCreateReturnRequest(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
  }

  /** Puts a return request for the order of orderId (the current order if none) in the shopping cart. */
  public void createReturnRequest(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    try {
      // A null, empty or blank orderId means the current order; otherwise the trimmed id is
      // loaded, so " abc " loads order abc.
      Order order = getOrderId() == null || getOrderId().trim().length() == 0 ? getOrder()
        : getReturnManager().getReturnTools().getOrderManager().loadOrder(getOrderId().trim());
      // A null or transient order gets an orderNotReturnable form error on the orderId property,
      // and no request is created.
      if (order == null || order.isTransient()) {
        addFormException(new DropletFormException(formatUserMessage("orderNotReturnable", pRequest, pResponse),
          generatePropertyPath("orderId"), "orderNotReturnable"));
        return;
      }
      // Replaces any request the cart already held.
      getShoppingCart().setReturnRequest(getReturnManager().createReturnRequest(order));
    } catch (CommerceException exc) {
      // Only CommerceException is caught here. It is logged and shown with the
      // errorCreatingReturnRequest message.
      processException(exc, "errorCreatingReturnRequest", pRequest, pResponse);
    }
  }

  public void postCreateReturnRequest(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
  }

  /** The parameters of storing the confirmed return request. */
  protected Map generateCreateReturnRequestExtraParameters() {
    // Empty by default. confirmReturn passes it to the return manager as the first of its two
    // maps.
    return new HashMap();
  }

  //----------------------------------------------------------------------------
  // select the items
  //----------------------------------------------------------------------------

  public boolean handleSelectItems(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    return handle("BaseReturnFormHandler.handleSelectItems", pRequest, pResponse, new Step() {
      public void run(DynamoHttpServletRequest pReq, DynamoHttpServletResponse pRes) throws ServletException, IOException {
        if (!getFormError()) preSelectItems(pReq, pRes);
        if (!getFormError()) selectItems(pReq, pRes);
        if (!getFormError()) postSelectItems(pReq, pRes);
      }
    }, getSelectItemsSuccessURL(), getSelectItemsErrorURL());
  }

  public void preSelectItems(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
  }

  /** Validates the quantities entered, then applies them to the return request. */
  public void selectItems(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    // Without a request in the cart, nothing is validated or applied.
    if (getReturnRequest() == null) {
      addFormException(new DropletFormException(formatUserMessage("noReturnRequest", pRequest, pResponse),
        generatePropertyPath("selectItems"), "noReturnRequest"));
      return;
    }
    validateSelectedItems(pRequest, pResponse);
    // Stops when validation recorded an error, so rejected quantities never reach the return
    // manager.
    if (getFormError()) return;
    try {
      // Applies with the map of generateSelectItemsExtraParameters; the second argument is passed
      // as null.
      getReturnManager().applySelectedItems(getReturnRequest(), null, generateSelectItemsExtraParameters());
    } catch (ReturnException exc) {
      // Marks the transaction before recording the error, so whatever the manager changed is not
      // committed.
      rollbackTransaction();
      processException(exc, "errorApplySelectedItems", pRequest, pResponse);
    }
  }

  /** Checks the quantities entered before they are applied; the return manager's checks alone here. */
  protected void validateSelectedItems(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws IOException, ServletException {
  }

  public void postSelectItems(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
  }

  /** The parameters of applying the selected items. */
  protected Map generateSelectItemsExtraParameters() {
    return new HashMap();
  }

  //----------------------------------------------------------------------------
  // confirm
  //----------------------------------------------------------------------------

  public boolean handleConfirmReturn(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    return handle("BaseReturnFormHandler.handleConfirmReturn", pRequest, pResponse, new Step() {
      public void run(DynamoHttpServletRequest pReq, DynamoHttpServletResponse pRes) throws ServletException, IOException {
        // Runs whatever the form error state. A missing request records an error, which makes
        // every later step skip.
        if (getReturnRequest() == null)
          addFormException(new DropletFormException(formatUserMessage("noReturnRequest", pReq, pRes),
            generatePropertyPath("confirmReturn"), "noReturnRequest"));
        if (!getFormError()) preConfirmReturn(pReq, pRes);
        // applyRefunds runs before confirmReturn, so the refunds and any return credit group are
        // on the request and the replacement order when it is stored.
        if (!getFormError()) applyRefunds(pReq, pRes);
        if (!getFormError()) confirmReturn(pReq, pRes);
        if (!getFormError()) postConfirmReturn(pReq, pRes);
      }
    }, getConfirmReturnSuccessURL(), getConfirmReturnErrorURL());
  }

  public void preConfirmReturn(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
  }

  /**
   * Pays the refund out over its refund methods; an exchange's replacement order gets a return
   * credit payment group of what the refund pays of it, ahead of its other payment groups.
   */
  public void applyRefunds(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    ReturnRequest request = getReturnRequest();
    try {
      // A failure records errorApplyingRefunds and returns; that form error then keeps
      // confirmReturn from running.
      getReturnManager().calculateActualRefundsForReturnItems(request);
    } catch (ReturnException exc) {
      processException(exc, "errorApplyingRefunds", pRequest, pResponse);
      return;
    }
    Order replacement = request.getReplacementOrder();
    // Only an exchange with a replacement order gets a return credit; a plain return stops here.
    if (!ProcessName.Exchange.equals(request.getProcessName()) || replacement == null) return;
    // Removes every existing return credit group first, so confirming again replaces the group
    // instead of adding a second one.
    for (Iterator<PaymentGroup> groups = replacement.getPaymentGroups().iterator(); groups.hasNext();) {
      if (RETURN_CREDIT.equals(groups.next().getPaymentMethod())) groups.remove();
    }
    // A missing entry counts as zero. For a refund entry of 25.0, the group gets maximum amount
    // 25.0, amount 25.0, and the id returnCredit- followed by the replacement order's id.
    Double credit = request.getRefundAmounts().get(ReturnManager.REPLACEMENT_ORDER_REFUND);
    PaymentGroup group = new PaymentGroup();
    group.setId(RETURN_CREDIT + "-" + replacement.getId());
    group.setPaymentMethod(RETURN_CREDIT);
    group.setMaximumAmount(credit == null ? 0 : credit);
    group.setAmount(group.getMaximumAmount());
    // Index 0 puts the credit ahead of the order's other payment groups.
    replacement.getPaymentGroups().add(0, group);
  }

  /** Stores the return request; a failure rolls the transaction back. */
  public void confirmReturn(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    try {
      // The two maps come from the create and confirm hooks, in that order.
      getReturnManager().confirmReturn(getReturnRequest(), generateCreateReturnRequestExtraParameters(),
        generateConfirmExtraParameters());
    } catch (PipelineErrorReturnException exc) {
      // The pipeline failure is caught first so that, besides the general message, each of its
      // pipeline errors is recorded as well.
      rollbackTransaction();
      processException(exc, "errorConfirmingReturnRequest", pRequest, pResponse);
      processPipelineErrors(exc.getPipelineResult());
    } catch (ReturnException exc) {
      // Either failure marks the transaction rollback-only, so nothing the confirmation stored can
      // be committed.
      rollbackTransaction();
      processException(exc, "errorConfirmingReturnRequest", pRequest, pResponse);
    }
  }

  /** The return is done: the shopping cart no longer holds its request. */
  public void postConfirmReturn(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    // Reached only when confirmReturn recorded no error, so a failed confirmation keeps the
    // request in the cart for another try.
    getShoppingCart().setReturnRequest(null);
  }

  /** The parameters of processing an exchange's replacement order. */
  protected Map generateConfirmExtraParameters() {
    return new HashMap();
  }

  //----------------------------------------------------------------------------
  // cancel
  //----------------------------------------------------------------------------

  public boolean handleCancelReturnRequest(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    return handle("BaseReturnFormHandler.handleCancelReturnRequest", pRequest, pResponse, new Step() {
      public void run(DynamoHttpServletRequest pReq, DynamoHttpServletResponse pRes) throws ServletException, IOException {
        if (!getFormError()) preCancelReturnRequest(pReq, pRes);
        if (!getFormError()) cancelReturnRequest(pReq, pRes);
        if (!getFormError()) postCancelReturnRequest(pReq, pRes);
      }
    }, getCancelReturnRequestSuccessURL(), getCancelReturnRequestErrorURL());
  }

  public void preCancelReturnRequest(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
  }

  /** Drops the return request; when the current order is an exchange's replacement order, the original order is current again. */
  public void cancelReturnRequest(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    ReturnRequest request = getReturnRequest();
    // No request means nothing to cancel, and no error is recorded.
    if (request == null) return;
    // Read before the request is dropped, to compare with the replacement order below.
    Order current = getShoppingCart().getCurrent(false);
    getShoppingCart().setReturnRequest(null);
    // Compared by id. When the agent was working on the replacement order, the cart is set back to
    // the request's original order; otherwise the current order is left as it is.
    if (current != null && request.getReplacementOrder() != null && current.getId().equals(request.getReplacementOrder().getId()))
      getShoppingCart().setCurrent(request.getOrder());
  }

  public void postCancelReturnRequest(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
  }

  //----------------------------------------------------------------------------
  // helpers
  //----------------------------------------------------------------------------

  /** The steps of a handle method. */
  private interface Step {
    void run(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) throws ServletException, IOException;
  }

  /** Runs the steps once at a time per key, in a transaction, then redirects. */
  private boolean handle(String pKey, DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse, Step pStep,
                         String pSuccessURL, String pErrorURL) throws ServletException, IOException {
    // A null monitor skips the check. A key already in use returns false at once, before any
    // transaction begins and without redirecting, and its entry is left for the request that holds
    // it.
    RepeatingRequestMonitor rrm = getRepeatingRequestMonitor();
    if (rrm != null && !rrm.isUniqueRequestEntry(pKey)) return false;
    // Stays null unless this call began the transaction, so an outer transaction is never ended
    // here.
    Transaction tr = null;
    boolean stepsDone = false;
    try {
      tr = ensureTransaction();
      pStep.run(pRequest, pResponse);
      // Set only when the steps return normally. If a step throws, it stays false and the finally
      // block marks the transaction for rollback.
      stepsDone = true;
      return checkFormRedirect(pSuccessURL, pErrorURL, pRequest, pResponse);
    } finally {
      if (tr != null && !stepsDone) rollbackTransaction();
      // Once the transaction is marked, commitTransaction rolls it back. For example, a step
      // throwing IOException leads to rollbackTransaction, then STATUS_MARKED_ROLLBACK, then
      // rollback, and the exception still propagates.
      if (tr != null) commitTransaction(tr);
      // Released even when a step throws, so the next submission with this key is accepted.
      if (rrm != null) rrm.removeRequestEntry(pKey);
    }
  }

  /** Begins a transaction when none is running; the one begun, else null. */
  protected Transaction ensureTransaction() throws ServletException {
    try {
      // Returns null when there is no transaction manager or a transaction is already running,
      // which tells handle not to end it.
      if (getTransactionManager() == null || getTransactionManager().getTransaction() != null) return null;
      getTransactionManager().begin();
      return getTransactionManager().getTransaction();
    } catch (Exception exc) {
      throw new ServletException("Cannot begin a transaction", exc);
    }
  }

  /** Ends the transaction begun: commits it, or rolls it back when it was marked for rollback. */
  protected void commitTransaction(Transaction pTransaction) throws ServletException {
    try {
      // Ends the calling thread's transaction through the manager, so this must run on the thread
      // that began it.
      if (pTransaction.getStatus() == Status.STATUS_MARKED_ROLLBACK) getTransactionManager().rollback();
      else getTransactionManager().commit();
    } catch (Exception exc) {
      throw new ServletException("Cannot end the transaction", exc);
    }
  }

  /** Marks the running transaction for rollback. */
  protected void rollbackTransaction() {
    try {
      // Only marks the transaction; the rollback itself happens when handle ends it. Failures are
      // logged, not thrown, so the caller's error handling goes on.
      if (getTransactionManager() != null && getTransactionManager().getTransaction() != null)
        getTransactionManager().setRollbackOnly();
    } catch (Exception exc) {
      if (isLoggingError()) logError(exc);
    }
  }

  /** Runs the chain on the order, with its promotions, locale, customer and the extra parameters. */
  public PipelineResult runProcess(String pChainId, Order pOrder, PricingModelHolder pPricingModels, Locale pLocale,
                                   Profile pProfile, Map pExtraParameters) throws RunProcessException {
    HashMap parameters = new HashMap();
    // Extra parameters go in first, so an extra entry named Order, PricingModels, Locale or
    // Profile is overwritten by the matching argument.
    if (pExtraParameters != null) parameters.putAll(pExtraParameters);
    parameters.put("Order", pOrder);
    parameters.put("PricingModels", pPricingModels);
    parameters.put("Locale", pLocale);
    parameters.put("Profile", pProfile);
    return getPipelineManager().runProcess(pChainId, parameters);
  }

  /** Records each error of the pipeline's result as a form error, its message the bundle's for its key. */
  protected void processPipelineErrors(PipelineResult pResult) {
    if (pResult == null) return;
    // Records one form error per error key. The key is looked up in the bundle and is itself the
    // message when missing, so an unknown key k shows k.
    for (Object key : pResult.getErrorMap().keySet()) {
      String message;
      try {
        message = getResourceBundle().getString(key.toString());
      } catch (MissingResourceException exc) {
        message = key.toString();
      }
      addFormException(new DropletException(message, key.toString()));
    }
  }

  /** Logs the failure and records it as a form error with the message of the key. */
  protected void processException(Throwable pException, String pMsgKey, DynamoHttpServletRequest pRequest,
                                  DynamoHttpServletResponse pResponse) {
    if (isLoggingError()) logError(pException);
    // The message key also serves as the form exception's error code.
    addFormException(new DropletException(formatUserMessage(pMsgKey, pRequest, pResponse), pException, pMsgKey));
  }

  /** The form property path of the property of this handler. */
  protected String generatePropertyPath(String pPropertyName) {
    // Example: a component with absolute name /x/Handler and the property orderId give
    // /x/Handler.orderId.
    return getAbsoluteName() + "." + pPropertyName;
  }

  public String formatUserMessage(String pKey, DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) {
    return formatUserMessage(pKey, new Object[0], pRequest, pResponse);
  }

  public String formatUserMessage(String pKey, Object pArg, DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) {
    return formatUserMessage(pKey, new Object[] { pArg }, pRequest, pResponse);
  }

  public String formatUserMessage(String pKey, Object pArg1, Object pArg2, DynamoHttpServletRequest pRequest,
                                  DynamoHttpServletResponse pResponse) {
    return formatUserMessage(pKey, new Object[] { pArg1, pArg2 }, pRequest, pResponse);
  }

  /** The bundle's message of the key for the agent's locale, with the arguments. */
  public String formatUserMessage(String pKey, Object[] pArgs, DynamoHttpServletRequest pRequest,
                                  DynamoHttpServletResponse pResponse) {
    // Unlike processPipelineErrors, a missing key is not caught here and the
    // MissingResourceException reaches the caller. With the pattern {0} of {1} and arguments 2 and
    // 5, the result is 2 of 5.
    return new MessageFormat(getResourceBundle().getString(pKey), getUserLocale()).format(pArgs);
  }

  /** The locale of the current request, else the default one. */
  protected Locale getUserLocale() {
    DynamoHttpServletRequest request = ServletUtil.getCurrentRequest();
    // Falls back to the JVM default locale when there is no current request or the request carries
    // no locale.
    return request != null && request.getRequestLocale() != null && request.getRequestLocale().getLocale() != null
      ? request.getRequestLocale().getLocale() : Locale.getDefault();
  }

  private ResourceBundle getResourceBundle() {
    // Looked up on every call with the current locale, so each message follows the agent's request
    // locale.
    return LayeredResourceBundle.getBundle(USER_RESOURCES, getUserLocale());
  }
}
