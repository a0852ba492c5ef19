/*
 * Reads the real web.xml and feeds its context parameters into a mocked ServletContext. The
 * configured window-id-manager-service name then resolves the window id manager. Three window
 * names are registered under two sessions. Every listener class named in web.xml is built by its
 * no-argument constructor and told that session h-s1 ended, after which only the window of h-s2
 * may remain.
 */
package atg.svc.agent.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.File;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import testsupport.Web;

/** Window names kept per session, and those of a session cleared when web.xml's listener sees it end. */
class WindowIdSessionListenerTest {
  @Test
  void endedSessionsWindowNamesAreRemoved() throws Exception {
    Document webXml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("src/main/webapp/WEB-INF/web.xml"));
    ServletContext context = mock(ServletContext.class);
    NodeList params = webXml.getElementsByTagName("context-param");
    for (int i = 0; i < params.getLength(); i++) {
      Element param = (Element) params.item(i);
      // Each context-param is stubbed so that getInitParameter returns its param-value for its
      // param-name, as the container would.
      when(context.getInitParameter(param.getElementsByTagName("param-name").item(0).getTextContent()))
        .thenReturn(param.getElementsByTagName("param-value").item(0).getTextContent());
    }
    WindowIdManager manager = (WindowIdManager) Web.nucleus().resolveName(context.getInitParameter("window-id-manager-service"));
    manager.addWindowId("h-w1", "h-s1");
    manager.addWindowId("h-w2", "h-s1");
    manager.addWindowId("h-w3", "h-s2");

    HttpSession session = mock(HttpSession.class);
    when(session.getServletContext()).thenReturn(context);
    when(session.getId()).thenReturn("h-s1");
    NodeList listeners = webXml.getElementsByTagName("listener-class");
    for (int i = 0; i < listeners.getLength(); i++) {
      // Every listener-class is cast to HttpSessionListener, so a listener of another kind in
      // web.xml fails the test with a ClassCastException.
      HttpSessionListener listener = (HttpSessionListener) Class.forName(listeners.item(i).getTextContent().trim())
        .getDeclaredConstructor().newInstance();
      listener.sessionDestroyed(new HttpSessionEvent(session));
    }
    assertFalse(manager.isHasWindowId("h-w1"));
    assertFalse(manager.isHasWindowId("h-w2"));
    assertTrue(manager.isHasWindowId("h-w3"));
  }
}
