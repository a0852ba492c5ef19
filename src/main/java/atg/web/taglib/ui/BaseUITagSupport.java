/*
 * Holds the presentation attributes shared by the UI tag handlers and a helper that turns a bean
 * property into display text. Subclasses read mCss, mWidth and mHeight when they render, and
 * release resets them so that a pooled handler does not carry one use's values into the next.
 */
package atg.web.taglib.ui;

import atg.beans.DynamicBeans;
import atg.beans.PropertyNotFoundException;

import javax.servlet.jsp.tagext.TagSupport;

/**
 * Base of the UI tags: the id, CSS class, width and height attributes that they render, and the
 * formatting of an item's property for display.
 */
public class BaseUITagSupport extends TagSupport {
  /** The CSS class of the rendered element; null for the tag's default. */
  protected String mCss = null;
  /** The width of the rendered element, such as "100%" or "300". */
  protected String mWidth = null;
  /** The height of the rendered element. */
  protected String mHeight = null;

  /** The CSS class attribute. */
  public String getCss() { return mCss; }
  public void setCss(String pCss) { mCss = pCss; }

  /** The width attribute. */
  public String getWidth() { return mWidth; }
  public void setWidth(String pWidth) { mWidth = pWidth; }

  /** The height attribute. */
  public String getHeight() { return mHeight; }
  public void setHeight(String pHeight) { mHeight = pHeight; }

  /**
   * The value of the item's property, a dotted path, as text; "" when the value is null.
   *
   * @throws PropertyNotFoundException when the item has no such property
   */
  public String getFormattedProperty(Object pItem, String pProperty) throws PropertyNotFoundException {
    Object value = DynamicBeans.getSubPropertyValue(pItem, pProperty);
    // A null value becomes an empty string, so callers can print the result without a null check;
    // any other value is shown through its own toString.
    return value == null ? "" : value.toString();
  }

  /** Clears the attributes, so that a reused handler starts afresh. */
  public void release() {
    // The superclass release runs first so that TagSupport can clear its own state, such as the
    // parent tag and id, before these attributes are cleared.
    super.release();
    mCss = null;
    mWidth = null;
    mHeight = null;
  }
}
