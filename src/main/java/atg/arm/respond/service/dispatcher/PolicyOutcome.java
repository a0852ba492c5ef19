package atg.arm.respond.service.dispatcher;

import java.beans.PropertyEditorManager;
import java.util.Iterator;

/**
 * PolicyOutcome
 *
 * @see atg.core.util.Enum
 */
public class PolicyOutcome
  extends atg.core.util.Enum
{
  /**
   * The ID is fixed so that serialized outcomes stay compatible across rebuilds of this class.
   */
  private static final long serialVersionUID = 5263549426363464511L;

  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/dispatcher/PolicyOutcome.java#2 $$Change: 768842 $";  //$NON-NLS-1$


  //-------------------------------------
  /**
   * Enum Editor
   */
  public static class PolicyOutcomeEditor
    extends atg.core.util.Enum.EnumEditor
  {
    /**
     * Default constructor.
     */
    public PolicyOutcomeEditor()
    {
    }

    //-------------------------------------
    // methods

    //-------------------------------------
    /**
     *
     * @return Class
     */
    public Class getEnumClass()
    {
      return PolicyOutcome.class;
    }
  }


  //-------------------------------------
  /**
   * Ignore message
   */
  public static final PolicyOutcome IGNORE;


  //-------------------------------------
  /**
   * Dispatch succeeded
   */
  public static final PolicyOutcome SUCCESS;


  //-------------------------------------
  /**
   * Dispatch failed
   */
  public static final PolicyOutcome FAILURE;


  //-------------------------------------
  /**
   * Retry message later
   */
  public static final PolicyOutcome RETRY;


  //-------------------------------------
  // static initializer

  static {
    // Ordinals are assigned in declaration order: IGNORE 9001, SUCCESS 9002, FAILURE 9003, RETRY
    // 9004. Reordering or inserting constants shifts these values.
    int ordinal = 9001;

    IGNORE = new PolicyOutcome("ignore", ordinal++);
    SUCCESS = new PolicyOutcome("success", ordinal++);
    FAILURE = new PolicyOutcome("failure", ordinal++);
    RETRY = new PolicyOutcome("retry", ordinal++);
  }


  //-------------------------------------
  // static initializer
  static {
    // This registers the editor with the JavaBeans PropertyEditorManager, so bean property
    // conversion can find it for PolicyOutcome.
    PropertyEditorManager.registerEditor(PolicyOutcome.class, PolicyOutcomeEditor.class);
  }


  //-------------------------------------
  // constructors

  //-------------------------------------
  /**
   * protected constructor for Enum
   *
   * @param pName the name
   * @param pOrdinal the ordinal
   */
  protected PolicyOutcome(String pName, int pOrdinal)
  {
    super(pName, pOrdinal);
  }


  //-------------------------------------
  // static methods

  //-------------------------------------
  /**
   * Return iterator over enum values for this class.
   *
   * @return iterator over enums of this type.
   */
  public static Iterator getIterator()
  {
    // The iteration covers the four constants created in the static initializer above.
    return iterator(PolicyOutcome.class);
  }
}
