/*
 * Static entry point that sets up the ticketing data model by delegating to
 * TicketingHomes.initialize() and passing any DataModelException on to the caller.
 */
package atg.svc.repository.beans;

import atg.datamodel.DataModelException;
import atg.svc.repository.homes.TicketingHomes;

public class InitializeTicketingDataModel
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/beans/InitializeTicketingDataModel.java#2 $$Change: 768842 $";

  public static void initialize()
    throws DataModelException
  {
    TicketingHomes.initialize();
  }
}
