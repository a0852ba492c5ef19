/*
 * Reads the line items from the pipeline parameter by a configured property path and turns them
 * into one array, whether they came as an array or as a collection. It then writes a price
 * override onto each item through a configured property name. runProcess is the entry point, and
 * allocatePriceOverride holds the per-item rule, which here writes 0d to every item. Both property
 * names are read on every call, so they must be set before the pipeline runs.
 */
package atg.reporting.datawarehouse.commerce;

import atg.beans.DynamicBeans;
import atg.reporting.datawarehouse.process.BasePipelineProcessor;
import atg.service.pipeline.PipelineProcessor;
import atg.service.pipeline.PipelineResult;

import java.util.Collection;

/**
 * Writes the price override of each line item of the pipeline's parameter (the amount by which
 * someone set its price by hand). Without a way to tell overrides, as here, each is zero;
 * subclasses that can tell them override allocatePriceOverride.
 */
public class LineItemPriceOverrideProcessor extends BasePipelineProcessor implements PipelineProcessor {
  /** The code runProcess returns: the pipeline goes on. */
  public static final int SUCCESS = 1;

  private String mLineItemsPropertyName;
  private String mPriceOverridePropertyName;

  /** The path, in the pipeline's parameter, of the line items (a collection or an array). */
  public String getLineItemsPropertyName() {
    return mLineItemsPropertyName;
  }

  public void setLineItemsPropertyName(String pLineItemsPropertyName) {
    mLineItemsPropertyName = pLineItemsPropertyName;
  }

  /** The property of a line item that its price override is written to. */
  public String getPriceOverridePropertyName() {
    return mPriceOverridePropertyName;
  }

  public void setPriceOverridePropertyName(String pPriceOverridePropertyName) {
    mPriceOverridePropertyName = pPriceOverridePropertyName;
  }

  /** Writes the price overrides of the parameter's line items; none are written when it has none. */
  public int runProcess(Object pParam, PipelineResult pResult) throws Exception {
    // A null result, such as a parameter without line items, skips allocation but still returns
    // SUCCESS. A value that is neither an Object[] nor a Collection throws a ClassCastException.
    Object items = DynamicBeans.getSubPropertyValue(pParam, getLineItemsPropertyName());
    if (items != null)
      allocatePriceOverride(items instanceof Object[] ? (Object[]) items : ((Collection) items).toArray(), pParam);
    return SUCCESS;
  }

  /** Sets each line item's price override to zero. */
  public void allocatePriceOverride(Object[] pLineItems, Object pParam) throws Exception {
    // The value is a boxed Double zero, so the target property must accept a double.
    for (Object lineItem : pLineItems)
      DynamicBeans.setPropertyValue(lineItem, getPriceOverridePropertyName(), 0d);
  }

  public int[] getRetCodes() {
    // SUCCESS is the only code runProcess can return.
    return new int[] { SUCCESS };
  }
}
