package atg.svc.state;

import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.ServletUtil;
import atg.servlet.pipeline.InsertableServletImpl;
import atg.svc.repository.service.StateHolderService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJBException;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

/**
 * StateHolderPipelineServlet. Active only when the state-holder-enabled
 * servlet context init parameter is true and the configured
 * StateHolderService prefers window binding. For requests whose URI ends
 * with one of the valid URI extensions, it stores the incoming window id in
 * the request and, when the request matches one of the configured URI
 * suffix / method pairs, binds the request to a new window id: GET requests
 * are redirected with the new window id, POST requests get the new window id
 * appended to their forwarding URL parameters.
 */

public class StateHolderPipelineServlet
  extends InsertableServletImpl {
  // -------------------------------------
  /** CLASS_VERSION. */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/state/StateHolderPipelineServlet.java#3 $$Change: 790236 $";

  // -------------------------------------
  /** GET. */
  public static final String HTTP_METHOD_GET = "GET";

  /** POST. */
  public static final String HTTP_METHOD_POST = "POST";

  /** ASSIGNMENT_OPERATOR. */
  public static final String ASSIGNMENT_OPERATOR = "=";

  /** FORM_HANDLER_PREFIX. */
  public static final String FORM_HANDLER_PREFIX = "_D";

  /** IS_NEW_WINDOW_ID_FLAG_ATTRIBUTE_NAME.
   * @see StateHolderPipelineServlet.service(DynamoHttpServletRequest, DynamoHttpServletResponse)
   */
  public static final String IS_NEW_WINDOW_ID_FLAG_ATTRIBUTE_NAME =
    "isNewWindowIdFlag";

  /** PARAMETER_DELIMITER. */
  public static final String PARAMETER_DELIMITER = "&";

  /** QUERY_STRING_DELIMITER. */
  public static final String QUERY_STRING_DELIMITER = "?";

  /** STATE_HOLDER_ENABLED. */
  public static final String STATE_HOLDER_ENABLED =
    "state-holder-enabled";

  // -------------------------------------
  // property: ForwardingUrlParameterNameSuffixes
  // -------------------------------------
  /** mForwardingUrlParameterNameSuffixes. */
  protected String[] mForwardingUrlParameterNameSuffixes = new String[0];

  /** Set suffixes used in identifying forwarding url parameters whose values should
   * have window id. All parameters that do not start with the form handler prefix
   * and have a name whose last characters are equal to any of the suffixes in this
   * array are the parameters whose values get the new window id appended to them.
   * Note that there is no way to identify all possible forwarding URLs, so pages
   * reached through a forwarding URL should also work in the absence of a window ID.
   * @param pForwardingUrlParameterNameSuffixes
   */

  public void setForwardingUrlParameterNameSuffixes(String[]
    pForwardingUrlParameterNameSuffixes) {
    this.mForwardingUrlParameterNameSuffixes =
      pForwardingUrlParameterNameSuffixes;
  }    // setForwardingUrlParameterNameSuffixes

  // -------------------------------------

  /**
   * Get suffixes used in identifying forwarding url parameters whose values should
   * get window id auto-set in them. For full description, see {@link #setForwardingUrlParameterNameSuffixes}
   * documentation.
   * @return
   */

  public String[]getForwardingUrlParameterNameSuffixes() {
    return this.mForwardingUrlParameterNameSuffixes;
  }    // getForwardingUrlParameterNameSuffixes

  // -------------------------------------
  // property: UriSuffixMethodPairs
  // -------------------------------------
  /** mUriSuffixMethodPairs. */
  protected String[] mUriSuffixMethodPairs = new String[0];

  /** Set the list of URI Suffixes and HTTP method pairs for which a new window must be
   * created in the window-bound state holder.
   * Default is empty, in which case no request is bound to a new window.
   * Each entry is a string of either 1 or 2 words separated by a space:
   * PartialRequestURI
   * PartialRequestURI HTTPMethod
   * If the entry has only 1 word: if the request URI ends with PartialRequestURI
   * then the request is bound to a new window.
   * If the entry has 2 words: if the request URI ends with PartialRequestURI and
   * HTTPMethod equals the HTTP request method, ignoring case, then the request is
   * bound to a new window.
   * For example, imagine the following list in the parameter of this property:
   * { "/foo/bar/baz.jsp", "/a/b/c POST", "/yetAnother.jsp POST" }
   * With above setup, the following requests would be bound to a new window:
   * /foo/bar/baz.jsp?a=b&c=d
   * /foo/bar/baz.jsp
   * /a/b/c with method POST
   * /anything-that-ends-with-"yetAnother.jsp" with method POST
   * The following request URIs would not be bound to a new window because they do
   * not end with any of the entries above:
   * /a/b
   * /foo/bar/catch.jsp
   * /a/bc
   * /a/bc/def
   * Note that the list provided here should be short-enough for good performance of the
   * pipeline.
   * @param pUriSuffixMethodPairs
   */

  public void setUriSuffixMethodPairs(String[] pUriSuffixMethodPairs) {
    this.mUriSuffixMethodPairs = pUriSuffixMethodPairs;
  }    // setUriSuffixMethodPairs

  // -------------------------------------

  /**
   * Returns the list of URI suffix / method pairs. For full description
   * see {@link #setUriSuffixMethodPairs} method.
   * @return
   */

  public String[]getUriSuffixMethodPairs() {
    return this.mUriSuffixMethodPairs;
  }    // getUriSuffixMethodPairs

  // -------------------------------------
  // property: ValidUriExtensions
  // -------------------------------------
  /** mValidUriExtensions. */
  protected String[] mValidUriExtensions = new String[0];

  /** Window handling applies only to requests whose URI ends with one of these
   * extensions, when isPreferWindowBinding is true on the configured
   * StateHolderService.
   * @param pValidUriExtensions
   */

  public void setValidUriExtensions(String[] pValidUriExtensions) {
    this.mValidUriExtensions = pValidUriExtensions;
  }    // setValidUriExtensions

  // -------------------------------------

  /**
   * getValidUriExtensions
   *
   * @return mValidUriExtensions
   */

  public String[]getValidUriExtensions() {
    return this.mValidUriExtensions;
  }    // getValidUriExtensions

  // -------------------------------------

  // The StateHolderService to use
  // if this servlet is enabled.
  /** mStateHolderService. */
  protected StateHolderService mStateHolderService;

  /**
   * setStateHolderService.
   *
   * @param pStateHolderService
   */

  public void setStateHolderService(StateHolderService
    pStateHolderService) {
    this.mStateHolderService = pStateHolderService;
  }    // setStateHolderService

  // -------------------------------------

  /**
   * getStateHolderService.
   *
   * @return mStateHolderService
   */

  public StateHolderService getStateHolderService() {
    return this.mStateHolderService;
  }    // getStateHolderService

  // -------------------------------------

  /**
   * Handles window binding for the request and passes it on in the pipeline
   * unless a redirect was sent.
   *
   * @param pRequest The client request
   * @param pResponse The response from the servlet
   *
   * @exception IOException
   * @exception ServletException
   */

  public void service(
                DynamoHttpServletRequest pRequest,
                DynamoHttpServletResponse pResponse)
                throws IOException, ServletException {
    // Set only after a 307 redirect has been written. It stops the request from being passed down
    // the pipeline.
    boolean isRedirect = false;

    // without a request and session there is nothing to do
    if ((pRequest == null) || (pRequest.getSession() == null)) {
      // With no request or no session, the request still passes on, with no window handling.
      passRequest(pRequest, pResponse);
    } else {
      ServletContext servletContext = pRequest.getSession()
        .getServletContext();

      // Without a servlet context the enable flag cannot be read, so the request passes on
      // untouched.
      if (servletContext != null) {
        // we only respond if we are enabled
        String isStateHolderEnabled =
          servletContext.getInitParameter(STATE_HOLDER_ENABLED);

        // The init parameter must be "true" in any letter case. A missing value or any other value
        // disables window handling.
        if (
            isStateHolderEnabled != null
            && isStateHolderEnabled.equalsIgnoreCase(Boolean.TRUE
              .toString())) {
          try {
            // mStateHolderService must be set once the servlet is enabled. The one-shot flag below
            // is kept through StateHolderService.getInstance() instead.
            if (this.mStateHolderService.isPreferWindowBinding()) {
              String requestUri = pRequest.getRequestURI();
              // Check if the URI ends with one of the interesting URI extensions.
              boolean hasValidUriExtension = false;
              // A null URI or an empty extension list leaves hasValidUriExtension false, so all
              // window handling is skipped.
              for (int i = 0; i < this.mValidUriExtensions.length && requestUri != null; ++i) {
                if (requestUri.endsWith(this.mValidUriExtensions[i])) {
                  hasValidUriExtension = true;

                  break;
                }
              }
              if (hasValidUriExtension) {  
                // May be null when the request carries no window id. Even then it is stored as the
                // request attribute.
                String windowId = pRequest.getParameter("_windowid");

                // save id to request
                pRequest.setAttribute("_windowid", windowId);

                // A previous request that bound a new window id set the
                // IS_NEW_WINDOW_ID_FLAG_ATTRIBUTE_NAME flag; in that case
                // the window id is used as it is.

                Boolean isNewWindowId = Boolean.FALSE;
                // The flag is read only for a window id that the service reports as a valid
                // session. Otherwise it stays FALSE.
                if (windowId != null && StateHolderService.getInstance().getIsSessionValid(windowId)) {
                  isNewWindowId = (Boolean) StateHolderService.getInstance().getAttribute(IS_NEW_WINDOW_ID_FLAG_ATTRIBUTE_NAME);
                }
                // A null flag counts as false. TRUE means the previous request just bound this
                // window, for example the redirected GET below. The flag is consumed and no new
                // binding is made, so the redirect is not repeated.
                if ((isNewWindowId != null) && isNewWindowId) {

                    if (windowId != null) {
                        // set the attribute to false, it's a one-shot flag per windowId.
                        StateHolderService.getInstance().setAttribute(IS_NEW_WINDOW_ID_FLAG_ATTRIBUTE_NAME, Boolean.FALSE);
                    }

                } else {
                    // Obtain the request method type used in http protocol request.
                    String method = pRequest.getMethod();

                    // Check the configured pairs to determine if a new window
                    // is needed. Typical examples:
                    // /foo/bar.jsp
                    // /foo/bar.jsp GET
                    boolean hasCloningMatch = false;
                    // Each entry is split on single spaces. "/a/b/c POST" gives ["/a/b/c",
                    // "POST"], while an entry with more than two tokens never matches. The first
                    // matching entry ends the search.
                    for (int i = 0; i < this.mUriSuffixMethodPairs.length && requestUri != null; ++i) {
                        // split the entry into URI suffix and optional method
                        String[] tokens = this.mUriSuffixMethodPairs[i].split(" ");
                        // A suffix-only entry matches any method.
                        if (tokens.length == 1) {
                            // URI suffix only
                            if (requestUri.endsWith(tokens[0])) {
                                hasCloningMatch = true;
                                break;
                            }
                        } else if (tokens.length == 2
                                && method != null
                                && requestUri.endsWith(tokens[0])
                                && method.equalsIgnoreCase(tokens[1])) {
                                // URI suffix and method both match
                                hasCloningMatch = true;
                                break;
                        }
                    }

                    // always turn off the one-shot flag
                    if (windowId != null) {
                        // The flag is cleared before any new binding, so only a binding made below
                        // can set it TRUE again.
                        StateHolderService.getInstance().setAttribute(IS_NEW_WINDOW_ID_FLAG_ATTRIBUTE_NAME, Boolean.FALSE);
                    }

                    if (hasCloningMatch) {
                      // must bind to another window
                      String newWindowId = this.mStateHolderService
                        .getNewWindowId();

                      // The attribute map component is looked up by COMPONENT_PATH on the current
                      // request.
                      StateHolderAttributeMap attributeMap =
                        (StateHolderAttributeMap)ServletUtil
                        .getCurrentRequest()
                        .resolveName(
                          StateHolderAttributeMap.COMPONENT_PATH,
                          true);

                      // the new window starts with an empty map or a copy of the old window's attributes
                      if (windowId == null) {
                        // The new window always starts with an empty map of initial capacity 256.
                        // Nothing from the old window's attributes is copied.
                        attributeMap.setAttributes(
                          newWindowId,
                          new HashMap<String, Object>(
                            256));
                      } else {
                        // For an old window id not yet known, getAttributes creates and stores an
                        // empty map, so this call also registers that id.
                        Map attributes =
                          attributeMap.getAttributes(windowId);

                        if (attributes == null) {
                          attributeMap.setAttributes(
                            newWindowId,
                            new HashMap<String, Object>(
                              256));
                        } else {
                          try {
                            attributeMap.setAttributes(
                              newWindowId,
                              new HashMap<String, Object>(
                                (Map<String, Object>) deepClone(attributes)));
                          } catch (ClassNotFoundException cnfe) {
                            throw new ServletException(cnfe);
                          }
                        }
                      } // end else for window attributes

                      // set the windowid for the incoming request
                      pRequest.setAttribute("_windowid", newWindowId); // parallel to req param
                      // signal to the next request that its windowId was just bound.
                      StateHolderService.getInstance().setAttribute(IS_NEW_WINDOW_ID_FLAG_ATTRIBUTE_NAME, Boolean.TRUE);

                      // The comparison is case-sensitive. Only exactly "GET" is redirected and
                      // only exactly "POST" has forwarding parameters rewritten. Other methods get
                      // the new id only as a request attribute.
                      if (method.equals(HTTP_METHOD_GET)) {
                          isRedirect = true;
                          // temporary redirect to the same URI with the new window id
                          pResponse.getResponse().setStatus(HttpServletResponse.SC_TEMPORARY_REDIRECT);
                          // 307 keeps the request method. The Location carries the new id, then
                          // the original query string without its old id. For example
                          // "/foo/bar/baz.jsp?_windowid=w1&t=x" with new id w2 becomes
                          // "/foo/bar/baz.jsp?_windowid=w2&t=x" before processRedirectURL.
                          String query = (pRequest.getQueryString() == null) ? "" : ("&" + pRequest.getQueryString()).replaceAll("&_windowid=[^&]*", "");
                          pResponse.getResponse().setHeader("Location", ServletUtil.processRedirectURL(requestUri + "?" + "_windowid" + "=" + newWindowId + query, pRequest, true));
                      } else if (method.equals(HTTP_METHOD_POST)) {
                          // Forwarding url params are those parameters whose names end
                          // with any suffix in array mForwardingUrlParameterNameSuffixes
                          // and do not start with the form handler prefix.
                          Enumeration parameterNames = pRequest.getParameterNames();
                          while (parameterNames.hasMoreElements()) {
                              String parameterName = (String) parameterNames.nextElement();
                              for (int i = 0; i < this.mForwardingUrlParameterNameSuffixes.length; ++i) {
                                  // Names starting with "_D" are excluded whatever their suffix.
                                  if (!parameterName.startsWith(FORM_HANDLER_PREFIX) && parameterName.endsWith(this.mForwardingUrlParameterNameSuffixes[i])) {
                                      // This IS a forwarding url param. Modify it: append window id and proceed.

                                      String initialValueOfForwardingUrlParameter = pRequest.getParameter(parameterName);

                                      // Append the window id parameter, starting a query string if there is none.
                                      String newValueOfForwardingUrlParameter;
                                      // A "?" after the first character counts as an existing
                                      // query string, so "&" is used; otherwise "?" starts one.
                                      // With id w2, "/x.jsp?a=1" becomes
                                      // "/x.jsp?a=1&_windowid=w2&" and "/x.jsp" becomes
                                      // "/x.jsp?_windowid=w2&". A trailing "&" is always added.
                                      if(initialValueOfForwardingUrlParameter.indexOf(QUERY_STRING_DELIMITER) > 0) {
                                          newValueOfForwardingUrlParameter = initialValueOfForwardingUrlParameter + PARAMETER_DELIMITER + "_windowid" + ASSIGNMENT_OPERATOR + newWindowId + PARAMETER_DELIMITER;
                                      } else {
                                          newValueOfForwardingUrlParameter = initialValueOfForwardingUrlParameter + QUERY_STRING_DELIMITER + "_windowid" + ASSIGNMENT_OPERATOR + newWindowId + PARAMETER_DELIMITER;
                                      }
                                      pRequest.setParameter(parameterName, newValueOfForwardingUrlParameter);                                      
                                  }
                              } // leave here for each configured forwarding url parameter name suffix
                          } // leave here for each parameter of this request.
                      }
                    } else if (windowId == null && this.mStateHolderService.isWarnIfNoWindowId()) {
                        // Warns only for requests that have a valid extension, carry no window id
                        // and were not bound to a new window.
                        if (this.mStateHolderService.isLoggingWarning()) {
                            this.mStateHolderService.logWarning("Window id not found for request " + pRequest.getRequestURL() + '.');
                        }
                    } // end if window binding was initiated
                } // end else window id not just bound
              }	 // end if a URI to be considered
            }    // end window binding block
          } catch (EJBException eje) {
            // Wrapped so that it fits the servlet signature; the request is then not passed on.
            throw new ServletException (eje);
          } // end no exception try scope
        }    // end servlet enabled block
      }        // end non-null servlet context block

      // handle this request
      if (!isRedirect) {
        // a redirect has already been sent for GET requests bound to a new window
        passRequest(pRequest, pResponse);
      }
    }
  }    // service


  // -------------------------------------

  /**
   * deepClone. Copies a value by serializing and deserializing it.
   *
   * @param pValue
   * @return Clone.
   * @throws ClassNotFoundException
   * @throws IOException
   * @throws NotSerializableException
   */

  private Object deepClone(Object pValue)
    throws ClassNotFoundException, IOException,
      NotSerializableException {
    // Every object reachable from pValue must be serializable, or writeObject throws
    // NotSerializableException. The copy shares no references with the original.
    ByteArrayOutputStream byteArrayOutputStream =
      new ByteArrayOutputStream();
    ObjectOutputStream objectOutputStream =
      new ObjectOutputStream(byteArrayOutputStream);

    objectOutputStream.writeObject(pValue);
    objectOutputStream.flush();
    // The bytes are read only after flush and close, so the buffer holds the complete stream.
    objectOutputStream.close();

    ByteArrayInputStream byteArrayInputStream =
      new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
    ObjectInputStream objectInputStream =
      new ObjectInputStream(byteArrayInputStream);
    Object value = objectInputStream.readObject();

    objectInputStream.close();

    return value;
  }    // deepClone

}
