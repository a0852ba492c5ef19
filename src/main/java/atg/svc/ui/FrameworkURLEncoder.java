/*
 * Adds the current window id to a URL. The caller sets the URL and then reads getEncodedURL, which
 * looks the id up on the request on every call. The request attribute is preferred over the
 * request parameter, so an id set during this request wins over the one the browser sent.
 */
package atg.svc.ui;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import atg.servlet.DynamoHttpServletRequest;
import atg.svc.repository.service.StateHolderService;

/**
 * Encodes a URL of the agent framework for the request: a page it leads to opens in the same
 * framework window, so the URL carries the request's window id.
 */
public class FrameworkURLEncoder {
  private final DynamoHttpServletRequest mRequest;
  private String mUrl;

  /** @param pRequest the request whose window the encoded URLs keep */
  public FrameworkURLEncoder(DynamoHttpServletRequest pRequest) {
    mRequest = pRequest;
  }

  /** @return the URL to encode */
  public String getUrl() {
    return mUrl;
  }

  /** @param pUrl the URL to encode */
  public void setUrl(String pUrl) {
    mUrl = pUrl;
  }

  /**
   * @return the URL with the request's window id as its window id parameter; the URL as it is
   *         when the request has no window id
   */
  public String getEncodedURL() {
    Object windowId = mRequest.getAttribute(StateHolderService.WINDOW_ID_ATTRIBUTE_NAME);
    if (windowId == null) {
      // The parameter is the fallback, for a request that carries the id among its parameters but
      // has no attribute set.
      windowId = mRequest.getParameter(StateHolderService.WINDOW_ID_PARAMETER_NAME);
    }
    if (windowId == null) {
      return mUrl;
    }
    // The separator depends on whether the URL already has a query. page.jsp with id w1 becomes
    // page.jsp?name=w1, and page.jsp?a=1 becomes page.jsp?a=1&name=w1, where name is
    // WINDOW_ID_PARAMETER_NAME. The id is URL-encoded as UTF-8, and mUrl must be set first.
    return mUrl + (mUrl.indexOf('?') < 0 ? '?' : '&') + StateHolderService.WINDOW_ID_PARAMETER_NAME + "="
        + URLEncoder.encode(windowId.toString(), StandardCharsets.UTF_8);
  }
}
