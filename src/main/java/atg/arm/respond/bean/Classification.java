package atg.arm.respond.bean;

import java.io.Serializable;

/**
 * Classification Java Bean. This bean is used provide details of ticket classification.
 * 
 */
public class Classification implements Serializable {
	/** Class version string */
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/Classification.java#2 $$Change: 768842 $";

	/**
	 * Fixed so serialized instances stay readable while the field set is unchanged. Change it when
	 * the serialized form changes incompatibly.
	 */
	private static final long serialVersionUID = 1L;
	
	/** Group to which is the ticket is assigned */
	private Group mAssignedGroup = null;

	/** Confidence in the category found (as returned by te Classification Service) */
	private short mCategoryConfidence = 0;

	/** Category determined by the Classification Server */
	private Category mCategory = null;

	/** Group to which is the ticket is classified */
	private Group mClassifiedGroup = null;

	/** Flad indicating that classification is completed (could be complete, error, etc) */
	private boolean mComplete = false;

	/**
	 * @return assigned group  to which is the ticket is assigned
	 */
	public Group getAssignedGroup() {
		return mAssignedGroup;
	}

	/**
	 * @param pAssignedGroup
	 *            the assigned group to which is the ticket is assigned
	 */
	public void setAssignedGroup(Group pAssignedGroup) {
		// The assigned group is kept apart from the classified group, and setting one never
		// changes the other.
		mAssignedGroup = pAssignedGroup;
	}

	/**
	 * @return the confidence in the category found (as returned by te Classification Service)
	 */
	public short getCategoryConfidence() {
		return mCategoryConfidence;
	}

	/**
	 * @param pCategoryConfidence the confidence in the category found (as returned by te Classification
	 *            Service)
	 */
	public void setCategoryConfidence(short pCategoryConfidence) {
		// Stored as supplied; no range is enforced here.
		mCategoryConfidence = pCategoryConfidence;
	}

	/**
	 * @return the category determined by the Classification Server
	 */
	public Category getCategory() {
		// This may still be null after classification is marked complete.
		return mCategory;
	}

	/**
	 * @param pCategory
	 *            the category determined by the Classification Server
	 */
	public void setCategory(Category pCategory) {
		mCategory = pCategory;
	}

	/**
	 * Returns the group to which is the ticket is classified
	 * 
	 * @return the classifiedGroup the group to which is the ticket is classified
	 */
	public Group getClassifiedGroup() {
		return mClassifiedGroup;
	}

	/**
	 * Sets the group to which is the ticket is classified
	 * 
	 * @param pClassifiedGroup
	 *            the group to which is the ticket is classified
	 */
	public void setClassifiedGroup(Group pClassifiedGroup) {
		mClassifiedGroup = pClassifiedGroup;
	}

	/**
	 * Returns the flag indicating that classification is completed (could be
	 * complete, error,...)
	 * 
	 * @return the complete flag indicating that classification is completed
	 *         (could be complete, error,...)
	 */
	public boolean isComplete() {
		return mComplete;
	}

	/**
	 * Sets the flag indicating that classification is completed (could be
	 * complete, error, etc)
	 * 
	 * @param pComplete
	 *            the complete flag indicating that classification is completed
	 *            (could be complete, error, etc)
	 */
	public void setComplete(boolean pComplete) {
		// Complete means classification has finished in any outcome, including error. It does not
		// imply that the category or the groups are set.
		mComplete = pComplete;
	}
}
