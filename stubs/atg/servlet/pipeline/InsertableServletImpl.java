// Stand-in for the host platform's insertable pipeline link: at start it joins the pipeline
// after the servlet component that its insertAfterServlet property names.
package atg.servlet.pipeline;

import atg.nucleus.ServiceException;

/** A pipeline link that inserts itself after another. */
public class InsertableServletImpl extends PipelineableServletImpl {
  private PipelineableServletImpl mInsertAfterServlet;

  public PipelineableServletImpl getInsertAfterServlet() {
    return mInsertAfterServlet;
  }

  public void setInsertAfterServlet(PipelineableServletImpl pInsertAfterServlet) {
    mInsertAfterServlet = pInsertAfterServlet;
  }

  /** Takes the place after insertAfterServlet, in front of that servlet's old next servlet. */
  public void doStartService() throws ServiceException {
    if (mInsertAfterServlet != null) {
      setNextServlet(mInsertAfterServlet.getNextServlet());
      mInsertAfterServlet.setNextServlet(this);
    }
  }
}
