package atg.svc.ui.treetable;

/**
 * Functionality needed to perform filter items in a tree table programmatically.
 *
 */
public interface Filterable
{
  //---------------------------------------
  // static members
  //---------------------------------------

  /**
   * Class version string
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/treetable/Filterable.java#2 $$Change: 768842 $";

  /**
   * Filter operation "Equals"
   **/
  public static final String OPERATION_EQUALS = "eq";

  /**
   * Filter operation "Not equals"
   **/
  public static final String OPERATION_NOT_EQUALS = "ne";

  /**
   * Filter operation "Greater than"
   **/
  public static final String OPERATION_GREATER_THAN = "gt";

  /**
   * Filter operation "Less than"
   **/
  public static final String OPERATION_LESS_THAN = "lt";

  //---------------------------------------
  // public methods
  //---------------------------------------
  
  /**
   * Filter items on the given field.
   *
   * @param pField field for the filter
   * @param pValue filter value
   * @param pNoFiltering special value to be treated as "No filtering" (eg N/A)
   * @param pOperation filter operation
   */
  public void filter(String pField, Object pValue, Object pNoFiltering, String pOperation);

}
