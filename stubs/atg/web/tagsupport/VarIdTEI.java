// Stand-in for the host platform's tag-extra-info base for tags that publish a page variable
// named by their "var" attribute, or else their "id" attribute.
package atg.web.tagsupport;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.ValidationMessage;
import javax.servlet.jsp.tagext.VariableInfo;

/** Declares the scripting variable a tag publishes. */
public abstract class VarIdTEI extends TagExtraInfo {
  /** The class name of the variable. */
  protected abstract String getIdType(TagData pData);

  /** The tag's name, for messages. */
  protected abstract String getTagName();

  /** Whether the tag must name a variable. */
  protected boolean isRequired() {
    return false;
  }

  /** Where the variable is visible; after the end tag by default. */
  protected int getVarScope() {
    return VariableInfo.AT_END;
  }

  private static String getVariableName(TagData pData) {
    Object var = pData.getAttribute("var");
    if (var == null) var = pData.getAttribute("id");
    return var instanceof String ? (String) var : null;
  }

  public VariableInfo[] getVariableInfo(TagData pData) {
    String name = getVariableName(pData);
    if (name == null) return new VariableInfo[0];
    return new VariableInfo[] {new VariableInfo(name, getIdType(pData), true, getVarScope())};
  }

  public ValidationMessage[] validate(TagData pData) {
    if (isRequired() && getVariableName(pData) == null) {
      return new ValidationMessage[] {new ValidationMessage(pData.getId(), getTagName() + ": var or id is required")};
    }
    return null;
  }
}
