/*
 * Stands in for the JSP engine. Each handler is created from the class that its tag's declaration
 * in src/main/webapp/WEB-INF/ui.tld names, and works on a mocked page whose attributes live in one
 * map and whose writer output goes into a StringBuilder. tag checks every attribute against the
 * declaration and sets it through the handler's bean setter. run then calls doStartTag, the body,
 * doAfterBody and doEndTag in the engine's order. The TLD is parsed again on every declaration
 * lookup.
 */
package testsupport;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The JSP engine's part in tests: tag handlers made from the UI TLD, a page, and the tag lifecycle. */
public final class Tags {
  private Tags() {
  }

  /** A page being rendered: its context, its attributes and what the tags have written. */
  public static final class Page {
    public final PageContext context = mock(PageContext.class);
    public final Map<String, Object> attributes = new HashMap<>();
    public final StringBuilder out = new StringBuilder();

    /** A page of the request. */
    public Page(ServletRequest pRequest) {
      // Every JspWriter method gets this default answer. A print or println call appends its first
      // argument through StringBuilder.append(Object), so print(5) records "5", and println also
      // adds a newline: println("a") adds "a\n", while println() adds only "\n". Any other call,
      // such as flush or clear, does nothing and returns null.
      JspWriter writer = mock(JspWriter.class, i -> {
        if (i.getMethod().getName().startsWith("print")) {
          if (i.getArguments().length > 0) out.append(i.getArguments()[0]);
          if (i.getMethod().getName().equals("println")) out.append('\n');
        }
        return null;
      });
      when(context.getOut()).thenReturn(writer);
      when(context.getRequest()).thenReturn(pRequest);
      // Both lookups ignore the scope, so an attribute set in any scope is found in every scope.
      when(context.getAttribute(anyString())).thenAnswer(i -> attributes.get(i.getArgument(0)));
      when(context.getAttribute(anyString(), anyInt())).thenAnswer(i -> attributes.get(i.getArgument(0)));
      doAnswer(i -> attributes.put(i.getArgument(0), i.getArgument(1))).when(context).setAttribute(anyString(), any());
      doAnswer(i -> attributes.put(i.getArgument(0), i.getArgument(1))).when(context).setAttribute(anyString(), any(), anyInt());
      // Only the scoped removeAttribute is stubbed; the one-argument form does nothing on this
      // mock.
      doAnswer(i -> attributes.remove(i.getArgument(0))).when(context).removeAttribute(anyString(), anyInt());
    }
  }

  /** A body of a tag, run each time the tag evaluates it. */
  public interface Body {
    void run() throws Exception;
  }

  /** The tag declarations of the UI TLD. */
  public static NodeList declarations() throws Exception {
    // The relative path resolves against the working directory, so tests must run from the project
    // root.
    return DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new File("src/main/webapp/WEB-INF/ui.tld")).getElementsByTagName("tag");
  }

  /** The declaration of the named tag in the UI TLD. */
  public static Element declaration(String pName) throws Exception {
    NodeList tags = declarations();
    for (int i = 0; i < tags.getLength(); i++) {
      Element tag = (Element) tags.item(i);
      // Names are compared after trimming, and the first declaration with that name wins.
      if (text(tag, "name").equals(pName)) return tag;
    }
    throw new IllegalArgumentException("No tag " + pName + " in ui.tld");
  }

  /** The text of the first child element of that name. */
  public static String text(Element pElement, String pChild) {
    // The child must exist: if it does not, item(0) is null and this throws NullPointerException.
    // getElementsByTagName searches all descendants, so for a tag element this relies on the tag's
    // own name element coming before the name children of its attribute elements.
    return pElement.getElementsByTagName(pChild).item(0).getTextContent().trim();
  }

  /**
   * A handler of the TLD's class for the tag, in the page and parent, with the attributes (name,
   * value pairs) set as the JSP engine sets them: each must be declared, and text converts to the
   * setter's number or boolean type.
   */
  public static Tag tag(String pName, Tag pParent, Page pPage, Object... pAttributes) throws Exception {
    Element declaration = declaration(pName);
    // The handler is built with its no-argument constructor, loaded by the class name the
    // declaration gives.
    Tag tag = (Tag) Class.forName(text(declaration, "tag-class")).getDeclaredConstructor().newInstance();
    tag.setPageContext(pPage.context);
    tag.setParent(pParent);
    for (int i = 0; i < pAttributes.length; i += 2) {
      String name = (String) pAttributes[i];
      // Undeclared attributes are refused before any setter runs, just as the JSP engine rejects
      // them when it translates a page.
      if (!declared(declaration, name)) throw new IllegalArgumentException(pName + " declares no attribute " + name);
      // If a declared attribute has no writable property on the handler class, setter returns null
      // and the next line throws NullPointerException.
      PropertyDescriptor property = setter(tag.getClass(), name);
      Object value = pAttributes[i + 1];
      Class<?> type = property.getPropertyType();
      // Only String values are converted, and only to boolean or int. tag(..., "size", "3") calls
      // an int setter with 3, and Boolean.valueOf turns any text but "true" (in any case) into
      // false. Text for a long or double setter is passed on as it is.
      if (value instanceof String && (type == boolean.class || type == Boolean.class)) value = Boolean.valueOf((String) value);
      if (value instanceof String && (type == int.class || type == Integer.class)) value = Integer.valueOf((String) value);
      // invoke unboxes a Boolean or Integer for a primitive setter; a null value or a value of the
      // wrong type makes invoke throw IllegalArgumentException.
      property.getWriteMethod().invoke(tag, value);
    }
    return tag;
  }

  /** True when the tag declares the attribute. */
  public static boolean declared(Element pDeclaration, String pAttribute) {
    NodeList attributes = pDeclaration.getElementsByTagName("attribute");
    for (int i = 0; i < attributes.getLength(); i++) {
      // Each attribute element's name is trimmed before comparing.
      if (text((Element) attributes.item(i), "name").equals(pAttribute)) return true;
    }
    return false;
  }

  /** The writable property of the class, or null. */
  public static PropertyDescriptor setter(Class<?> pClass, String pName) throws Exception {
    // getBeanInfo includes properties inherited from superclasses, and it decapitalizes names, so
    // setFooBar matches "fooBar" while setURL matches "URL".
    for (PropertyDescriptor property : Introspector.getBeanInfo(pClass).getPropertyDescriptors()) {
      if (property.getName().equals(pName) && property.getWriteMethod() != null) return property;
    }
    return null;
  }

  /** Runs the tag as the JSP engine does: start, the body while the tag asks for it, end. */
  public static void run(Tag pTag, Body pBody) throws Exception {
    // Any start result other than SKIP_BODY runs the body at least once. setBodyContent and
    // doInitBody are never called, so a buffered body still writes straight to the page writer.
    if (pTag.doStartTag() != Tag.SKIP_BODY) {
      do {
        // A plain Tag runs its body once. An IterationTag repeats it while doAfterBody returns
        // EVAL_BODY_AGAIN, so one that always asks again never leaves this loop.
        pBody.run();
      } while (pTag instanceof IterationTag && ((IterationTag) pTag).doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
    }
    // The result of doEndTag is ignored, and release is never called.
    pTag.doEndTag();
  }

  /** Runs a tag with an empty body. */
  public static void run(Tag pTag) throws Exception {
    run(pTag, () -> { });
  }
}
