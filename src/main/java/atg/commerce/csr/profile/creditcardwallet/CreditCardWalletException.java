/*
 * A checked exception thrown by the wallet, its reference managers and its listeners, with a
 * RepositoryException as its cause where one occurred.
 */
package atg.commerce.csr.profile.creditcardwallet;

/**
 * A credit card wallet operation could not be done.
 */
public class CreditCardWalletException extends Exception {
	public CreditCardWalletException(String pMessage) {
		super(pMessage);
	}

	public CreditCardWalletException(String pMessage, Throwable pCause) {
		super(pMessage, pCause);
	}
}
