package atg.reporting.datawarehouse.commerce;

import atg.beans.DynamicBeans;
import atg.commerce.csr.returns.ReturnItem;
import atg.commerce.csr.returns.ReturnRequest;
import atg.service.pipeline.PipelineResult;

import java.util.List;

/**
 * <p>
 * This class allocates the refund amount of a return request to its return items. Allocation is only
 * performed when the return request has a positive refund amount and none of its return items already
 * carries a positive refund amount.
 * </p>
 **/
public class MigrationAmountAllocatorProcessor extends AmountAllocatorProcessor
{
    public static String CLASS_VERSION =
            "$Id: //application/DCS-CSR/version/10.2/DW/migration/src/classes/atg/reporting/datawarehouse/commerce/MigrationAmountAllocatorProcessor.java#2 $$Change: 768845 $";

    // property: itemRefundPropertyName
    String mItemRefundPropertyName;

    /**
     * @return the itemRefundPropertyName
     */
    public String getItemRefundPropertyName()
    {
        return mItemRefundPropertyName;
    }

    /**
     * @param pItemRefundPropertyName the itemRefundPropertyName to set
     */
    public void setItemRefundPropertyName(String pItemRefundPropertyName)
    {
        mItemRefundPropertyName = pItemRefundPropertyName;
    }

    //--------------------------------------------------------------------------
    /**
     * Allocates the refund amount of the return request to its return items
     * using the superclass allocation; if a refund amount is already present on
     * any item, then no allocation is performed.
     *
     * @param pParam The document being processed.
     * @param pResult The pipeline result object.
     * @return Returns 1 upon completion.
     * @exception Exception if an error occurs.
     **/
    @Override
    public int runProcess(Object pParam,
                          PipelineResult pResult)
        throws Exception
    {
        if (isLoggingDebug()){
            logDebug("Pipeline parameter (" +
                    ((pParam == null) ? "unknown" : pParam.getClass().getName()) +
                    "): " + pParam);
        }
        Object srcObject = DynamicBeans.getSubPropertyValue(pParam, getSourceObjectKeyName());
        Object refundAmount = DynamicBeans.getSubPropertyValue(srcObject, getAmountSourcePropertyName());
        // The amount is read through toString and parsed, so any numeric type or numeric string
        // works. A null, zero or negative refund skips allocation. The source object must be a
        // ReturnRequest, or the cast below fails.
        if (refundAmount != null && Double.parseDouble(refundAmount.toString()) > 0.0) {
            // iterate through the items to see if we need to allocate or not
            List returnItemList = ((ReturnRequest) srcObject).getReturnItemList();
            // A null item list skips allocation, but an empty list still reaches the superclass.
            if (returnItemList != null) {
                boolean isAllocated = false;
                for (int i=0;i<returnItemList.size();i++) {
                    ReturnItem returnItem = (ReturnItem)returnItemList.get(i);
                    // This is a plain property lookup, so itemRefundPropertyName must name a
                    // direct property of ReturnItem, not a dotted path.
                    Object itemRefund = DynamicBeans.getPropertyValue(returnItem,getItemRefundPropertyName());
                    // A single item with a positive refund counts as already allocated, so the
                    // request is never split a second time. Items with a null or zero refund do
                    // not count.
                    if (itemRefund != null && Double.parseDouble(itemRefund.toString()) > 0.0) {
                        isAllocated = true;
                        break;
                    }
                }
                if (!isAllocated) {
                    // now it should be ok to allocate the refund
                    return super.runProcess(pParam, pResult);
                }
                // Skipped allocation returns 1, the same as completion, so the pipeline continues.
                return 1;
            }
        }
        
        return 1;
    }
}
