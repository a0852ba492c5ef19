package atg.search.iphrase;

//-----------------------------------------------------------------------------
/**
 *
 * This class builds a node for the category tree.
 *
 **/

public class RefineTreeNode {

  //-------------------------------------
  /** Class version string */
  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/classes/atg/search/iphrase/RefineTreeNode.java#2 $$Change: 768839 $";

  String mDisplayName;
  int mHitCount;

  //-------------------------------------------------------------------------
  /**
   * Constructor for a node of the category tree.
   * @param pDisplayName A String representing full name of the search result set entry.
   * @param pHitCount An integer representing the number of documents for this entry.
   */

  public RefineTreeNode (String pDisplayName, int pHitCount) {
    // There are no setters, so a node keeps these values unless code in this package writes the
    // fields directly.
    mDisplayName = pDisplayName;
    mHitCount = pHitCount;
  }

  /**
   * Returns the display name of this search result set entry.
   * @return The display name for this RefineTreeNode.
   */
  public String getDisplayName () {
    return mDisplayName;
  }

  /**
   * Return the hitcount for this search result set entry.
   * @return The hitcount for this RefineTreeNode.
   */
  public int getHitCount () {
    // This is the document count for the entry, exactly as given to the constructor.
    return mHitCount;
  }

} // end of class
