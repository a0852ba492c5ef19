/*
 * Extends the read-only folder view with a setter for each property it exposes, plus copyTo,
 * writeInstance and prepareInstanceForWrite, all declared to throw EJBException.
 */
package atg.assetregistry;

import java.util.Set;

import javax.ejb.EJBException;

public interface MutableFolder extends Folder {

  public static final String CLASS_VERSION =
    "$Id: //application/CAF/version/10.2/src/classes/atg/assetregistry/MutableFolder.java#2 $$Change: 768839 $";

  public void setAssets (Set pAssets)
    throws EJBException;

  public void setChildFolders (Set pChildFolders)
    throws EJBException;

  public void setId (String pId)
    throws EJBException;

  public void setName (String pName)
    throws EJBException;

  /**
   * Takes the read-only Folder type, so any Folder can be set as the parent, not only a mutable
   * one.
   */
  public void setParentFolder (Folder pParentFolder)
    throws EJBException;

  public void copyTo (MutableFolder pFolder)
    throws EJBException;

  public void writeInstance ()
    throws EJBException;

  public void prepareInstanceForWrite ()
    throws EJBException;
}
