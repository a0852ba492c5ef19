package atg.svc.repository.beans;

/**
 * Values of the RecentTickets type property.
 */


public enum RecentTicketsType
{
  /**
   * The constant names are the stored strings, so renaming one stops existing items from reading
   * back.
   */
  viewed,
  worked;

  public static RecentTicketsType getViewed()
  {
    return viewed;
  }

  public static RecentTicketsType getWorked()
  {
    return worked;
  }
}
