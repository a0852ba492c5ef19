package atg.svc.ui.html;

public class Attribute {
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/html/Attribute.java#2 $$Change: 768842 $";

  /**
   * Each of these opens an attribute with a leading space and an opening quote. Append the value,
   * then CLOSE.
   */
  public static final String ID = " id=\"";
  public static final String SOURCE = " src=\"";
  public static final String ALT = " alt=\"";
  public static final String CLASS = " class=\"";
  public static final String TITLE = " title=\"";
  public static final String STYLE = " style=\"";
  public static final String HREF = " href=\"";
  public static final String HREF_JAVASCRIPT = " href=\"javascript:";
  public static final String NAME = " name=\"";
  public static final String VALUE = " value=\"";
  public static final String COLSPAN = " colspan=\"";
  public static final String WIDTH = " width=\"";
  /**
   * This is a complete attribute with its own closing quote, so do not append CLOSE.
   */
  public static final String WIDTH_ALL = " width=\"100%\" ";
  public static final String HEIGHT = " height=\"";
  public static final String CLOSE = "\" ";

  // Checkboxes only.
  public static final String CHECKED = " checked=\"true\" ";
  public static final String TYPE_CHECKBOX = " type=\"checkbox\" ";
  
  // Options only.
  public static final String SELECTED = " selected=\"true\" ";
  
  // Table cells only.
  public static final String NOWRAP = " nowrap=\"true\" ";

  /**
   * attribute must be non-null. Every double quote becomes &quot; so the value can sit inside a
   * double-quoted attribute. Other characters are left as they are.
   */
  public static String escapeQuotes(String attribute) {
    return attribute.replaceAll("\\\"", "&quot;");
  }
}
