/*
 * Extends the read-only registry view with setters for its id, name, description, asset type and
 * folder set, plus copyTo, writeInstance and prepareInstanceForWrite.
 */
package atg.assetregistry;

import java.util.Set;

import javax.ejb.EJBException;

public interface MutableRegistry extends Registry {

  public static final String CLASS_VERSION =
    "$Id: //application/CAF/version/10.2/src/classes/atg/assetregistry/MutableRegistry.java#2 $$Change: 768839 $";

  /**
   * RegistryFactory.createRegistryAsset reads this asset type to choose which asset home builds
   * new assets for the registry.
   */
  public void setAssetType (String pAssetType)
    throws EJBException;

  public void setDescription (String pDescription)
    throws EJBException;

  public void setFolders (Set pChildFolders)
    throws EJBException;

  public void setId (String pId)
    throws EJBException;

  public void setName (String pName)
    throws EJBException;

  public void copyTo (MutableRegistry pRegistry)
    throws EJBException;

  public void writeInstance ()
    throws EJBException;

  public void prepareInstanceForWrite ()
    throws EJBException;
}
