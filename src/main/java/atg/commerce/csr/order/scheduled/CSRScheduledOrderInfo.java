package atg.commerce.csr.order.scheduled;

import atg.commerce.CommerceException;
import atg.commerce.order.scheduled.ScheduledOrderInfo;
import atg.core.util.StringUtils;
import atg.repository.RepositoryItem;
import atg.service.scheduler.CalendarSchedule;
import atg.service.scheduler.PeriodicSchedule;
import atg.service.scheduler.Schedule;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;

/**
 * A JSP helper object that is invoked when information about a 
 * scheduled order needs to be formatted for output purposes. This class
 * derives from the {@link atg.commerce.order.scheduled.ScheduledOrderInfo} , 
 * retrieves the associated scheduler for this scheduled order, and formats 
 * the schedule parameters in a readable form.
 */
public class CSRScheduledOrderInfo extends ScheduledOrderInfo {

	/** The class version string. */
	public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/order/scheduled/CSRScheduledOrderInfo.java#2 $$Change: 768845 $";

	/**
	 * Each OUTPUT_PARAM_READABLEDULE_* value is the request parameter name the pages read.
	 * Changing a string value breaks the page lookup even if the constant name stays.
	 */
	public static final String OUTPUT_PARAM_READABLEDULE_MONTHS = "readableMonths";

	public static final String OUTPUT_PARAM_READABLEDULE_DAYS = "readableDays";

	public static final String OUTPUT_PARAM_READABLEDULE_DATES = "readableDates";

	/**
	 * The value is spelled "readableOccurences" and must match what the pages request.
	 */
	public static final String OUTPUT_PARAM_READABLEDULE_OCCURRENCES = "readableOccurences";

	public static final String OUTPUT_PARAM_READABLEDULE_HOURS = "readableHours";

	public static final String OUTPUT_PARAM_READABLEDULE_MINUTES = "readableMinutes";

	public static final String OUTPUT_PARAM_READABLEDULE_INTERVAL = "readableInterval";

	//---------------------------------------
	// property: CSRScheduledOrderTools 
	//---------------------------------------
	/**
	 * Scheduled order tools to format strings for UI
	 */
	protected CSRScheduledOrderTools mCSRScheduledOrderTools;

	/**
	 * Returns the CSRScheduledOrderTools property
	 * @return mCSRScheduledOrderTools CSRScheduledOrderTools
	 */
	public CSRScheduledOrderTools getCSRScheduledOrderTools() {
		return mCSRScheduledOrderTools;
	}

	/**
	 * Sets the CSRScheduledOrderTools property
	 * @param pCSRScheduledOrderTools
	 */
	public void setCSRScheduledOrderTools(CSRScheduledOrderTools pCSRScheduledOrderTools) {
		mCSRScheduledOrderTools = pCSRScheduledOrderTools;
	}

	/**
	 * Formats the schedule parameters in readable form for JSP gadgets.
	 * @param pScheduledOrderItem
	 * @param pRequest
	 * @param pResponse
	 */
	@Override
	public void setInfoParametersForScheduledOrderItem(RepositoryItem pScheduledOrderItem,
			DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) {

		// populate JSP parameters with values from the ScheduledOrderTools
		super.setInfoParametersForScheduledOrderItem(pScheduledOrderItem, pRequest, pResponse);
		
		// The tools property must be configured. A null reference fails inside the try with a
		// NullPointerException, which the CommerceException handler does not catch.
		CSRScheduledOrderTools csrscheduledordertools = getCSRScheduledOrderTools();
		try {

			// Schedule types other than CalendarSchedule and PeriodicSchedule add no readable
			// parameters. Only the values set by the superclass are then available.
			Schedule schedule = csrscheduledordertools.getScheduledOrderTools().getScheduleFromScheduledOrder(pScheduledOrderItem);

			// get readable months for Calendar Schedules
			if (schedule instanceof CalendarSchedule) {

				CalendarSchedule cal = (CalendarSchedule) schedule;

				String readableMonths = csrscheduledordertools.getReadableMonths(cal, getUserLocale(pRequest, pResponse));
				// Blank values leave the parameter unset, so pages can test for its presence
				// rather than for an empty string.
				if (!StringUtils.isBlank(readableMonths))
					pRequest.setParameter(OUTPUT_PARAM_READABLEDULE_MONTHS, readableMonths);
	
				// get readable dates for Calendar Schedules
				String readableDates = csrscheduledordertools.getReadableDates(cal, getUserLocale(pRequest, pResponse));
				if (!StringUtils.isBlank(readableDates))
					pRequest.setParameter(OUTPUT_PARAM_READABLEDULE_DATES, readableDates);
	
				// get readable days for Calendar Schedules
				String readableDays = csrscheduledordertools.getReadableDays(cal, getUserLocale(pRequest, pResponse));
				if (!StringUtils.isBlank(readableDays))
					pRequest.setParameter(OUTPUT_PARAM_READABLEDULE_DAYS, readableDays);
	
				// get readable occurrences for Calendar Schedules
				String readableOccurrences = csrscheduledordertools.getReadableOccurrences(cal, getUserLocale(pRequest, pResponse));
				if (!StringUtils.isBlank(readableOccurrences))
					pRequest.setParameter(OUTPUT_PARAM_READABLEDULE_OCCURRENCES, readableOccurrences);
	
				// get the readable hours for Calendar Schedules
				String readableHours = csrscheduledordertools.getReadableHours(cal, getUserLocale(pRequest, pResponse));
				if (!StringUtils.isBlank(readableHours))
					pRequest.setParameter(OUTPUT_PARAM_READABLEDULE_HOURS, readableHours);
	
				// get the readable minutes for Calendar Schedules
				String readableMinutes = csrscheduledordertools.getReadableMinutes(cal, getUserLocale(pRequest, pResponse));
				if (!StringUtils.isBlank(readableMinutes))
					pRequest.setParameter(OUTPUT_PARAM_READABLEDULE_MINUTES, readableMinutes);

			} else if (schedule instanceof PeriodicSchedule) {

				PeriodicSchedule cal = (PeriodicSchedule) schedule;

				// get the readable interval
				String readableInterval = csrscheduledordertools.getReadableInterval(cal, getUserLocale(pRequest, pResponse));
				// Unlike the calendar values, the interval is set even when blank or null.
				pRequest.setParameter(OUTPUT_PARAM_READABLEDULE_INTERVAL, readableInterval);

			}
		} catch (CommerceException e) {
			if (isLoggingError()) {
				// A failure is only logged. Parameters already set by the superclass stay on the
				// request, and the readable ones are simply absent.
				logError(e);
			}
		}
	}
}
