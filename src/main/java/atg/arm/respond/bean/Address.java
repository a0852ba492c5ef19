package atg.arm.respond.bean;

import atg.arm.ticketing.messagestore.AddressPropertyManager;
import atg.arm.ticketing.messagestore.RecipientType;

import java.io.Serializable;
import java.util.Iterator;

/**
 * An address is an email address that specifies a correspondent. This class uses a property
 * manager, which makes it easy to change the internal property names without modifying the class
 * 
 * 
 */
public class Address extends RepositoryBean implements Serializable {	

	/** Class version string */
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/Address.java#2 $$Change: 768842 $";

	/**
	 * address property manager holding the names of the type, personal name, and address
	 * properties
	 */
	protected AddressPropertyManager mPropertyManager;

	/**
	 * @return address property manager
	 */
	public AddressPropertyManager getPropertyManager() {
		// All property names come from this manager, so it must be set before any getter or setter
		// on the address is used.
		return mPropertyManager;
	}

	/**
	 * @param pPropertyManager address property manager
	 */
	public void setPropertyManager(AddressPropertyManager pPropertyManager) {
		mPropertyManager = pPropertyManager;
	}

	/**
	 * @see RepositoryBean#RepositoryBean()
	 */
	protected Address() {
		// Protected, so instances are created only by subclasses or by classes in this package.
		super();
	}

	/**
	 * @return type of this address, or null if the stored type matches no recipient type
	 */
	public RecipientType getType() {
		// The stored value is read as a String and matched against each RecipientType's
		// toString(). A missing or unknown value yields null.
		String recipientType = (String) getRepositoryItem().getPropertyValue(getPropertyManager().getTypePropertyName());
		@SuppressWarnings("unchecked")
		Iterator<RecipientType> iter = RecipientType.iterator(RecipientType.class);
		int i = 0;
		while (iter.hasNext()) {
			RecipientType type = iter.next();
			if (type.toString().equals(recipientType)) {
				return type;
			}
			i++;
		}
		return null;
	}

	/**
	 * @param pType type of this address
	 */
	public void setType(RecipientType pType) throws RepositoryBeanException {
		// Stores pType.toString(), the same form that getType matches on, so pType must not be
		// null. Writes go through the mutable item and can throw RepositoryBeanException.
		getMutableRepositoryItem().setPropertyValue(getPropertyManager().getTypePropertyName(), pType.toString());
	}	

	/**
	 * @return address of this object, e.g. someone@example.com
	 */
	public String getAddress() {
		return (String) getRepositoryItem().getPropertyValue(getPropertyManager().getAddressPropertyName());
	}

	/**
	 * @param pAddress email address of this object, e.g. someone@example.com
	 */
	public void setAddress(String pAddress) throws RepositoryBeanException {
		getMutableRepositoryItem().setPropertyValue(getPropertyManager().getAddressPropertyName(), pAddress);
	}

	/**
	 * @return personal name of the correspondent
	 */
	public String getPersonalName() {
		return (String) getRepositoryItem().getPropertyValue(getPropertyManager().getPersonalNamePropertyName());
	}

	/**
	 * @param pPersonalName personal name of the correspondent
	 */
	public void setPersonalName(String pPersonalName) throws RepositoryBeanException {
		getMutableRepositoryItem().setPropertyValue(getPropertyManager().getPersonalNamePropertyName(), pPersonalName);
	}

	/**
	 * Create a string address of this object. If a personal name is set, the long
	 * format "Personal Name &lt;address&gt;" is returned, otherwise only the address.
	 * 
	 * @return string address of this object
	 */
	public String toString() {
		if (getPersonalName() == null) {
			return getAddress();
		}

		StringBuffer sb = new StringBuffer();
		sb.append(getPersonalName());
		sb.append(" <");
		sb.append(getAddress());
		sb.append(">");

		return sb.toString();
	}
}
