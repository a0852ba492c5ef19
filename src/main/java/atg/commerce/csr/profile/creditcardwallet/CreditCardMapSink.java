/*
 * Works on the wallet's copy of the card map and writes the whole map back as the profile
 * property, so the kept card is there the next time the wallet reads the profile.
 */
package atg.commerce.csr.profile.creditcardwallet;

import atg.nucleus.GenericService;
import atg.repository.RepositoryItem;

import java.util.Map;

/**
 * An orphaned credit card sink that keeps the card a reference manager displaces among the
 * profile's credit cards, under its id as nickname, so that the customer does not lose it. A card
 * already there stays as it is.
 */
public class CreditCardMapSink extends GenericService implements OrphanedCreditCardSink {
	/**
	 * Adds the card to the wallet profile's map of credit cards unless it is there already.
	 */
	public void acceptCreditCard(CreditCardWallet pCreditCardWallet, RepositoryItem pCreditCard)
		throws CreditCardWalletException {
		// Without this, getRepositoryId would fail on a null card.
		if (pCreditCard == null)
			return;
		Map<String, RepositoryItem> cards = pCreditCardWallet.getCreditCards();
		// containsValue compares whole items, so a card already kept under any nickname is not
		// added again; the id key is used only for new entries.
		if (!cards.containsValue(pCreditCard)) {
			cards.put(pCreditCard.getRepositoryId(), pCreditCard);
			// getCreditCards returns a copy, so the card reaches the profile only through this
			// write.
			pCreditCardWallet.getProfile().setPropertyValue(pCreditCardWallet.getCreditCardsPropertyName(), cards);
			if (isLoggingDebug())
				logDebug("Kept orphaned credit card " + pCreditCard);
		}
	}
}
