/*
 * Holds one return request: each set replaces the previous one, and get returns the latest, or
 * null before the first set.
 */
package atg.commerce.csr.returns;

import atg.nucleus.GenericService;

/**
 * Holds, for the session, the return request last confirmed, for the pages that show it once
 * the agent has moved on.
 */
public class ReturnsDataHolder extends GenericService {
  protected ReturnRequest mReturnRequest;

  /** The return request last confirmed. */
  public ReturnRequest getReturnRequest() {
    return mReturnRequest;
  }

  public void setReturnRequest(ReturnRequest pReturnRequest) {
    mReturnRequest = pReturnRequest;
  }
}
