package atg.svc.ui.treetable;

/**
 * Utility class to store information about expanded nodes.
 *
 */


public class ExpandInfo
{

  //---------------------------------------
  // static members
  //---------------------------------------

  /**
   * Class version string
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/treetable/ExpandInfo.java#2 $$Change: 768842 $";

  //-----------------------------------
  /**
   * The default depth for items.
   */
  public static final int DEFAULT_DEPTH = 0;

  //---------------------------------------
  // members
  //---------------------------------------

  /**
   * Flag to identify if the item has children
   */
  boolean mHasChildNodes = false;

  /**
   * Depth of the item to which the ExpandInfo relates
   */
  int mDepth = DEFAULT_DEPTH;

  //---------------------------------------
  // constructors
  //---------------------------------------

  /**
   * Default constructor.
   */
  public ExpandInfo()
  {
  }

  /**
   * Convenience constructor to set the depth.
   * 
   * @param pDepth depth for the item to which this ExpandInfo relates
   */
  public ExpandInfo(int pDepth)
  {
    // The has-child-nodes flag keeps its default of false.
    mDepth=pDepth;
  }

  /**
   * Convenience constructor to set the has child nodes flag and the depth.
   * @param pHasChildNodes flag indicating if item has child nodes
   * @param pDepth depth for the item to which this ExpandInfo relates
   */
  public ExpandInfo(boolean pHasChildNodes, int pDepth)
  {
    // Neither value is checked, so any int depth, negative included, is stored as given.
    mHasChildNodes = pHasChildNodes;
    mDepth = pDepth;
  }

  //---------------------------------------
  // getter / setters
  //---------------------------------------

  /**
   * Setter for the depth
   * @param pDepth depth for the item to which this ExpandInfo relates
   */
  public void setDepth(int pDepth)
  {
    // Depth starts at DEFAULT_DEPTH (0) unless a constructor or this setter changes it.
    mDepth = pDepth;
  }

  /**
   * Getter for the depth
   * @return depth for the item to which this ExpandInfo relates
   */
  public int getDepth()
  {
    return mDepth;
  }

  /**
   * Setter for flag indicating if item has child nodes
   * @param pHasChildNodes flag indicating if item has child nodes
   */
  public void setHasChildNodes(boolean pHasChildNodes)
  {
    // The flag is stored, not derived, so it may disagree with the item's real children until the
    // caller sets it.
    mHasChildNodes = pHasChildNodes;
  }

  /**
   * Getter for flag indicating if item has child nodes.
   * @return flag indicating if item has child nodes
   */
  public boolean getHasChildNodes()
  {
    return mHasChildNodes;
  }

}
