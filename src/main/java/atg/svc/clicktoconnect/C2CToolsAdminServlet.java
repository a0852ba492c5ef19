/*
 * Supplies the Nucleus admin page for a C2CTools component. C2CTools.createAdminServlet builds it
 * with itself as the controlled object, the constructor keeps that reference when it is a
 * C2CTools, and printAdmin adds one heading that shows the hash initializer's key on the standard
 * service page.
 */
package atg.svc.clicktoconnect;

import atg.nucleus.Nucleus;
import atg.nucleus.ServiceAdminServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * AdminServlet for the clicktoconnect tools
 */
public class C2CToolsAdminServlet extends ServiceAdminServlet {

  //-------------------------------------
  /** Class version string */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/ClickToConnect/src/classes/atg/svc/clicktoconnect/C2CToolsAdminServlet.java#2 $$Change: 768842 $";

  /** Our serialVersionUID */
  public static final long serialVersionUID = CLASS_VERSION.hashCode();

  //-------------------------------------
  // property: C2CTools
  protected C2CTools mC2CTools;

  /** 
   * Sets the property C2CTools. 
   * 
   * @param pC2CTools C2CTools
   */
  public void setC2CTools(C2CTools pC2CTools) {
    mC2CTools = pC2CTools;
  }

  /** 
   * Returns the property C2CTools. 
   * 
   * @return C2CTools 
   */
  public C2CTools getC2CTools() {
    return mC2CTools;
  }

  //-------------------------------------
  /**
   * Creates a new C2CToolsAdminServlet.
   * 
   * @param pControlledObject controlled object
   * @param pNucleus nucleus
   */
  public C2CToolsAdminServlet(Object pControlledObject, Nucleus pNucleus) {
    super(pControlledObject, pNucleus);
    // Any other controlled object leaves mC2CTools null, and printAdmin would then fail with a
    // NullPointerException.
    if (pControlledObject instanceof C2CTools) {
      setC2CTools((C2CTools)pControlledObject);
    }
  }

  //-------------------------------------
  /**
   * Internally called to print out the main stuff of the service
   * administration page.
   * @param pRequest request
   * @param pResponse the response
   * @param pOut the servlet output stream
   * @exception ServletException if <tt>HttpServletResponse</tt> exception encountered
   * @exception IOException if <tt>HttpServletResponse</tt> IO exception encountered
   */
  protected void printAdmin(HttpServletRequest pRequest,
                            HttpServletResponse pResponse,
                            ServletOutputStream pOut)
             throws ServletException, IOException {
    // The key is read again on every page render, so the page shows the initializer's current
    // value; it needs both the tools and their hash initializer to be set.
    pOut.println("<h2> Hash Key : "+getC2CTools().getHashInitializer().getHashKey()+"<h2>");

  }
}
