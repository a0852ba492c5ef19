package atg.commerce.csr.profile.creditcardwallet;

import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryPropertyDescriptor;
import atg.userprofiling.Profile;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The credit cards of a customer's profile as the agent edits them: the cards of the profile's
 * credit card map, each with its meta information, and the reference managers that keep the
 * profile properties referring to cards (such as the default card) in step with each card added,
 * updated or deleted. The change listeners are told of each change, and the wallet is populated
 * again after it.
 */
public class CreditCardWallet extends GenericService {
	private Profile mProfile;
	private String mCreditCardsPropertyName = "creditCards";
	private String mCreditCardItemDescriptorName = "creditCard";
	private CreditCardReferenceManager[] mCreditCardReferenceManagers = new CreditCardReferenceManager[0];
	private CreditCardChangeListener[] mCreditCardChangeListeners = new CreditCardChangeListener[0];
	private final Map<String, CreditCardMetaInfo> mCreditCardMetaInfos = new LinkedHashMap<String, CreditCardMetaInfo>();
	private Map<String, String> mCreditCardReferenceChanges = new HashMap<String, String>();

	/** The customer whose cards these are. */
	public Profile getProfile() {
		return mProfile;
	}

	public void setProfile(Profile pProfile) {
		mProfile = pProfile;
	}

	/** The profile's map property holding the cards by nickname. */
	public String getCreditCardsPropertyName() {
		return mCreditCardsPropertyName;
	}

	public void setCreditCardsPropertyName(String pCreditCardsPropertyName) {
		mCreditCardsPropertyName = pCreditCardsPropertyName;
	}

	/** The item descriptor of the profile repository's credit cards. */
	public String getCreditCardItemDescriptorName() {
		return mCreditCardItemDescriptorName;
	}

	public void setCreditCardItemDescriptorName(String pCreditCardItemDescriptorName) {
		mCreditCardItemDescriptorName = pCreditCardItemDescriptorName;
	}

	public CreditCardReferenceManager[] getCreditCardReferenceManagers() {
		return mCreditCardReferenceManagers;
	}

	public void setCreditCardReferenceManagers(CreditCardReferenceManager[] pCreditCardReferenceManagers) {
		mCreditCardReferenceManagers = pCreditCardReferenceManagers;
	}

	public CreditCardChangeListener[] getCreditCardChangeListeners() {
		return mCreditCardChangeListeners;
	}

	public void setCreditCardChangeListeners(CreditCardChangeListener[] pCreditCardChangeListeners) {
		mCreditCardChangeListeners = pCreditCardChangeListeners;
	}

	/** The meta information of the wallet's cards, by card id. */
	public Map<String, CreditCardMetaInfo> getCreditCardMetaInfos() {
		return mCreditCardMetaInfos;
	}

	/**
	 * The profile properties whose card the last add, update or delete changed, each with the id
	 * of the card it now refers to (null when it refers to none).
	 */
	public Map<String, String> getCreditCardReferenceChanges() {
		return mCreditCardReferenceChanges;
	}

	/** The meta information of the card, made on first request. */
	public CreditCardMetaInfo createOrGetCreditCardMetaInfo(RepositoryItem pCreditCard) {
		CreditCardMetaInfo metaInfo = mCreditCardMetaInfos.get(pCreditCard.getRepositoryId());
		if (metaInfo == null) {
			metaInfo = new CreditCardMetaInfo(this, pCreditCard);
			mCreditCardMetaInfos.put(pCreditCard.getRepositoryId(), metaInfo);
		}
		return metaInfo;
	}

	/** Reads the profile's cards into the wallet and lets each manager record its references. */
	public void populate() throws CreditCardWalletException {
		mCreditCardMetaInfos.clear();
		for (Map.Entry<String, RepositoryItem> entry : getCreditCards().entrySet()) {
			CreditCardMetaInfo metaInfo = createOrGetCreditCardMetaInfo(entry.getValue());
			metaInfo.setNickname(entry.getKey());
			metaInfo.addReferencingPropertyPath(getCreditCardsPropertyName() + "." + entry.getKey(), true, isCascadeDelete());
		}
		for (CreditCardReferenceManager manager : getCreditCardReferenceManagers())
			manager.populateCreditCardWallet(this);
		for (CreditCardReferenceManager manager : getCreditCardReferenceManagers())
			manager.postPopulateCreditCardWallet(this);
	}

	/** The meta information of a new, not yet stored card, for the agent to fill in and add. */
	public CreditCardMetaInfo initializeMetaInfoForAdd() throws CreditCardWalletException {
		try {
			CreditCardMetaInfo metaInfo = new CreditCardMetaInfo(this,
				getRepository().createItem(getCreditCardItemDescriptorName()));
			for (CreditCardReferenceManager manager : getCreditCardReferenceManagers())
				manager.initializeMetaInfoForAdd(this, metaInfo);
			return metaInfo;
		} catch (RepositoryException exc) {
			throw new CreditCardWalletException("Cannot create a credit card", exc);
		}
	}

	/**
	 * Stores the new card and adds it to the profile's cards under its nickname, which no other
	 * card may have; then the managers and listeners are told.
	 */
	public void addCreditCard(CreditCardMetaInfo pMetaInfo) throws CreditCardWalletException {
		Map<String, RepositoryItem> cards = getCreditCards();
		String nickname = pMetaInfo.getNickname();
		if (nickname == null || nickname.trim().length() == 0 || cards.containsKey(nickname))
			throw new NicknameConflictException("The nickname is empty or taken: " + nickname, nickname);
		try {
			cards.put(nickname, getRepository().addItem((MutableRepositoryItem) pMetaInfo.getCreditCard()));
		} catch (RepositoryException exc) {
			throw new CreditCardWalletException("Cannot store the credit card", exc);
		}
		Map<String, String> before = getReferencedCards();
		getProfile().setPropertyValue(getCreditCardsPropertyName(), cards);
		for (CreditCardReferenceManager manager : getCreditCardReferenceManagers())
			manager.addCreditCard(this, pMetaInfo);
		changed(before);
		for (CreditCardChangeListener listener : getCreditCardChangeListeners())
			listener.creditCardAdded(pMetaInfo);
		populate();
	}

	/** Lets the managers act on the card's updated parameters, such as making it the default. */
	public void updateCreditCard(CreditCardMetaInfo pMetaInfo) throws CreditCardWalletException {
		Map<String, String> before = getReferencedCards();
		for (CreditCardReferenceManager manager : getCreditCardReferenceManagers())
			manager.updateCreditCard(this, pMetaInfo);
		changed(before);
		for (CreditCardChangeListener listener : getCreditCardChangeListeners())
			listener.creditCardUpdated(pMetaInfo);
		populate();
	}

	/**
	 * Deletes the card unless a manager refuses: it leaves the profile's cards, the other
	 * properties referring to it are emptied, and the card item is removed when a reference
	 * cascades deletes.
	 */
	public void deleteCreditCard(CreditCardMetaInfo pMetaInfo) throws CreditCardWalletException {
		Map<String, String> before = getReferencedCards();
		for (CreditCardReferenceManager manager : getCreditCardReferenceManagers())
			manager.deleteCreditCard(this, pMetaInfo);
		Map<String, RepositoryItem> cards = getCreditCards();
		cards.remove(pMetaInfo.getNickname());
		getProfile().setPropertyValue(getCreditCardsPropertyName(), cards);
		boolean remove = false;
		for (CreditCardMetaInfo.Reference reference : pMetaInfo.getReferences()) {
			if (!reference.isInCollection())
				getProfile().setPropertyValue(reference.getPropertyPath(), null);
			remove |= reference.isCascadeDelete();
		}
		try {
			if (remove)
				getRepository().removeItem(pMetaInfo.getCreditCard().getRepositoryId(), getCreditCardItemDescriptorName());
		} catch (RepositoryException exc) {
			throw new CreditCardWalletException("Cannot remove the credit card", exc);
		}
		changed(before);
		for (CreditCardChangeListener listener : getCreditCardChangeListeners())
			listener.creditCardDeleted(pMetaInfo);
		populate();
	}

	/** A copy of the profile's map of cards. */
	public Map<String, RepositoryItem> getCreditCards() {
		Map<String, RepositoryItem> cards = new LinkedHashMap<String, RepositoryItem>();
		Map stored = (Map) getProfile().getPropertyValue(getCreditCardsPropertyName());
		if (stored != null)
			cards.putAll(stored);
		return cards;
	}

	/** The card ids that the profile's single-card properties refer to, by property name. */
	protected Map<String, String> getReferencedCards() throws CreditCardWalletException {
		Map<String, String> referenced = new HashMap<String, String>();
		try {
			for (String name : getProfile().getItemDescriptor().getPropertyNames()) {
				Object value = getProfile().getPropertyValue(name);
				if (value instanceof RepositoryItem && getCreditCardItemDescriptorName().equals(
						((RepositoryItem) value).getItemDescriptor().getItemDescriptorName()))
					referenced.put(name, ((RepositoryItem) value).getRepositoryId());
			}
		} catch (RepositoryException exc) {
			throw new CreditCardWalletException("Cannot read the profile", exc);
		}
		return referenced;
	}

	/** Records the single-card properties whose card differs from before. */
	private void changed(Map<String, String> pBefore) throws CreditCardWalletException {
		Map<String, String> after = getReferencedCards();
		mCreditCardReferenceChanges = new HashMap<String, String>();
		for (String name : pBefore.keySet())
			if (!after.containsKey(name))
				mCreditCardReferenceChanges.put(name, null);
		for (Map.Entry<String, String> entry : after.entrySet())
			if (!entry.getValue().equals(pBefore.get(entry.getKey())))
				mCreditCardReferenceChanges.put(entry.getKey(), entry.getValue());
	}

	private MutableRepository getRepository() {
		return (MutableRepository) getProfile().getRepository();
	}

	private boolean isCascadeDelete() throws CreditCardWalletException {
		try {
			return ((RepositoryPropertyDescriptor) getProfile().getItemDescriptor()
				.getPropertyDescriptor(getCreditCardsPropertyName())).getCascadeDelete();
		} catch (RepositoryException exc) {
			throw new CreditCardWalletException("Cannot read the profile", exc);
		}
	}
}
