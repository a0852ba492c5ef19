/*
 * Reads every tag declaration from the UI TLD and checks that its tag class implements Tag. When a
 * TEI is named, it must be a TagExtraInfo, and each declared attribute must have a setter on the
 * tag class.
 */
package atg.web.taglib.ui;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagExtraInfo;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import testsupport.Tags;

/** The UI TLD names, for each tag, a tag class, its TEI and attributes that the class can set. */
class UiTldTest {
  @Test
  void everyTagClassTeiAndAttributeResolves() throws Exception {
    NodeList tags = Tags.declarations();
    for (int i = 0; i < tags.getLength(); i++) {
      Element tag = (Element) tags.item(i);
      // Class.forName throws if the class cannot be loaded, which fails the test on that tag.
      Class<?> type = Class.forName(Tags.text(tag, "tag-class"));
      assertTrue(Tag.class.isAssignableFrom(type), type.getName());
      // A TEI is optional, so it is checked only when the declaration names one.
      if (tag.getElementsByTagName("tei-class").getLength() > 0) {
        assertTrue(TagExtraInfo.class.isAssignableFrom(Class.forName(Tags.text(tag, "tei-class"))));
      }
      NodeList attributes = tag.getElementsByTagName("attribute");
      for (int a = 0; a < attributes.getLength(); a++) {
        String name = Tags.text((Element) attributes.item(a), "name");
        // The failure message names the class and the attribute that has no setter.
        assertNotNull(Tags.setter(type, name), type.getName() + " sets no " + name);
      }
    }
  }
}
