/*
 * Tests that NucleusServlet, initialized with a mocked servlet config, boots a global Nucleus from
 * a config path, starts the services that /Initial lists and records the start servlet's name in
 * the servlet context, and that destroy clears the global Nucleus again. A missing config path
 * must make init fail, and name resolution is checked for an unconfigured component and for a
 * relative path.
 */
package atg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.nucleus.servlet.NucleusServlet;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import org.junit.jupiter.api.Test;

/** The web application boots the container from config/ and starts /Initial. */
class StartTest {
  /**
   * Builds a Mockito ServletConfig that returns the given context and config-path parameter, then
   * calls init, which is where the container boots.
   */
  private static NucleusServlet servlet(String pConfigPath, ServletContext pContext) throws ServletException {
    ServletConfig config = mock(ServletConfig.class);
    when(config.getServletContext()).thenReturn(pContext);
    when(config.getInitParameter(NucleusServlet.CONFIG_PATH_PARAMETER)).thenReturn(pConfigPath);
    NucleusServlet servlet = new NucleusServlet();
    servlet.init(config);
    return servlet;
  }

  @Test
  void bootsContainerAndStartsInitialServices() throws Exception {
    ServletContext context = mock(ServletContext.class);
    NucleusServlet servlet = servlet("config", context);
    // The finally block destroys the servlet even when an assertion fails, so the global Nucleus
    // does not outlive this test.
    try {
      Nucleus nucleus = Nucleus.getGlobalNucleus();
      Object[] started = ((atg.nucleus.InitialService) nucleus.resolveName("/Initial")).getInitialServices();
      assertTrue(started.length > 0);
      for (Object service : started) {
        assertTrue(((GenericService) service).isRunning(), service + " is running");
      }
      // The UI configuration component must be the first initial service, so /Initial has to list
      // it before any other.
      assertSame(started[0], nucleus.resolveName("/atg/web/UIConfiguration"));
      verify(context).setAttribute("atg.servlet.startRequestServletName", NucleusServlet.START_SERVLET);
      assertNotNull(nucleus.resolveName(NucleusServlet.START_SERVLET));
    } finally {
      servlet.destroy();
    }
    // Checked after destroy: the global Nucleus must be gone once the servlet has shut down.
    assertNull(Nucleus.getGlobalNucleus());
  }

  @Test
  void refusesToStartWithoutConfigPath() {
    assertThrows(ServletException.class, () -> servlet(null, mock(ServletContext.class)));
  }

  @Test
  void unconfiguredComponentIsNull() {
    assertNull(new Nucleus("config").resolveName("/atg/NoSuchComponent"));
    // Example: "../b/C" against /atg/a/X starts from the folder /atg/a, goes up to /atg for the
    // "..", then appends b/C to give /atg/b/C.
    assertEquals("/atg/b/C", Nucleus.absolutePath("../b/C", "/atg/a/X"));
  }
}
