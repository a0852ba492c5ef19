/*
 * When it starts, the field tag finds its enclosing body tag and then acts as that body's item
 * template. Its key is whatever item the body currently points at. Used outside a body, it stops
 * the page with a TagNestingException.
 */
package atg.svc.taglib.treetable;

import atg.svc.taglib.treetable.exception.TagNestingException;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag that represents a field of the current item of a tree table body. It is its own item
 * template: the item is its key.
 *
 */
public class FieldTag extends
    TagSupport
    implements Field, ItemTemplate
{
  /**
   * The error message indicating that the field tag must be nested within the body tag.
   */
  public static final String KEY_FIELD_TAG_NESTING_EXCEPTION =
      "The field tag must be nested within the body tag.";

  /**
   * Set only by doStartTag; getBody and getKeyObject rely on it, so they work only after the start
   * tag has run.
   */
  Body mBody =
    null;

  /**
   * Transfers control to the start tag handler.
   */
  @Override
  public int doStartTag()
    throws JspTagException
  {
    // findAncestorWithClass walks up the parent tags and returns the nearest one implementing
    // Body, so with nested bodies the innermost one is chosen.
    mBody =
        (Body) TagSupport.findAncestorWithClass(this,
                                                Body.class);

    if (mBody ==
        null) {
      throw new TagNestingException(KEY_FIELD_TAG_NESTING_EXCEPTION);
    }

    return EVAL_BODY_INCLUDE;
  }

  public ItemTemplate getItemTemplate()
  {
    return this;
  }

  public Body getBody()
  {
    return mBody;
  }

  public Object getKeyObject()
  {
    // Read on every call rather than cached, so it follows the body as it moves from item to item.
    return mBody.findItem();
  }
}
