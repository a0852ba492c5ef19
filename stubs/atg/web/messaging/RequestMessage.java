// Stand-in for the host platform's user message: a summary and its type (confirmation, error...).
package atg.web.messaging;

/** A message for the user, shown by the page of the request. */
public class RequestMessage {
  private String mSummary;
  private String mType;

  public String getSummary() { return mSummary; }
  public void setSummary(String pSummary) { mSummary = pSummary; }

  /** The kind of message, such as confirmation or error. */
  public String getType() { return mType; }
  public void setType(String pType) { mType = pType; }
}
