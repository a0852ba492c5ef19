/*
 * Extends the read-only asset view with setters for description, id, name, parent folder and
 * parent registry, plus copy and write methods; type has no setter.
 */
package atg.assetregistry;

import javax.ejb.EJBException;

public interface MutableRegistryAsset extends RegistryAsset {

  public static final String CLASS_VERSION =
    "$Id: //application/CAF/version/10.2/src/classes/atg/assetregistry/MutableRegistryAsset.java#2 $$Change: 768839 $";

  public void setDescription (String pDescription)
    throws EJBException;

  public void setId (String pId)
    throws EJBException;

  public void setName (String pName)
    throws EJBException;

  public void setParentFolder (Folder pParentFolder)
    throws EJBException;

  /**
   * RegistryFactory.createRegistryAsset calls this on each new asset that implements this
   * interface, linking it to the registry it was created for.
   */
  public void setParentRegistry (Registry pParentRegistry)
    throws EJBException;

  public void copyTo (MutableRegistryAsset pAsset)
    throws EJBException;

  public void writeInstance ()
    throws EJBException;

  public void prepareInstanceForWrite ()
    throws EJBException;
}
