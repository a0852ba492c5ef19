/*
 * Checks the click-to-connect flow end to end through the page filter, with a nucleus built once
 * and a new mocked context, session and filter for each test. Each request carries the same phone
 * number, agent login, call id and customer token, and differs only in its hash, referrer and
 * window id. The page part of each request is a lambda chain. It records the window's framework,
 * active customer, call state and current profile, so the tests can check what the filter set up
 * before the page ran. A request without a matching hash only stores its data in the session. A
 * matching hash also logs the agent in, starts the call and picks the landing tab from the
 * referrer.
 */
package atg.svc.clicktoconnect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.when;

import atg.filter.dspjsp.PageFilter;
import atg.repository.RepositoryItem;
import atg.servlet.ServletUtil;
import atg.servlet.VirtualContextRootService;
import atg.svc.agent.environment.CallState;
import atg.svc.agent.environment.EnvironmentTools;
import atg.svc.framework.Framework;
import atg.userprofiling.HashInitializerImpl;
import atg.userprofiling.Profile;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testsupport.Security;
import testsupport.Web;

/**
 * A click-to-connect request entering the pipeline through the page filter leaves
 * its data in the session; a matching hash logs the agent in, and the agent's window then starts
 * the call with the customer and lands on the page of the customer's referrer.
 */
class ClickToConnectPipelineTest {
  /**
   * Customer item created once; the tests that start a call expect it back, by identity, as the
   * active customer.
   */
  private static RepositoryItem sCustomer;
  /**
   * Token sent as the token parameter of every request; the stored request data's application data
   * has it as its repository id.
   */
  private static String sToken;
  private ServletContext mContext;
  private HttpSession mSession;
  private PageFilter mFilter;

  /**
   * Runs once, so the nucleus, both users and the token are shared by every test in the class.
   */
  @BeforeAll
  static void storeFront() throws Exception {
    Web.nucleus();
    Security.add("agent", "login", "i-agent1");
    sCustomer = Security.add("user", "login", "i-customer1");
    // Derived from the customer's repository id, which ties the request to that customer.
    sToken = C2CToolsTest.sessionData(sCustomer.getRepositoryId());
  }

  /**
   * Runs before each test, so every test starts with a new context, session and filter.
   */
  @BeforeEach
  void start() throws Exception {
    mContext = Web.context();
    mSession = Web.session();
    // The session must report this context, since code that reaches the context through the
    // session would otherwise get the mock's default of null.
    when(mSession.getServletContext()).thenReturn(mContext);
    mFilter = Web.pageFilter(mContext);
  }

  /** The provider's hash of the agent's call: of the login, call id, telephone number and key. */
  private static String hash(String pText) throws Exception {
    // The key comes from the nucleus hash initializer, so the test computes the same value the
    // filter checks only while both read the same component.
    String key = ((HashInitializerImpl) Web.nucleus().resolveName("/atg/userprofiling/HashInitializer")).getHashKey();
    byte[] digest = MessageDigest.getInstance("SHA-256").digest((pText + key).getBytes(StandardCharsets.UTF_8));
    // The digest is read as a positive number and printed in hex, so leading zero bytes are
    // dropped and the result can be shorter than 64 digits.
    return new BigInteger(1, digest).toString(16);
  }

  /** A click-to-connect GET request of the session for the agent's page, with more parameters. */
  private HttpServletRequest request(String pHash, String pReferrer, String... pParameters) {
    // Fixed name, value pairs; the hash over login, call id and phone number concatenates
    // i-agent1, i-call1 and 5550101 into i-agent1i-call15550101.
    String[] c2c = {"clickToCallInit", "true", "UserTelephoneNumber", "5550101", "username", "i-agent1",
        "hash", pHash, "callid", "i-call1", "token", sToken, "referrer", pReferrer};
    // Extra pairs such as _windowid are appended after the fixed ones, so they add parameters
    // rather than replace them.
    return Web.parameters(Web.request("/agent.jsp", null, mSession, mContext),
        Stream.concat(Arrays.stream(c2c), Arrays.stream(pParameters)).toArray(String[]::new));
  }

  /** Serves the request; the page's part records what the window's environment and framework hold. */
  private Map<String, Object> serve(HttpServletRequest pRequest) throws Exception {
    // Filled by the chain below and read after doFilter returns.
    Map<String, Object> seen = new HashMap<>();
    // Values are read inside the chain, while the filter is still handling the request, so the
    // window's environment and the request-bound profile are the ones this request set up.
    mFilter.doFilter(pRequest, Web.response(new ByteArrayOutputStream()), (req, res) -> {
      EnvironmentTools tools = (EnvironmentTools) Web.nucleus().resolveName("/atg/svc/agent/environment/EnvironmentTools");
      seen.put("framework", req.getAttribute("framework"));
      seen.put("customer", tools.getActiveCustomerProfile());
      seen.put("call", tools.getCallState());
      // The current profile is resolved through the current request, so it reflects a login done
      // during this request.
      seen.put("agent", ServletUtil.getCurrentRequest().resolveName(ServletUtil.PROFILE_PATH));
    });
    return seen;
  }

  @Test
  void requestDataIsKeptInTheSessionAndAWrongHashLogsNoOneIn() throws Exception {
    // The hash does not match the computed one and no window id is sent, so only the session keeps
    // the data.
    Map<String, Object> seen = serve(request("0", "http://localhost/support/help.jsp"));

    C2CRequestData data = (C2CRequestData) mSession.getAttribute("c2cRequestData");
    assertEquals("5550101", data.getUserTelephoneNumber());
    assertEquals("i-agent1", data.getUsername());
    assertEquals("i-call1", data.getFTCallID());
    assertEquals("http://localhost/support/help.jsp", data.getReferrer());
    assertEquals(sToken, data.getClickToConnectApplicationData().getRepositoryId());
    // A transient profile means the request left the session anonymous.
    assertTrue(((Profile) seen.get("agent")).isTransient(), "no one is logged in");
    // No call was started, so the environment holds no call state.
    assertNull(seen.get("call"));
  }

  @Test
  void matchingHashLogsTheAgentInAndTheWindowStartsTheCallOnItsLandingPage() throws Exception {
    String referrer = "http://localhost/support/help.jsp?topic=billing";
    // Same parameters as before, with a matching hash and a window id, so the agent is logged in
    // and the call starts in window i-w1.
    Map<String, Object> seen = serve(request(hash("i-agent1i-call15550101"), referrer, "_windowid", "i-w1"));

    assertEquals("i-agent1", ((Profile) seen.get("agent")).getPropertyValue("login"));
    // The session copy is removed; the data now lives in the call state instead.
    assertNull(mSession.getAttribute("c2cRequestData"), "the data is dropped once the call started");
    // The referrer, query string included, is carried unchanged into the call state.
    C2CRequestData data = (C2CRequestData) ((CallState) seen.get("call")).getStateData("c2cRequestData");
    assertEquals(referrer, data.getReferrer());
    assertSame(sCustomer, seen.get("customer"));
    Framework framework = (Framework) seen.get("framework");
    // A referrer under /support lands on the tickets tab, with the ticket stack holding the ticket
    // panel.
    assertEquals("ticketsTab", framework.getFrameworkInstance().getCurrentTabId());
    assertEquals("ticketStack", framework.getCurrentPanelStacks().findCurrentPanelStackIdForPanel("ticketPanel"));
    assertTrue(framework.getPanelIds().contains("ticketPanel"));
  }

  @Test
  void otherReferrersLandOnTheDefaultPageUnlessTheirRealPathMatches() throws Exception {
    String hash = hash("i-agent1i-call15550101");
    // A /store referrer does not lead to the ticket page, yet the call still starts for the same
    // customer.
    Map<String, Object> seen = serve(request(hash, "http://localhost/store/cart.jsp", "_windowid", "i-w2"));
    assertSame(sCustomer, seen.get("customer"));
    // the commerce module's default landing page: the customer's cart
    assertEquals("commerceTab", ((Framework) seen.get("framework")).getFrameworkInstance().getCurrentTabId());

    // The virtual root component is resolved from the shared nucleus, so its roots also apply to
    // the requests after it.
    VirtualContextRootService roots = (VirtualContextRootService) Web.nucleus().resolveName("/atg/dynamo/servlet/VirtualContextRootService");
    // Maps /help to /support, so the referrer /help/faq.jsp has a real path under /support, like
    // the one in the earlier test.
    roots.setVirtualContextRoots(Map.of("/help", "/support"));
    // Gives a new session and filter, so the next request starts without the first call's state or
    // login.
    start();
    seen = serve(request(hash, "http://localhost/help/faq.jsp", "_windowid", "i-w3"));
    assertEquals("ticketsTab", ((Framework) seen.get("framework")).getFrameworkInstance().getCurrentTabId());
  }
}
