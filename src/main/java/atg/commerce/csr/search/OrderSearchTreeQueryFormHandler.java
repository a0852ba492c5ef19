/*
 * Backs an agent order-search form: a list of configurable text settings with getters and setters,
 * plus two hooks that keep an AgentSearchRequestTracker in step with the form. After each search,
 * afterSearch copies the address-picker value and the advanced-search flag into the tracker, which
 * it finds through the current request. handleClearForm resets those two entries and clears the
 * tracker's stored response and request chain token before handing the reset to the superclass.
 * Both hooks read and write the tracker under the same two keys, and both do nothing to it when
 * the tracker path resolves to null.
 */
package atg.commerce.csr.search;

import atg.search.client.SearchSession;
import atg.search.routing.command.search.SearchRequest;
import atg.search.routing.command.search.SearchResponse;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.ServletUtil;
import atg.svc.agent.ui.AgentSearchRequestTracker;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Inherits the search flow and the tracker path from the agent SearchFormHandler, and overrides
 * only the post-search hook and the clear-form handler.
 */
public class OrderSearchTreeQueryFormHandler extends
		atg.svc.agent.ui.formhandlers.SearchFormHandler
{

  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/search/OrderSearchTreeQueryFormHandler.java#2 $$Change: 768845 $";

  // CONSTANTS
  // ----------------------------------
  private static final String sTRUE = "TRUE";
  /**
   * The advanced-search flag goes into the tracker as text, so afterSearch stores one of these two
   * strings rather than a boolean.
   */
  private static final String sFALSE = "FALSE";
  /**
   * Tracker key for the address-picker value; afterSearch writes under it and handleClearForm
   * nulls it, so both must use this same constant.
   */
  private static final String sAddressPicker = "addressPicker";
  /**
   * Tracker key for the advanced-search flag, shared by afterSearch and handleClearForm in the
   * same way as the address-picker key.
   */
  private static final String sIsAdvancedSearch = "isAdvancedSearch";

  // PROPERTY: MaxSearchResults
  private String mMaxSearchResults = "";

  // PROPERTY: MaxSearchResults
  public String getMaxSearchResults()
  {
    // Held and returned as text, empty by default; no code in this class parses it as a number.
    return mMaxSearchResults;
  }

  // PROPERTY: MaxSearchResults
  public void setMaxSearchResults(String pMaxSearchResults)
  {
    mMaxSearchResults = pMaxSearchResults;
  }

  // PROPERTY: MaxSearchResultsPerPage
  private String mMaxSearchResultsPerPage = "";

  // PROPERTY: MaxSearchResultsPerPage
  public String getMaxSearchResultsPerPage()
  {
    // Also text with an empty default; this class never converts it to a count.
    return mMaxSearchResultsPerPage;
  }

  // PROPERTY: MaxSearchResultsPerPage
  public void setMaxSearchResultsPerPage(String pMaxSearchResultsPerPage)
  {
    mMaxSearchResultsPerPage = pMaxSearchResultsPerPage;
  }

  // PROPERTY: AddressPicker
  private String mAddressPicker = "";

  // PROPERTY: AddressPicker
  public String getAddressPicker()
  {
    // This value is copied into the tracker after every search, so whatever is set here at search
    // time is what the tracker keeps.
    return mAddressPicker;
  }

  // PROPERTY: AddressPicker
  public void setAddressPicker(String pAddressPicker)
  {
    mAddressPicker = pAddressPicker;
  }

  // PROPERTY: IsAdvancedSearch
  private boolean mIsAdvancedSearch = false;

  // PROPERTY: IsAdvancedSearch
  public boolean isAdvancedSearch()
  {
    // Because the accessor pair is isAdvancedSearch and setAdvancedSearch, the bean property name
    // is advancedSearch, not isAdvancedSearch.
    return mIsAdvancedSearch;
  }

  // PROPERTY: IsAdvancedSearch
  public void setAdvancedSearch(boolean pIsAdvancedSearch)
  {
    mIsAdvancedSearch = pIsAdvancedSearch;
  }

  // PROPERTY: FirstNameProperty
  private String mFirstNameProperty = "";

  // PROPERTY: FirstNameProperty
  public String getFirstNameProperty()
  {
    return mFirstNameProperty;
  }

  // PROPERTY: FirstNameProperty
  public void setFirstNameProperty(String pFirstNameProperty)
  {
    mFirstNameProperty = pFirstNameProperty;
  }

  // PROPERTY: LastNameProperty
  private String mLastNameProperty = "";

  // PROPERTY: LastNameProperty
  public String getLastNameProperty()
  {
    return mLastNameProperty;
  }

  // PROPERTY: LastNameProperty
  public void setLastNameProperty(String pLastNameProperty)
  {
    mLastNameProperty = pLastNameProperty;
  }

  // PROPERTY: LoginProperty
  private String mLoginProperty = "";

  // PROPERTY: LoginProperty
  public String getLoginProperty()
  {
    return mLoginProperty;
  }

  // PROPERTY: LoginProperty
  public void setLoginProperty(String pLoginProperty)
  {
    mLoginProperty = pLoginProperty;
  }

  // PROPERTY: EmailProperty
  private String mEmailProperty = "";

  // PROPERTY: EmailProperty
  public String getEmailProperty()
  {
    return mEmailProperty;
  }

  // PROPERTY: EmailProperty
  public void setEmailProperty(String pEmailProperty)
  {
    mEmailProperty = pEmailProperty;
  }

  // PROPERTY: OrderIdProperty
  private String mOrderIdProperty = "";

  // PROPERTY: OrderIdProperty
  public String getOrderIdProperty()
  {
    return mOrderIdProperty;
  }

  // PROPERTY: OrderIdProperty
  public void setOrderIdProperty(String pOrderIdProperty)
  {
    mOrderIdProperty = pOrderIdProperty;
  }

  // PROPERTY: ContainsSKUProperty
  private String mContainsSKUProperty = "";

  // PROPERTY: ContainsSKUProperty
  public String getContainsSKUProperty()
  {
    return mContainsSKUProperty;
  }

  // PROPERTY: ContainsSKUProperty
  public void setContainsSKUProperty(String pContainsSKUProperty)
  {
    mContainsSKUProperty = pContainsSKUProperty;
  }

  // PROPERTY: OrderStatusProperty
  private String mOrderStatusProperty = "";

  // PROPERTY: OrderStatusProperty
  public String getOrderStatusProperty()
  {
    return mOrderStatusProperty;
  }

  // PROPERTY: OrderStatusProperty
  public void setOrderStatusProperty(String pOrderStatusProperty)
  {
    mOrderStatusProperty = pOrderStatusProperty;
  }

  // PROPERTY: SubmittedDateProperty
  private String mSubmittedDate = "";

  // PROPERTY: SubmittedDateProperty
  public String getSubmittedDateProperty()
  {
    // The accessors are named for SubmittedDateProperty, while the backing field is
    // mSubmittedDate; the bean property takes its name from the accessors.
    return mSubmittedDate;
  }

  // PROPERTY: SubmittedDateProperty
  public void setSubmittedDateProperty(String pSubmittedDateProperty)
  {
    mSubmittedDate = pSubmittedDateProperty;
  }

  // ADVANCED SEARCH
  // PROPERTY: AdvancedFirstNameProperty
  private String mAdvancedFirstNameProperty = "";

  // PROPERTY: AdvancedFirstNameProperty
  public String getAdvancedFirstNameProperty()
  {
    // Opens the advanced-search group; each field in it is a plain text setting, empty by default,
    // which this class stores and returns unchanged.
    return mAdvancedFirstNameProperty;
  }

  // PROPERTY: AdvancedFirstNameProperty
  public void setAdvancedFirstNameProperty(String pAdvancedFirstNameProperty)
  {
    mAdvancedFirstNameProperty = pAdvancedFirstNameProperty;
  }

  // PROPERTY: AdvancedLastNameProperty
  private String mAdvancedLastNameProperty = "";

  // PROPERTY: AdvancedLastNameProperty
  public String getAdvancedLastNameProperty()
  {
    return mAdvancedLastNameProperty;
  }

  // PROPERTY: AdvancedLastNameProperty
  public void setAdvancedLastNameProperty(String pAdvancedLastNameProperty)
  {
    mAdvancedLastNameProperty = pAdvancedLastNameProperty;
  }

  // PROPERTY: AdvancedCountryProperty
  private String mAdvancedCountryProperty = "";

  // PROPERTY: AdvancedCountryProperty
  public String getAdvancedCountryProperty()
  {
    return mAdvancedCountryProperty;
  }

  // PROPERTY: AdvancedCountryProperty
  public void setAdvancedCountryProperty(String pAdvancedCountryProperty)
  {
    mAdvancedCountryProperty = pAdvancedCountryProperty;
  }

  // PROPERTY: AdvancedAddressLine1Property
  private String mAdvancedAddressLine1Property = "";

  // PROPERTY: AdvancedAddressLine1Property
  public String getAdvancedAddressLine1Property()
  {
    return mAdvancedAddressLine1Property;
  }

  // PROPERTY: AdvancedAddressLine1Property
  public void setAdvancedAddressLine1Property(String pAdvancedAddressLine1Property)
  {
    mAdvancedAddressLine1Property = pAdvancedAddressLine1Property;
  }

  // PROPERTY: AdvancedAddressLine2Property
  private String mAdvancedAddressLine2Property = "";

  // PROPERTY: AdvancedAddressLine2Property
  public String getAdvancedAddressLine2Property()
  {
    return mAdvancedAddressLine2Property;
  }

  // PROPERTY: AdvancedAddressLine2Property
  public void setAdvancedAddressLine2Property(String pAdvancedAddressLine2Property)
  {
    mAdvancedAddressLine2Property = pAdvancedAddressLine2Property;
  }

  // PROPERTY: AdvancedCityProperty
  private String mAdvancedCityProperty = "";

  // PROPERTY: AdvancedCityProperty
  public String getAdvancedCityProperty()
  {
    return mAdvancedCityProperty;
  }

  // PROPERTY: AdvancedCityProperty
  public void setAdvancedCityProperty(String pAdvancedCityProperty)
  {
    mAdvancedCityProperty = pAdvancedCityProperty;
  }

  // PROPERTY: AdvancedStateProperty
  private String mAdvancedStateProperty = "";

  // PROPERTY: AdvancedStateProperty
  public String getAdvancedStateProperty()
  {
    return mAdvancedStateProperty;
  }

  // PROPERTY: AdvancedStateProperty
  public void setAdvancedStateProperty(String pAdvancedStateProperty)
  {
    mAdvancedStateProperty = pAdvancedStateProperty;
  }

  // PROPERTY: AdvancedPostalCodeProperty
  private String mAdvancedPostalCodeProperty = "";

  // PROPERTY: AdvancedPostalCodeProperty
  public String getAdvancedPostalCodeProperty()
  {
    return mAdvancedPostalCodeProperty;
  }

  // PROPERTY: AdvancedPostalCodeProperty
  public void setAdvancedPostalCodeProperty(String pAdvancedPostalCodeProperty)
  {
    mAdvancedPostalCodeProperty = pAdvancedPostalCodeProperty;
  }

  // PROPERTY: AdvancedPhoneProperty
  private String mAdvancedPhoneProperty = "";

  // PROPERTY: AdvancedPhoneProperty
  public String getAdvancedPhoneProperty()
  {
    return mAdvancedPhoneProperty;
  }

  // PROPERTY: AdvancedPhoneProperty
  public void setAdvancedPhoneProperty(String pAdvancedPhoneProperty)
  {
    mAdvancedPhoneProperty = pAdvancedPhoneProperty;
  }

  // PROPERTY: PaymentGroupsProperty
  private String mPaymentGroupsProperty = "";

  // PROPERTY: PaymentGroupsProperty
  public String getPaymentGroupsProperty()
  {
    // Plain text setting with an empty default, like the other property-name fields.
    return mPaymentGroupsProperty;
  }

  // PROPERTY: PaymentGroupsProperty
  public void setPaymentGroupsProperty(String pPaymentGroupsProperty)
  {
    mPaymentGroupsProperty = pPaymentGroupsProperty;
  }

  // PROPERTY: ShippingGroupsProperty
  private String mShippingGroupsProperty = "";

  // PROPERTY: ShippingGroupsProperty
  public String getShippingGroupsProperty()
  {
    return mShippingGroupsProperty;
  }

  // PROPERTY: ShippingGroupsProperty
  public void setShippingGroupsProperty(String pShippingGroupsProperty)
  {
    mShippingGroupsProperty = pShippingGroupsProperty;
  }

  /**
   * Runs the superclass post-search handling, then stores the address picker
   * and the advanced-search flag in the agentSearchRequestTracker.
   * 
   * @param pRequest SearchRequest
   * @param pResults SearchResponse
   * @param pSession SearchSession
   * 
   * @return SearchResponse
   */
  protected SearchResponse afterSearch(SearchRequest pRequest, SearchResponse pResults, SearchSession pSession)
  {
    // Runs the superclass post-search work before the tracker is updated; its return value is
    // discarded.
    super.afterSearch(pRequest, pResults, pSession);

    // afterSearch gets no servlet request as a parameter, so it takes the request bound to the
    // current thread in order to resolve the tracker.
    DynamoHttpServletRequest request = ServletUtil.getCurrentRequest();
    // Looks up the tracker by the inherited path; a null result means there is nowhere to record
    // state and the update below is skipped.
    AgentSearchRequestTracker tracker = (AgentSearchRequestTracker) request.resolveName(getAgentSearchRequestTrackerPath());
    if (null != tracker)
    {
      tracker.setProperty(sAddressPicker, getAddressPicker());
      // Maps the boolean to text: with advanced search on, the key receives "TRUE", otherwise
      // "FALSE".
      tracker.setProperty(sIsAdvancedSearch, isAdvancedSearch() ? sTRUE : sFALSE);
    }

    // Returns the response that was passed in, not whatever the superclass call returned.
    return pResults;
  }

  /**
   * @param pRequest
   *          the servlet's request object
   * @param pResponse
   *          the servlet's response object
   * @exception javax.servlet.ServletException
   * @exception IOException
   * @return boolean
   */
  public boolean handleClearForm(DynamoHttpServletRequest pRequest,
      DynamoHttpServletResponse pResponse) throws ServletException, IOException
  {
    // Unlike afterSearch, this handler already has the request as a parameter, so it resolves the
    // tracker from that directly.
    AgentSearchRequestTracker tracker = (AgentSearchRequestTracker) pRequest.resolveName(getAgentSearchRequestTrackerPath());
    if (null != tracker) {
      // Drops the stored response and chain token so the next search starts without earlier
      // results.
      tracker.setSearchResponse(null);
      tracker.setRequestChainToken(null);
      // Nulls both keys written by afterSearch, so a cleared form leaves no stale address picker
      // or advanced flag in the tracker.
      tracker.setProperty(sAddressPicker, null);
      tracker.setProperty(sIsAdvancedSearch, null);
    }

    // The superclass performs its own form reset after the tracker is cleared, and its boolean
    // result is returned unchanged.
    return super.handleClearForm(pRequest, pResponse);
  }

}
