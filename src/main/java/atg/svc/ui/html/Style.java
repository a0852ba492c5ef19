package atg.svc.ui.html;

/**
 * CSS fragments used to build UI markup.
 * <br><br>
 * There are three kinds of constants: properties, values and units. Values 
 * and units should be appended to properties, and the closing semicolon only
 * comes after a value. CLOSE/PERCENT are just value endings, rather
 * than the actuals units, such as 'pt', 'px', 'em', etc.
 */
public class Style {
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/html/Style.java#2 $$Change: 768842 $";

  /**
   * Property constants ending in ':' need a value followed by CLOSE. For example, WIDTH + 50 +
   * PERCENT + CLOSE gives width:50%;
   */
  public static final String CLOSE = ";";
  public static final String PERCENT = "%";

  public static final String BACKGROUND_COLOR = "background-color:";
  public static final String COLOR = "color:";

  /**
   * Constants ending in ';' are complete declarations and can be concatenated one after another
   * without separators.
   */
  public static final String CURSOR_DEFAULT = "cursor:default;";
  public static final String CURSOR_POINTER = "cursor:pointer;";

  public static final String DISPLAY_BLOCK = "display:block;";
  public static final String DISPLAY_INLINE = "display:inline;";
  public static final String DISPLAY_NONE = "display:none;";
  
  public static final String HEIGHT = "height:";
  public static final String HEIGHT_ALL = "height:100%;";
  public static final String WIDTH = "width:";
  public static final String WIDTH_ALL = "width:100%;";

  public static final String ALIGN_BOTTOM = "vertical-align:bottom;";
  public static final String ALIGN_CENTER = "text-align:center;";
  public static final String ALIGN_LEFT = "text-align:left;";
  public static final String ALIGN_MIDDLE = "vertical-align:middle;";
  public static final String ALIGN_RIGHT = "text-align:right;";
  public static final String ALIGN_TOP = "vertical-align:top;";
  
  public static final String OVERFLOW = "overflow:";
  public static final String OVERFLOW_AUTO = "overflow:auto;";
  public static final String OVERFLOW_HIDDEN = "overflow:hidden;";
  
  public static final String POSITION = "position:";
  public static final String POSITION_ABSOLUTE = "position:absolute;";
  public static final String POSITION_RELATIVE = "position:relative;";
  public static final String POSITION_STATIC = "position:static;";

  /**
   * Keeps the element at the top of its scrolled offset parent.
   */
  public static final String TOP_EXPRESSION_NOSCROLL =
    "top:expression(this.offsetParent.scrollTop);";
  
  public static final String BORDER_COLLAPSE = "border-collapse:collapse;";
  /**
   * With a fixed layout, column widths come from the first row rather than from cell content, so
   * long text does not widen columns.
   */
  public static final String TABLE_LAYOUT_FIXED = "table-layout:fixed;";
  
  /**
   * Preserves whitespace while wrapping long words.
   */
  public static final String WORD_WRAP =
    "white-space:pre-wrap;word-wrap:break-word;";
}
