package atg.svc.ui.treetable;

/**
 * Base class for filter classes.
 *
 * A filter holds the applied filter value and a special "no filtering" value.
 * Subclasses provide a key that uniquely identifies the filter.
 *
 */

public abstract class FilterBase 
  implements java.io.Serializable
{

  //---------------------------------------
  // static members
  //---------------------------------------

  /**
   * Class version string
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/treetable/FilterBase.java#2 $$Change: 768842 $";

  //---------------------------------------
  // members
  //---------------------------------------

  /**
   * The applied filter value.
   */
  Object mAppliedValue = null;

  /**
   * Special "No filtering" value (for instance "N/A").
   */
  Object mNoFilteringValue = null;

  //---------------------------------------
  // abstract methods
  //---------------------------------------

  /**
   * Return the key of the filter (for storage in the FilterState object).
   * Uniquely identifies the filter.
   *
   * @return filter key for the filter.
   */
  public abstract String getKey();

  //---------------------------------------
  // getters / setters
  //---------------------------------------

  /**
   * Set value of the applied filter.
   * @param pAppliedValue value of the applied filter
   */
  public void setAppliedValue(Object pAppliedValue)
  {
    mAppliedValue = pAppliedValue;
  }

  /**
   * Return value of the applied filter.
   * @return value of the applied filter
   */
  public Object getAppliedValue()
  {
    return mAppliedValue;
  }

  /**
   * Set 'No Filtering' special value.
   * @param pNoFilteringValue no filtering special value.
   */
  public void setNoFilteringValue(Object pNoFilteringValue)
  {
    mNoFilteringValue = pNoFilteringValue;
  }

  /**
   * Get 'No Filtering' special value.
   * @return no filtering special value.
   */
  public Object getNoFilteringValue()
  {
    return mNoFilteringValue;
  }

  //---------------------------------------
  // constructors
  //---------------------------------------

  /**
   * Default constructor
   */
  public FilterBase()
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
    // Any FilterBase subclass passes this check, and only the two base fields are compared; getKey
    // plays no part.
    if (!(o instanceof FilterBase))
    {
      return false;
    }

    FilterBase p = (FilterBase) o;
    // Two null values count as equal.
    return (
        (mAppliedValue != null ? mAppliedValue.equals(p.mAppliedValue) : mAppliedValue == p.mAppliedValue) &&
        (mNoFilteringValue != null ? mNoFilteringValue.equals(p.mNoFilteringValue) : mNoFilteringValue == p.mNoFilteringValue)
    );
  }

  /**
   * Return the hash code for this object.
   * @return the hash code for this object.
   */
  @Override
  public int hashCode()
  {
    // With both values null this gives 7 * 31 * 31 = 6727.
    int hash = 7;
    // Both values are mutable, so changing a filter while it sits in a hash-based collection
    // strands it under its old hash.
    hash = 31 * hash + (mAppliedValue != null ? mAppliedValue.hashCode() : 0);
    hash = 31 * hash + (mNoFilteringValue != null ? mNoFilteringValue.hashCode() : 0);
    return hash;
  }

}
