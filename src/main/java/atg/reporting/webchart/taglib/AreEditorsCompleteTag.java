package atg.reporting.webchart.taglib;

import atg.reporting.webchart.ChartException;
import atg.reporting.webchart.ChartTagSupport;
import atg.reporting.webchart.editor.EditorException;
import atg.servlet.jsp.IOContainerJspException;
import atg.web.tagsupport.PageVariableTagSupport;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * Tag that publishes, as a page variable, whether the editors described by the editorDescriptors
 * attribute are complete for the current request.
 */
public class AreEditorsCompleteTag extends PageVariableTagSupport {
	public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/webchart/classes/atg/reporting/webchart/taglib/AreEditorsCompleteTag.java#2 $$Change: 768839 $"; //$NON-NLS-1$

  /**
   * The Collection of editor descriptors for this chart.
   */
  protected Collection mEditorDescriptors = null;
  public Collection getEditorDescriptors() { return mEditorDescriptors; }
  public void setEditorDescriptors(Collection pEditorDescriptors) { mEditorDescriptors = pEditorDescriptors; }
            
  // <atg.taglib.standardform>
  /**
   * Release the state.
   *
   * @beaninfo
   *       description: Release the state.
   **/
  @Override
  public void release() {
    // Superclass state is released first, then the descriptor reference is dropped so a reused
    // handler does not carry it into its next use.
    super.release();
    
    // Nullify our state variables
    setEditorDescriptors(null);
  } // release()
  // </atg.taglib.standardform>
                
  // <atg.taglib.standardform>
  /** 
   * Do the component of the value for the page scope.
   *
   * @return EVAL_BODY_INCLUDE
   *
   * @throws JspException Should Propagate up to ensure display of stack trace error notifications
   **/
  public int doStartTag () throws JspException {
    // Do the component of the value to be put in the page scope
    try {
      // The check reads the current request through pageContext, so the result can differ per
      // request; the descriptor collection is passed through unchecked, even when null.
      boolean value = ChartTagSupport.instance().areEditorsComplete(pageContext, getEditorDescriptors());

      // Put it in the page scope
      setPageVariable(value ? Boolean.TRUE : Boolean.FALSE);
    } catch (EditorException ex) {
      // Editor, chart and servlet failures all become ChartTagException, so the page sees one JSP
      // exception type carrying a resource-bundle key.
      throw new ChartTagException("tagResources.GetAllChartDescriptorsTag.EditorException", ex);  //$NON-NLS-1$
    } catch (ChartException ex) {
      throw new ChartTagException("tagResources.GetAllChartDescriptorsTag.ChartException", ex);  //$NON-NLS-1$
    } catch (ServletException ex) {
      throw new ChartTagException("tagResources.GetAllChartDescriptorsTag.ServletException", ex);  //$NON-NLS-1$
    } catch (IOException ex) {
      // IOException is wrapped in IOContainerJspException instead, keeping it apart from the chart
      // errors.
      throw new IOContainerJspException(ex);
    }

    // The body runs after the variable is set, so nested content can read it.
    return EVAL_BODY_INCLUDE;

  } // doStartTag()
  // </atg.taglib.standardform>


  /**
   * TEI (TagExtraInfo) class for this tag.
   *
   * Provide information about the ID variable for the JSP2Java compiler.
   * This information is used to determine the ID's type and to define
   * an implicitly scoped ID variable for use within scriptlets and expressions.
   *
   * @see ChartTagException
   **/
  public static class TEI extends PageVariableTagSupport.TEI {
    public static final String CLASS_VERSION =
      "$Id: //application/CAF/version/10.2/src/taglibs/webchart/classes/atg/reporting/webchart/taglib/AreEditorsCompleteTag.java#2 $$Change: 768839 $"; //$NON-NLS-1$

    // Provide the type and name of the variable to be defined
    protected String getIdType(TagData data) { return Boolean.class.getName(); }
    /**
     * The declared variable type is Boolean, matching the Boolean.TRUE or Boolean.FALSE that
     * doStartTag stores.
     */
    protected String getTagName() { return "areEditorsCompleteTag"; } //$NON-NLS-1$
  }
}
