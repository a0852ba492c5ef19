package atg.commerce.csr.profile.creditcardwallet;

/**
 * Manages the profile properties that refer to credit cards of the wallet. The wallet calls each
 * of its managers when it is populated and when a card is added, updated or deleted; a manager
 * refuses an operation by throwing.
 */
public interface CreditCardReferenceManager {
	/** Records on the meta information of the wallet's cards the references this manager manages. */
	public void populateCreditCardWallet(CreditCardWallet pCreditCardWallet) throws CreditCardWalletException;

	/** Called once every manager has populated the wallet. */
	public void postPopulateCreditCardWallet(CreditCardWallet pCreditCardWallet) throws CreditCardWalletException;

	/** Prepares the meta information of a card about to be added. */
	public void initializeMetaInfoForAdd(CreditCardWallet pCreditCardWallet, CreditCardMetaInfo pMetaInfo)
		throws CreditCardWalletException;

	/** A card of the wallet is being updated. */
	public void updateCreditCard(CreditCardWallet pCreditCardWallet, CreditCardMetaInfo pMetaInfo)
		throws CreditCardWalletException;

	/** A card is being added to the wallet. */
	public void addCreditCard(CreditCardWallet pCreditCardWallet, CreditCardMetaInfo pMetaInfo)
		throws CreditCardWalletException;

	/** A card is being deleted from the wallet. */
	public void deleteCreditCard(CreditCardWallet pCreditCardWallet, CreditCardMetaInfo pMetaInfo)
		throws CreditCardWalletException;
}
