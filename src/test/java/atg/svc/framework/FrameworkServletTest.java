/*
 * Tests the page filter and the per-window framework state that it binds to each request of one
 * session. Each test takes a servlet context, a Mockito session and a page filter from the web
 * test support. Each request passes through the filter to a chain that captures the request's
 * framework attribute and then runs the page's own step, so tests can act from inside the page. A
 * _windowid parameter selects the window, and both the framework state and StateHolderService
 * attributes are kept apart per window id.
 */
package atg.svc.framework;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import atg.filter.dspjsp.PageFilter;
import atg.svc.framework.repository.beans.TabInstance;
import atg.svc.repository.service.StateHolderService;
import atg.svc.ui.session.StateHolderSessionListener;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testsupport.Web;

/**
 * A request enters the pipeline through the page filter; the window-id step names its
 * window and the framework applies the request's parameters to that window's state.
 */
class FrameworkServletTest {
  private ServletContext mContext;
  private HttpSession mSession;
  private PageFilter mFilter;

  @BeforeEach
  void start() throws Exception {
    mContext = Web.context();
    mSession = Web.session();
    // The session is a mock, so its context is stubbed to return the same context the filter was
    // built with.
    when(mSession.getServletContext()).thenReturn(mContext);
    mFilter = Web.pageFilter(mContext);
  }

  /** A GET request of the session for the URI, with the parameters given as name, value pairs. */
  private HttpServletRequest request(String pUri, String... pParameters) {
    // The second argument is null here, whereas the test for the page that opens a window passes
    // its query string there.
    return Web.parameters(Web.request(pUri, null, mSession, mContext), pParameters);
  }

  /** Passes the request through the filter; the page's part is the chain. */
  private Framework serve(HttpServletRequest pRequest, FilterChain pPage) throws Exception {
    // A one-element array is used because the lambda can only capture effectively final locals. It
    // stays null if the filter never calls the chain or sets no framework attribute.
    Framework[] framework = new Framework[1];
    mFilter.doFilter(pRequest, Web.response(new ByteArrayOutputStream()), (req, res) -> {
      framework[0] = (Framework) req.getAttribute("framework");
      pPage.doFilter(req, res);
    });
    return framework[0];
  }

  private Framework serve(HttpServletRequest pRequest) throws Exception {
    return serve(pRequest, (req, res) -> { });
  }

  @Test
  void requestParametersChangeTheStateOfItsWindow() throws Exception {
    // The first request to window w1 switches the current tab to ticketsTab, records homeTab as
    // the previous tab and marks the request handled.
    Framework first = serve(request("/agent.jsp", "_windowid", "w1", "t", "ticketsTab"));
    assertEquals("ticketsTab", first.getFrameworkInstance().getCurrentTabId());
    assertEquals("homeTab", first.getFrameworkInstance().getPreviousTabId());
    assertTrue(first.isHandledRequest());

    // The same window id reuses the same framework instance. The ps and p parameters put
    // ticketStack into the home tab's mainCell and make it the current stack of ticketPanel.
    Framework second = serve(request("/agent.jsp", "_windowid", "w1", "t", "homeTab", "ps", "ticketStack", "p", "ticketPanel"));
    assertSame(first.getFrameworkInstance(), second.getFrameworkInstance());
    assertEquals("homeTab", second.getFrameworkInstance().getCurrentTabId());
    TabInstance home = second.getTabInstances().get("homeTab");
    assertEquals("ticketStack", home.getCellAssignments().get("mainCell"));
    assertEquals(Arrays.asList("ticketStack"), Arrays.asList(home.getCurrentPanelStacks().keySet().toArray()));
    assertEquals("ticketStack", second.getCurrentPanelStacks().findCurrentPanelStackIdForPanel("ticketPanel"));
    assertTrue(second.getPanelIds().contains("ticketPanel"));

    // A new window id gets its own state with the defaults, homeTab and searchStack in mainCell,
    // untouched by w1's changes.
    Framework other = serve(request("/agent.jsp", "_windowid", "w2"));
    assertEquals("homeTab", other.getFrameworkInstance().getCurrentTabId());
    assertEquals("searchStack", other.getTabInstances().get("homeTab").getCellAssignments().get("mainCell"));
  }

  @Test
  void windowAttributesStayInTheirWindow() throws Exception {
    // An attribute set while w1's page runs is not visible in w2's request but is visible again in
    // w1's next request.
    serve(request("/agent.jsp", "_windowid", "w1"),
        (req, res) -> StateHolderService.getInstance().setAttribute("c-ticket", "7"));
    Object[] seen = new Object[2];
    serve(request("/agent.jsp", "_windowid", "w2"),
        (req, res) -> seen[0] = StateHolderService.getInstance().getAttribute("c-ticket"));
    serve(request("/agent.jsp", "_windowid", "w1"),
        (req, res) -> seen[1] = StateHolderService.getInstance().getAttribute("c-ticket"));
    assertNull(seen[0]);
    assertEquals("7", seen[1]);
  }

  @Test
  void pageThatOpensAWindowIsRedirectedOnceWithANewWindowId() throws Exception {
    // A request to this page without _windowid is not passed to the chain. The filter answers with
    // status 307, stores a new window id as a request attribute and redirects to the same URI with
    // _windowid placed before the original query.
    HttpServletRequest opening = Web.parameters(Web.request("/main.jsp", "t=ticketsTab", mSession, mContext), "t", "ticketsTab");
    HttpServletResponse response = Web.response(new ByteArrayOutputStream());
    boolean[] served = new boolean[1];
    mFilter.doFilter(opening, response, (req, res) -> served[0] = true);
    assertFalse(served[0]);
    verify(response).setStatus(307);
    String windowId = (String) opening.getAttribute("_windowid");
    assertNotNull(windowId);
    verify(response).setHeader("Location", "/main.jsp?_windowid=" + windowId + "&t=ticketsTab");

    Boolean[] valid = new Boolean[2];
    // Following the redirect, the request is handled, the new window id is valid for
    // StateHolderService and an unknown id is not.
    Framework framework = serve(request("/main.jsp", "_windowid", windowId), (req, res) -> {
      valid[0] = StateHolderService.getInstance().getIsSessionValid(windowId);
      valid[1] = StateHolderService.getInstance().getIsSessionValid("c-unknown");
    });
    assertTrue(framework.isHandledRequest(), "the redirected request is not bound again");
    assertTrue(valid[0]);
    assertFalse(valid[1]);
  }

  @Test
  void formErrorsOfThePageAreKeptInTheSession() throws Exception {
    List<String> errors = Arrays.asList("c-error");
    // Errors that the page leaves in the DropletExceptions request attribute are found in the
    // session once the request is served.
    serve(request("/agent.jsp", "_windowid", "w1"), (req, res) -> req.setAttribute("DropletExceptions", errors));
    assertEquals(errors, mSession.getAttribute(FrameworkServlet.FRAMEWORK_EXCEPTIONS_ATTRIBUTE));
  }

  @Test
  void frameworkAppliesOnlyWithAWindowIdWhenTurnedOnAndToKnownTabs() throws Exception {
    // Without a window id, this page is still given a framework but the request is not handled. An
    // unknown tab id leaves the current tab at homeTab.
    assertFalse(serve(request("/agent.jsp", "t", "ticketsTab")).isHandledRequest());
    Framework unknownTab = serve(request("/agent.jsp", "_windowid", "w3", "t", "c-noTab"));
    assertEquals("homeTab", unknownTab.getFrameworkInstance().getCurrentTabId());

    // With the framework-enabled init parameter false, no framework attribute is set unless the
    // request carries external=true, which is then handled.
    when(mContext.getInitParameter("framework-enabled")).thenReturn("false");
    assertNull(serve(request("/agent.jsp", "_windowid", "w3")));
    assertTrue(serve(request("/agent.jsp", "_windowid", "w3", "external", "true")).isHandledRequest());
  }

  @Test
  void sessionEndReachesTheConfiguredStateHolderService() {
    // Ending the mocked session through the listener completes without an exception.
    assertDoesNotThrow(() -> new StateHolderSessionListener().sessionDestroyed(new HttpSessionEvent(mSession)));
  }
}
