package atg.svc.ui.treetable;

/**
 * Value object that contains field based filter information: the name of the field,
 * the operation and the applied value.
 *
 */

public class FilterDefinition extends FilterBase
  implements java.io.Serializable
{
  //---------------------------------------
  // static members
  //---------------------------------------

  //-------------------------------------
  /**
   * Serial version UID
   */
  private static final long serialVersionUID = -6359525391275541227L;
  //-------------------------------------
  /**
   * Class version string
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/treetable/FilterDefinition.java#2 $$Change: 768842 $";

  //---------------------------------------
  // members
  //---------------------------------------

  /**
   * The name of the field whose value is to be compared with the applied value
   */
  String mFieldName = null;

  /**
   * The operation used to compare the field value with the applied value.
   */
  String mOperation = null;

  //---------------------------------------
  // equals, hashcode
  //---------------------------------------

  /**
   * Return true if equal, false otherwise.
   * @param o object to compare against this.
   * @return true if equal, false otherwise.
   */
  @Override
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (!(o instanceof FilterDefinition))
    {
      return false;
    }

    FilterDefinition p = (FilterDefinition) o;
    // The base check runs first and compares the applied and no-filtering values.
    return (
      super.equals(o) &&
      (mFieldName != null ? mFieldName.equals(p.mFieldName) : mFieldName == p.mFieldName) &&
      (mOperation != null ? mOperation.equals(p.mOperation) : mOperation == p.mOperation)
    );
  }

  /**
   * Return the hash code for this object.
   * @return the hash code for this object.
   */
  @Override
  public int hashCode()
  {
    // Mixes the same fields as equals, plus the base hash. With every field null: 7, then 217,
    // then 6727, then 31 * 6727 + 6727 = 215264.
    int hash = 7;
    hash = 31 * hash + (mFieldName != null ? mFieldName.hashCode() : 0);
    hash = 31 * hash + (mOperation != null ? mOperation.hashCode() : 0);
    hash = 31 * hash + super.hashCode();
    return hash;
  }

  //---------------------------------------
  // getters / setters
  //---------------------------------------

  /**
   * Set field name for the filter
   * @param pFieldName field name for the filter
   */
  public void setFieldName(String pFieldName)
  {
    mFieldName = pFieldName;
  }

  /**
   * Return field name for the filter
   * @return field name for the filter
   */
  public String getFieldName()
  {
    return mFieldName;
  }

  /**
   * @return field name for the filter
   */
  @Override
  public String getKey()
  {
    // The key is the field name, so two definitions on the same field share one slot in
    // FilterState. A null field name gives a null key, which a HashMap accepts.
    return mFieldName;
  }

  /**
   * Set field operation for the filter
   * @param pOperation field operation for the filter
   */
  public void setOperation(String pOperation)
  {
    mOperation = pOperation;
  }

  /**
   * Get field operation for the filter
   * @return field operation for the filter
   */
  public String getOperation()
  {
    return mOperation;
  }


}
