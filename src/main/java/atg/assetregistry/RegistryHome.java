package atg.assetregistry;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Home for registries; RegistryFactory checks isWritable before it calls create.
 */
public interface RegistryHome {

  public static final String CLASS_VERSION =
    "$Id: //application/CAF/version/10.2/src/classes/atg/assetregistry/RegistryHome.java#2 $$Change: 768839 $";

  public Registry create()
    throws CreateException, EJBException;

  /**
   * Convenience method to determine if this home can create mutable
   * instances.
   * @return true if you can create and use mutable instances with this home,
   *         otherwise false
   **/
  public boolean isWritable()
          throws EJBException;

  public Registry findByPrimaryKey(String pPrimaryKey)
    throws FinderException, EJBException;

  /**
   * A name may match several registries; RegistryFactory keeps only the first.
   */
  public Collection findByName (String pName)
    throws FinderException, EJBException;
}
