/*
 * Bare Nucleus service with no members of its own; SampleCRMAction resolves it by name and routes
 * all logging through its inherited methods.
 */
package atg.crmintegration.scenario.action;

import atg.nucleus.GenericService;

/**
 * Nucleus service used by the sample scenario actions for logging.
 */
public class ActionHelper extends GenericService {

  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/SampleCRMClient/src/classes/atg/crmintegration/scenario/action/ActionHelper.java#2 $$Change: 791340 $";

}
