package atg.svc.framework;

import atg.nucleus.ServiceException;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.pipeline.InsertableServletImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;

/**
 * The <code>FrameworkServlet</code> is an insertable servlet in the servlet
 * pipeline that initializes the service framework for application's JSP pages.
 * <p>
 * The framework is used if the context parameter <code>framework-enabled</code>
 * is set to <code>true</code> in the <code>web.xml</code> configuration file, or
 * if the request parameter <code>external</code> is <code>true</code>. The framework 
 * will process HTTP requests only if the request carries a window id, the
 * {@link Framework#getIsSecurityInitialized()} property is true
 * and the request is not handled already by this framework.
 * <p>
 * If the request contains <code>DropletExceptions</code> or
 * <code>UncheckedDropletExceptions</code> request attributes,
 * which must be <b><i>java.util.List</i></b>s, 
 * their contents are copied onto a new <b><i>java.util.List</i></b> that is saved
 * in the session under the name <code>FrameworkExceptions</code>.
 * 
 *  @see Framework
 */
public class FrameworkServlet extends InsertableServletImpl {
  /** String version of true. */
  private static final String TRUE_AS_STRING = Boolean.TRUE.toString();
  
  /** Class version string */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/FrameworkServlet.java#2 $$Change: 768842 $";


  /**
   * Constant for the parameter telling the Nucleus ServletPipeline that the Service Framework
   * should be enabled.
   */
  public static final String FRAMEWORK_ENABLED = "framework-enabled";
  
  /**
   * The name under which the framework stores an array list of exceptions thrown 
   * during the handling of a request (in this servlet).
   */
  public static final String FRAMEWORK_EXCEPTIONS_ATTRIBUTE = "FrameworkExceptions";

  /**
   * Service the request, handing it off to the next servlet in the pipeline
   * if not handled by the framework.
   */
  public void service(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws IOException, ServletException
  {
    // getSession() is called only to reach the ServletContext. Under the servlet API this creates
    // a session if none exists.
    ServletContext servletContext = pRequest.getSession().getServletContext();
    
    String externalRequest = pRequest.getParameter("external");
    // Only the exact lower-case "true" marks an external request, because equals is
    // case-sensitive. The web.xml flag below is compared ignoring case.
    boolean isExternalRequest = TRUE_AS_STRING.equals(externalRequest);
    
    // Without a context the web.xml flag cannot be read. External requests continue anyway because
    // they never consult it.
    if (servletContext == null && !isExternalRequest) {
    	// Pass off to the next servlet in the pipelines, as we can't get the
    	// context params
    	passRequest(pRequest, pResponse);
    	return;
    }

    String isFrameworkEnabled = null;
    // An external request overrides web.xml, so the framework runs even where framework-enabled is
    // false or absent.
    if (isExternalRequest) {
    	// If this request is part of an external request, ignore
    	// the web.xml value
    	isFrameworkEnabled = TRUE_AS_STRING;
    } else {
    	isFrameworkEnabled = servletContext
    			.getInitParameter(FRAMEWORK_ENABLED);
    }
    
    // A missing init parameter counts as disabled.
    if ((isFrameworkEnabled != null) &&
			isFrameworkEnabled.equalsIgnoreCase(TRUE_AS_STRING))
	{
		// Without a window id the request is not processed by the framework.
		String windowId = (String) pRequest.getAttribute("_windowid");
		Framework framework = (Framework) pRequest.resolveName("/atg/svc/framework/Framework", true);
		// Setup runs only when a window id attribute is present, the request is not already
		// handled, and security is initialized. Otherwise the Framework is still exposed below,
		// just not configured.
		if (windowId != null && !framework.isHandledRequest() && framework.getIsSecurityInitialized()) {
	        // Check for params
	        String cellId = pRequest.getParameter("c");
	        // Each parameter is applied only when present; an absent one leaves the Framework's
	        // current value as it is.
	        if (cellId != null) {
	          framework.setCellId(cellId);
	        }
	
	        String[] dynamicIncludes = pRequest.getParameterValues("di");
	        if (dynamicIncludes != null) {
	          framework.setDynamicIncludes(dynamicIncludes, true);
	        }
	
	        String nextStepsId = pRequest.getParameter("ns");
	        if (nextStepsId != null) {
	          framework.setNextStepsMenuId(nextStepsId);
	        }
	
	        String[] panelIds = pRequest.getParameterValues("p");
	        if (panelIds != null) {
	          framework.setPanelIds(panelIds, true);
	        }
	
	        String[] selectTabbedPanelIds = pRequest.getParameterValues("selectTabbedPanelIds");
	        if (selectTabbedPanelIds != null) {
	          framework.setSelectTabbedPanelIds(selectTabbedPanelIds, true);
	        }
	        
	        String[] panelStackIds = pRequest.getParameterValues("ps");
	        if (panelStackIds != null) {
	          framework.setPanelStackIds(panelStackIds, true);
	        }
	
	        String tabId = pRequest.getParameter("t");
	        if (tabId != null) {
	          framework.setTabId(tabId);
	        }
	
	        String[] treeTableIds = pRequest.getParameterValues("tt");
	        if (treeTableIds != null) {
	          framework.setTreeTableIds(treeTableIds);
	        }
	        
	        // The whole parameter map is passed as well, including the parameters already applied
	        // individually above.
	        Map params = pRequest.getParameterMap();
	        if(params!=null)
	        	framework.setParams(params);
	           
	        // All set up -- handle the thing
	        framework.handleRequest();
		}
		// Set whenever the framework is enabled, even when the guards above skipped setup, so
		// pages can always read "framework".
		pRequest.setAttribute("framework", framework);
	}
		    
    // Send the request on to the next servlet in the pipeline
    passRequest(pRequest, pResponse);

    // Do our exception processing
    List formExceptions = null;
    
    // Handle the checked errors from the droplet exceptions
    List dropletExceptions = (List) pRequest.getAttribute("DropletExceptions");
    // This runs after passRequest, so it sees exceptions recorded downstream. The cast requires
    // the attribute to be a List.
    if (dropletExceptions != null) {
        // The entries are copied into a new list rather than storing the request attribute list
        // itself in the session.
        formExceptions = new ArrayList(dropletExceptions.size());
        for (Iterator i = dropletExceptions.iterator(); i.hasNext(); ) {
            formExceptions.add(i.next());
        }
    }
    
    // Handle the unchecked errors from the droplet exceptions
    List uncheckedExceptions = (List) pRequest.getAttribute("UncheckedDropletExceptions");
    if (uncheckedExceptions != null) {
    	// The list is created lazily. Checked exceptions come first and unchecked ones are
    	// appended after them.
    	if (formExceptions == null)
    		formExceptions = new ArrayList(uncheckedExceptions.size());
        for (Iterator i = uncheckedExceptions.iterator(); i.hasNext(); ) {
            formExceptions.add(i.next());
        }
    }
    
    // The session is written only if at least one attribute existed. A present but empty attribute
    // stores an empty list. If neither exists, any earlier session value is left in place.
    if (formExceptions != null) {
    	pRequest.getSession().setAttribute(FRAMEWORK_EXCEPTIONS_ATTRIBUTE, formExceptions);
    }
  }
	    
  /**
   * Start the service
   */
  @Override
  public void doStartService() throws ServiceException {
    // Adds nothing beyond the superclass start-up.
    super.doStartService();
  }

}
