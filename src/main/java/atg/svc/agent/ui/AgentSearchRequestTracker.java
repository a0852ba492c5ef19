package atg.svc.agent.ui;

import atg.nucleus.GenericService;
import atg.search.routing.command.search.SearchResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * This is a centralized container for various items of information that are gathered during the various stages
 * of processing a search request.
 *
 */
public class AgentSearchRequestTracker extends GenericService {

    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/ui/AgentSearchRequestTracker.java#2 $$Change: 768842 $";

    /**
     * The token that represents the current request chain.
     */
    private String mRequestChainToken = "";
    /**
     * Defaults to an empty string rather than null, so callers get a non-null token until one is
     * set.
     */
    public String getRequestChainToken() {
        return mRequestChainToken;
    }
    public void setRequestChainToken(final String pRequestChainToken) {
        this.mRequestChainToken = pRequestChainToken;
    }

    /**
     *  the search response
     */
    private SearchResponse mSearchResponse;
    public SearchResponse getSearchResponse() {
        return mSearchResponse;
    }
    /**
     * Holds whatever response was last stored; nothing here clears it between stages of the
     * request.
     */
    public void setSearchResponse(SearchResponse pSearchResponse) {
        this.mSearchResponse = pSearchResponse;
    }

    /**
     * Tracked properties
     */
    private Map<String, String> mProperties = new HashMap<String, String>();

    /**
     * Get property by name.
     *
     * @param pName the name of the property
     * @return the property
     */
    public String getProperty(String pName) {
        // A null result means either that the name was never set or that it was set to null,
        // because HashMap accepts null values.
        return getProperties().get(pName);
    }

    /**
     * Set the property with the specified name to the specified value
     *
     * @param pName the name of the property
     * @param pValue the value of the property
     */
    public void setProperty(String pName, String pValue) {
        // Writes into whatever map is current, including one handed in through setProperties.
        getProperties().put(pName, pValue);
    }

    /**
     * set the map of properties
     * @param pProperties the tracked properties
     */
    public void setProperties(Map<String, String> pProperties) {
        // The given map is used as it is, not copied, so later changes by the caller show through
        // here. Passing null makes getProperty and setProperty throw NullPointerException.
        this.mProperties = pProperties;
    }

    /**
     * Returns the tracked properties
     *
     * @return the tracked properties
     */
    public Map<String, String> getProperties() {
        return mProperties;
    }
}
