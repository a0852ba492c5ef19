/*
 * Holds fragments for inline event handler attributes. Each constant opens an attribute up to its
 * opening double quote, and CLOSE ends it. SET_CLASS_OPEN and SET_CLASS_CLOSE wrap a class name in
 * a this.className assignment.
 */
package atg.svc.ui.html;

public class Event {
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/html/Event.java#2 $$Change: 768842 $";

  public static final String CLICK = " onclick=\"";
  public static final String MOUSEOVER = " onmouseover=\"";
  public static final String MOUSEOUT = " onmouseout=\"";
  public static final String MOUSEMOVE = " onmousemove=\"";
  public static final String MOUSEDOWN = " onmousedown=\"";
  public static final String MOUSEUP = " onmouseup=\"";
  public static final String CHANGE = " onchange=\"";
  public static final String KEYDOWN = " onkeydown=\"";
  public static final String CLOSE = "\" ";
  public static final String SET_CLASS_OPEN = "this.className='";
  public static final String SET_CLASS_CLOSE = "';";
  
  /**
   * handler must be non-null. Each double quote becomes &quot; so the script can sit inside the
   * double-quoted attribute these constants open. Single quotes, as used by SET_CLASS_OPEN, are
   * left unchanged.
   */
  public static String escapeQuotes(String handler) {
    return handler.replaceAll("\\\"", "&quot;");
  }
}
