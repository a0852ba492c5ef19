package atg.commerce.csr.profile.creditcardwallet;

/**
 * Told by the credit card wallet of each credit card added, updated or deleted.
 */
public interface CreditCardChangeListener {
	/** A credit card was added to the wallet. */
	public void creditCardAdded(CreditCardMetaInfo pMetaInfo) throws CreditCardWalletException;

	/** A credit card of the wallet was updated. */
	public void creditCardUpdated(CreditCardMetaInfo pMetaInfo) throws CreditCardWalletException;

	/** A credit card was deleted from the wallet. */
	public void creditCardDeleted(CreditCardMetaInfo pMetaInfo) throws CreditCardWalletException;
}
