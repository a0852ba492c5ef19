// Stand-in for the host platform's commerce item data: the catalog items the commerce item
// refers to.
package atg.commerce.order;

import java.io.Serializable;

/** The product and SKU of a commerce item. */
public class AuxiliaryData implements Serializable {
  private static final long serialVersionUID = 1L;

  private String mProductId;
  private Object mProductRef;
  private Object mCatalogRef;

  public String getProductId() { return mProductId; }
  public void setProductId(String pProductId) { mProductId = pProductId; }

  /** The product item of the catalog repository. */
  public Object getProductRef() { return mProductRef; }
  public void setProductRef(Object pProductRef) { mProductRef = pProductRef; }

  /** The SKU item of the catalog repository. */
  public Object getCatalogRef() { return mCatalogRef; }
  public void setCatalogRef(Object pCatalogRef) { mCatalogRef = pCatalogRef; }
}
