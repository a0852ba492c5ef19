package atg.webservice;

import atg.core.util.StringUtils;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

/**
 * This servlet allows to access wsdl files from the browser.
 * To set it up you have map this servlet in your web.xml file:
 *
 * <pre>
 * 
 *   &lt;servlet&gt;
 *    &lt;servlet-name&gt;WSDLFinderServlet&lt;/servlet-name&gt;
 *    &lt;display-name&gt;Service Finder Servlet&lt;/display-name&gt;
 *    &lt;servlet-class&gt;atg.webservice.WSDLFinderServlet&lt;/servlet-class&gt;
 *   &lt;/servlet&gt;
 * 
 *   &lt;servlet-mapping&gt;
 *    &lt;servlet-name&gt;WSDLFinderServlet&lt;/servlet-name&gt;
 *    &lt;url-pattern&gt;/wsdl/*&lt;/url-pattern&gt;
 *   &lt;/servlet-mapping&gt;
 * 
 * 
 * </pre>
 * The wsdl file should be placed in the WEB-INF directory of the web application
 */
public class WSDLFinderServlet
extends DynamoServlet
{
  //-----------------------------------------
  /**
   * Class version string
   */

  public static String CLASS_VERSION =
    "$Id: //product/DAS/version/7.2/templates/DAS/taglib/dspjspTaglib/1.0/src/atg/webservice/WSDLFinderServlet.java#1 $$Change: 361300 $";

  public WSDLFinderServlet ()
  {
  }

  //---------------------------------------------
  /**
   * This method takes the wsdl file name from the last part of the
   * request URI and writes that file from WEB-INF to the response.
   *
   * @param pRequest the servlet's request
   * @param pResponse the servlet's response
   * @exception ServletException if there was an error while executing the code
   * @exception IOException if there was an error with servlet io
   */
  public void getWSDL (DynamoHttpServletRequest pRequest,
                       DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    if (isLoggingDebug()) {
      logDebug("Executing WSDLFinderServlet");
    }
    
    String uri = pRequest.getRequestURI();
    if (isLoggingDebug()) {
      logDebug("     " + uri);
    }
    
    // The file name is the last path segment. For example, "/app/wsdl/Stock.wsdl" gives
    // "Stock.wsdl".
    String[] uriTokens = StringUtils.splitStringAtString(uri, "/");
    
    InputStream inputFile = null;
    
    try {
      // With no tokens nothing is written, and the response body stays empty.
      if (uriTokens == null) {
        // WSDL path could not be found
      } 
      else {
        // The last token is the wsdl file name
        String wsdlFileName = uriTokens[uriTokens.length - 1];
        if (isLoggingDebug()) {
          logDebug("Looking for " + wsdlFileName);
        }
        
        // All wsdl files are placed in WEB-INF
        wsdlFileName = "/WEB-INF/" + wsdlFileName;
        
        ServletContext context = getServletContext();
        
        // Only wsdl files and the schemas they import are served; getResourceAsStream returns
        // null when no such resource exists.
        String lowerCaseName = wsdlFileName.toLowerCase();
        if (lowerCaseName.endsWith(".wsdl") || lowerCaseName.endsWith(".xsd")) {
          inputFile = context.getResourceAsStream(wsdlFileName);
        }
        if (inputFile == null) {
          pResponse.sendError(HttpServletResponse.SC_NOT_FOUND);
          return;
        }
        
        // Write the xml response
        pResponse.setContentType("text/xml");
        
        OutputStream respOutput = pResponse.getOutputStream();
        
        int c = 0;
        
        // Copying is one byte at a time until read() returns -1 at end of stream.
        do {
          c = inputFile.read();
          if (c != -1) {
            respOutput.write(c);
          }
          
        } while (c != -1);
        // Closing lets a wrapping stream, such as WSDLImportFilter's, write out what it holds back.
        respOutput.close();
      }
      
    } finally {
      if (inputFile != null) {
        inputFile.close();
      }
    }
  }
  
  //-------------------------------------
  /**
   * doGet
   */

  protected void doGet (DynamoHttpServletRequest pRequest,
                        DynamoHttpServletResponse pResponse)
       throws ServletException, IOException
  {    
    // GET and POST are served the same way.
    getWSDL (pRequest, pResponse);
  }

  //-------------------------------------
  /**
   * doPost
   */

  protected void doPost (DynamoHttpServletRequest pRequest,
                         DynamoHttpServletResponse pResponse)
       throws ServletException, IOException
  {
    getWSDL (pRequest, pResponse);
  }

}
