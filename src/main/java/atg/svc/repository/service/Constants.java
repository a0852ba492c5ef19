package atg.svc.repository.service;

/**
 * 
 * All the SMS constants should be entered inside this class.
 * 
 * 
 */
public class Constants
{
  /** Class version string **/
  public static String CLASS_VERSION =
      "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/Constants.java#2 $$Change: 768842 $";

  /**
   * use the default ServiceFactory (e.g. non-versioned back-end)
   * for looking up nucleus service components
   * 
   */
  public static final String DEFAULT_SERVICE_FACTORY_PATH =
      "dynamo:/atg/svc/repository/service/ServiceFactory";

  /**
   * use the versioned ServiceFactory (e.g. a versioned back-end)
   * for looking up nucleus service components
   * 
   */
  public static final String VERSIONED_SERVICE_FACTORY_PATH =
      "dynamo:/atg/svc/repository/service/versioned/ServiceFactory";

  /**
   * the default Nucleus paths for the various repositories
   */
  // service specific (including incident)
  public static final String SOLUTION_REPOSITORY_PATH =
      "/atg/svc/ServiceRepository";
  // service options
  public static final String OPTION_REPOSITORY_PATH =
      "/atg/svc/option/OptionRepository";
  // service segments
  public static final String SEGMENT_REPOSITORY_PATH =
      "/atg/svc/userprofiling/ServiceSegmentRepository";

}
