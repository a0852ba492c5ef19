package atg.svc.ui.treetable;

/**
 * Value object that contains information needed to perform Expression Language based filtering on the tree-table data 
 * model: the filter expression and the names under which the applied filter value and the data model item
 * are made available to the expression.
 *
 */
public class FilterExpression extends FilterBase
  implements java.io.Serializable
{
  //---------------------------------------
  // static members
  //---------------------------------------

  //-------------------------------------
  /**
   * Serial version UID
   */
  private static final long serialVersionUID = -7783494587443323220L;
  //-------------------------------------
  /**
   * Class version string
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/treetable/FilterExpression.java#2 $$Change: 768842 $";

  //---------------------------------------
  // members
  //---------------------------------------

  /**
   * The filter expression to use to create the filtered data model.
   */
  String mExpression = null;

  /**
   * The name to be used for the applied filter value in the filter expression.
   */
  String mFilterValueAttributeName = null;

  /**
   * The name to be used for the data model item in the filter expression - which is used to help find the value to compare against.
   */
  String mItemAttributeName = null;

  //---------------------------------------
  // constructors
  //---------------------------------------

  /**
   * Default constructor
   */
  public FilterExpression()
  {
  }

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
    // A FilterDefinition never matches here, even when its base values are the same.
    if (!(o instanceof FilterExpression))
    {
      return false;
    }

    FilterExpression p = (FilterExpression) o;
    // The base values, the expression and both attribute names must all match; two nulls count as
    // equal.
    return (
      super.equals(o) &&
      (mExpression != null ? mExpression.equals(p.mExpression) : mExpression == p.mExpression) &&
      (mFilterValueAttributeName != null ? mFilterValueAttributeName.equals(p.mFilterValueAttributeName) : mFilterValueAttributeName == p.mFilterValueAttributeName) &&
      (mItemAttributeName != null ? mItemAttributeName.equals(p.mItemAttributeName) : mItemAttributeName == p.mItemAttributeName)
    );
  }

  /**
   * Return the hash code for this object.
   * @return the hash code for this object.
   */
  @Override
  public int hashCode()
  {
    // Mixes the same fields as equals, with the base hash last. With every field null: 7, 217,
    // 6727, 208537, then 31 * 208537 + 6727 = 6471374.
    int hash = 7;
    hash = 31 * hash + (mExpression != null ? mExpression.hashCode() : 0);
    hash = 31 * hash + (mFilterValueAttributeName != null ? mFilterValueAttributeName.hashCode() : 0);
    hash = 31 * hash + (mItemAttributeName != null ? mItemAttributeName.hashCode() : 0);
    hash = 31 * hash + super.hashCode();
    return hash;
  }

  //---------------------------------------
  // getters / setters
  //---------------------------------------

  /**
   * Set expression for the filter
   * @param pExpression expression for the filter
   */
  public void setExpression(String pExpression)
  {
    mExpression = pExpression;
  }

  /**
   * Return expression for the filter
   * @return expression for the filter
   */
  public String getExpression()
  {
    return mExpression;
  }

  /**
   * Setter for the applied filter value name for the filter
   * @param pFilterValueAttributeName applied filter value name for the filter
   */
  public void setFilterValueAttributeName(String pFilterValueAttributeName)
  {
    // This name and the item attribute name are not part of the key, only of equality.
    mFilterValueAttributeName = pFilterValueAttributeName;
  }

  /**
   * Getter for the applied filter value name for the filter
   * @return applied filter value name for the filter
   */
  public String getFilterValueAttributeName()
  {
    return mFilterValueAttributeName;
  }

  /**
   * Setter for the data model item name for the filter
   * @param pItemAttributeName data model item name for the filter
   */
  public void setItemAttributeName(String pItemAttributeName)
  {
    mItemAttributeName = pItemAttributeName;
  }

  /**
   * Getter for data model item name in the filter
   * @return data model item name in the filter
   */
  public String getItemAttributeName()
  {
    return mItemAttributeName;
  }

  /**
   * Return key for the filter
   * @return key for the filter
   */
  @Override
  public String getKey()
  {
    // The key is the expression text alone, so two filters that share an expression but differ in
    // attribute names or values fall under one key in FilterState, and the later one replaces the
    // earlier.
    return mExpression;
  }

}
