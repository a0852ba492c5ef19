/*
 * Runs the click-to-connect tools against a provider served by an in-process HttpServer on a free
 * local port. Its URL is set on the web service manager before any test runs. The provider answers
 * each look-up by the phonesearch number in its query. The tests check how the tools map its XML,
 * which look-ups fail and with what message, and how a new call sets the customer and call state
 * of the agent environment. They also check what the admin servlet prints. Each test logs in under
 * a new agent name built from System.nanoTime.
 */
package atg.svc.clicktoconnect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.when;

import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.svc.agent.environment.EnvironmentTools;
import atg.web.messaging.MessageTools;
import atg.web.messaging.RequestMessage;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.Servlet;
import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testsupport.Security;
import testsupport.Web;

/**
 * The provider's call look-up against a provider started here; a call started by
 * telephone number; the monitor's choice of customer; the admin page.
 */
class C2CToolsTest {
  /**
   * Every raw query the provider receives, in arrival order; tests read the last one.
   */
  private static final List<String> sQueries = new ArrayList<>();
  private static HttpServer sProvider;
  private static RepositoryItem sCustomer;
  /**
   * Id of a session data item that holds sCustomer's profile id; the provider returns it as var1.
   */
  private static String sToken;
  private final C2CTools mTools = (C2CTools) Web.nucleus().resolveName("/atg/svc/clicktoconnect/C2CTools");
  private final EnvironmentTools mEnvironment = mTools.getEnvironmentTools();
  private DynamoHttpServletRequest mRequest;

  /** The provider: its call of 5550101, a call of 5550102 under another number, an error for 5550199, else none. */
  @BeforeAll
  static void provider() throws Exception {
    sCustomer = Security.add("user", "login", "i-customer2");
    sToken = sessionData(sCustomer.getRepositoryId());
    sProvider = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    sProvider.createContext("/c2c/calls", exchange -> {
      String query = exchange.getRequestURI().getRawQuery();
      sQueries.add(query);
      // The number is everything after phonesearch=, whose 12 characters are skipped, so it must
      // be the last query parameter.
      String phone = query.substring(query.indexOf("phonesearch=") + 12);
      String call = "<call ftcallid=\"i-call2\" calltype=\"web\"><status>connected</status><usertelephonenumber>"
          + ("5550102".equals(phone) ? "5550999" : phone) + "</usertelephonenumber><var1>" + sToken
          + "</var1><referrer>http://localhost/support/orders.jsp</referrer></call>";
      // Only 5550101 and 5550102 get a call element; any other number gets an empty calls list,
      // and 5550199 also gets status 500.
      byte[] body = ("<calls>" + (phone.matches("555010[12]") ? call : "") + "</calls>").getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders("5550199".equals(phone) ? 500 : 200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    sProvider.start();
    C2CWebServiceManager manager = (C2CWebServiceManager) Web.nucleus().resolveName("/atg/svc/clicktoconnect/C2CWebServiceManager");
    // The trailing ? lets the manager append its query string directly, as the query checked below
    // shows.
    manager.setWebServiceURL("http://localhost:" + sProvider.getAddress().getPort() + "/c2c/calls?");
  }

  @AfterAll
  static void stopProvider() {
    sProvider.stop(0);
  }

  /** A session data item of the store front for the customer's profile id; its token. */
  static String sessionData(String pProfileId) throws Exception {
    MutableRepository repository = (MutableRepository) Web.nucleus().resolveName("/atg/clicktoconnect/C2CSessionDataRepository");
    MutableRepositoryItem data = repository.createItem("c2cSessionData");
    data.setPropertyValue("profileId", pProfileId);
    // The id returned by addItem is the token that a call carries as var1.
    return repository.addItem(data).getRepositoryId();
  }

  @BeforeEach
  void login() throws Exception {
    // A new agent name per test, from System.nanoTime, gives each test a distinct agent login.
    mRequest = Security.login("agent", "i-agent" + System.nanoTime());
  }

  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  @Test
  void providerLookUpMapsItsXmlIntoTheResponse() throws Exception {
    C2CWebServiceResponse response = mTools.getC2CWebServiceManager().callWebService("5550101");

    // The manager sends fixed c2c credentials and includechildren=1 before the searched number.
    assertEquals("username=c2c&password=c2c&includechildren=1&phonesearch=5550101", sQueries.get(sQueries.size() - 1));
    assertEquals("i-call2", response.getFTCallID());
    assertEquals("web", response.getCallType());
    assertEquals("connected", response.getStatus());
    assertEquals("5550101", response.getUserTelephoneNumber());
    assertEquals(sToken, response.getVar1());
    assertEquals("http://localhost/support/orders.jsp", response.getReferrer());
  }

  @Test
  void lookUpsWithoutAMatchingCallFail() throws Exception {
    // Each failure is a C2CException with its resource message: status 500 for 5550199, no call id
    // for 5550100, and for 5550102 a number mismatch naming the searched and returned numbers.
    assertEquals(mTools.getExceptionMessage("failedWebServiceCall", null),
        assertThrows(C2CException.class, () -> mTools.createClickToCallRequestData("5550199")).getMessage());
    assertEquals(mTools.getExceptionMessage("noFTCallId", null),
        assertThrows(C2CException.class, () -> mTools.createClickToCallRequestData("5550100")).getMessage());
    assertEquals(mTools.getExceptionMessage("noUserTelephoneMatch", new String[] {"5550102", "5550999"}),
        assertThrows(C2CException.class, () -> mTools.createClickToCallRequestData("5550102")).getMessage());

    HttpServletRequest request = Web.request("/agent.jsp", null, Web.session(), null);
    String[] parameters = {"UserTelephoneNumber", "5550101", "username", "i-agent", "hash", "h", "callid", "i-otherCall"};
    for (int i = 0; i < parameters.length; i += 2) when(request.getParameter(parameters[i])).thenReturn(parameters[i + 1]);
    // The web service is switched on only for this look-up and switched back off in finally, so
    // later tests see it off.
    mTools.setUsingWebService(true);
    try {
      assertNull(mTools.createClickToCallRequestData(new DynamoHttpServletRequest(request)), "the provider's call id differs");
    } finally {
      mTools.setUsingWebService(false);
    }
  }

  @Test
  void callStartedByTelephoneNumber() throws Exception {
    C2CStartNewCall form = (C2CStartNewCall) mRequest.resolveName("/atg/svc/clicktoconnect/C2CStartNewCall");
    form.getInputParameters().put("userTelephoneNumber", "5550101");
    // The call for 5550101 carries sToken, whose session data names sCustomer. That profile
    // becomes the active customer, and the request data is stored in the call state.
    form.handleChangeEnvironment(mRequest, Web.dynamoResponse());

    assertTrue(form.getFormExceptions().isEmpty());
    C2CRequestData data = (C2CRequestData) mEnvironment.getCallState().getStateData("c2cRequestData");
    assertEquals(sToken, data.getToken());
    assertSame(sCustomer, mEnvironment.getActiveCustomerProfile());

    // A fresh agent login is used so the failed call starts with no call state of its own.
    mRequest = Security.login("agent", "i-agent" + System.nanoTime());
    C2CStartNewCall unknown = (C2CStartNewCall) mRequest.resolveName("/atg/svc/clicktoconnect/C2CStartNewCall");
    unknown.getInputParameters().put("userTelephoneNumber", "5550100");
    unknown.handleChangeEnvironment(mRequest, Web.dynamoResponse());
    assertTrue(unknown.getFormError());
    assertNull(mEnvironment.getCallState());
  }

  @Test
  void monitorReportsABlankCallIdAndStartsWithANewCustomer() throws Exception {
    C2CRequestData data = new C2CRequestData();
    data.setUserTelephoneNumber("5550103");
    // Without an FTCallID, the monitor posts an error message and starts with a new transient
    // customer. It still keeps the request data in the call state.
    mTools.startNewC2CCall(data);

    RequestMessage message = ((MessageTools) mRequest.resolveName("/atg/web/messaging/MessageTools")).getMessages().get(0);
    assertEquals("error", message.getType());
    assertEquals(mTools.getUserResource("c2cInfoCouldNotBeLocated", null, mEnvironment.getUserLocale()), message.getSummary());
    assertTrue(mEnvironment.getActiveCustomerProfile().isTransient());
    assertSame(data, mEnvironment.getCallState().getStateData("c2cRequestData"));

    data.setFTCallID("i-call3");
    // When the session data names a profile id with no existing profile, a new customer is created
    // with that id.
    data.setClickToConnectApplicationData(mTools.loadC2CSessionData(sessionData("i-newCustomer")));
    mTools.startNewC2CCall(data);
    assertEquals("i-newCustomer", mEnvironment.getActiveCustomerProfile().getRepositoryId(), "a new customer of the id");
  }

  @Test
  void adminPageShowsTheHashKey() throws Exception {
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    Servlet admin = mTools.getAdminServlet();
    admin.service(Web.request("/nucleus/atg/svc/clicktoconnect/C2CTools", null, Web.session(), null), Web.response(body));
    // The page prints the hash key after the label Hash Key : , and the key must be set.
    assertTrue(body.toString(StandardCharsets.UTF_8).contains("Hash Key : " + mTools.getHashInitializer().getHashKey()));
    assertNotNull(mTools.getHashInitializer().getHashKey());
  }
}
