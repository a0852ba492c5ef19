/*
 * Describes one movement of an environment object as an immutable triple: object name, change type
 * and optional object id. EnvironmentChangeState uses sameMovement to drop duplicate details and
 * conflictsWith to reject a second, different movement of the same object. toString supplies the
 * text of conflict messages.
 */
package atg.svc.agent.environment;

import java.util.Objects;

/**
 * One movement of an environment change: an environment object of the agent (the active ticket,
 * the active customer, the current site, the call, or one an application adds) becomes the object
 * of an id, or a new object.
 */
public class EnvironmentChangeDetail {
  /** The environment object becomes the existing object of the detail's id. */
  public static final String CHANGE = "change";

  /** The environment object becomes a new object, given the detail's id when it has one. */
  public static final String NEW = "new";

  private final String mEnvironmentObjectName;
  private final String mChangeType;
  private final String mObjectId;

  /**
   * @param pEnvironmentObjectName the name of the environment object the detail changes
   * @param pChangeType CHANGE or NEW
   * @param pObjectId the id of the object it becomes, or of the new object; may be null
   */
  public EnvironmentChangeDetail(String pEnvironmentObjectName, String pChangeType, String pObjectId) {
    mEnvironmentObjectName = pEnvironmentObjectName;
    mChangeType = pChangeType;
    mObjectId = pObjectId;
  }

  /** @return the name of the environment object the detail changes */
  public String getEnvironmentObjectName() {
    return mEnvironmentObjectName;
  }

  /** @return CHANGE or NEW */
  public String getChangeType() {
    return mChangeType;
  }

  /** @return the id of the object the environment object becomes; may be null */
  public String getObjectId() {
    return mObjectId;
  }

  /** @return true when the detail makes its environment object a new object */
  public boolean isNew() {
    return NEW.equals(mChangeType);
  }

  /**
   * @param pOther another detail
   * @return true when both details change the same environment object, to different objects
   */
  public boolean conflictsWith(EnvironmentChangeDetail pOther) {
    // Details that name the same object conflict unless their type and id also match. For example,
    // ticket CHANGE t1 against ticket NEW with a null id conflicts, while ticket CHANGE t1 against
    // itself does not. Details of different objects never conflict.
    return mEnvironmentObjectName.equals(pOther.mEnvironmentObjectName) && !sameMovement(pOther);
  }

  /**
   * @param pOther another detail
   * @return true when both details make the same movement
   */
  public boolean sameMovement(EnvironmentChangeDetail pOther) {
    // Ids compare with Objects.equals, so two NEW details with null ids count as the same
    // movement. This detail's name and type must be non-null, or the equals calls throw
    // NullPointerException.
    return mEnvironmentObjectName.equals(pOther.mEnvironmentObjectName) && mChangeType.equals(pOther.mChangeType)
      && Objects.equals(mObjectId, pOther.mObjectId);
  }

  @Override
  public String toString() {
    // A null id is left out, so a NEW detail without an id prints as just the name and "new".
    return mEnvironmentObjectName + ": " + mChangeType + (mObjectId == null ? "" : " " + mObjectId);
  }
}
