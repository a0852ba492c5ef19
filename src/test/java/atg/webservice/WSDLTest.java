/*
 * Drives one request for /wsdl/Stock.wsdl through the page filter, the WSDL import filter and the
 * finder servlet. All three are built on a single mocked servlet context that hands out the test's
 * WSDL text as the WEB-INF resource. The helper get boots the container, wires the three into one
 * chain with lambdas and returns what the response stream collected. Each test compares that body
 * with the source text, either unchanged or with relative import locations prefixed by the
 * request's scheme, host, port and /wsdl/.
 */
package atg.webservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import atg.filter.dspjsp.PageFilter;
import atg.nucleus.servlet.NucleusServlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.servlet.FilterConfig;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;

import testsupport.Web;

/** /wsdl/name serves WEB-INF/name as text/xml; with ?WSDL imports are made absolute. */
class WSDLTest {
  private static final String WSDL =
      "<definitions>\n<import location=\"types.xsd\"/>\n<message name=\"m\"/>\n</definitions>\n";

  /** The page filter, the import filter and the servlet in the order web.xml gives them. */
  private static String get(String pWsdl, String pQuery, HttpServletResponse pResponse, ByteArrayOutputStream pBody)
      throws Exception {
    // Boots the container only when no global one exists yet, so the page filter can resolve its
    // components no matter which test runs first.
    Web.nucleus();
    ServletContext context = mock(ServletContext.class);
    when(context.getAttribute("atg.servlet.startRequestServletName")).thenReturn(NucleusServlet.START_SERVLET);
    // Only this resource path is stubbed, so a request for any other WSDL name finds no resource
    // in this context.
    when(context.getResourceAsStream("/WEB-INF/Stock.wsdl"))
        .thenReturn(new ByteArrayInputStream(pWsdl.getBytes(StandardCharsets.UTF_8)));
    // Both configs return the same context, so the filters and the servlet share its resource and
    // attributes.
    FilterConfig filterConfig = mock(FilterConfig.class);
    when(filterConfig.getServletContext()).thenReturn(context);
    ServletConfig servletConfig = mock(ServletConfig.class);
    when(servletConfig.getServletContext()).thenReturn(context);
    PageFilter pageFilter = new PageFilter();
    pageFilter.init(filterConfig);
    WSDLImportFilter importFilter = new WSDLImportFilter();
    importFilter.init(filterConfig);
    WSDLFinderServlet servlet = new WSDLFinderServlet();
    servlet.init(servletConfig);
    // The chain handed to the page filter calls the import filter, and that filter's own chain is
    // the servlet's service method. The same request and response objects reach all three unless a
    // filter wraps them.
    pageFilter.doFilter(Web.request("/wsdl/Stock.wsdl", pQuery, Web.session(), context), pResponse,
        (req, res) -> importFilter.doFilter(req, res, servlet::service));
    // Web.response copies every byte written to the output stream into pBody, so this string is
    // the whole response body.
    return pBody.toString(StandardCharsets.UTF_8);
  }

  @Test
  void servesFileFromWebInfAsXml() throws Exception {
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    HttpServletResponse response = Web.response(body);
    // With no query string the text comes back byte for byte unchanged.
    assertEquals(WSDL, get(WSDL, null, response, body));
    verify(response).setContentType("text/xml");
  }

  @Test
  void wsdlQueryMakesImportsAbsolute() throws Exception {
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    assertEquals(WSDL.replace("\"types.xsd\"", "\"http://localhost:8080/wsdl/types.xsd\""),
        get(WSDL, "wsdl", Web.response(body), body));
    // a document that imports and declares no message is sent whole
    String binding = "<definitions>\n<import location=\"Stock.wsdl\"/>\n<service name=\"s\"/>\n</definitions>\n";
    // Both calls write into the same buffer, so without the reset the second body would be
    // appended after the first.
    body.reset();
    assertEquals(binding.replace("\"Stock.wsdl\"", "\"http://localhost:8080/wsdl/Stock.wsdl\""),
        get(binding, "wsdl", Web.response(body), body));
  }
}
