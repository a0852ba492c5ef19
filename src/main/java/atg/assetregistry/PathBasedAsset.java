/*
 * Registry asset view that also exposes a path string, with no declared exception.
 */
package atg.assetregistry;

public interface PathBasedAsset extends RegistryAsset {

  public static final String CLASS_VERSION =
    "$Id: //application/CAF/version/10.2/src/classes/atg/assetregistry/PathBasedAsset.java#2 $$Change: 768839 $";

  public String getPath ();
}
