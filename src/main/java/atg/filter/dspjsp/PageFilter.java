package atg.filter.dspjsp;

import atg.nucleus.Nucleus;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.ServletUtil;
import atg.taglib.dspjsp.Utils;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.tagext.Tag;

//-----------------------------------------------------------------------------
/**
 * Servlet Filter that invokes the start of the Dynamo Servlet
 * Pipeline processing. It can be used in conjunction with JSP files
 * to utilize Dynamo components.<br>
 *
 * PageFilter intercepts http request and http response calls in order
 * to set up the dynamo environment and then kick off the Dynamo pipeline.
 * 
 **/
public class PageFilter implements Filter {

  /**
   * The version value is a plain string; nothing in this class reads it.
   */
  public static String CLASS_VERSION = "$Id: //product/DAS/version/7.2/templates/DAS/taglib/dspjspTaglib/1.0/todafsrc/atg/filter/dspjsp/PageFilter.java#1 $$Change: 361300 $";

  /** config attr for debug */
  public static final String DEBUG_ATTRIBUTE = "atg.filter.PageFilterDebug";
  /** parent tag */
  Tag mParent;
  /** the request we replaced */
  DynamoHttpServletRequest mOldRequest;
  /** the response we replaced */
  DynamoHttpServletResponse mOldResponse;
  /** original request; used only for cleanup. */
  HttpServletRequest mOriginalRequest;
  /** original response; used only for cleanup. */
  HttpServletResponse mOriginalResponse;
  /** result of send events called on pre-processors for a request */
  boolean mSendEventsResult;
  /** true if doAfterGets has been called */
  boolean mClaimedAfterGets;
  /** true if service filter has started */
  boolean mStarted;
  /** whether the session needs to be restored */
  boolean mSessionNeedsRestore;
  /** debug mode flag for this filter */
  boolean mDebug;

  private FilterConfig mConfig;

  public PageFilter() {
  }
    
  /**
   * The debug flag comes from a servlet context attribute, not from filter init parameters. The
   * flag is read once here and applies to every request this instance filters.
   */
  public void init(FilterConfig pConfig) throws ServletException {

    mConfig = pConfig;
       
    String debugAttr = (String) mConfig.getServletContext().getAttribute(DEBUG_ATTRIBUTE);
    
    // Only the text "true", in any case, turns debug on. A missing attribute is null, so
    // equalsIgnoreCase returns false and debug stays off.
    if ("true".equalsIgnoreCase(debugAttr)) {
      mDebug = true;
      debug("In FilterConfig.init() ");
    }
  }

  public void destroy() {
    // Debug is switched off before the cleanup runs, so that cleanup writes no log line.
    mDebug = false;
    performFilterCleanup();
  }
  

  /**
   *
   * Main entry point for Servlet Filters running under dynamo. Starts
   * the Dynamo servlet pipeline if no Dynamo request exists yet,
   * otherwise continues with normal filter chaining.
   */
  public void doFilter (ServletRequest pRequest,
                        ServletResponse pResponse,
                        FilterChain pFilterChain)
       throws IOException, ServletException {

    
    FilterChain mOuterChain = null; // no more parent filter!
    Servlet mOuterServlet = null; // no more parent servlet

    // if no dynamo bound to servlet context, don't muck with anything.
    Nucleus nucleus = Nucleus.getGlobalNucleus();
        
    // Without a global Nucleus the request passes through untouched. The re-entry marker is not
    // set, so a later request still runs the pipeline once Nucleus is up.
    if (nucleus == null) {
      error("Nucleus has not yet been started. " +
              "The servlet pipeline will not be executed." );
      // just dispatch to next in chain.
      pFilterChain.doFilter(pRequest, pResponse);
      return;
    }
    
    if (mDebug) {
      debug("FilterConfig = " + mConfig + 
              "hashCode=" + mConfig.hashCode() );
    }


    // a request attribute marks that the filter is already running for this request
    if (pRequest.getAttribute("atg.PageFilter.enabled") != null) {
      // getSession(true) creates a session if none exists, so debug mode can change session state.
      if (mDebug) {
        debug("returning from recursive invocation of PageFilter session=" + ((HttpServletRequest)pRequest).getSession(true).getId() +
              " uri=" + ((HttpServletRequest)pRequest).getRequestURI() + " include uri=" +
              pRequest.getAttribute("javax.servlet.include.request_uri")
              );
      }
      
      //Always call checkParentSessionNameContext()
      Utils.checkParentSessionNameContext((HttpServletRequest)pRequest, (HttpServletResponse)pResponse,mConfig.getServletContext());
      
      // A nested pass, such as an include that reaches this filter again, must not start a second
      // pipeline. It only refreshes the session name context and continues the chain.
      pFilterChain.doFilter(pRequest, pResponse);
      return;
    } else {
      // The marker must be set before the pipeline starts, so that dispatches made from inside the
      // pipeline take the nested path above.
      pRequest.setAttribute("atg.PageFilter.enabled", Boolean.TRUE);
    }

    //
    // If there is a dynamo request in the request attributes, the
    // pipeline has already been run for this request.
    //
    DynamoHttpServletRequest dreq = ServletUtil.getDynamoRequest(pRequest);
    // A Dynamo request already attached to the request means the pipeline ran earlier, so the
    // chain continues directly.
    if (dreq != null) {
      if (mDebug) { 
        debug("Found a dynamo request attribute in request." +
          "No need to traverse pipline again." ); 
      } 

      pFilterChain.doFilter(pRequest, pResponse);

    } else {
      // get the first servlet in the pipeline.
      String startServletComponentName = (String)  mConfig.getServletContext().
          getAttribute("atg.servlet.startRequestServletName");
      Servlet startServlet = null;
      
      // A null name is logged here and then ends in the ServletException below.
      if (startServletComponentName == null) {
        startServlet = null;    	 
        error("The first pipeline servlet has not " +
            "been defined. Check your web.xml file to be " +
            "sure it includes NucleusServlet. " +
            "Look at dyn.war's web.xml file for an example.");
      } else {
      	// If no component has this name, startServlet can still be null, which leads to the same
      	// ServletException.
      	startServlet = (Servlet)Nucleus.getGlobalNucleus().resolveName(startServletComponentName);
      }
  
      if (startServlet != null) {

        if (mDebug) {
          debug("Starting Dynamo pipeline..." );
        }
        
        // this will set session name context if any, 
        // and define in current request if session needs restore
        boolean sessionNeedsRestore = Utils.checkParentSessionNameContext((HttpServletRequest)pRequest, (HttpServletResponse)pResponse,mConfig.getServletContext());
         
        ((HttpServletRequest)pRequest).getSession().setAttribute(ServletUtil.SESSION_NEEDS_RESTORE, new Boolean(sessionNeedsRestore));
        // The restore flag was stored in the session just above, for pipeline servlets to read.
        if (mDebug)    debug("session needs restore value=" + sessionNeedsRestore);
        
        // the request serving servlets need these values.
        pRequest.setAttribute(ServletUtil.PAGE_FILTER_CHAIN_ATTRIBUTE, pFilterChain);

        // Pipeline servlets get the host web application's context through this attribute.
        pRequest.setAttribute("HOST_SERVLET_CONTEXT_ATTR", mConfig.getServletContext());
         
        // The finally block runs even if the pipeline throws. Post-request processors and state
        // cleanup therefore happen on every started request.
        try {
          //invoking the start servlet kicks off the Dynamo servlet pipeline
          startServlet.service(pRequest, pResponse);
        } finally {
          
          // once the primary request has returned, then remove ourselves
          // and run the post request processors
          DynamoHttpServletRequest request = (DynamoHttpServletRequest)pRequest.getAttribute("atg.servlet.request");
          // The pipeline stores its Dynamo request under "atg.servlet.request". The response used
          // for post-processing comes from that stored request.
          DynamoHttpServletResponse response = request.getResponse();
          // The marker is removed before the post-request processors run. A later pass of this
          // request object is then no longer treated as nested.
          pRequest.removeAttribute("atg.PageFilter.enabled");
          ServletUtil.processPostRequestProcessors(request, response);
          performFilterCleanup();
        }
      } else {
          	
        System.out.println("*** PageFilter: cannot get a start request servlet.");
        throw new ServletException( "PageFilter: cannot get a start request servlet." );
      }
    } 
  }
  
  

  /**
   * Only request-scoped fields are reset here. mParent, mStarted, mSessionNeedsRestore, mDebug and
   * mConfig keep their values.
   */
  public void performFilterCleanup() {
    
      if (mDebug) {
        debug("Initializing filter state" );
      }
      mSendEventsResult = false;
      mClaimedAfterGets = false;
      
      mOldRequest = null;
      mOldResponse = null;
      mOriginalResponse= null;
      mOriginalRequest= null;     
  }
  
  /**
   * Null messages are dropped without logging.
   */
  void log (Object pMessage) {
    if (pMessage == null) return;
    mConfig.getServletContext().log( pMessage.toString());
  }

  void debug (Object pMessage) {
    if (!mDebug) return;
    if (pMessage == null) return;
    // The hash code tells apart log lines from different filter instances. Each message goes to
    // both the servlet log and standard output.
    mConfig.getServletContext().log( "**** debug PageFilter [" + hashCode() + "] :" + pMessage.toString());
    System.out.println("**** debug PageFilter: " + pMessage.toString());
  }

  
  
  void error (Object pMessage) {
    if (pMessage == null) return;
    mConfig.getServletContext().log( "**** Error PageFilter [" + hashCode() + "] :" + pMessage.toString() );
    System.out.println("**** Error PageFilter: " + pMessage.toString());
  }
   

  
}
// end of class
