package atg.commerce.csr.profile.creditcardwallet;

/**
 * An exception indicating that a nick name for a credit card cannot be used.
 *
 */
public class NicknameConflictException extends CreditCardWalletException {
	
	/**
	 * Class version string.
	 */
	public static String CLASS_VERSION = 
		"$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/profile/creditcardwallet/NicknameConflictException.java#2 $$Change: 768845 $";
	

	//-----------------------------------------------------------------------------------------
	// Constuctors
	//-----------------------------------------------------------------------------------------
	
	private String mNickname;
	
	/**
	 * The conflicting nickname is kept separately from the message, so callers can report or
	 * correct it.
	 */
	public NicknameConflictException(String pMessage, String pNickname) {
		super(pMessage);
		mNickname = pNickname;
	}
	
	public String getNickname() {
		return mNickname;
	}
}
