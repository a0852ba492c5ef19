/*
 * Checks that the page filter wraps an incoming request into a Dynamo request once, and lets a
 * nested dispatch of that wrapped request go straight down the chain. The filter helper builds the
 * filter over a mocked FilterConfig and ServletContext. The context's start-servlet attribute is
 * the only setting the tests vary. Nucleus must be started before filtering, and once the outer
 * call returns, no per-request state may remain on the thread or the request.
 */
package atg.filter.dspjsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import atg.nucleus.servlet.NucleusServlet;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.Test;

import testsupport.Web;

/** Each request enters the pipeline once; nested dispatches pass straight through. */
class PageFilterTest {
  private static PageFilter filter(String pStartServlet) throws ServletException {
    ServletContext context = mock(ServletContext.class);
    // init reads the start servlet name from this attribute. Returning null is how the failing
    // test sets up the missing start servlet.
    when(context.getAttribute("atg.servlet.startRequestServletName")).thenReturn(pStartServlet);
    FilterConfig config = mock(FilterConfig.class);
    when(config.getServletContext()).thenReturn(context);
    PageFilter filter = new PageFilter();
    filter.init(config);
    return filter;
  }

  @Test
  void requestRunsPipelineOnceAndNestedDispatchPassesThrough() throws Exception {
    // Called only to start Nucleus; the returned value is not needed.
    Web.nucleus();
    PageFilter filter = filter(NucleusServlet.START_SERVLET);
    HttpServletRequest request = Web.request("/page.jsp", null, Web.session(), null);
    List<ServletRequest> seen = new ArrayList<>();
    // The outer chain receives the wrapped request. It then calls doFilter again with that same
    // wrapped request, as an include of another page would.
    filter.doFilter(request, Web.response(new ByteArrayOutputStream()), (req, res) -> {
      seen.add(req);
      assertSame(req, ServletUtil.getCurrentRequest());
      // an include of another page reaches the filter again
      filter.doFilter(req, res, (inner, innerRes) -> seen.add(inner));
    });
    // One entry comes from the outer chain and one from the inner. The inner one is the identical
    // object, so the nested call did not wrap again.
    assertEquals(2, seen.size());
    assertInstanceOf(DynamoHttpServletRequest.class, seen.get(0));
    assertSame(seen.get(0), seen.get(1));
    // After the filter returns, the original request still holds the wrapper under this attribute.
    assertSame(seen.get(0), request.getAttribute("atg.servlet.request"));
    // The enabled marker is removed and the thread's current request reset. A later request on
    // this thread therefore starts with none of this one's state.
    assertNull(request.getAttribute("atg.PageFilter.enabled"));
    assertNull(ServletUtil.getCurrentRequest());
  }

  @Test
  void missingStartServletFails() throws Exception {
    Web.nucleus();
    // init succeeds with a null start servlet. The ServletException comes only once doFilter runs.
    PageFilter filter = filter(null);
    assertThrows(ServletException.class, () -> filter.doFilter(Web.request("/p", null, Web.session(), null),
        Web.response(new ByteArrayOutputStream()), (req, res) -> { }));
  }
}
