package atg.assetregistry.beans;

import atg.assetregistry.MutableFolder;

import javax.ejb.CreateException;

/**
 * Home of registry folders.
 */
public interface FolderHome {
  /**
   * A new folder; writeInstance stores it.
   */
  public MutableFolder create() throws CreateException;
}
