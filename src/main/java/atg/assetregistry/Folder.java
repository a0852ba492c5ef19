/*
 * Read-only view of a folder: its id, name, parent folder, child folders and assets, with each
 * getter declared to throw EJBException.
 */
package atg.assetregistry;

import java.util.Set;

import javax.ejb.EJBException;

public interface Folder {

  public static final String CLASS_VERSION =
    "$Id: //application/CAF/version/10.2/src/classes/atg/assetregistry/Folder.java#2 $$Change: 768839 $";

  public Set getAssets()
    throws EJBException;

  public Set getChildFolders()
    throws EJBException;

  public String getId()
    throws EJBException;

  public String getName()
    throws EJBException;

  public Folder getParentFolder()
    throws EJBException;
}
