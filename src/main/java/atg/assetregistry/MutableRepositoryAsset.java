/*
 * Adds setters for the repository, item type and repository id to the mutable registry asset,
 * matching the getters of the repository asset view.
 */
package atg.assetregistry;

import javax.ejb.EJBException;

public interface MutableRepositoryAsset
  extends MutableRegistryAsset, RepositoryAsset {

  public static final String CLASS_VERSION =
    "$Id: //application/CAF/version/10.2/src/classes/atg/assetregistry/MutableRepositoryAsset.java#2 $$Change: 768839 $";

  public void setRepository (String pRepository)
    throws EJBException;

  public void setItemType (String pItemType)
    throws EJBException;

  public void setRepositoryId (String pRepositoryId)
    throws EJBException;
}
