/*
 * Base form handler for the agent's search forms. It holds the path of the agent's search request
 * tracker and gives subclasses afterSearch, where they can inspect or replace the engine's
 * response. It handles a clear-form request by redirecting, and keeps no search state of its own
 * for that handler to reset.
 */
package atg.svc.agent.ui.formhandlers;

import atg.search.client.SearchSession;
import atg.search.routing.command.search.SearchRequest;
import atg.search.routing.command.search.SearchResponse;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.svc.ui.formhandlers.ServiceFormHandler;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Base of the agent's search forms: the agent's search request tracker, which keeps what a search
 * leaves for the pages, a hook on a search's response, and the clearing of the form.
 */
public class SearchFormHandler extends ServiceFormHandler {
  private String mAgentSearchRequestTrackerPath;

  /** @return the path of the agent's search request tracker */
  public String getAgentSearchRequestTrackerPath() {
    return mAgentSearchRequestTrackerPath;
  }

  /** @param pAgentSearchRequestTrackerPath the path of the agent's search request tracker */
  public void setAgentSearchRequestTrackerPath(String pAgentSearchRequestTrackerPath) {
    mAgentSearchRequestTrackerPath = pAgentSearchRequestTrackerPath;
  }

  /**
   * Called with the search engine's response to the form's search; subclasses record what the
   * pages need.
   *
   * @param pRequest the search request
   * @param pResults the engine's response
   * @param pSession the search session
   * @return the response to keep: by default pResults
   */
  protected SearchResponse afterSearch(SearchRequest pRequest, SearchResponse pResults, SearchSession pSession) {
    // The default keeps the engine's response unchanged; an override may return a different
    // response, which then becomes the one kept.
    return pResults;
  }

  /**
   * Clears the form; subclasses clear what they recorded first. The browser goes on to the success
   * URL.
   *
   * @param pRequest the request
   * @param pResponse the response
   * @return false when the browser was sent on
   * @exception ServletException if the redirect fails
   * @exception IOException if the redirect fails
   */
  public boolean handleClearForm(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException {
    // checkFormRedirect sends the browser to the success URL when the form has no errors and to
    // the error URL when it has some. Its result tells the form framework whether to go on
    // handling the request.
    return checkFormRedirect(getSuccessURL(), getErrorURL(), pRequest, pResponse);
  }
}
