package atg.commerce.csr.profile.creditcardwallet;

import atg.repository.RepositoryItem;

/**
 * Interface for creditCard updaters. This allows creditCard managers to optionally store
 * creditCard being orphaned in the profile. The given creditCard will have been unset from the
 * current profile property and replaced with another.
 *
 */
public interface OrphanedCreditCardSink {
	
	/**
	 * Class version string.
	 */
	public static String CLASS_VERSION = 
		"$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/profile/creditcardwallet/OrphanedCreditCardSink.java#2 $$Change: 768845 $";
	

	/**
	 * Accepts the indicated creditCard. 
	 * @param pCreditCardWallet
	 * @param pCreditCard
	 * @throws CreditCardWalletException
	 */
	public void acceptCreditCard(CreditCardWallet pCreditCardWallet, RepositoryItem pCreditCard)
		throws CreditCardWalletException;
}
