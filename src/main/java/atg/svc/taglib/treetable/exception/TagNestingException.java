package atg.svc.taglib.treetable.exception;

import javax.servlet.jsp.JspTagException;

/**
 * Enforces tag nesting.
 *
 */
public class TagNestingException extends JspTagException 
{
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/UI/src/taglibs/svc-uiTaglib/classes/atg/svc/taglib/treetable/exception/TagNestingException.java#2 $$Change: 768842 $";
    
  /**
   * Initializes this exception.
   */
  public TagNestingException() 
  {
    // With no message given, getMessage() on this exception returns null.
    super();
  } // constructor
  
  /**
   * Initializes this exception.
   * 
   * @param pMessage Exception message.
   */
  public TagNestingException(String pMessage) 
  {
    // The message is kept by JspTagException and returned by getMessage().
    super(pMessage);
  } // constructor
  
} // TagNestingException
