package atg.commerce.csr.profile.creditcardwallet;

import atg.nucleus.GenericService;

/**
 * A credit card change listener that merely logs that an event has occured. It can be
 * used to determine when and if events are firing.
 *
 */
public class LoggingCreditCardChangeListener extends GenericService implements
		CreditCardChangeListener {
	
	/**
	 * Class version string
	 */
	public static String CLASS_VERSION = 
		"$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/profile/creditcardwallet/LoggingCreditCardChangeListener.java#2 $$Change: 768845 $";
	

	/**
	 * Logs that a credit card was added.
	 */
	public void creditCardAdded(CreditCardMetaInfo pMetaInfo)
			throws CreditCardWalletException {
		// This guard keeps the message strings from being built when debug logging is off.
		if(isLoggingDebug()) {
			logDebug("creditCardAdded()");
			// The meta info must carry its wallet, or this line throws a NullPointerException
			// while debug logging is on.
			logDebug("  CreditCardReferenceChanges: " + pMetaInfo.getCreditCardWallet().getCreditCardReferenceChanges());
			logDebug("  " + pMetaInfo);
		}
	}

	/**
	 * Logs that a credit card was updated. 
	 */
	public void creditCardUpdated(CreditCardMetaInfo pMetaInfo)
			throws CreditCardWalletException {
		if(isLoggingDebug()) {
			logDebug("creditCardUpdated()");
			logDebug("  CreditCardReferenceChanges: " + pMetaInfo.getCreditCardWallet().getCreditCardReferenceChanges());
			logDebug("  " + pMetaInfo);
		}
	}

	/**
	 * Logs that a credit card was deleted. 
	 */
	public void creditCardDeleted(CreditCardMetaInfo pMetaInfo)
			throws CreditCardWalletException {
		if(isLoggingDebug()) {
			logDebug("creditCardDeleted()");
			logDebug("  CreditCardReferenceChanges: " + pMetaInfo.getCreditCardWallet().getCreditCardReferenceChanges());
			logDebug("  " + pMetaInfo);
		}
	}
}
