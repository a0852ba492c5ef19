/*
 * Renders the header row of a tree table. At start it finds the enclosing tree table tag and opens
 * a fixed-layout table row around the column tags it contains; at end it closes that row. Both
 * ends call getIsShown against the same view, so the opening and closing markup are written as a
 * pair. The alwaysShowHeader attribute decides whether an empty view still gets a header.
 */
package atg.svc.taglib.treetable;

import atg.svc.taglib.treetable.exception.TagNestingException;

import java.io.IOException;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag that represents the tree table head: the row of column headers.
 *
 */
public class HeadTag extends
    TagSupport
    implements Head
{
  /**
   * The error message indicating that the head tag must be nested within the treeTable tag.
   */
  public static final String KEY_HEAD_TAG_NESTING_EXCEPTION =
      "The head tag must be nested within the treeTable tag.";

  /**
   * Found in doStartTag; getIsShown dereferences it, so doEndTag also needs the start tag to have
   * run first.
   */
  TreeTable mTreeTable =
    null;

  /**
   * Reference to the alwaysShowHeader attribute.
   */
  protected boolean mAlwaysShowHeaderAttribute =
    false;

  /**
   * Transfers control to the start tag handler: opens the header row when the headers show.
   */
  @Override
  public int doStartTag()
    throws JspTagException
  {
    mTreeTable =
        (TreeTable) TagSupport.findAncestorWithClass(this,
                                                     TreeTable.class);

    if (mTreeTable ==
        null) {
      throw new TagNestingException(KEY_HEAD_TAG_NESTING_EXCEPTION);
    }

    // The column tags in the body are included either way; only the table wrapper is left out when
    // the header is hidden.
    if (getIsShown()) {
      print("<table style=\"width:100%;table-layout:fixed;\" ><tr>");
    }

    return EVAL_BODY_INCLUDE;
  }

  /**
   * Transfers control to the end tag handler.
   */
  @Override
  public int doEndTag()
    throws JspTagException
  {
    if (getIsShown()) {
      print("</tr></table>");
    }

    return EVAL_PAGE;
  }

  /**
   * Sets the alwaysShowHeader attribute.
   * @param pAlwaysShowHeader  True to show the headers even when there are no items.
   */
  public void setAlwaysShowHeader(boolean pAlwaysShowHeader)
  {
    mAlwaysShowHeaderAttribute =
      pAlwaysShowHeader;
  }

  public boolean getAlwaysShowHeader()
  {
    return mAlwaysShowHeaderAttribute;
  }

  public TreeTable getTreeTable()
  {
    return mTreeTable;
  }

  /**
   * Returns true if the headers show: always, or when the view has items.
   */
  boolean getIsShown()
  {
    // With alwaysShowHeader set, the view is never consulted. Otherwise the tree table must have a
    // view, because getView is called without a null check, and an empty view returns false.
    return mAlwaysShowHeaderAttribute ||
        mTreeTable.getView().getHasItems();
  }

  void print(String pMarkup)
    throws JspTagException
  {
    try {
      pageContext.getOut().println(pMarkup);
    }
    catch (IOException ex) {
      // Write failures are wrapped in JspTagException, the only checked exception the tag methods
      // declare.
      throw new JspTagException(ex);
    }
  }
}
