/*
 * CSRScheduledOrderInfo turns a scheduled order's schedule into readable request parameters. A
 * calendar schedule gets months, dates, hours, minutes and days, and a periodic one gets its
 * interval. describe sets the scheduled order on a new request, requires that only output renders,
 * and returns the request so its parameters can be read.
 */
package atg.commerce.csr.order.scheduled;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import atg.repository.Repository;
import atg.servlet.DynamoHttpServletRequest;

import java.util.List;

import org.junit.jupiter.api.Test;

import testsupport.Commerce;
import testsupport.Web;

/** A scheduled order's schedule in words, calendar or periodic. */
class ReadableScheduleTest {
  private static DynamoHttpServletRequest describe(String pScheduledOrderId) throws Exception {
    Repository orders = (Repository) Web.nucleus().resolveName("/atg/commerce/order/OrderRepository");
    DynamoHttpServletRequest request = Web.dynamoRequest();
    request.setParameter("scheduledOrder", orders.getItem(pScheduledOrderId, "scheduledOrder"));
    // Only output may render, so any other branch fails before the parameters are read.
    assertEquals(List.of("output"), Commerce.render(request, "/atg/commerce/custsvc/order/scheduled/CSRScheduledOrderInfo", "output"));
    return request;
  }

  @Test
  void calendarAndPeriodicSchedulesInWords() throws Exception {
    DynamoHttpServletRequest calendar = describe("m-schedule1");
    assertEquals("January, July", calendar.getParameter("readableMonths"));
    assertEquals("1, 15", calendar.getParameter("readableDates"));
    assertEquals("9", calendar.getParameter("readableHours"));
    assertEquals("30", calendar.getParameter("readableMinutes"));
    // The schedule names no weekdays, so no readableDays parameter is set.
    assertNull(calendar.getParameter("readableDays"), "any day of the week");

    // A periodic schedule is described by its interval instead of calendar fields.
    assertEquals("every 2 weeks", describe("m-schedule2").getParameter("readableInterval"));
  }
}
