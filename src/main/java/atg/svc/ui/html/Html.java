package atg.svc.ui.html;

/**
 * HTML markup fragments used to build UI markup.
 */
public class Html {
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/html/Html.java#2 $$Change: 768842 $";

  /**
   * The *_OPEN tags end with a space and stay open for attributes. Finish them with TAG_CLOSE or
   * EMPTY_CLOSE. Plain forms such as DIV are already complete start tags.
   */
  public static final String START_TAG_OPEN = "<";
  public static final String END_TAG_OPEN = "</";
  
  /**
   * This is functionally equivalent to CONTENT_CLOSE, but helps code readability.
   */
  public static final String TAG_CLOSE = ">";
  
  /**
   * This is functionally equivalent to TAG_CLOSE, but helps code readability.
   */
  public static final String CONTENT_CLOSE = ">";
  
  /**
   * Ends an element with no content, as in IMAGE_OPEN + attributes + EMPTY_CLOSE.
   */
  public static final String EMPTY_CLOSE = "/>";
  
  public static final String DOCUMENT_BEGIN = "<html>";
  public static final String DOCUMENT_END = "</html>";
  
  public static final String DIV_OPEN = "<div ";
  public static final String DIV_CLOSE = "</div>";
  
  /**
   * Shortcut for a div without attributes.
   */
  public static final String DIV = "<div>";

  public static final String SPAN_OPEN = "<span ";
  public static final String SPAN_CLOSE = "</span>";
  
  /**
   * Shortcut for a span without attributes.
   */
  public static final String SPAN = "<span>";
  
  /**
   * img has no close constant and must be ended with EMPTY_CLOSE, as must input.
   */
  public static final String IMAGE_OPEN = "<img ";

  public static final String LINK_OPEN = "<a ";
  public static final String LINK_CLOSE = "</a>";

  public static final String SELECT_OPEN = "<select ";
  public static final String SELECT_CLOSE = "</select>";
  
  public static final String OPTION_OPEN = "<option ";
  public static final String OPTION_CLOSE = "</option>";
  
  public static final String INPUT_OPEN = "<input ";

  /**
   * Tables start with zero border, padding and spacing. Callers append further attributes, then
   * TAG_CLOSE.
   */
  public static final String TABLE_OPEN =
    "<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" ";
  public static final String TABLE_CLOSE = "</table>";

  public static final String THEAD_OPEN = "<thead ";
  public static final String THEAD_CLOSE = "</thead>";
  
  /**
   * Shortcut for a thead element without attributes.
   */
  public static final String THEAD = "<thead>";
  
  public static final String TBODY_OPEN = "<tbody ";
  public static final String TBODY_CLOSE = "</tbody>";
  
  /**
   * Shortcut for a tbody element without attributes.
   */
  public static final String TBODY = "<tbody>";
  
  public static final String TR_OPEN = "<tr ";
  public static final String TR_CLOSE = "</tr>";

  /**
   * Shortcut for a tr element without attributes.
   */
  public static final String TR = "<tr>";
  
  public static final String TD_OPEN = "<td ";
  public static final String TD_CLOSE = "</td>";
  
  /**
   * Shortcut for a td element without attributes.
   */
  public static final String TD = "<td>";
  
  public static final String TH_OPEN = "<th ";
  public static final String TH_CLOSE = "</th>";

  /**
   * Shortcut for a th element without attributes.
   */
  public static final String TH = "<th>";
  
  public static final String SCRIPT = "<script type=\"text/javascript\">";
  public static final String SCRIPT_CLOSE = "</script>";
  /**
   * defer holds the script until the document has been parsed.
   */
  public static final String SCRIPT_DEFER =
    "<script type=\"text/javascript\" defer=\"defer\">";

  /**
   * Append the script URL directly. It lands inside a double-quoted src, so it must not contain a
   * double quote.
   */
  public static final String SCRIPT_SOURCE_OPEN =
    "<script type=\"text/javascript\" src=\"";
  
  /**
   * Closes the src attribute opened by SCRIPT_SOURCE_OPEN and the script element.
   */
  public static final String SCRIPT_SOURCE_CLOSE = "\"></script>";
}
