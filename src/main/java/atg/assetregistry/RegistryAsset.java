/*
 * Read-only view of an asset held in a registry: description, id, name and type, and links to its
 * parent folder and parent registry. Each getter may throw EJBException.
 */
package atg.assetregistry;

import javax.ejb.EJBException;

public interface RegistryAsset {

  public static final String CLASS_VERSION =
    "$Id: //application/CAF/version/10.2/src/classes/atg/assetregistry/RegistryAsset.java#2 $$Change: 768839 $";

  public String getDescription()
    throws EJBException;

  public String getId()
    throws EJBException;

  public String getName()
    throws EJBException;

  public Folder getParentFolder()
    throws EJBException;

  public Registry getParentRegistry()
    throws EJBException;

  public String getType()
    throws EJBException;
}
