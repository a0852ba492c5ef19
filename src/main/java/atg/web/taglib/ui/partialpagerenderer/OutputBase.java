/*
 * Writes the opening and closing div that wrap a separately rendered page fragment; every
 * writeStartTag must be paired with one writeEndTag.
 */
package atg.web.taglib.ui.partialpagerenderer;

import java.io.IOException;

import javax.servlet.jsp.JspWriter;

/**
 * Marks a part of a page that is rendered on its own: a div whose id names the part, so that the
 * part in a partial response can replace the element of the same id in the page.
 */
public class OutputBase {
  /** Opens the part: a div of the id, hidden when pHidden is true. */
  public static void writeStartTag(JspWriter pWriter, String pId, boolean pHidden) throws IOException {
    pWriter.print("<div id=\"" + pId + "\"");
    // Hiding uses an inline display:none style, so the div is still part of the page and keeps its
    // id for a later replacement or display.
    if (pHidden) pWriter.print(" style=\"display:none\"");
    pWriter.println(">");
  }

  /** Closes the part. */
  public static void writeEndTag(JspWriter pWriter) throws IOException {
    pWriter.println("</div>");
  }
}
