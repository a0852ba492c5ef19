/*
 * Holds the attribute values of a list tag: the collection to show, the property to read from each
 * element, an optional title, and the sort and shading settings. Setters store values as given,
 * with no checks, and DisplayList reads the fields directly when it builds its table.
 */
package atg.web.taglib.ui.list;

import atg.web.taglib.ui.BaseUITagSupport;

import java.util.Collection;

public class BaseList extends BaseUITagSupport {
  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/list/BaseList.java#2 $$Change: 768839 $";

  /**
   * Declared here, not in the superclass. getId and setId below override the superclass pair so
   * that they read and write this field. DisplayList uses it as the table id and as the prefix of
   * each cell id.
   */
  protected String mId = null;  
   // A collection. Collections can be of any implementing classes of the
   // following interfaces: Collection, Set, List.
   protected Collection mItems = null;
   protected String mTitle = null;
   // An object's property name within the collection of that object
   protected String mProperty = null;
   /**
    * Defaults to true, unlike ListColumnModel, where it starts false. DisplayList copies this
    * value into its column model, so the tag default is the one that applies.
    */
   protected boolean mSortTitle = true;
   protected String mSortKey = null;
   protected String mSortFunctionName = "sortByHeaderField";
   protected boolean mSortReverseToggle = true;
   protected boolean mAlternateRowShading = true;

   public boolean isAlternateRowShading() {
      return mAlternateRowShading;
   }

   public void setAlternateRowShading(boolean pAlternateRowShading) {
      mAlternateRowShading = pAlternateRowShading;
   }

   public Collection getItems() {
      return mItems;
   }

   public void setItems(Collection pItems) {
      mItems = pItems;
   }

   public String getProperty() {
      return mProperty;
   }

   public void setProperty(String pProperty) {
      mProperty = pProperty;
   }

   public boolean isSortTitle() {
      return mSortTitle;
   }

   public void setSortTitle(boolean pSortable) {
      mSortTitle = pSortable;
   }

   public boolean isSortReverseToggle() {
      return mSortReverseToggle;
   }

   public void setSortReverseToggle(boolean pSortBothDirections) {
      mSortReverseToggle = pSortBothDirections;
   }

   public String getSortKey() {
      return mSortKey;
   }

   public void setSortKey(String pSortKey) {
      mSortKey = pSortKey;
   }

   public String getTitle() {
      return mTitle;
   }

   public void setTitle(String pTitle) {
      mTitle = pTitle;
   }

   public String getSortFunctionName() {
      return mSortFunctionName;
   }

   public void setSortFunctionName(String pSortFunctionName) {
      mSortFunctionName = pSortFunctionName;
   }  

   @Override
   public String getId() {
     return mId;
   }

   @Override
   public void setId(String pId) {
     mId = pId;
   }

}
