/*
 * Outer tag of a tree table. It writes a div whose id is the tree table id around its body, and it
 * gives nested tags the view, the state, the operation and the column width map; they find it
 * through findAncestorWithClass on TreeTable. The JSP setters supply the attributes before
 * doStartTag. The state is read from the view on each call rather than stored. The width map is
 * cleared at every start so that widths from an earlier use of the instance do not carry over.
 */
package atg.svc.taglib.treetable;

import atg.svc.ui.treetable.StateContainer;
import atg.svc.ui.treetable.View;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag that represents a tree table: a div of the tree table ID holding its head and body, over
 * the view that the treeTable attributes name.
 *
 */
public class TreeTableTag extends
    TagSupport
    implements TreeTable
{
  /**
   * Reference to the tree table ID attribute.
   */
  protected String mTreeTableIdAttribute =
    null;
  /**
   * Reference to the view attribute.
   */
  protected View mViewAttribute =
    null;
  /**
   * Reference to the operation attribute; empty for a whole page.
   */
  protected String mOperationAttribute =
    "";
  /**
   * Percent widths of the columns by column key, filled by the column tags.
   */
  Map mColumnPercentWidths =
    new HashMap();

  /**
   * Transfers control to the start tag handler.
   */
  @Override
  public int doStartTag()
    throws JspTagException
  {
    // JSP containers may reuse tag instances, so without this, widths left from an earlier table
    // would mix into this one.
    mColumnPercentWidths.clear();

    try {
      // The id is written as it stands; a null id prints the word null, as string concatenation
      // does.
      pageContext.getOut().println("<div id=\"" +
                                   mTreeTableIdAttribute +
                                   "\" >");
    }
    catch (IOException ex) {
      throw new JspTagException(ex);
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
    try {
      pageContext.getOut().println("</div>");
    }
    catch (IOException ex) {
      throw new JspTagException(ex);
    }

    return EVAL_PAGE;
  }

  /**
   * Sets the tree table ID attribute.
   * @param pTreeTableId  The new tree table ID.
   */
  public void setTreeTableId(String pTreeTableId)
  {
    mTreeTableIdAttribute =
      pTreeTableId;
  }

  public String getTreeTableId()
  {
    return mTreeTableIdAttribute;
  }

  /**
   * Sets the view attribute.
   * @param pView  The new view.
   */
  public void setView(View pView)
  {
    mViewAttribute =
      pView;
  }

  public View getView()
  {
    return mViewAttribute;
  }

  /**
   * Gets the state container: the state of the view.
   * @return The state container, or null without a view.
   */
  public StateContainer getStateContainer()
  {
    // Null without a view, which AbstractSortableTag.getIsSorted treats as unsorted.
    return mViewAttribute !=
        null ?
        mViewAttribute.getState() :
        null;
  }

  /**
   * Sets the operation attribute.
   * @param pOperation  The new operation; null for a whole page.
   */
  public void setOperation(String pOperation)
  {
    // Null is stored as the empty string, so getOperation never returns null and an empty string
    // always means a whole page.
    mOperationAttribute =
      pOperation !=
          null ?
          pOperation :
          "";
  }

  public String getOperation()
  {
    return mOperationAttribute;
  }

  public void setAttribute(String pScope, String pName, Object pValue)
  {
    // Any other scope name, including null or a different case such as Request, falls back to page
    // scope, because equals is case-sensitive.
    int scope =
      PageContext.PAGE_SCOPE;

    if ("request".equals(pScope)) {
      scope =
          PageContext.REQUEST_SCOPE;
    }
    else if ("session".equals(pScope)) {
      scope =
          PageContext.SESSION_SCOPE;
    }
    else if ("application".equals(pScope)) {
      scope =
          PageContext.APPLICATION_SCOPE;
    }

    pageContext.setAttribute(pName,
                             pValue,
                             scope);
  }

  public Map getColumnPercentWidths()
  {
    // The live map is returned, not a copy, so column tags fill it directly; it keeps their
    // entries until the next doStartTag clears it.
    return mColumnPercentWidths;
  }
}
