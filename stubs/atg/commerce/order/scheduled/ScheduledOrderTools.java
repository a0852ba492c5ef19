// Stand-in for the host platform's scheduled-order tools: a scheduled order is an item of the
// order repository naming a template order (an order in the TEMPLATE state) and the schedule
// text it is placed on: "every N minutes|hours|..." or a calendar schedule's text.
package atg.commerce.order.scheduled;

import atg.commerce.CommerceException;
import atg.commerce.order.Order;
import atg.commerce.states.OrderStates;
import atg.nucleus.GenericService;
import atg.repository.RepositoryItem;
import atg.service.scheduler.CalendarSchedule;
import atg.service.scheduler.Schedule;
import atg.service.scheduler.ScheduleEditor;

/** Reads scheduled orders. */
public class ScheduledOrderTools extends GenericService {
  /** The scheduled order's property holding its schedule text. */
  public static final String SCHEDULE = "schedule";

  /** The schedule of the scheduled order item. */
  public Schedule getScheduleFromScheduledOrder(RepositoryItem pScheduledOrder) throws CommerceException {
    String text = (String) pScheduledOrder.getPropertyValue(SCHEDULE);
    try {
      if (text != null && text.trim().startsWith("calendar")) return new CalendarSchedule(text);
      ScheduleEditor editor = new ScheduleEditor();
      editor.setAsText(text == null ? "" : text);
      return (Schedule) editor.getValue();
    } catch (IllegalArgumentException exc) {
      throw new CommerceException("Scheduled order " + pScheduledOrder.getRepositoryId() + " has no schedule", exc);
    }
  }

  /** True when the order is a scheduled order's template. */
  public boolean isScheduledOrderTemplate(Order pOrder) {
    return pOrder != null && pOrder.getState() == OrderStates.TEMPLATE;
  }
}
