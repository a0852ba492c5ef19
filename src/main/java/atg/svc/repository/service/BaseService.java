package atg.svc.repository.service;

import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;

import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Class created in order to have a base class for all the service framework
 * related services. 
 * 
 *
 */
public class BaseService
  extends GenericService
{
  
  /** Class version string **/
  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/BaseService.java#2 $$Change: 768842 $";
  
  /** the RepositoryService this class is using in order to call services */
  private RepositoryService mRepositoryService;
  
  // the default path location for the repository service nucleus component 
  private static final String sDefaultRepositoryService = 
    "/atg/svc/repository/service/RepositoryService";
  
  /**
   * Returns the repository service. If none has been set, it is resolved
   * from the default Nucleus location.
   * 
   * @return the repository service nucleus component
   */
  public RepositoryService getRepositoryService() {
    
    // if none set, go and resolve it off the default location
    if (mRepositoryService == null) {
      // A null result leaves the field null, so the next call tries the lookup again. A service
      // set through the setter is never replaced by this lookup.
      mRepositoryService = (RepositoryService)
        Nucleus.getGlobalNucleus().
          resolveName(sDefaultRepositoryService);
    }
    // done
    return mRepositoryService;
  }
  
  /**
   * Sets the repository service.
   * 
   * @param pRepositoryService the repository service to set
   */
  public void setRepositoryService(RepositoryService pRepositoryService) {
    mRepositoryService = pRepositoryService;
  }
  
  /** 
   * Get the current date 
   * 
   * @return the current date
   */
  public Timestamp getToday() {
    // This is the current instant including the time of day, not midnight. The millisecond value
    // does not depend on the default time zone.
    Calendar c= Calendar.getInstance();
    return new Timestamp(c.getTimeInMillis());
  }
  
}
