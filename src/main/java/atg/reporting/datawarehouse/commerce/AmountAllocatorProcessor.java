/*
 * A pipeline step that splits an amount read from a source object across that object's items in
 * proportion to each item's weight. It reads the source, amount and items by property paths from
 * the pipeline parameter, adds up the weights, and works in whole cents. Each share is the rounded
 * cumulative target minus what has already been allocated, so the shares always add up to the
 * amount exactly. Every outcome returns SUCCESS, including when there is nothing to allocate.
 */
package atg.reporting.datawarehouse.commerce;

import atg.beans.DynamicBeans;
import atg.reporting.datawarehouse.process.BasePipelineProcessor;
import atg.service.pipeline.PipelineProcessor;
import atg.service.pipeline.PipelineResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Allocates an amount of a source object (such as the refund of a return request) to its items
 * (such as its return items), each its share by the weight of the item; the shares are rounded to
 * cents, the last item taking what rounding left over, and items of no weight at all share alike.
 */
public class AmountAllocatorProcessor extends BasePipelineProcessor implements PipelineProcessor {
  /** The code runProcess returns: the pipeline goes on. */
  public static final int SUCCESS = 1;

  private String mSourceObjectKeyName;
  private String mAmountSourcePropertyName;
  private String mItemsPropertyName;
  private String mItemWeightPropertyName;
  private String mItemAmountPropertyName;

  /** The path, in the pipeline's parameter, of the object whose amount is allocated. */
  public String getSourceObjectKeyName() {
    return mSourceObjectKeyName;
  }

  public void setSourceObjectKeyName(String pSourceObjectKeyName) {
    mSourceObjectKeyName = pSourceObjectKeyName;
  }

  /** The path, in the source object, of the amount. */
  public String getAmountSourcePropertyName() {
    return mAmountSourcePropertyName;
  }

  public void setAmountSourcePropertyName(String pAmountSourcePropertyName) {
    mAmountSourcePropertyName = pAmountSourcePropertyName;
  }

  /** The path, in the source object, of its items (a collection or an array). */
  public String getItemsPropertyName() {
    return mItemsPropertyName;
  }

  public void setItemsPropertyName(String pItemsPropertyName) {
    mItemsPropertyName = pItemsPropertyName;
  }

  /** The path, in an item, of its weight. */
  public String getItemWeightPropertyName() {
    return mItemWeightPropertyName;
  }

  public void setItemWeightPropertyName(String pItemWeightPropertyName) {
    mItemWeightPropertyName = pItemWeightPropertyName;
  }

  /** The property of an item that its share is written to. */
  public String getItemAmountPropertyName() {
    return mItemAmountPropertyName;
  }

  public void setItemAmountPropertyName(String pItemAmountPropertyName) {
    mItemAmountPropertyName = pItemAmountPropertyName;
  }

  /**
   * Allocates the source object's amount to its items. A missing source, amount or item list
   * allocates nothing.
   */
  public int runProcess(Object pParam, PipelineResult pResult) throws Exception {
    Object source = DynamicBeans.getSubPropertyValue(pParam, getSourceObjectKeyName());
    Object amount = source == null ? null : DynamicBeans.getSubPropertyValue(source, getAmountSourcePropertyName());
    Object value = source == null ? null : DynamicBeans.getSubPropertyValue(source, getItemsPropertyName());
    // A missing source, amount or item list ends the step without writing anything.
    if (amount == null || value == null)
      return SUCCESS;
    // An array is wrapped, and any other value must be a Collection or the cast throws
    // ClassCastException.
    List items = value instanceof Object[] ? Arrays.asList((Object[]) value) : new ArrayList((Collection) value);
    if (items.isEmpty())
      return SUCCESS;
    double[] weights = new double[items.size()];
    double totalWeight = 0;
    for (int i = 0; i < weights.length; i++) {
      Object weight = DynamicBeans.getSubPropertyValue(items.get(i), getItemWeightPropertyName());
      // Weights are parsed from their string form, so a non-numeric weight throws
      // NumberFormatException. A null weight counts as 0.
      weights[i] = weight == null ? 0 : Double.parseDouble(weight.toString());
      totalWeight += weights[i];
    }
    // The amount is converted to whole cents once, so all the arithmetic below uses longs. For
    // example, 10.00 becomes 1000.
    long cents = Math.round(Double.parseDouble(amount.toString()) * 100);
    long allocated = 0;
    double cumulativeWeight = 0;
    for (int i = 0; i < weights.length; i++) {
      cumulativeWeight += weights[i];
      long share = i == weights.length - 1 ? cents - allocated
        : Math.round(cents * (totalWeight == 0 ? (i + 1.0) / weights.length : cumulativeWeight / totalWeight)) - allocated;
      allocated += share;
      // The share is written back in currency units as a double, for example 3.34.
      DynamicBeans.setPropertyValue(items.get(i), getItemAmountPropertyName(), share / 100.0);
      if (isLoggingDebug())
        logDebug("Allocated " + share / 100.0 + " to " + items.get(i));
    }
    return SUCCESS;
  }

  public int[] getRetCodes() {
    // SUCCESS is the only code this step ever returns.
    return new int[] { SUCCESS };
  }
}
