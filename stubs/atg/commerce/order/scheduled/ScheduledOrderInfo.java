// Stand-in for the host platform's scheduled-order droplet: for the scheduledOrder parameter (an
// item) it sets the output parameters that describe it, here its schedule text as "schedule",
// then renders output.
package atg.commerce.order.scheduled;

import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;
import atg.servlet.ServletUtil;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.ServletException;

/** Describes a scheduled order to a page. */
public class ScheduledOrderInfo extends DynamoServlet {
  public void service(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    RepositoryItem scheduledOrder = (RepositoryItem) pRequest.getObjectParameter("scheduledOrder");
    if (scheduledOrder != null) setInfoParametersForScheduledOrderItem(scheduledOrder, pRequest, pResponse);
    pRequest.serviceLocalParameter("output", pRequest, pResponse);
  }

  /** Sets the parameters describing the scheduled order. */
  public void setInfoParametersForScheduledOrderItem(RepositoryItem pScheduledOrderItem,
      DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) {
    pRequest.setParameter("schedule", pScheduledOrderItem.getPropertyValue(ScheduledOrderTools.SCHEDULE));
  }

  /** The locale the page's user reads. */
  public Locale getUserLocale(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) {
    return ServletUtil.getUserLocale(pRequest);
  }
}
