/*
 * Bundles one card with the facts the wallet and its reference managers gather about it. The
 * wallet makes one per card id, sets the nickname while populating and records the card map entry
 * as a reference, and managers add their own references and parameters. deleteCreditCard walks the
 * references: it clears single-valued ones and removes the item when any of them cascades.
 */
package atg.commerce.csr.profile.creditcardwallet;

import atg.repository.RepositoryItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the credit card wallet knows of one credit card: the card, its nickname in the profile,
 * whether the agent may delete it, the profile properties that refer to it, and the parameters
 * (options and flags) that the reference managers and the pages exchange through it.
 */
public class CreditCardMetaInfo {
	private final CreditCardWallet mCreditCardWallet;
	private final RepositoryItem mCreditCard;
	private String mNickname;
	private boolean mDeletable = true;
	/**
	 * Raw map with no key or value types; its values may be text or booleans, which
	 * CreditCardTools.getBooleanValue reads alike.
	 */
	private final Map mParams = new HashMap();
	/**
	 * addReferencingPropertyPath only appends, so the same path recorded twice appears twice.
	 */
	private final List<Reference> mReferences = new ArrayList<Reference>();

	/** One profile property referring to the card. */
	public static class Reference {
		private final String mPropertyPath;
		private final boolean mInCollection;
		private final boolean mCascadeDelete;

		Reference(String pPropertyPath, boolean pInCollection, boolean pCascadeDelete) {
			mPropertyPath = pPropertyPath;
			mInCollection = pInCollection;
			mCascadeDelete = pCascadeDelete;
		}

		/** The property's path from the profile. */
		public String getPropertyPath() { return mPropertyPath; }

		/** True when the card is one element of the property's collection or map. */
		public boolean isInCollection() { return mInCollection; }

		/** True when the property removes the card item with the reference. */
		public boolean isCascadeDelete() { return mCascadeDelete; }

		public String toString() { return mPropertyPath; }
	}

	/**
	 * The nickname starts null; populate sets it from the map key, and for a new card it must be
	 * set before addCreditCard accepts it.
	 */
	public CreditCardMetaInfo(CreditCardWallet pCreditCardWallet, RepositoryItem pCreditCard) {
		mCreditCardWallet = pCreditCardWallet;
		mCreditCard = pCreditCard;
	}

	/** The wallet this card belongs to. */
	public CreditCardWallet getCreditCardWallet() {
		return mCreditCardWallet;
	}

	/** The credit card item. */
	public RepositoryItem getCreditCard() {
		return mCreditCard;
	}

	/** The card's key in the profile's map of credit cards. */
	public String getNickname() {
		return mNickname;
	}

	public void setNickname(String pNickname) {
		mNickname = pNickname;
	}

	/** False when a reference manager keeps the card from being deleted. */
	public boolean isDeletable() {
		return mDeletable;
	}

	public void setDeletable(boolean pDeletable) {
		mDeletable = pDeletable;
	}

	/** The options and flags of the card, by key. */
	public Map getParams() {
		// Returns the held map, not a copy, so managers and pages share what they write through
		// it.
		return mParams;
	}

	/** The profile properties referring to the card. */
	public List<Reference> getReferences() {
		// The held list, so references added later show through it.
		return mReferences;
	}

	/** Records a profile property referring to the card. */
	public void addReferencingPropertyPath(String pPropertyPath, boolean pInCollection, boolean pCascadeDelete) {
		mReferences.add(new Reference(pPropertyPath, pInCollection, pCascadeDelete));
	}

	public String toString() {
		// Shows the nickname, the card item, the reference paths (Reference.toString gives only
		// the path) and the parameters.
		return "CreditCardMetaInfo[" + mNickname + "=" + mCreditCard + ", references=" + mReferences + ", params=" + mParams + "]";
	}
}
