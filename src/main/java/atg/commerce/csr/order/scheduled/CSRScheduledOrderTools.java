/*
 * Gives agent-facing helpers for scheduled orders. The template test is passed on to
 * ScheduledOrderTools, and the reprice decision combines a flag with that test. Repricing builds a
 * pricing model holder for the order's owner and prices the order total. Calendar and periodic
 * schedules are turned into text: the readable* methods share one joiner, readable, which maps
 * numbers to locale names from DateFormatSymbols where names exist, while the interval text comes
 * from a resource bundle pattern chosen by unit.
 */
package atg.commerce.csr.order.scheduled;

import atg.commerce.CommerceException;
import atg.commerce.order.Order;
import atg.commerce.order.scheduled.ScheduledOrderTools;
import atg.commerce.pricing.PricingModelHolder;
import atg.commerce.pricing.PricingTools;
import atg.commerce.promotion.PromotionTools;
import atg.core.i18n.LayeredResourceBundle;
import atg.nucleus.GenericService;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.service.scheduler.CalendarSchedule;
import atg.service.scheduler.PeriodicSchedule;
import atg.servlet.ServletUtil;
import atg.userprofiling.ProfileTools;

import java.text.DateFormatSymbols;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The agent's view of scheduled orders: whether an order is a scheduled order's template, the
 * repricing of a template for viewing, and a schedule in words.
 */
public class CSRScheduledOrderTools extends GenericService {
  /**
   * Bundle holding the intervalWeeks, intervalDays, intervalHours and intervalMinutes patterns,
   * each formatted with the count as its only argument.
   */
  static final String USER_RESOURCE_NAME = "atg.commerce.csr.order.UserResources";

  protected ScheduledOrderTools mScheduledOrderTools;
  protected PricingTools mPricingTools;
  protected PromotionTools mPromotionTools;
  protected ProfileTools mProfileTools;
  /**
   * Defaults to true, so templates are repriced on view unless configured off.
   */
  protected boolean mRepriceTemplatesForView = true;

  public ScheduledOrderTools getScheduledOrderTools() {
    return mScheduledOrderTools;
  }

  public void setScheduledOrderTools(ScheduledOrderTools pScheduledOrderTools) {
    mScheduledOrderTools = pScheduledOrderTools;
  }

  public PricingTools getPricingTools() {
    return mPricingTools;
  }

  public void setPricingTools(PricingTools pPricingTools) {
    mPricingTools = pPricingTools;
  }

  public PromotionTools getPromotionTools() {
    return mPromotionTools;
  }

  public void setPromotionTools(PromotionTools pPromotionTools) {
    mPromotionTools = pPromotionTools;
  }

  public ProfileTools getProfileTools() {
    return mProfileTools;
  }

  public void setProfileTools(ProfileTools pProfileTools) {
    mProfileTools = pProfileTools;
  }

  /** When true, a template is priced again each time an agent views it. */
  public boolean isRepriceTemplatesForView() {
    return mRepriceTemplatesForView;
  }

  public void setRepriceTemplatesForView(boolean pRepriceTemplatesForView) {
    mRepriceTemplatesForView = pRepriceTemplatesForView;
  }

  /** True when the order is a scheduled order's template. */
  public boolean isScheduledOrderTemplate(Order pOrder) {
    return getScheduledOrderTools().isScheduledOrderTemplate(pOrder);
  }

  /** True when the template is to be priced again before an agent views it. */
  public boolean shouldRepriceScheduledOrder(Order pOrder) {
    // The flag is checked first, so the template test is skipped entirely when repricing is off.
    return isRepriceTemplatesForView() && isScheduledOrderTemplate(pOrder);
  }

  /** Prices the template with its owner's promotions, as it would be priced now; it is not saved. */
  public void repriceScheduledOrderForView(Order pOrder) throws CommerceException, RepositoryException {
    // The owner is the order's own profile, looked up by id with the default profile type, so the
    // promotions used are the customer's rather than those of whoever is viewing.
    RepositoryItem owner = getProfileTools().getProfileRepository().getItem(pOrder.getProfileId(),
        getProfileTools().getDefaultProfileType());
    PricingModelHolder pricingModels = new PricingModelHolder();
    pricingModels.setProfile(owner);
    pricingModels.setPromotionTools(getPromotionTools());
    // The profile and promotion tools are set before initializing, so the models are built for
    // this owner with these tools.
    pricingModels.initializePricingModels();
    // Prices the whole order total in the current request's locale, with the owner as profile; the
    // last argument is passed as null.
    getPricingTools().performPricingOperation(PricingTools.ORDER_TOTAL, pOrder, pricingModels,
        ServletUtil.getUserLocale(), owner, null);
  }

  /** The schedule's months by name, such as "January, July"; null when every month. */
  public String getReadableMonths(CalendarSchedule pSchedule, Locale pLocale) {
    String[] names = new DateFormatSymbols(pLocale).getMonths();
    // The offset of -1 maps value 1 to names[0], January, and value 7 to names[6], July.
    return readable(pSchedule.getMonths(), names, -1);
  }

  /** The schedule's dates of the month, such as "1, 15"; null when any date. */
  public String getReadableDates(CalendarSchedule pSchedule, Locale pLocale) {
    // No names and offset 0: the numbers are shown as stored, so {1, 15} gives "1, 15".
    return readable(pSchedule.getDates(), null, 0);
  }

  /** The schedule's days of the week by name, such as "Monday, Friday"; null when any day. */
  public String getReadableDays(CalendarSchedule pSchedule, Locale pLocale) {
    // getWeekdays() leaves index 0 empty and puts Sunday at 1, so offset 0 maps value 1 to Sunday
    // and 6 to Friday.
    String[] names = new DateFormatSymbols(pLocale).getWeekdays();
    return readable(pSchedule.getDaysOfWeek(), names, 0);
  }

  /** Which of the month's such days, such as "1, 3"; null when each. */
  public String getReadableOccurrences(CalendarSchedule pSchedule, Locale pLocale) {
    return readable(pSchedule.getOccurrences(), null, 0);
  }

  /** The schedule's hours, such as "8, 20"; null when each hour. */
  public String getReadableHours(CalendarSchedule pSchedule, Locale pLocale) {
    return readable(pSchedule.getHours(), null, 0);
  }

  /** The schedule's minutes, such as "0, 30"; null when each minute. */
  public String getReadableMinutes(CalendarSchedule pSchedule, Locale pLocale) {
    return readable(pSchedule.getMinutes(), null, 0);
  }

  /** The period in its largest whole unit, such as "every 2 weeks". */
  public String getReadableInterval(PeriodicSchedule pSchedule, Locale pLocale) {
    // The period is in milliseconds, and toMinutes truncates, so any part under a minute is
    // dropped: 90,000 ms gives 1 minute.
    long minutes = TimeUnit.MILLISECONDS.toMinutes(pSchedule.getPeriod());
    String key;
    long count;
    // Units are tried largest first, and a unit is chosen only when it divides the minutes
    // exactly. For example, 20,160 minutes gives intervalWeeks with count 2, 2,880 gives
    // intervalDays 2, and 90 falls through to intervalMinutes 90.
    if (minutes > 0 && minutes % (7 * 24 * 60) == 0) {
      key = "intervalWeeks";
      count = minutes / (7 * 24 * 60);
    } else if (minutes > 0 && minutes % (24 * 60) == 0) {
      key = "intervalDays";
      count = minutes / (24 * 60);
    } else if (minutes > 0 && minutes % 60 == 0) {
      key = "intervalHours";
      count = minutes / 60;
    } else {
      key = "intervalMinutes";
      count = minutes;
    }
    // The pattern is read for pLocale and formatted in that same locale, so the count's number
    // format follows pLocale too.
    String pattern = LayeredResourceBundle.getBundle(USER_RESOURCE_NAME, pLocale).getString(key);
    return new MessageFormat(pattern, pLocale).format(new Object[] {count});
  }

  /** The values joined by ", ", each as its name (index value + pOffset) when names are given. */
  protected String readable(int[] pValues, String[] pNames, int pOffset) {
    // Null yields null, while an empty array yields an empty string.
    if (pValues == null) return null;
    List<String> parts = new ArrayList<>();
    // Each value + pOffset must be a valid index into pNames; otherwise the lookup throws
    // ArrayIndexOutOfBoundsException.
    for (int value : pValues) parts.add(pNames == null ? String.valueOf(value) : pNames[value + pOffset]);
    return String.join(", ", parts);
  }
}
