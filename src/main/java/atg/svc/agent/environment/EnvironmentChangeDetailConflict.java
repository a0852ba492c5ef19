/*
 * Exception that carries both clashing details so a caller can inspect them. Its message is built
 * from their toString forms, which show each detail's object name, type and id.
 */
package atg.svc.agent.environment;

/**
 * Thrown when a change detail would move an environment object that another detail of the same
 * change already moves elsewhere.
 */
public class EnvironmentChangeDetailConflict extends EnvironmentException {
  private final EnvironmentChangeDetail mChangeDetail;
  private final EnvironmentChangeDetail mConflictingChangeDetail;

  /**
   * @param pChangeDetail the detail that was to be added
   * @param pConflictingChangeDetail the detail of the change it conflicts with
   */
  public EnvironmentChangeDetailConflict(EnvironmentChangeDetail pChangeDetail,
                                         EnvironmentChangeDetail pConflictingChangeDetail) {
    // String concatenation prints a null detail as "null", so building the message itself never
    // fails.
    super("The change detail " + pChangeDetail + " conflicts with " + pConflictingChangeDetail);
    mChangeDetail = pChangeDetail;
    mConflictingChangeDetail = pConflictingChangeDetail;
  }

  /** @return the detail that was to be added */
  public EnvironmentChangeDetail getChangeDetail() {
    return mChangeDetail;
  }

  /** @return the detail of the change it conflicts with */
  public EnvironmentChangeDetail getConflictingChangeDetail() {
    return mConflictingChangeDetail;
  }
}
