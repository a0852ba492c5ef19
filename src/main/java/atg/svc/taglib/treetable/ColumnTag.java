package atg.svc.taglib.treetable;

import atg.svc.taglib.treetable.exception.TagNestingException;

import java.io.IOException;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Partial page rendering tag that represents tree table column header.
 *
 */
public class ColumnTag extends
  AbstractSortableTag implements Column
{
  private static final long serialVersionUID = 2288112646335188573L;
  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/UI/src/taglibs/svc-uiTaglib/classes/atg/svc/taglib/treetable/ColumnTag.java#2 $$Change: 768842 $";

  /**
   * The type of the <code>column</code> element.
   */
  public static final String TYPE =
    "column";
  /**
   * The onClick event-handler of the column object.
   */
  public static final String EVENT_ONCLICK =
    "TreeTableTransact('sort', this.id);";

  /**
   * The error message indicating that the column tag must be nested within the head tag.
   */
  public static final String KEY_COLUMN_TAG_NESTING_EXCEPTION =
      "The column tag must be nested within the head tag.";

  /**
   * Set by initializeAncestorTags, and every later step dereferences it.
   */
  Head mHead =
    null;

  /**
   * Reference to the isSortable attribute.
   */
  protected boolean mIsSortableAttribute =
    false;
  /**
   * Reference to the key attribute.
   */
  protected String mKeyAttribute =
    null;
  /**
   * Reference to the onCheck event handler attribute.
   */
  protected String mOnCheckAttribute =
    null;
  /**
   * Reference to the onSort event handler attribute.
   */
  protected String mOnSortAttribute =
    null;
  /**
   * The column percent width attribute.
   */
  protected String mPercentWidthAttribute =
    null;
  /**
   * The main column CSS class attribute.
   */
  protected String mStyleAttribute =
    null;
  /**
   * The column CSS class on mouse down attribute.
   */
  protected String mStyleDownAttribute =
    null;
  /**
   * The column CSS class on mouse hover attribute.
   */
  protected String mStyleHoverAttribute =
    null;
  /**
   * The column CSS class on sorted attribute.
   */
  protected String mStyleSortedAttribute =
    null;
  /**
   * The column label attribute.
   */
  protected String mTitleAttribute =
    null;

  /**
   * Transfers control to the start tag handler.
   */
  @Override
  public int doStartTag()
    throws JspTagException
  {
    int result =
      SKIP_BODY;

    resetState();
    initializeAncestorTags();
    // Needs mHead, so this must run after initializeAncestorTags.
    super.initializeState(mHead.getTreeTable().getStateContainer());

    // The header is rendered only when the head always shows it or the view has items. Otherwise
    // the body is skipped.
    if (mHead.getAlwaysShowHeader() ||
        mHead.getTreeTable().getView().getHasItems()) {
      renderStartTag();

      result =
          EVAL_BODY_INCLUDE;
    }

    return result;
  }

  /**
   * Transfers control to the end tag handler.
   */
  @Override
  public int doEndTag()
    throws JspTagException
  {
    // Repeats the start-tag test so closing tags are written only when opening tags were.
    if (mHead.getAlwaysShowHeader() ||
        mHead.getTreeTable().getView().getHasItems()) {
      renderEndTag();
    }

    return EVAL_PAGE;
  }

  /**
   * Gets the head associated with a column.
   *
   * @return The head associated with the column.
   */
  public Head getHead()
  {
    return mHead;
  }

  /**
   * Sets the isSortable attribute.
   *
   * @param pIsSortable
   *                The new isSortable value.
   */
  public void setIsSortable(boolean pIsSortable)
  {
    mIsSortableAttribute =
      pIsSortable;
  }

  /**
   * Gets the isSortable attribute.
   *
   * @return The isSortable value.
   */
  public boolean getIsSortable()
  {
    return mIsSortableAttribute;
  }

  /**
   * Sets the key attribute.
   *
   * @param pKey
   *                The new key.
   */
  public void setKey(String pKey)
  {
    mKeyAttribute =
      pKey;
  }

  /**
   * Gets the key attribute.
   *
   * @return The key.
   */
  public String getKey()
  {
    return mKeyAttribute;
  }

  /**
   * Sets the onCheck event handler.
   *
   * @param pOnCheck
   *                The new onCheck event handler.
   */
  public void setOnCheck(String pOnCheck)
  {
    mOnCheckAttribute =
      pOnCheck;
  }

  /**
   * Gets the onCheck event handler.
   *
   * @return The onCheck event handler.
   */
  public String getOnCheck()
  {
    return mOnCheckAttribute;
  }

  /**
   * Sets the onSort event handler.
   *
   * @param pOnSort
   *                The new onSort event handler.
   */
  public void setOnSort(String pOnSort)
  {
    mOnSortAttribute =
      pOnSort;
  }

  /**
   * Gets the onSort event handler.
   *
   * @return The onSort event handler.
   */
  public String getOnSort()
  {
    return mOnSortAttribute;
  }

  /**
   * Sets the percent width attribute.
   *
   * @param pPercentWidth
   *                The new percent width.
   */
  public void setPercentWidth(String pPercentWidth)
  {
    mPercentWidthAttribute =
      pPercentWidth;
  }

  /**
   * Gets the percent width attribute.
   *
   * @return The percent width value.
   */
  public String getPercentWidth()
  {
    return mPercentWidthAttribute;
  }

  /**
   * Sets the CSS style attribute.
   *
   * @param pStyle
   *                The new CSS style.
   */
  public void setStyle(String pStyle)
  {
    mStyleAttribute =
      pStyle;
  }

  /**
   * Gets the CSS style attribute.
   *
   * @return The CSS style.
   */
  public String getStyle()
  {
    return mStyleAttribute;
  }

  /**
   * Sets the CSS style attribute for the onMouseDown event.
   *
   * @param pStyleDown
   *                The new CSS style for the onMouseDown event.
   */
  public void setStyleDown(String pStyleDown)
  {
    mStyleDownAttribute =
      pStyleDown;
  }

  /**
   * Gets the CSS style attribute for the onMouseDown event.
   *
   * @return The CSS style for the onMouseDown event.
   */
  public String getStyleDown()
  {
    return mStyleDownAttribute;
  }

  /**
   * Sets the CSS style attribute for the onMouseOver event.
   *
   * @param pStyleHover
   *                The new CSS style for the onMouseOver event.
   */
  public void setStyleHover(String pStyleHover)
  {
    mStyleHoverAttribute =
      pStyleHover;
  }

  /**
   * Gets the CSS style attribute for the onMouseOver event.
   *
   * @return The CSS style for the onMouseOver event.
   */
  public String getStyleHover()
  {
    return mStyleHoverAttribute;
  }

  /**
   * Sets the CSS style attribute for the sorted state.
   *
   * @param pStyleSorted
   *                The new CSS style for the sorted state.
   */
  public void setStyleSorted(String pStyleSorted)
  {
    mStyleSortedAttribute =
      pStyleSorted;
  }

  /**
   * Gets the CSS style attribute for the sorted state.
   *
   * @return The CSS style for the sorted state.
   */
  public String getStyleSorted()
  {
    return mStyleSortedAttribute;
  }

  /**
   * Sets the title attribute.
   *
   * @param pTitle
   *                The new title.
   */
  public void setTitle(String pTitle)
  {
    mTitleAttribute =
      pTitle;
  }

  /**
   * Gets the title attribute.
   *
   * @return The title.
   */
  public String getTitle()
  {
    return mTitleAttribute;
  }

  /**
   * Initialize the ancestor tag objects the parent chain.
   *
   * @exception JspTagException
   *                    Thrown if an exception with the parsing of the ancestor
   *                    tags occurs.
   */
  void initializeAncestorTags()
    throws JspTagException
  {
    if (mHead ==
        null) {
      mHead =
          (Head) TagSupport.findAncestorWithClass(this,
                                                  Head.class);

      if (mHead ==
          null) {
        TagNestingException nestingException =
            new TagNestingException(KEY_COLUMN_TAG_NESTING_EXCEPTION
                                                );

        throw nestingException;
      }
    }

    // Registers this column's width under its key in the tree table's map on every start,
    // including null widths. Columns without a key are not registered.
    if (mKeyAttribute !=
        null) {
      mHead.getTreeTable().getColumnPercentWidths().put(mKeyAttribute,
                                                        mPercentWidthAttribute);
    }
  } // end initializeAncestorTags

  /**
   * Renders the tree table column header element end tag.
   */
  void renderEndTag()
    throws JspTagException
  {
    try {
      JspWriter writer =
          pageContext.getOut();

      writer.println("</div>");
      writer.println("</th>");
    }
    catch (IOException ex) {
      throw new JspTagException(ex);
    } // end try
  } // end renderEndTag

  /**
   * Renders the tree table column header element start tag.
   */
  void renderStartTag()
    throws JspTagException
  {
    try {
      JspWriter writer =
          pageContext.getOut();
      boolean isSorted =
          getIsSorted(mHead.getTreeTable().getStateContainer());

      writer.print("<th ");
      writer.print(" id=\"" +
                   generateId(mHead.getTreeTable().getTreeTableId()) +
                   "\" ");

      if (mIsSortableAttribute) {
        if (isSorted) {
          // A sorted column with no sorted style gets no class and no onmouseout, even when a main
          // style is set.
          if (mStyleSortedAttribute !=
              null) {
            writer.print(" class=\"" +
                         mStyleSortedAttribute +
                         "\" ");
            // onmouseout restores the resting class, which here is the sorted one.
            writer.print(" onmouseout=\"this.className='" +
                         mStyleSortedAttribute +
                         "';" +
                         "\" ");
          }
        }
        else if (mStyleAttribute !=
            null) {
          writer.print(" class=\"" +
                       mStyleAttribute +
                       "\" ");
          writer.print(" onmouseout=\"this.className='" +
                       mStyleAttribute +
                       "';" +
                       "\" ");
        }

        if (mStyleDownAttribute !=
            null) {
          writer.print(" onmousedown=\"this.className='" +
                       mStyleDownAttribute +
                       "';" +
                       "\" ");
        }

        if (mStyleHoverAttribute !=
            null) {
          writer.print(" onmouseover=\"this.className='" +
                       mStyleHoverAttribute +
                       "';" +
                       "\" ");
          // After a click the pointer is still over the header, so mouseup returns to the hover
          // class rather than the resting one.
          writer.print(" onmouseup=\"this.className='" +
                       mStyleHoverAttribute +
                       "';" +
                       "\" ");
        }

        writer.print(" style=\"cursor:pointer;");

        if (mPercentWidthAttribute !=
            null) {
          // The value is printed verbatim into CSS, so it must carry its unit. "25%" gives
          // width:25%;.
          writer.print("width:" +
                       mPercentWidthAttribute +
                       ";");
        }

        writer.print("\" ");

        // The built-in sort call comes first, followed by the optional onSort handler in the same
        // attribute.
        writer.print(" onclick=\"" +
                     EVENT_ONCLICK);

        if (mOnSortAttribute !=
            null) {
          writer.print("TreeTableTransactEventHandler(" +
                       "'" +
                       mOnSortAttribute +
                       "', '" +
                       "sort" +
                       "', this.id);");
        }

        writer.print("\" ");
      }
      else {
        // Non-sortable headers get no mouse handlers and no onclick, only the main class and a
        // default cursor.
        if (mStyleAttribute !=
            null) {
          writer.print(" class=\"" +
                       mStyleAttribute +
                       "\" ");
        }

        writer.print(" style=\"cursor:default;");

        if (mPercentWidthAttribute !=
            null) {
          writer.print("width:" +
                       mPercentWidthAttribute +
                       ";");
        }

        writer.print("\" ");
      } // end if

      if (mTitleAttribute !=
          null) {
        writer.print(" title=\"" +
                     mTitleAttribute +
                     "\" ");
      }

      writer.print(" nowrap=\"true\" ");
      writer.println(">");
      // The inner div clips overflowing content. renderEndTag closes it before the th.
      writer.print("<div ");
      writer.print(" style=\"overflow:hidden;width:100%;\" ");
      writer.print(">");
    }
    catch (IOException ex) {
      throw new JspTagException(ex);
    }
  }

  @Override
  protected void resetState()
  {
    // Base state is cleared first. mHead is nulled so initializeAncestorTags looks the head up
    // again on the next use.
    super.resetState();
    mHead =
      null;
  }
}
