// Stand-in for the host platform's mail content part: one body of a message and its content type.
package atg.service.email;

/** A body of a mail message, such as its text or its HTML, with its content type. */
public class ContentPart {
  private final Object mContent;
  private final String mContentType;

  public ContentPart(Object pContent, String pContentType) {
    mContent = pContent;
    mContentType = pContentType;
  }

  public Object getContent() {
    return mContent;
  }

  /** The content type, such as "text/plain; charset=UTF-8". */
  public String getContentType() {
    return mContentType;
  }
}
