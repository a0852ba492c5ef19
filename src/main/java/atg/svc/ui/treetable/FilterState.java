package atg.svc.ui.treetable;

import java.util.HashMap;
import java.util.Map;

/**
 * Class to hold filter state for the TreeTable Model component.
 *
 */
public class FilterState
  implements java.io.Serializable
{
  //---------------------------------------
  // static members
  //---------------------------------------

  //-------------------------------------
  /**
   * Serial version UID
   */
  private static final long serialVersionUID = -494126838673676236L;
  //-------------------------------------
  /**
   * Class version string
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/treetable/FilterState.java#2 $$Change: 768842 $";
  
  //---------------------------------------
  // members
  //---------------------------------------

  /**
   * Applied filter.
   * The last filter that was applied.
   */
  FilterBase mAppliedFilter = null;

  /**
   * The filter criteria, keyed by filter key.
   */
  Map mFilterCriteria = new HashMap();

  //---------------------------------------
  // getters / setters
  //---------------------------------------

  /**
   * Sets the applied filter.
   * @param pAppliedFilter applied filter
   */
  public void setAppliedFilter(FilterBase pAppliedFilter)
  {
    // Stored apart from the criteria map; nothing here checks that this filter is also held in
    // that map.
    mAppliedFilter = pAppliedFilter;
  }

  /**
   * Get the applied filter.
   * @return applied filter
   */
  public FilterBase getAppliedFilter()
  {
    return mAppliedFilter;
  }

  /**
   * Sets the filter criteria.
   * @param pFilterCriteria filter criteria
   */
  public void setFilterCriteria(Map pFilterCriteria)
  {
    // Replaces the map by reference, so later changes through either holder show in both. A null
    // map makes the lookup and update methods throw NullPointerException, while equals and
    // hashCode still work.
    mFilterCriteria = pFilterCriteria;
  }

  /**
   * Get the filter criteria for the provided key.
   * @param pKey unique key for filter criteria to be retrieved
   * @return filter criteria for the key
   */
  public FilterBase getFilterCriteria(String pKey)
  {
    // Returns null for an unknown key, and throws ClassCastException if a map set from outside
    // holds a value that is not a FilterBase.
    return (FilterBase)mFilterCriteria.get(pKey);
  }

  /**
   * Clear the applied filter value
   */
  public void clearAppliedFilter()
  {
    // Leaves the criteria map untouched.
    mAppliedFilter = null;
  }

  /**
   * Store the filter under the given key.
   *
   * @param pKey key for the filter of which to add criteria
   * @param pFilter the filter definition to add
   */
  public void addFilterCriteria(String pKey, FilterBase pFilter)
  {
    // An earlier filter under the same key is replaced.
    mFilterCriteria.put(pKey, pFilter);
  }

  /**
   * Clear the filter criteria definitions stored
   */
  public void clearFilterCriteria()
  {
    mFilterCriteria.clear();
  }

  /**
   * Remove the filter criteria stored under the given key
   *
   * @param pKey key for the filter of which to remove criteria
   */
  public void removeFilterCriteria(String pKey)
  {
    mFilterCriteria.remove(pKey);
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
    if (!(o instanceof FilterState))
    {
      return false;
    }

    FilterState p = (FilterState) o;
    // The criteria maps are compared entry by entry, which uses each filter's own equals.
    return (
      (mAppliedFilter != null ? mAppliedFilter.equals(p.mAppliedFilter) : mAppliedFilter == p.mAppliedFilter) &&
      (mFilterCriteria != null ? mFilterCriteria.equals(p.mFilterCriteria) : mFilterCriteria == p.mFilterCriteria)
    );
  }

  /**
   * Return the hash code for this object.
   * @return the hash code for this object.
   */
  @Override
  public int hashCode()
  {
    // With no applied filter and an empty map, whose hash is 0, this gives 7 * 31 * 31 = 6727.
    int hash = 7;
    hash = 31 * hash + (mAppliedFilter != null ? mAppliedFilter.hashCode() : 0);
    hash = 31 * hash + (mFilterCriteria != null ? mFilterCriteria.hashCode() : 0);
    return hash;
  }

}
