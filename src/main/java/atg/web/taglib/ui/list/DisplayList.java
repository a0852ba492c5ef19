/*
 * Renders the list as an HTML table in one pass when the start tag is processed. A table model
 * built from the tag's id, size and CSS opens the table, and a ListColumnModel supplies an
 * optional title row. Each element of the collection then gets a row with one cell, whose model
 * carries its id, its row number and, when a property is named, that property's formatted value.
 * All markup goes into a buffer and is written to the page in a single print.
 */
package atg.web.taglib.ui.list;

import atg.core.util.StringUtils;
import atg.web.taglib.ui.model.HTMLTableCellModel;
import atg.web.taglib.ui.model.HTMLTableModel;
import atg.web.taglib.ui.model.ListColumnModel;
import atg.web.taglib.ui.render.HTMLTableCellRenderer;
import atg.web.taglib.ui.render.HTMLTableRenderer;
import atg.web.taglib.ui.render.HTMLTableRowRenderer;
import atg.web.taglib.ui.render.ListColumnRenderer;

import java.util.Iterator;

import javax.servlet.jsp.JspTagException;

public class DisplayList extends BaseList {
  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/list/DisplayList.java#2 $$Change: 768839 $";

   /**
    * mItems must be set before this runs. A null collection makes the iterator call fail, and that
    * failure, like any other exception here, is rethrown as a JspTagException.
    */
   public int doStartTag() throws JspTagException {
      try {
         // Because of this buffer, nothing reaches the page if a render step throws before the
         // final print.
         StringBuffer content = new StringBuffer();

         // Standard HTML comment
         content.append("<!-- [DisplayList] -->\n");

         HTMLTableModel htmlTableModel = new HTMLTableModel();
         htmlTableModel.setId(mId);

         htmlTableModel.setWidth(mWidth);
         htmlTableModel.setHeight(mHeight);
         if (mCss != null)
            htmlTableModel.setCss(mCss);

         content.append(HTMLTableRenderer.renderStart(htmlTableModel));      

         // Decorate the collection with a title
         if (mTitle != null) {
            content.append(HTMLTableRowRenderer.renderStart());

            ListColumnModel listColumnModel = new ListColumnModel();
            listColumnModel.setSortTitle(mSortTitle);
            listColumnModel.setSortFunctionName(mSortFunctionName);
            listColumnModel.setSortKey(mSortKey);
            listColumnModel.setSortReverseToggle(mSortReverseToggle);
            listColumnModel.setTitle(mTitle);
            content.append(ListColumnRenderer.renderStart(listColumnModel));
            content.append(HTMLTableRowRenderer.renderEnd());
         }

         // Iterate and display each collection element
         int count = 1;
         Iterator iter = mItems.iterator();

         while(iter.hasNext()) {
            Object item = iter.next();
            HTMLTableCellModel htmlTableCellModel = new HTMLTableCellModel();
            htmlTableCellModel.setId(mId + "_" + count);        
            htmlTableCellModel.setAlternateRowShading(mAlternateRowShading);
            htmlTableCellModel.setIterationNumber(count);

            // When no property is named, the cell model keeps null contents, but a row and a cell
            // are still emitted for the item.
            if (!StringUtils.isEmpty(getProperty())) {
               // Access the current object's specified property.
               String cellContents = getFormattedProperty(item, getProperty());
               htmlTableCellModel.setContents(cellContents);
            }

            content.append(HTMLTableRowRenderer.renderStart());
            content.append(HTMLTableCellRenderer.renderStart(htmlTableCellModel));
            content.append(HTMLTableCellRenderer.renderEnd());
            content.append(HTMLTableRowRenderer.renderEnd());
            count++;
         }

         // Terminate the table
         content.append(HTMLTableRenderer.renderEnd());

         // Standard HTML comment
         content.append("<!-- [/DisplayList] -->\n");

         // Output the generated tags
         pageContext.getOut().print(content.toString());

         // The body is evaluated after the table markup has already been printed, so any body
         // output comes after the closing comment.
         return EVAL_BODY_INCLUDE;
      }

      catch(Exception e) {
         throw new JspTagException(e);
      } 
   }

   /**
    * Release all allocated resources.
    */
   @Override
   public void release() {
      super.release();      
   }
}
