package atg.webservice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

//-------------------------------------
/**
 * This filter checks the query string of the request to see if a WSDL file is requested.
 * If so it adds the appropriate URI to all import tags in the WSDL file.
 * 
 */
public class WSDLImportFilter implements Filter 
{

  //-------------------------------------
  public static String CLASS_VERSION = "$Id: //product/DAS/version/7.2/templates/DAS/taglib/dspjspTaglib/1.0/src/atg/webservice/WSDLImportFilter.java#1 $$Change: 361300 $";

  public static String WSDL_QUERY_STRING = "WSDL";
  public static String IMPORT_TAG = "<import location=\"";
  public static String MESSAGE_TAG = "<message ";
  public static String CLOSE_BRACKET = ">";
  /**
   * The base URI is computed again from each WSDL request this instance handles.
   */
  private String mBaseURI = null;
  
  //-------------------------------------
  public WSDLImportFilter () 
  {
  }
  
  //-------------------------------------
  public void destroy() 
  {
  }

  //-------------------------------------
  public void doFilter (ServletRequest pRequest, 
                        ServletResponse pResponse,
                        FilterChain pChain)
    throws java.io.IOException, ServletException
  {
    if (pRequest instanceof HttpServletRequest) {
      HttpServletRequest httpRequest = (HttpServletRequest)pRequest;
      String queryString = httpRequest.getQueryString();
      
      // The whole query string must equal "WSDL", ignoring case. "?wsdl" matches, but "?wsdl&x=1"
      // and a null query string do not.
      if (WSDL_QUERY_STRING.equalsIgnoreCase(queryString)) {
        // This looks like a WSDL request so wrap the response
        findBaseURI(httpRequest);
        pChain.doFilter(pRequest, new ImportedWSDLResponseWrapper((HttpServletResponse)pResponse));
      } 
      else {
        // This is not a WSDL document so do nothing.
        pChain.doFilter(pRequest, pResponse);
      }
    } 
    else {
      pChain.doFilter (pRequest, pResponse);
    }
  }
  
  //-------------------------------------
  public void init (FilterConfig config) throws ServletException 
  {
  }

  //-------------------------------------
  public void findBaseURI (HttpServletRequest pRequest)
  {
    mBaseURI = pRequest.getRequestURI();

    // This replaces the value assigned just above. The port is always included, even when it is
    // the scheme's default.
    mBaseURI = pRequest.getScheme() + "://" +
               pRequest.getServerName() + ":" +
               pRequest.getServerPort() +
               pRequest.getRequestURI();

    int lastSlash = mBaseURI.lastIndexOf("/");
    mBaseURI = mBaseURI.substring(0, lastSlash + 1);
  }

  //-------------------------------------
  public String getBaseURI ()
  {
    return mBaseURI;
  }
  
  //-------------------------------------
  private class ImportedWSDLResponseWrapper 
    extends HttpServletResponseWrapper
  {
    private HttpServletResponse mResponse = null;
    
    //-------------------------------------
    public ImportedWSDLResponseWrapper (HttpServletResponse pResponse)
    {
      super(pResponse);
      mResponse = pResponse;
    }

    //-------------------------------------
    public ServletOutputStream getOutputStream() 
      throws IOException 
    {
      // Each call returns a new stream with its own empty buffer. Output written through getWriter
      // is not wrapped.
      return new WSDLOutputStream(mResponse.getOutputStream());
    }
  }
  
  //-------------------------------------
  /**
   * This ServletOutputStream buffers up the WSDL output and if there 
   * are any import tags it adds the appropriate base URI to 
   * the start of the tag.  Once a message tag has been seen it passes
   * all subsequent calls to write onto the actual result stream
   * 
   */
  private class WSDLOutputStream
    extends ServletOutputStream
  {
    private ServletOutputStream mStream = null;
    private ByteArrayOutputStream bytes = null;
    private boolean finishedImports = false;
    private boolean startImports = false;
    
    public WSDLOutputStream(ServletOutputStream pStream)
    {
      mStream = pStream;     
      bytes = new ByteArrayOutputStream();
    }

    //-------------------------------------
    public void write (byte[] byteArray, int offset, int length)
      throws IOException
    {
      // Array writes skip the buffer and go straight to the response. Only single-byte write(int)
      // output is rewritten. The rewrites below use these array methods, so they do not recurse.
      mStream.write(byteArray, offset, length);
    }

    //-------------------------------------
    public void write(byte[] byteArray)
      throws IOException
    {
      mStream.write(byteArray);
    }

    //-------------------------------------
    public void write(int inputSource) 
      throws IOException 
    {
      if (!finishedImports) {
        bytes.write(inputSource);
        
        // The whole buffer is decoded again with the default charset on every byte.
        String soFar = bytes.toString();
        
        
        // Nothing is decided until the buffered text contains a ">".
        if (soFar.indexOf(CLOSE_BRACKET) > -1) {
          // We've reached the close of a tag
          int importTagIndex = soFar.indexOf(IMPORT_TAG);      
          if (importTagIndex > -1) {
            startImports = true;
            
            String beginning = soFar.substring(0, importTagIndex + IMPORT_TAG.length());
            String middle = getBaseURI();
            String end = soFar.substring(importTagIndex + IMPORT_TAG.length(), soFar.length());
            
            write(beginning.getBytes());
            write(middle.getBytes());
            write(end.getBytes());
            bytes.reset();
          } 
          else {
            // Before the first import, each finished tag is flushed at once. After it, non-import
            // tags stay buffered until a message tag appears.
            if (!startImports) {
              write(bytes.toByteArray());
              bytes.reset();
            }
            
            // Check for a message tag that will signal
            // the stop of the imports
            int messageTagIndex = soFar.indexOf(MESSAGE_TAG);
            if (messageTagIndex > -1) {
              // This flushes whatever was held back since the last import. If no import was seen,
              // the buffer was just reset and is empty. From here on, bytes pass straight through.
              write(bytes.toByteArray());
              finishedImports = true;
            }
          }
        }
      } 
      else {
        mStream.write(inputSource);
      }
    }

    //-------------------------------------
    public void close()
      throws IOException
    {
      if (!finishedImports) {
        write(bytes.toByteArray());
        bytes.reset();
        finishedImports = true;
      }
      mStream.close();
    }
  }
  
}
