/*
 * Read-only view of a registry: its id, name, description and asset type, the set of its folders,
 * and a finder for assets.
 */
package atg.assetregistry;

import java.util.Collection;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface Registry {

  public static final String CLASS_VERSION =
    "$Id: //application/CAF/version/10.2/src/classes/atg/assetregistry/Registry.java#2 $$Change: 768839 $";

  public String getId()
    throws EJBException;

  public String getName()
    throws EJBException;

  public String getDescription()
    throws EJBException;

  public String getAssetType()
    throws EJBException;

  public Set getFolders()
    throws EJBException;

  /**
   * Finds assets matching the given property name and value, returning a Collection; declares
   * FinderException as well as EJBException.
   */
  public Collection findMatchingAssets(String pPropertyName,
                                       Object pValue)
    throws FinderException, EJBException;
}
