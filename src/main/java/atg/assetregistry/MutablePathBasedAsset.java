/*
 * Combines the mutable registry asset contract with the path-based view, adding only a setter for
 * the path.
 */
package atg.assetregistry;

public interface MutablePathBasedAsset
  extends MutableRegistryAsset, PathBasedAsset {

  public static final String CLASS_VERSION =
    "$Id: //application/CAF/version/10.2/src/classes/atg/assetregistry/MutablePathBasedAsset.java#2 $$Change: 768839 $";

  public void setPath (String pPath);
}
