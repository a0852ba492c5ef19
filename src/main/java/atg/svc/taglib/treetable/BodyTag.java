package atg.svc.taglib.treetable;

import atg.svc.taglib.treetable.exception.TagNestingException;
import atg.svc.ui.treetable.ExpressionLanguageDefinition;
import atg.svc.ui.treetable.View;
import atg.web.taglib.ui.partialpagerenderer.OutputBase;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Partial page rendering tag that represents a tree table body.
 *
 */

public class BodyTag extends
    TagSupport
    implements Body
{
  private static final long serialVersionUID = -2095459052373357570L;
  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/UI/src/taglibs/svc-uiTaglib/classes/atg/svc/taglib/treetable/BodyTag.java#2 $$Change: 768842 $";

  /**
   * Suffix of the id on the partial-render wrapper written by OutputBase. For a tree table id
   * "tt1" the wrapper id is "tt1BodyDiv".
   */
  public static final String BODY_DIV_ID_SUFFIX =
    "BodyDiv";

  /**
   * Suffix of the id on the inner div. The same tree table id "tt1" gives "tt1BodyTag", which
   * differs from the wrapper id.
   */
  public static final String BODY_ID_SUFFIX =
    "BodyTag";

  /**
   *  The error message indicating that the body tag must be nested within the treeTable tag or another body tag.
   */
  public static final String KEY_BODY_TAG_NESTING_EXCEPTION =
      "The body tag must be nested within the treeTable tag or another body tag.";

  /**
   * Null for the outermost body. Set to the nearest enclosing Body when this tag is nested.
   */
  Body mParentBody =
    null;

  ExpressionLanguageDefinition mExpressionLanguageDefinition =
    null;
  /**
   * Number of items the outermost body has fetched. The first fetch makes it 1. The current item's
   * column is (mItemIndex - 1) % columns, and the next item's column is mItemIndex % columns.
   */
  int mItemIndex =
    0;
  Object mItem =
    null;
  TreeTable mTreeTable =
    null;
  /**
   * One iterator per column, indexed by column number and added lazily in column order.
   */
  Vector<Iterator> mItemsIterators =
    new Vector<Iterator>();

  /**
   * Reference to the children items attribute name.
   */
  protected String mChildItemsAttribute =
    null;
  /**
   * Reference to the items attribute name.
   */
  protected String mItemsAttribute =
    null;
  /**
   * Reference to the attribute name for the URL to render when no items are present.
   */
  protected String mNoItemsUrlAttribute =
    null;
  /**
   * Reference to the scope attribute.
   */
  protected String mScopeAttribute =
    "page";
  /**
   * Reference to the variable item attribute.
   */
  protected String mVarItemAttribute =
    null;
  /**
   * Reference to the variable node attribute.
   */
  protected String mVarNodeAttribute =
    null;

  /**
   * Transfers control to the start tag handler.
   */
  @Override
  public int doStartTag()
    throws JspTagException
  {
    // Tag handlers may be reused, so state left from an earlier use is cleared before the
    // ancestors are looked up again.
    resetState();
    // Throws when no tree table encloses this tag, because every later step depends on mTreeTable.
    initializeAncestorTags();

    // A nested body fetches no items and writes no markup. It exposes the item of the outermost
    // body instead.
    if (isNested()) {
      mItem =
          findItem();
    }
    else {
      // The first item is fetched here only when the operation is non-empty. Otherwise mItem stays
      // null, no variables are set, and the body renders once before doAfterBody starts fetching.
      if (!getOperation().equals("")) {
        mItem =
            getNextItem();

        // Incremented after the fetch, so the first item has index 1.
        mItemIndex++;
      }

      renderStartTag();
    }

    if (mItem != null &&
        mVarItemAttribute != null) {
      getTreeTable().setAttribute(mScopeAttribute,
                                  mVarItemAttribute,
                                  mItem);
    }

    if (mItem != null &&
        mVarStatusAttribute != null) {
      // isLast is computed after mItemIndex has moved on, so it asks whether the next column still
      // has an item.
      getTreeTable().setAttribute(mScopeAttribute,
          mVarStatusAttribute,
          new BodyLoopStatus(mItemIndex,
                             mItem,
                             !getHasNextItem()));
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
    // Only the outermost body opened the div, so only it closes the div.
    if (!isNested()) {
      renderEndTag();
    }

    return EVAL_PAGE;
  }

  /**
   * Transfers control to the after body handler.
   */
  @Override
  public int doAfterBody()
    throws JspTagException
  {
    int result =
      SKIP_BODY;

    // Nested bodies never repeat. The outermost body repeats while the iterator of the next column
    // has items.
    if (!isNested() &&
        getHasNextItem()) {
      mItem =
          getNextItem();

      mItemIndex++;

      if (mItem != null &&
          mVarItemAttribute != null) {
        getTreeTable().setAttribute(mScopeAttribute,
                                    mVarItemAttribute,
                                    mItem);
      }

      if (mItem != null &&
          mVarStatusAttribute != null) {
        getTreeTable().setAttribute(mScopeAttribute,
            mVarStatusAttribute,
            new BodyLoopStatus(mItemIndex,
                               mItem,
                               !getHasNextItem()));
      }

      result =
          EVAL_BODY_AGAIN;
    }

    return result;
  }

  /**
   * Recursively finds the first item object in the parent body chain.
   * @return The item object located in the parent body tag.
   */
  public Object findItem()
  {
    // Walks up to the outermost body, so every nested level returns the same item.
    if (mParentBody ==
        null) {
      return mItem;
    }
    else {
      return mParentBody.findItem();
    }
  }

  /**
   * Sets the child items attribute.
   * @param pChildItems  The new child items.
   */
  public void setChildItems(String pChildItems)
  {
    mChildItemsAttribute =
      pChildItems;
  }

  /**
   * Gets the child items attribute.
   * @return The child items of the body.
   */
  public String getChildItems()
  {
    return mChildItemsAttribute;
  }

  /**
   * Counts the body ancestors of this tag.
   * @return The nesting depth of the body.
   */
  public int getDepth()
  {
    int depth =
      0;

    // Counts every enclosing Body, not only the direct parent. The outermost body has depth 0.
    Body bodyTag =
        (Body) findAncestorWithClass(this,
                                     Body.class);

    while (bodyTag !=
           null) {
      depth++;

      bodyTag =
          (Body) findAncestorWithClass((Tag) bodyTag,
                                       Body.class);
    }

    return depth;
  }

  /**
   * Gets the expression language definition for the current body.
   * @return The expression language definition for the current body.
   */
  public ExpressionLanguageDefinition getExpressionLanguageDefinition()
  {
    return mExpressionLanguageDefinition;
  }

  /**
   * Sets the items attribute.
   * @param pItems  The new items.
   */
  public void setItems(String pItems)
  {
    mItemsAttribute =
      pItems;
  }

  /**
   * Gets the items attribute.
   * @return The items of the body.
   */
  public String getItems()
  {
    return mItemsAttribute;
  }

  /**
   * Sets the no items URL attribute.
   * @param pNoItemsUrl  The new no items URL.
   */
  public void setNoItemsUrl(String pNoItemsUrl)
  {
    mNoItemsUrlAttribute =
      pNoItemsUrl;
  }

  /**
   * Gets the no items URL attribute.
   * @return The no items URL of the body.
   */
  public String getNoItemsUrl()
  {
    return mNoItemsUrlAttribute;
  }

  /**
   * Gets the operation of the tree table.
   * @return The operation name, or an empty string if there is no tree table.
   */
  public String getOperation()
  {
    return mTreeTable !=
        null ?
        mTreeTable.getOperation() :
        "";
  }

  /**
   * Sets the scope attribute.
   * @param pScope  The scope attribute
   */
  public void setScope(String pScope)
  {
    mScopeAttribute =
      pScope;
  }

  /**
   * Gets the scope attribute.
   * @return The scope  of the body.
   */
  public String getScope()
  {
    return mScopeAttribute;
  }

  /**
   * Gets the tree table tag object associated with the body tag.
   * @return The tree table tag object associated with the body tag.
   */
  public TreeTable getTreeTable()
  {
    return mTreeTable;
  }

  /**
   * Sets the item variable name attribute.
   * @param pVarItem  The item variable name.
   */
  public void setVarItem(String pVarItem)
  {
    mVarItemAttribute =
      pVarItem;
  }

  /**
   * Gets the item variable name attribute.
   * @return The item variable name.
   */
  public String getVarItem()
  {
    return mVarItemAttribute;
  }

  /**
   * Sets the node variable name attribute.
   * @param pVarNode  The node variable name.
   */
  public void setVarNode(String pVarNode)
  {
    mVarNodeAttribute =
      pVarNode;
  }

  /**
   * Gets the node variable name attribute.
   * @return The node variable name.
   */
  public String getVarNode()
  {
    return mVarNodeAttribute;
  }

  /**
   * Gets the view object associated with the treeTable tag.
   * @return The view object associated with the treeTable tag, or null if
   * there is no associated treeTable tag.
   */
  public View getView()
  {
    return mTreeTable !=
        null ?
        mTreeTable.getView() :
        null;
  }

  /**
   * Generates an ID for the widget.
   * @param treeTableId  The treeTable ID.
   * @return The generated ID.
   */
  public static String generateElementId(String treeTableId)
  {
    return treeTableId +
        BODY_DIV_ID_SUFFIX;
  }

  /**
   * Generates the percent width value for the column associated with the body
   * item position.
   * @return The percent width value for the column associated with the body
   * item position.
   */
  public int getColumnPercentWidth()
  {
    // The column count must be at least 1. A count of zero makes the division throw
    // ArithmeticException.
    int columnCount =
        getView().getState().getColumns();

    int percentWidth =
        100 /
            columnCount;
    // The remainder is spread over the first columns so the widths add up to 100. With 3 columns
    // the base is 33 and the remainder is 1, so column 0 gets 34 and columns 1 and 2 get 33.
    int remainder =
        (100) %
            columnCount;

    // Uses the current item's column, which is one behind mItemIndex.
    int columnIndex =
        (mItemIndex -
         1) %
            columnCount;

    if (remainder >
        columnIndex) {
      percentWidth++;
    }

    return percentWidth;
  } // end getColumnPercentWidth

  /**
   * Generates the isFirstColumn value for the column associated with the body
   * item position.
   * @return The isFirstColumn value for the column associated with the body
   * item position.
   */
  public boolean getIsFirstColumn()
  {
    int columnCount =
        getView().getState().getColumns();

    int columnIndex =
        (mItemIndex -
         1) %
            columnCount;

    return columnIndex ==
      0;
  } // end getIsFirstColumn

  /**
   * Generates the isLastColumn value for the column associated with the body
   * item position.
   * @return The isLastColumn value for the column associated with the body
   * item position.
   */
  public boolean getIsLastColumn()
  {
    int columnCount =
        getView().getState().getColumns();

    int columnIndex =
        (mItemIndex -
         1) %
            columnCount;

    return columnIndex ==
        columnCount -
        1;
  } // end getIsLastColumn

  /**
   * Gets the current column position of the body item.
   * @return The column position of the body item.
   */
  int getCurrentColumnIndex()
  {
    int columnCount =
        getView().getState().getColumns();

    // mItemIndex counts items already fetched, so this is the column of the next item. With 3
    // columns, items 1, 2, 3 and 4 come from columns 0, 1, 2 and 0.
    int columnIndex =
        mItemIndex %
            columnCount;

    // mItemIndex rises by one per fetch, so columns are first reached in the order 0, 1, 2 and so
    // on. A column reached for the first time therefore equals the vector size, and its iterator
    // lands at that index.
    if (mItemsIterators.size() ==
        columnIndex) {
      mItemsIterators.add(getView().getItemsByColumn(columnIndex).iterator());
    }

    return columnIndex;
  } // end getCurrentColumnIndex

  /**
   * Returns true if an item remains at the current column position of the
   * body item.
   * @return True if an item remains at the current column position.
   */
  boolean getHasNextItem()
  {
    boolean hasNextItem =
      false;

    int columnIndex =
        getCurrentColumnIndex();
    Iterator iterator =
      mItemsIterators.get(columnIndex);

    if (iterator !=
        null &&
        iterator.hasNext()) {
      hasNextItem =
          true;
    }

    return hasNextItem;
  } // end getHasNextItem

  /**
   * Gets the current item at the current column position of the body item,
   * then sets the iteration to the next object in sequence.
   * @return The item at the current column position of the body item.
   */
  Object getNextItem()
  {
    Object item =
      null;

    int columnIndex =
        getCurrentColumnIndex();
    Iterator iterator =
      mItemsIterators.get(columnIndex);

    if (iterator !=
        null &&
        iterator.hasNext()) {
      item =
          iterator.next();
    }

    return item;
  } // end getNextItem

  /**
   * Initialize the ancestor tag objects the parent chain.
   * @exception JspTagException
   *   Thrown if an exception with the parsing of the ancestor tags occurs.
   */
  void initializeAncestorTags()
    throws JspTagException
  {
    // Looked up only when unset. After resetState this lookup always runs.
    if (mTreeTable ==
        null) {
      mTreeTable =
          (TreeTable) TagSupport.findAncestorWithClass(this,
                                                       TreeTable.class);

      if (mTreeTable ==
          null) {
        TagNestingException nestingException =
            new TagNestingException(KEY_BODY_TAG_NESTING_EXCEPTION
                                              );

        throw nestingException;
      }
    }

    if (mParentBody ==
        null) {
      // Stays null when no Body encloses this tag, and that is what makes isNested false.
      mParentBody =
          (Body) BodyTag.findAncestorWithClass(this,
                                               Body.class);
    }
  } // end initializeAncestorTags

  /**
   * Returns true if the body tag is nested.
   * @return True if the body tag is nested.
   */
  boolean isNested()
  {
    return mParentBody !=
      null;
  }

  /**
   * Renders the tree table body end tag.
   */
  void renderEndTag()
    throws JspTagException
  {
    try {
      JspWriter writer =
          pageContext.getOut();

      writer.println("</div>");

      // Mirrors renderStartTag. The OutputBase wrapper is closed only when one was opened, and
      // after the div so the elements nest correctly.
      if (!getOperation().equals("")) {
        OutputBase.writeEndTag(writer);
      }
    }
    catch (IOException ex) {
      throw new JspTagException(ex);
    } // end try
  } // end renderEndTag

  /**
   * Renders the tree table body start tag.
   */
  void renderStartTag()
    throws JspTagException
  {
    try {
      JspWriter writer =
          pageContext.getOut();
      String treeTableId =
          mTreeTable.getTreeTableId();

      // With a non-empty operation the div is wrapped in a partial-render block, whose id comes
      // from generateElementId.
      if (!getOperation().equals("")) {
        OutputBase.writeStartTag(writer,
                                 generateElementId(treeTableId),
                                 false);
      }

      writer.print("<div ");

      if (treeTableId !=
          null) {
        writer.print(" id=\"" +
                     treeTableId +
                     BODY_ID_SUFFIX +
                     "\" ");
      }

      writer.print(" style=\"display:block;width:100%;\" ");
      writer.println(">");

      // The no-items page is included inside the div. This happens only when the operation is
      // non-empty, a URL is set and the view has no items.
      if (!getOperation().equals("") &&
          mNoItemsUrlAttribute !=
          null &&
          !getView().getHasItems()) {
        pageContext.include(mNoItemsUrlAttribute);
      }
    }
    catch (IOException ex) {
      throw new JspTagException(ex);
    }
    catch (ServletException ex) {
      throw new JspTagException(ex);
    } // end try
  } // end renderStartTag

  /**
   * Based on the current state, resets to the initial conditions.
   */
  void resetState()
  {
    mParentBody =
      null;
    mItem =
      null;
    mItemIndex =
      0;
    mItemsIterators.clear();
    mExpressionLanguageDefinition =
      null;
    mTreeTable =
      null;
  }

  
  /**
   * Loop status published under the varStatus name. Begin, end and step are always null. Count and
   * index both return the index passed in: 0 for a nested body, and 1 upward for items of the
   * outermost body.
   */
  public static class BodyLoopStatus {

    
    public BodyLoopStatus(int itemIndex, Object item, boolean isLast)
    {
      m_loopItem = item;
      m_loopIndex = itemIndex;
      m_isLast = isLast;
    }
    
    public Integer getBegin()
    {
      return null;
    }
    
    public int getCount()
    {
      return m_loopIndex;
    }
    
    public Object getCurrent()
    {
      return m_loopItem;
    }
    
    public Integer getEnd()
    {
      return null;
    }
    
    public int getIndex()
    {
      return m_loopIndex;
    }

    public Integer getStep()
    {
      return null;
    }
    
    public boolean isFirst()
    {
      // True only for index 0, which only the nested-body path passes in.
      return 0 == m_loopIndex;
    }
    
    public boolean isLast()
    {
      return m_isLast;
    }
    
    private Object m_loopItem;
    private int m_loopIndex;
    private boolean m_isLast;
  }

  /**
   * @return the varStatus attribute
   */
  public String getVarStatus()
  {
    return mVarStatusAttribute;
  }

  /**
   * @param varStatus set the varStatus attribute
   */
  public void setVarStatus(String varStatus)
  {
    mVarStatusAttribute = varStatus;
  }

  /**
   * Null unless the varStatus attribute is set. While it is null, no loop status is published.
   */
  private String mVarStatusAttribute;
}
