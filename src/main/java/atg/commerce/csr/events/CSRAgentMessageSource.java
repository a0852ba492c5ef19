package atg.commerce.csr.events;

import atg.agent.events.AgentEvent;
import atg.agent.events.AgentMessageSource;
import atg.commerce.csr.environment.CSREnvironmentTools;
import atg.commerce.csr.order.CSROrderHolder;
import atg.commerce.order.edit.CloneEditState;
import atg.commerce.order.edit.CloneOrderStateContext;

import java.util.Arrays;
import java.util.Collection;

/**
 * This class extends AgentMessageSource and is used to filter the events sent to BAC
 * based on whether the CSR is editing a clone order
 */
public class CSRAgentMessageSource extends AgentMessageSource {
  /**
   * Version text only; the filtering below depends on the configured activity list.
   */
  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/CSRAgentMessageSource.java#2 $$Change: 768845 $";

  protected CSREnvironmentTools mCSREnvironmentTools;
  
  public void setCSREnvironmentTools(CSREnvironmentTools pCSREnvironmentTools) {
    mCSREnvironmentTools = pCSREnvironmentTools;
  }
  
  public CSREnvironmentTools getCSREnvironmentTools() {
    return mCSREnvironmentTools;
  }
  
  /**
   * A special set of activities to be excluded when doing clone editing. These
   * activities should be a subset of the activities listed in the
   * PortInfo.properties file, otherwise they will have no effect on the output.
   */
  String[] mOrderEditActivities = null;
  /**
   * List view of the configured activities; non-null only when at least one activity is
   * configured, so null means no filtering.
   */
  private Collection mOrderEditActivitiesList = null;

  public void setOrderEditActivities(String[] pOrderEditActivities) {
    mOrderEditActivities = pOrderEditActivities;
    if (mOrderEditActivities != null && pOrderEditActivities.length > 0) {
      // Arrays.asList wraps the array without copying, so later writes to that array change which
      // activities are filtered.
      mOrderEditActivitiesList = Arrays.asList(pOrderEditActivities);
    }
    else {
      // An empty array is treated like null, so the getter returns null for both.
      mOrderEditActivities = null;
      mOrderEditActivitiesList = null;
    }
  }

  public String[] getOrderEditActivities() {
    return mOrderEditActivities;
  }

  /**
   * Determines if a message should be sent based on the current reconciliation mode.
   * While a clone order edit is being performed, the events listed in mOrderEditActivities
   * are only sent during reconciliation. All other events are always sent.
   */
  protected boolean shouldSendMessage(AgentEvent pAgentEvent, String pJmsType) {
    // Only event types found in the list are filtered; every other type is always sent.
    if (mOrderEditActivitiesList != null && mOrderEditActivitiesList.contains(pAgentEvent.getType())) {
      // CSREnvironmentTools must be configured whenever a listed activity can be sent.
      CSROrderHolder csrOrderHolder = getCSREnvironmentTools().getOrderHolder();
      if ((csrOrderHolder != null) && csrOrderHolder.isCloneEditMode()) {
        CloneEditState ces = CloneOrderStateContext.getCloneEditState();
        // Without a clone edit state in the current context, a listed event is suppressed during
        // clone editing.
        if (ces != null && ces.isReconciling()) {
          return true;
        }
        return false;
      }
      else {
        return true;
      }
    }

    return true;
  }

  /**
   * Overrides the base implementation to filter the BAC events during clone order edits
   */
  @Override
  public void sendAgentEventMessage(AgentEvent pAgentEvent, String pPortName, String pJmsType) {
    // Suppressed events are dropped here, not queued for later.
    if (shouldSendMessage(pAgentEvent, pJmsType)) {
      sendMessage(pAgentEvent, pPortName, pJmsType);
    }
  }
}
