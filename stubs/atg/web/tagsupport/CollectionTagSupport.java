// Stand-in for the host platform's base of tags that publish a collection: the tag publishes the
// collection that getItems returns.
package atg.web.tagsupport;

import atg.servlet.jsp.ContainerJspException;

import java.util.Collection;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/** A tag that publishes the items it computes. */
public abstract class CollectionTagSupport extends PageVariableTagSupport {
  /** The items to publish. */
  protected abstract Collection getItems() throws ContainerJspException;

  public int doStartTag() throws JspException {
    setPageVariable(getItems());
    return EVAL_BODY_INCLUDE;
  }

  /** The TEI of such tags: a variable of type Collection. */
  public abstract static class TEI extends PageVariableTagSupport.TEI {
    protected String getIdType(TagData pData) {
      return Collection.class.getName();
    }
  }
}
