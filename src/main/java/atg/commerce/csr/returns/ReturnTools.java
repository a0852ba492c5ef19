package atg.commerce.csr.returns;

import atg.nucleus.GenericService;
import atg.repository.QueryBuilder;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Finds the return requests kept in the order repository. */
public class ReturnTools extends GenericService {
  protected Repository mOrderRepository;
  protected String mReturnRequestItemDescriptorName = "returnRequest";
  protected String mOriginalOrderIdPropertyName = "orderId";
  protected String mReplacementOrderIdPropertyName = "replacementOrderId";

  /** The repository holding the return request items. */
  public Repository getOrderRepository() {
    return mOrderRepository;
  }

  public void setOrderRepository(Repository pOrderRepository) {
    mOrderRepository = pOrderRepository;
  }

  public String getReturnRequestItemDescriptorName() {
    return mReturnRequestItemDescriptorName;
  }

  public void setReturnRequestItemDescriptorName(String pReturnRequestItemDescriptorName) {
    mReturnRequestItemDescriptorName = pReturnRequestItemDescriptorName;
  }

  /** The return request's property holding the id of the order returned from. */
  public String getOriginalOrderIdPropertyName() {
    return mOriginalOrderIdPropertyName;
  }

  public void setOriginalOrderIdPropertyName(String pOriginalOrderIdPropertyName) {
    mOriginalOrderIdPropertyName = pOriginalOrderIdPropertyName;
  }

  /** The return request's property holding the id of its replacement order. */
  public String getReplacementOrderIdPropertyName() {
    return mReplacementOrderIdPropertyName;
  }

  public void setReplacementOrderIdPropertyName(String pReplacementOrderIdPropertyName) {
    mReplacementOrderIdPropertyName = pReplacementOrderIdPropertyName;
  }

  /** The return requests made on the order. */
  public List<RepositoryItem> getReturnRequestsByOrderId(String pOrderId) throws ReturnException {
    return findReturnRequests(getOriginalOrderIdPropertyName(), pOrderId);
  }

  /** The return requests whose replacement order is the order. */
  public List<RepositoryItem> getReturnRequestsByReplacementOrderId(String pOrderId) throws ReturnException {
    return findReturnRequests(getReplacementOrderIdPropertyName(), pOrderId);
  }

  /** The return requests whose property holds the order id. */
  protected List<RepositoryItem> findReturnRequests(String pPropertyName, String pOrderId) throws ReturnException {
    try {
      RepositoryView view = getOrderRepository().getView(getReturnRequestItemDescriptorName());
      QueryBuilder builder = view.getQueryBuilder();
      RepositoryItem[] requests = view.executeQuery(builder.createComparisonQuery(
          builder.createPropertyQueryExpression(pPropertyName), builder.createConstantQueryExpression(pOrderId),
          QueryBuilder.EQUALS));
      return requests == null ? Collections.<RepositoryItem>emptyList() : Arrays.asList(requests);
    } catch (RepositoryException exc) {
      throw new ReturnException("Cannot find the return requests of order " + pOrderId, exc);
    }
  }
}
