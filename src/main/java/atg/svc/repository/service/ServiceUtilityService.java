package atg.svc.repository.service;

import atg.datamodel.Homes;
import atg.svc.repository.beans.ServiceUtilityHomes;

/**
 * This service utility provides access to the service utility
 * repository. The repository has items that help manage service
 * struts.
 */
public class ServiceUtilityService extends BaseService {
  /**
   * The revision of this class.
   */
  public static final 
  String CLASS_VERSION = 
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/ServiceUtilityService.java#2 $$Change: 768842 $";

  /**
   * This path is read only on the first call to getServiceUtilityRepositoryHomes. After that, the
   * cached homes are used and a new name has no effect.
   */
  public String getServiceUtilityRepositoryHomesName() {
    return mServiceUtilityRepositoryHomesName;
  }

  public void setServiceUtilityRepositoryHomesName(String pServiceUtilityRepositoryHomesName) {
    this.mServiceUtilityRepositoryHomesName = pServiceUtilityRepositoryHomesName;
  }

// -------------------------------------
// member variables
// -------------------------------------

  /**
   * mServiceUtilityRepositoryHomesName holds the component path for the
   * ServiceUtilityHomes component that has the repository method homes.
   */
  private String mServiceUtilityRepositoryHomesName = "ServiceUtility/repository";

  /**
   * mServiceUtilityBeanHomesName holds the component path for the
   * ServiceUtilityHomes component that has the bean method homes.
   */
  private String mServiceUtilityBeanHomesName = "ServiceUtility/bean";

  /**
   * mServiceUtilityBeanHomes has the service utility homes for the bean
   * components.
   */
  private ServiceUtilityHomes mServiceUtilityBeanHomes;
  /**
   * mServiceUtilityRepositoryHomes has the service utility homes for the in
   * repository EJB components.
   */
  private ServiceUtilityHomes mServiceUtilityRepositoryHomes;
  
  /**
   * Same as the repository path: read only until getServiceUtilityBeanHomes has cached its result.
   */
  public String getServiceUtilityBeanHomesName ()
    {
    return mServiceUtilityBeanHomesName;
    }

  public void setServiceUtilityBeanHomesName (String pUtilityBeanHomesName)
    {
    mServiceUtilityBeanHomesName = pUtilityBeanHomesName;
    }

  public ServiceUtilityHomes getServiceUtilityBeanHomes ()
    {
    // Looked up on first use and kept. A null lookup result is not cached, so the next call looks
    // it up again.
    if(mServiceUtilityBeanHomes == null){
      mServiceUtilityBeanHomes = (ServiceUtilityHomes)Homes.getHomes(getServiceUtilityBeanHomesName());
      }
    return mServiceUtilityBeanHomes;
    }

  public ServiceUtilityHomes getServiceUtilityRepositoryHomes ()
    {
    // Same lazy lookup and caching as the bean homes, but for the repository homes.
    if(mServiceUtilityRepositoryHomes == null){
      mServiceUtilityRepositoryHomes = (ServiceUtilityHomes)Homes.getHomes(getServiceUtilityRepositoryHomesName());
      }
    return mServiceUtilityRepositoryHomes;
    }

} // end of class
