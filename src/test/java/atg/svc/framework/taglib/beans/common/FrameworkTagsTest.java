/*
 * Checks the framework JSP tags as a page reaches them through the TLD file. The TLD is parsed
 * once into a map from tag name to element. The run helper builds the tag class the TLD names and
 * sets its attributes from text through bean property editors. It then runs start and end against
 * a mocked page context that keeps scoped attributes in a map. One test checks what the finder
 * tags publish; the other checks every TLD entry against its tag class and its extra-info class.
 */
package atg.svc.framework.taglib.beans.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;

import atg.svc.framework.repository.beans.ContentDefinition;
import atg.svc.framework.repository.beans.TabDefinition;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import testsupport.Web;

/** The framework tags, as a page uses them through the TLD. */
class FrameworkTagsTest {
  /**
   * Tag name to its TLD element; filled once, before any test.
   */
  private static Map<String, Element> sTags = new HashMap<>();

  @BeforeAll
  static void readTld() throws Exception {
    Web.nucleus();
    // Path is relative to the working directory, so the tests must run from the project root.
    NodeList tags = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new File("src/main/webapp/WEB-INF/framework.tld")).getElementsByTagName("tag");
    for (int i = 0; i < tags.getLength(); i++) {
      Element tag = (Element) tags.item(i);
      // Keyed by the name child; a repeated name would replace the earlier entry.
      sTags.put(text(tag, "name"), tag);
    }
  }

  private static String text(Element pElement, String pChild) {
    // Takes the first matching descendant and trims its text; a missing child fails with a
    // NullPointerException.
    return pElement.getElementsByTagName(pChild).item(0).getTextContent().trim();
  }

  /** Runs the tag's start and end as the page's container does, its attributes set from text. */
  private static Object run(String pTag, String... pAttributes) throws Exception {
    Tag tag = (Tag) Class.forName(text(sTags.get(pTag), "tag-class")).getDeclaredConstructor().newInstance();
    Map<String, Object> page = new HashMap<>();
    PageContext context = mock(PageContext.class);
    // Only the three-argument setAttribute is captured, so the map holds what the tag publishes
    // with a scope.
    doAnswer(i -> page.put(i.getArgument(0), i.getArgument(1))).when(context).setAttribute(anyString(), any(), anyInt());
    tag.setPageContext(context);
    // Attributes come as name, value pairs; a name with no matching bean property is skipped.
    for (int i = 0; i < pAttributes.length; i += 2) {
      for (PropertyDescriptor property : Introspector.getBeanInfo(tag.getClass()).getPropertyDescriptors()) {
        if (property.getName().equals(pAttributes[i])) {
          // The editor converts the text to the property's type; for example, "true" becomes a
          // boolean for enabledYn.
          PropertyEditor editor = PropertyEditorManager.findEditor(property.getPropertyType());
          editor.setAsText(pAttributes[i + 1]);
          property.getWriteMethod().invoke(tag, editor.getValue());
        }
      }
    }
    // Every tag must let its body run, as the container would expect.
    assertEquals(Tag.EVAL_BODY_INCLUDE, tag.doStartTag());
    tag.doEndTag();
    // release follows doEndTag, in the container's order.
    tag.release();
    // Each call passes id "found", so that is the key the tag publishes its result under.
    return page.get("found");
  }

  @Test
  void tagPublishesWhatItFinds() throws Exception {
    // A primary-key lookup of ticketsTab publishes the tab definition itself.
    Object tab = run("frameworkObjectFindByPrimaryKey", "frameworkObjectId", "ticketsTab", "id", "found");
    assertEquals("ticketsTab", ((TabDefinition) tab).getTabId());
    // The contents are published as a map keyed by name.
    Map contents = (Map) run("frameworkObjectGetContents", "frameworkObjectId", "workspaceFramework", "id", "found");
    assertEquals("helpContent", ((ContentDefinition) contents.get("help")).getContentId());
    assertEquals(1, ((Collection) run("skinDefinitionFindByAppIdAndEnabled",
        "appId", "workspace", "enabledYn", "true", "id", "found")).size());
    // A lookup that finds nothing fails the tag with a JspException.
    assertThrows(JspException.class, () -> run("panelDefinitionFindByPanelId", "appId", "workspace", "panelId", "c-none"));
  }

  @Test
  void everyTagOfTheTldHasItsAttributesAndVariable() throws Exception {
    // The TLD's tag count, checked so that tags added to or removed from it are noticed.
    assertEquals(48, sTags.size());
    for (Element tag : sTags.values()) {
      Class<?> tagClass = Class.forName(text(tag, "tag-class"));
      Map<String, PropertyDescriptor> properties = new HashMap<>();
      for (PropertyDescriptor property : Introspector.getBeanInfo(tagClass).getPropertyDescriptors()) {
        properties.put(property.getName(), property);
      }
      NodeList attributes = tag.getElementsByTagName("attribute");
      for (int i = 0; i < attributes.getLength(); i++) {
        String name = text((Element) attributes.item(i), "name");
        // The property must exist and be writable; a missing one fails with a NullPointerException
        // rather than the message.
        assertNotNull(properties.get(name).getWriteMethod(), text(tag, "name") + "." + name);
      }
      TagExtraInfo tei = (TagExtraInfo) Class.forName(text(tag, "tei-class")).getDeclaredConstructor().newInstance();
      Hashtable<String, Object> data = new Hashtable<>();
      // Only id is given, the same name the run helper reads back.
      data.put("id", "found");
      VariableInfo[] variables = tei.getVariableInfo(new TagData(data));
      assertEquals("found", variables[0].getVarName());
      // The declared variable class must load.
      assertNotNull(Class.forName(variables[0].getClassName()));
    }
  }
}
