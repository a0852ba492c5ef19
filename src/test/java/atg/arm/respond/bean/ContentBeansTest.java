/*
 * Tests that ContentId parses and prints its dash-separated form of category, content and type,
 * and that Template escapes its text into HTML.
 */
package atg.arm.respond.bean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** Content ids and templates. */
class ContentBeansTest {
  @Test
  void contentIdIsParsedAndWritten() {
    // Example: "c7-t12-TemplateWithAttachments" splits at the dashes into category c7, content t12
    // and a type name that maps to TEMPLATE_WITH_ATTACHMENT, and printing gives the same string
    // back.
    ContentId id = ContentId.parseContentId("c7-t12-TemplateWithAttachments");
    assertEquals("c7", id.getCategoryId());
    assertEquals("t12", id.getContentId());
    assertEquals(ContentType.TEMPLATE_WITH_ATTACHMENT, id.getContentType());
    assertEquals("c7-t12-TemplateWithAttachments", id.toString());
    assertEquals(id, ContentId.parseContentId(id.toString()));
    // A string with only two parts and one whose third part names no content type are both
    // rejected.
    assertThrows(IllegalArgumentException.class, () -> ContentId.parseContentId("c7-t12"));
    assertThrows(IllegalArgumentException.class, () -> ContentId.parseContentId("c7-t12-Letter"));
  }

  @Test
  void templateTextIsWrittenAsHtml() {
    Template template = new Template();
    template.setContent("Fish & <chips>\r\nit's \"fresh\"");
    // The special characters become entities, the CRLF becomes a single br, and the whole text is
    // wrapped in one paragraph.
    assertEquals("<p>Fish &amp; &lt;chips&gt;<br>it&#039;s &quot;fresh&quot;</p>", template.getHtmlContent());
  }
}
