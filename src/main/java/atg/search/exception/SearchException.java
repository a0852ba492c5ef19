package atg.search.exception;

import atg.core.exception.ContainerException;

//-----------------------------------------------------------------------------
/**
 * Exception class that represents a known error state that resulted during
 * a search operation.
 *
 * @beaninfo
 *   description: Defines a general search exception.
 **/

public class SearchException extends ContainerException
{
  //-------------------------------------
  /** Class version string */
  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/classes/atg/search/exception/SearchException.java#2 $$Change: 768839 $";
  
  //-------------------------------------------------------------------------
  /**
   * Construct the generic SearchException using the supplied message and cause
   *
   * @param pMessage the message for the exception
   * @param pCause
   */
  public SearchException(String pMessage, Throwable pCause) {
    // Message and cause both go to ContainerException; this class adds no state of its own, so it
    // only marks the failure as coming from a search.
    super(pMessage, pCause);
  }

  /** Construct the generic SearchException using the supplied throwable as the cause  
   * @param pCause
   */
   public SearchException(Throwable pCause) {
     // Use this form when the cause alone explains the failure and no search-specific message is
     // needed.
     super(pCause);
   }

  /** Construct the generic SearchException using the supplied message  
   * @param pMessage
   */
   public SearchException(String pMessage) {
     super(pMessage);
   }

} // end of class
