/*
 * Splits a string at a delimiter string and stores the resulting list as a page variable. items
 * and delims arrive as tag attributes, doStartTag handles three cases depending on which of them
 * is null, and release clears both.
 */
package atg.caf.taglib;

import atg.core.util.StringUtils;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

//--------------------------------------------------------------------------------
/**
 * This tag takes a String value and splits it into components based on
 * the delimiters passed.
 */
public class TokensToListTag extends PageVariableTagSupport
{
  /** class version string **/
  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/caf/taglib/TokensToListTag.java#2 $$Change: 768839 $";

  public static final String TAG_NAME = "tokensToList";
  /**
   * The variable is declared as Object even though a List is always stored, so pages must cast it
   * to use it as a list.
   */
  public static final String RETURN_TYPE = java.lang.Object.class.getName();

  private String mItems = null;
  public String getItems() { return mItems; }
  public void setItems(String pItems) { mItems = pItems; }

  private String mDelims = null;
  public String getDelims() { return mDelims; }
  public void setDelims(String pDelims) { mDelims = pDelims; }

  @Override
  public void release()
  {
    super.release();
    setItems(null);
    setDelims(null);
  }

  @Override
  public int doStartTag()
    throws JspException
  {
    String items = getItems();
    String delims = getDelims();
    
    // With no items, no page variable is set at all, yet the body is still included.
    if (items == null) {
      return EVAL_BODY_INCLUDE;
    }

    // With no delimiter, the whole string becomes a one-element list; for example, "a,b" yields
    // ["a,b"].
    if (delims == null) {
      Collection c = new ArrayList();
      
      c.add(items);
      
      setPageVariable(c);
      
      return EVAL_BODY_INCLUDE;
    }

    // The delimiter is passed to StringUtils.splitStringAtString as a single string.
    String tokens[] = StringUtils.splitStringAtString(items, delims);

    // Arrays.asList returns a fixed-size list backed by the array, so unlike the ArrayList from
    // the no-delimiter case it cannot be grown.
    setPageVariable(Arrays.asList(tokens));

    return EVAL_BODY_INCLUDE;
  }

  public static class TEI extends PageVariableTagSupport.TEI
  {
    // class version string
    public static final String CLASS_VERSION =
      "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/caf/taglib/TokensToListTag.java#2 $$Change: 768839 $";

    @Override
    protected String getIdType(TagData pData) { return RETURN_TYPE; }
    @Override
    protected String getTagName() { return TAG_NAME; }
  }
};
