package atg.commerce.csr.profile.creditcardwallet;

import atg.beans.propertycollector.CollectedProperty;
import atg.nucleus.GenericService;
import atg.repository.RepositoryPropertyDescriptor;

/**
 * An abstract base for credit card reference managers. Subclasses add the behavior.
 *
 */
public abstract class EmptyCreditCardReferenceManager extends GenericService implements
		CreditCardReferenceManager {
	
	/**
	 * Class version string.
	 */
	public static String CLASS_VERSION = 
		"$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/profile/creditcardwallet/EmptyCreditCardReferenceManager.java#2 $$Change: 768845 $";
	
	/**
	 * Utility method to return whether the repository property cascades deletes.
	 * @param pCollectedProperty
	 * @return
	 */
	public boolean isCascadeDelete(CollectedProperty pCollectedProperty) {
		// The descriptor must be a RepositoryPropertyDescriptor. A descriptor of any other kind
		// makes this cast throw a ClassCastException.
		RepositoryPropertyDescriptor rpd = (RepositoryPropertyDescriptor)pCollectedProperty.getPropertyDescriptor();
		return rpd.getCascadeDelete();
	}
}
