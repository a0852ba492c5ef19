package atg.assetregistry.beans;

import atg.assetregistry.MutablePathBasedAsset;

import javax.ejb.CreateException;

/**
 * Home of the assets located by the path of a slot component.
 */
public interface SlotAssetHome {
  /**
   * A new asset of type slotAsset, its path a component's; writeInstance stores it.
   */
  public MutablePathBasedAsset create() throws CreateException;
}
