/*
 * Carries one change from initializeChange through applyChanges. It holds the fixed request data
 * (application, key, input parameters, disposition options and warnings flag), an ordered list of
 * details that grows as monitors generate them, and a scratch map that the monitors and
 * EnvironmentTools share while applying. addChangeDetail keeps the list free of duplicates and of
 * two different movements of one object, so getChangeDetail's first match by name is the only one.
 */
package atg.svc.agent.environment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One logical change of the agent's environment: its key and input parameters, the disposition of
 * the ticket the agent leaves, the change details generated for it, and data the parts of the
 * change share while it is applied.
 */
public class EnvironmentChangeState {
  private final String mApplicationName;
  private final String mEnvironmentChangeKey;
  /**
   * Holds the caller's map itself, and null is allowed, in which case every input parameter reads
   * as null.
   */
  private final Map mInputParameters;
  private final TicketDispositionOptions mTicketDispositionOptions;
  private final boolean mDoWarnings;
  /**
   * Insertion order matters because initializeChange walks this list by index while details are
   * appended to its end.
   */
  private final List<EnvironmentChangeDetail> mChangeDetails = new ArrayList<>();
  /**
   * Scratch space for one change, for example the pushed-site list that EnvironmentTools keeps
   * under ENV_PUSHED_SITES.
   */
  private final Map<String, Object> mStateData = new HashMap<>();

  /**
   * @param pApplicationName the application making the change
   * @param pEnvironmentChangeKey the key of the logical change
   * @param pInputParameters the change's input parameters; may be null
   * @param pTicketDispositionOptions what becomes of the ticket the agent leaves; may be null
   * @param pDoWarnings whether the monitors add their warnings
   */
  public EnvironmentChangeState(String pApplicationName, String pEnvironmentChangeKey, Map pInputParameters,
                                TicketDispositionOptions pTicketDispositionOptions, boolean pDoWarnings) {
    mApplicationName = pApplicationName;
    mEnvironmentChangeKey = pEnvironmentChangeKey;
    mInputParameters = pInputParameters;
    mTicketDispositionOptions = pTicketDispositionOptions;
    mDoWarnings = pDoWarnings;
  }

  /** @return the application making the change */
  public String getApplicationName() {
    return mApplicationName;
  }

  /** @return the key of the logical change */
  public String getEnvironmentChangeKey() {
    return mEnvironmentChangeKey;
  }

  /**
   * @param pName the name of an input parameter
   * @return the parameter's value, or null
   */
  public Object getInputParameter(String pName) {
    return mInputParameters == null ? null : mInputParameters.get(pName);
  }

  /** @return what becomes of the ticket the agent leaves; may be null */
  public TicketDispositionOptions getTicketDispositionOptions() {
    return mTicketDispositionOptions;
  }

  /** @return whether the monitors add their warnings */
  public boolean isDoWarnings() {
    return mDoWarnings;
  }

  /**
   * Adds a change detail, once.
   *
   * @param pChangeDetail the detail
   * @return false when the change already makes that movement
   * @exception EnvironmentChangeDetailConflict when the change moves the same environment object
   *              elsewhere
   */
  public boolean addChangeDetail(EnvironmentChangeDetail pChangeDetail) throws EnvironmentChangeDetailConflict {
    // For any pair, a conflict excludes a same movement, so at most one of the two tests holds.
    // For example, adding site CHANGE s2 when site CHANGE s1 exists throws, while adding site
    // CHANGE s1 again returns false.
    for (EnvironmentChangeDetail detail : mChangeDetails) {
      if (detail.conflictsWith(pChangeDetail)) {
        throw new EnvironmentChangeDetailConflict(pChangeDetail, detail);
      }
      if (detail.sameMovement(pChangeDetail)) {
        return false;
      }
    }
    // ArrayList.add always returns true, so true here means the detail was newly added.
    return mChangeDetails.add(pChangeDetail);
  }

  /**
   * @param pEnvironmentObjectName the name of an environment object
   * @return the detail that moves it, or null
   */
  public EnvironmentChangeDetail getChangeDetail(String pEnvironmentObjectName) {
    for (EnvironmentChangeDetail detail : mChangeDetails) {
      if (detail.getEnvironmentObjectName().equals(pEnvironmentObjectName)) {
        return detail;
      }
    }
    return null;
  }

  /** @return the change's details, in the order generated */
  public List<EnvironmentChangeDetail> getChangeDetails() {
    // A read-only view of the live list, so it shows details added later; initializeChange depends
    // on this when it re-reads the size on each pass.
    return Collections.unmodifiableList(mChangeDetails);
  }

  /**
   * @param pKey the key of the data
   * @return the data the parts of the change keep under the key, or null
   */
  public Object getStateData(String pKey) {
    return mStateData.get(pKey);
  }

  /**
   * @param pKey the key of the data
   * @param pData the data to keep under the key while the change is applied
   */
  public void setStateData(String pKey, Object pData) {
    mStateData.put(pKey, pData);
  }
}
