/*
 * Marks the creation of an order comment: an OrderEvent that adds only the comment's id, which
 * stays null until setCommentId is called.
 */
package atg.commerce.csr.events;

/**
 * Used to mark the creation of an order comment.
 */
public class CreateOrderComment extends OrderEvent {
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/CreateOrderComment.java#2 $$Change: 768845 $";
	
  private static final long serialVersionUID = 6966830096886519986L;

	String mCommentId;
	
	public void setCommentId(String pCommentId){
		mCommentId = pCommentId;
	}
	
	public String getCommentId() {
		return mCommentId;
	}
	
	
}
