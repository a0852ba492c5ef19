/*
 * Registry asset view that also identifies an item by repository, item type and repository id,
 * each returned as a String and able to throw EJBException.
 */
package atg.assetregistry;

import javax.ejb.EJBException;

public interface RepositoryAsset extends RegistryAsset {

  public static final String CLASS_VERSION =
    "$Id: //application/CAF/version/10.2/src/classes/atg/assetregistry/RepositoryAsset.java#2 $$Change: 768839 $";

  public String getRepository ()
    throws EJBException;

  public String getItemType ()
    throws EJBException;

  public String getRepositoryId ()
    throws EJBException;
}
