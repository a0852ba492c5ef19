package atg.commerce.csr.profile.creditcardwallet;

import atg.beans.DynamicBeans;
import atg.beans.PropertyNotFoundException;
import atg.beans.propertycollector.CollectedProperty;
import atg.beans.propertycollector.PropertyCollector;
import atg.beans.propertycollector.PropertyCollectorException;
import atg.core.util.StringUtils;
import atg.repository.RepositoryItem;
import atg.userprofiling.Profile;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A manager that manages a single credit card for a given property name.
 *
 */
public class DefaultCreditCardReferenceManager extends EmptyCreditCardReferenceManager {
	/**
	 * Class version string.
	 */
	public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/profile/creditcardwallet/DefaultCreditCardReferenceManager.java#3 $$Change: 788278 $";

	/**
	 * These keys are written into the per-card editor options map that this property stores on
	 * each meta info.
	 */
	public static String PROPERTY_NAME_KEY = "propertyName";
	public static String CAN_SET_DEFAULT_KEY = "canSetDefault";
	public static String DEFAULT_KEY = "default";

	public static String OPTIONS_DEFAULT_creditCard_SYMBOL = "defaultCreditCardSymbol";
	/**
	 * This names the entry inside the options map that overrides the params key used to store
	 * those options.
	 */
	public static String OPTIONS_DEFAULT_creditCard_KEY_NAME = "defaultCreditCardOptionsKey";
	public static String OPTIONS_DEFAULT_creditCard_EDITOR_KEY_NAME = "defaultCreditCardEditorOptionsKey";

	// Fallback keys used when the options maps do not name their own keys
	public static String PARAMS_DEFAULT_creditCard_OPTIONS_KEY = "defaultOptions";
	public static String PARAMS_DEFAULT_creditCard_EDITOR_OPTIONS_KEY = "defaultCreditCardEditorOptions";

	private String mPropertyName;
	/**
	 * This starts as an empty map so that the key getters fall back to the PARAMS_ defaults when
	 * nothing is configured.
	 */
	private Map mDefaultCreditCardOptions = new HashMap();
	private Map mDefaultCreditCardEditorOptions = new HashMap();
	/**
	 * When this is null or empty, a property that already holds a card cannot take a new default.
	 */
	private OrphanedCreditCardSink[] mOrphanedCreditCardSinks;

	//-----------------------------------------------------------------------------------------
	// Property accessors
	//-----------------------------------------------------------------------------------------

	/**
	 * Returns the name of the profile property that we are to manage.
	 * @return
	 */
	public String getPropertyName() {
		return mPropertyName;
	}

	/**
	 * Sets the name of the profile property that we are to manage. A manager manages a single credit card
	 * for a single property in the profile.
	 * @param pPropertyName
	 */
	public void setPropertyName(String pPropertyName) {
		this.mPropertyName = pPropertyName;
	}

	/**
	 * Gets the key name we use to store flag about whether or not this property should be
	 * set as the default when this credit card wallet is finally saved.
	 * @return
	 */
	public String getSetDefaultKeyName() {
		// For example, a property named "defaultCreditCard" gives the flag key
		// "defaultCreditCardSetDefault", which conditionallySetAsDefault reads from the meta info
		// params.
		return getPropertyName() + "SetDefault";
	}

	/**
	 * Returns the key to use to get the setting object in the default credit card wallet options.
	 * @return
	 */
	public String getDefaultCreditCardOptionsKey() {
		String dikn = (String)getDefaultCreditCardOptions().get(OPTIONS_DEFAULT_creditCard_KEY_NAME);
		// A missing, empty or blank entry falls back to "defaultOptions". A non-String value fails
		// the cast with a ClassCastException.
		return StringUtils.isBlank(dikn) ? PARAMS_DEFAULT_creditCard_OPTIONS_KEY : dikn;
	}

	/**
	 * Returns the key to use to get the setting object in the default credit card wallet editor options.
	 * @return
	 */
	public String getDefaultCreditCardEditorOptionsKey() {
		String dikn = (String)getDefaultCreditCardEditorOptions().get(OPTIONS_DEFAULT_creditCard_EDITOR_KEY_NAME);
		// The same fallback rule applies here, using "defaultCreditCardEditorOptions".
		return StringUtils.isBlank(dikn) ? PARAMS_DEFAULT_creditCard_EDITOR_OPTIONS_KEY : dikn;
	}

	/**
	 * Sets the map of default options for credit cards managed by this manager.
	 * @param pOptions
	 */
	public void setDefaultCreditCardOptions(@SuppressWarnings("rawtypes") Map pOptions) {
		// The map is stored by reference, not copied. A null map makes
		// getDefaultCreditCardOptionsKey throw a NullPointerException.
		mDefaultCreditCardOptions = pOptions;
	}

	/**
	 * Returns the map of default options for credit cards managed by this manager.
	 * @return
	 */
	public Map getDefaultCreditCardOptions() {
		return mDefaultCreditCardOptions;
	}

	/**
	 * Sets the map of default editor options for credit cards managed by this manager.
	 * @param pOptions
	 */
	public void setDefaultCreditCardEditorOptions(@SuppressWarnings("rawtypes") Map pOptions) {
		mDefaultCreditCardEditorOptions = pOptions;
	}

	/**
	 * Returns the map of default credit card editor options.
	 * @return
	 */
	public Map getDefaultCreditCardEditorOptions() {
		return mDefaultCreditCardEditorOptions;
	}

	/**
	 * Specifies a set of one or more objects that will accept orphaned credit cards. An orphaned
	 * credit card is a credit card that was previously set as the value for the property managed by this manager.
	 * If there are orphaned credit card sinks configured then a new default may be set even when
	 * the property already holds a credit card.
	 * @param pSinks
	 */
	public void setOrphanedCreditCardSinks(OrphanedCreditCardSink[] pSinks) {
		mOrphanedCreditCardSinks = pSinks;
	}

	/**
	 * Returns the orphaned credit card sinks.
	 * @return
	 */
	public OrphanedCreditCardSink[] getOrphanedCreditCardSinks() {
		return mOrphanedCreditCardSinks;
	}

	//-----------------------------------------------------------------------------------------
	// CreditCardReferenceManager methods
	//-----------------------------------------------------------------------------------------

	/**
	 * Creates or gets the meta info object in the credit card wallet for the credit card held by the
	 * given property, and records this property's default options on it.
	 */
	public void populateCreditCardWallet(CreditCardWallet pCreditCardWallet)
	throws CreditCardWalletException {
		CollectedProperty cp = getCurrentCreditCard(pCreditCardWallet);
		if(null != cp && null != cp.getPropertyValue()) {
			// createOrGet lets a repeated populate reuse the same meta info. The put below
			// replaces this property's entry instead of adding a second one.
			CreditCardMetaInfo ccmi =
				pCreditCardWallet.createOrGetCreditCardMetaInfo((RepositoryItem)cp.getPropertyValue());
			// gets the params map for this credit card meta information, and then returns
			// the options
			Map om = initOptionMap(ccmi, getDefaultCreditCardOptionsKey());
			// puts this property name into the options map
			om.put(getPropertyName(), getDefaultCreditCardOptions());
			// we do not allow this default potential credit card profile to be deleted
			// since it will always be potentially around. It can be set to null though
			ccmi.setDeletable(false);
			// now add this property name to the list of properties referencing this
			// potential credit card in the meta information.
			ccmi.addReferencingPropertyPath(cp.getPropertyPath(), false, isCascadeDelete(cp));
		}
	}

	/**
	 * Updates the credit card wallet with this property's editor options.
	 */
	public void postPopulateCreditCardWallet(CreditCardWallet pCreditCardWallet)
	throws CreditCardWalletException {
		Map<String, CreditCardMetaInfo> ccMetaInfos = pCreditCardWallet.getCreditCardMetaInfos();
		Iterator<Map.Entry<String, CreditCardMetaInfo>> ii = ccMetaInfos.entrySet().iterator();
		// getCurrentCreditCard throws rather than returning null, so a missing profile stops the
		// whole loop.
		RepositoryItem cur = (RepositoryItem)getCurrentCreditCard(pCreditCardWallet).getPropertyValue();
		Map.Entry<String, CreditCardMetaInfo> entry; 
		while(ii.hasNext()) {
			// copy of editor options map
			entry = ii.next();
			// This makes a fresh copy for every entry. A single shared map would leave every card
			// showing the DEFAULT_KEY value of the last entry.
			Map eo = new HashMap(getDefaultCreditCardEditorOptions());

			// this property's name and whether or not it can be set as the default 
			eo.put(PROPERTY_NAME_KEY, getPropertyName());
			// This is the same rule as in initializeMetaInfoForAdd. A default can be chosen when
			// the property is empty, or when sinks exist to take the card it displaces.
			eo.put(CAN_SET_DEFAULT_KEY, ((null == getCurrentCreditCard(pCreditCardWallet).getPropertyValue()) ||
					((null != getOrphanedCreditCardSinks()) && (getOrphanedCreditCardSinks().length > 0))));
			// Only the entry whose key equals the held item's repository id is marked as the
			// default. An empty property marks none.
			eo.put(DEFAULT_KEY, (null != cur && cur.getRepositoryId().equals(entry.getKey())));

			// get the params for the meta information object
			initOptionMap(entry.getValue(), getDefaultCreditCardEditorOptionsKey()).
				put(getPropertyName(), eo);
		}
	}

	/**
	 * Initializes the meta info for adding a new credit card by storing this property's
	 * editor options in it. A new credit card is never the default yet.
	 */
	public void initializeMetaInfoForAdd(CreditCardWallet pCreditCardWallet, CreditCardMetaInfo pMetaInfo) 
	throws CreditCardWalletException {
		// Copying keeps the per-card flags out of the configured default editor options.
		Map eo = new HashMap(getDefaultCreditCardEditorOptions());
		eo.put(PROPERTY_NAME_KEY, getPropertyName());
		// A card being added is not yet held by the property, so it cannot already be the default.
		eo.put(DEFAULT_KEY, Boolean.FALSE);
		eo.put(CAN_SET_DEFAULT_KEY, ((null == getCurrentCreditCard(pCreditCardWallet).getPropertyValue()) ||
			((null != getOrphanedCreditCardSinks()) && (getOrphanedCreditCardSinks().length > 0))));

		initOptionMap(pMetaInfo, getDefaultCreditCardEditorOptionsKey()).
			put(getPropertyName(), eo);
	}

	/**
	 * Updated credit cards are candidates for default setting.
	 */
	public void updateCreditCard(CreditCardWallet pCreditCardWallet, CreditCardMetaInfo pMetaInfo)
	throws CreditCardWalletException {
		// Nothing changes unless the card's set-default flag is on.
		conditionallySetAsDefault(pCreditCardWallet, pMetaInfo);
	}

	/**
	 * Added credit cards are candidates for default setting.
	 */
	public void addCreditCard(CreditCardWallet pCreditCardWallet, CreditCardMetaInfo pMetaInfo)
	throws CreditCardWalletException {
		conditionallySetAsDefault(pCreditCardWallet, pMetaInfo);
	}

	/**
	 * Refuses to delete the default credit card of this property.
	 */
	public void deleteCreditCard(CreditCardWallet pCreditCardMap, CreditCardMetaInfo pMetaInfo)
	throws CreditCardWalletException {
		// The options key is put only on the meta info of the held card, by
		// populateCreditCardWallet. Its presence is what blocks the delete.
		if(pMetaInfo.getParams().containsKey(getDefaultCreditCardOptionsKey())) {
			throw new CreditCardWalletException("Can't delete default creditCard for property:" + getPropertyName());
		}
	}

	//-----------------------------------------------------------------------------------------
	// Helper methods
	//-----------------------------------------------------------------------------------------

	/**
	 * Returns the current credit card managed by this manager.
	 * @param pCreditCardWallet
	 * @return
	 * @throws CreditCardWalletException
	 */
	protected CollectedProperty getCurrentCreditCard(CreditCardWallet pCreditCardWallet)
	throws CreditCardWalletException {
		try {
			Profile customer = pCreditCardWallet.getProfile();
			// A profile without a data source is treated the same as having no profile.
			if(null == customer || null == customer.getDataSource())
				throw new CreditCardWalletException("No customer profile found");
			List<CollectedProperty> properties = 
				(new PropertyCollector()).getPropertyValues(customer, getPropertyName());
			// The property name may be a path. One that resolves to zero values or to several
			// values is rejected, not guessed at.
			if(properties.size() != 1) {
				throw new CreditCardWalletException("Invalid number of creditCardes for this manager");
			}
			return properties.get(0);
		} catch (PropertyCollectorException pce) {
			throw new CreditCardWalletException("Error getting property: " + getPropertyName(), pce);
		}
	}

	/**
	 * Hands the current creditCard of the property managed by this manager to
	 * each of the orphaned creditCard sinks. If there are no orphaned creditCard
	 * sinks, nothing happens.
	 * @param pCreditCardWallet
	 * @throws CreditCardWalletException
	 */
	protected void moveCurrentCreditCardToOrphanedCreditCardSinks(CreditCardWallet pCreditCardWallet)
	throws CreditCardWalletException {
		CollectedProperty current = getCurrentCreditCard(pCreditCardWallet);
		if(null != current) {
			// With no sinks, the displaced card is simply dropped from the property.
			if(null != getOrphanedCreditCardSinks()) {
				// call each of the sink in the array; it isn't clear that this will be more than one
				for(OrphanedCreditCardSink sink : getOrphanedCreditCardSinks()) {
					// Every sink receives the same item.
					sink.acceptCreditCard(pCreditCardWallet, (RepositoryItem)current.getPropertyValue());
				}
			}
		}
	}

	/**
	 * Sets the credit card of the meta information as the value of the managed property
	 * if its set-default flag is on and it is not already the current one.
	 * @param pMetaInfo
	 * @throws CreditCardWalletException
	 */
	protected void conditionallySetAsDefault(CreditCardWallet pCreditCardWallet, CreditCardMetaInfo pMetaInfo)
	throws CreditCardWalletException {
		if(CreditCardTools.getBooleanValue(pMetaInfo.getParams().get(getSetDefaultKeyName()))) {
			CollectedProperty cp = getCurrentCreditCard(pCreditCardWallet);
			RepositoryItem current = (RepositoryItem)cp.getPropertyValue();
			RepositoryItem other = pMetaInfo.getCreditCard();
			// When the card is already the held one, neither the sinks nor the property are
			// touched.
			if((null == current) || !current.getRepositoryId().equals(other.getRepositoryId())) {
				// This must run before the write below, while getCurrentCreditCard still returns
				// the card being displaced.
				moveCurrentCreditCardToOrphanedCreditCardSinks(pCreditCardWallet);
				try {
					// The value is set on the property's parent object, so a nested path updates
					// the bean that actually holds the property.
					DynamicBeans.setPropertyValue(cp.getParent(), cp.getPropertyName(), other);
				} catch (PropertyNotFoundException pnfe) {
					throw new CreditCardWalletException("Unable to set new default creditCard", pnfe);
				}
			}
		}
	}

	/**
	 * Initializes the option map for the given credit card meta information object. If the input key is not in the
	 * parameters of the meta information, a map is created and initialized in the parameters and returned. Otherwise
	 * the value next to the key (which must be a map) is returned.
	 * @param pMetaInfo
	 * @return
	 */
	protected Map initOptionMap(CreditCardMetaInfo pMetaInfo, String pKey) {
		@SuppressWarnings("rawtypes")
		Map map = (Map)pMetaInfo.getParams().get(pKey);
		// A key that is absent or maps to null gets a new map. A value that is not a Map fails the
		// cast.
		if(map == null) {
			map = new HashMap();
			pMetaInfo.getParams().put(pKey, map);
		}
		// The returned map is the live one held in the params, so callers' puts are stored on the
		// meta info.
		return map;
	}
}
