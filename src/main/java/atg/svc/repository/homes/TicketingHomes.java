/*
 * Builds the RecentTickets repository home and registers it under RECENT_TICKETS_HOME on a shared
 * static TicketingHomes instance. initialize must run before getRecentTicketsHome returns anything
 * other than null, and each further call replaces the home with a new one.
 */
package atg.svc.repository.homes;

import atg.datamodel.DataModelException;
import atg.datamodel.Homes;

public class TicketingHomes
  extends Homes
{

  /**
   * The version string for this class.
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/homes/TicketingHomes.java#2 $$Change: 768842 $";
  
  public final static String RECENT_TICKETS_HOME   = "Ticketing/repository/RecentTicketsHome";

  public TicketingHomes()
  {
  }

  public static void initialize()
    throws DataModelException
  {
    // repository
    sRecentTicketsHome = new RecentTicketsHomeImpl();

    // nucleus binding for the repository home.
    sTicketsHomes.registerHome( RECENT_TICKETS_HOME, sRecentTicketsHome );

    return;
  }

  /**
   * Reads the static field, so every instance returns the same home, or null if initialize has not
   * run.
   */
  public RecentTicketsHome getRecentTicketsHome()
  {
    return sRecentTicketsHome;
  }


  /**
   * Created when the class loads; it is the object that initialize registers the home on.
   */
  private static TicketingHomes sTicketsHomes = new TicketingHomes();
  private static RecentTicketsHome sRecentTicketsHome;


}
