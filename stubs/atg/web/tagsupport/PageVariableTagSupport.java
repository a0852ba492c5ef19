// Stand-in for the host platform's base of tags that publish a value as a page variable: the
// value goes to the attribute named by "var" (or else "id") in the scope "scope" (page by
// default).
package atg.web.tagsupport;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagSupport;

/** A tag that publishes one value. */
public class PageVariableTagSupport extends TagSupport {
  private String mVar;
  private String mScope;

  /** The name of the page variable. */
  public String getVar() { return mVar; }
  public void setVar(String pVar) { mVar = pVar; }

  /** page, request, session or application. */
  public String getScope() { return mScope; }
  public void setScope(String pScope) { mScope = pScope; }

  /** Publishes the value; null removes the variable. */
  protected void setPageVariable(Object pValue) {
    String name = mVar != null ? mVar : getId();
    if (name == null) return;
    int scope = PageContext.PAGE_SCOPE;
    if ("request".equals(mScope)) scope = PageContext.REQUEST_SCOPE;
    else if ("session".equals(mScope)) scope = PageContext.SESSION_SCOPE;
    else if ("application".equals(mScope)) scope = PageContext.APPLICATION_SCOPE;
    if (pValue == null) pageContext.removeAttribute(name, scope);
    else pageContext.setAttribute(name, pValue, scope);
  }

  public void release() {
    super.release();
    mVar = null;
    mScope = null;
  }

  /** The TEI of such tags: a variable of the type getIdType names. */
  public abstract static class TEI extends VarIdTEI {
    protected abstract String getIdType(TagData pData);

    protected abstract String getTagName();
  }
}
