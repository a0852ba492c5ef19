package atg.arm.respond.bean;

import atg.arm.respond.bean.attachment.SystemAttachment;

/**
 * Bean encapsulates what type of content (template, attachment, or template
 * with attachments) is selected. {@link #getContentIdAsBean()} returns the
 * matching {@link ContentId}.
 * 
 */
public class Content {
	/** Class version string */
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/Content.java#2 $$Change: 768842 $";

	/** Bean attribute to store the category ID */
	protected String mCategoryId;

	/** Bean attribute to store the content ID */
	protected String mContentId;

	/** Bean attribute to store the template if there is template object as part of the content */
	protected Template mTemplate;

	/** Bean attribute to store the attachment if there is attachment object as part of the content */
	protected SystemAttachment mAttachment;

	/** Bean flag auto insert true if auto insert this topic in the message */
	protected boolean mAutoInsert;

	/** Bean flag sequence from routing slip */
	protected short mSequence;

	/**
	 * @return category id that contains this content.
	 */
	public String getCategoryId() {
		return mCategoryId;
	}

	/**
	 * @param pCategoryId
	 *            category id that contains this content.
	 */
	public void setCategoryId(String pCategoryId) {
		mCategoryId = pCategoryId;
	}

	/**
	 * @return the ID of the selected content
	 */
	public String getContentId() {
		return mContentId;
	}

	/**
	 * @param pContentId
	 *            the ID of the selected content
	 */
	public void setContentId(String pContentId) {
		mContentId = pContentId;
	}

	/**
	 * Return the name of attachment or topic of this object
	 * 
	 * @return the name of attachment or topic of this object
	 */
	public String getName() {
		// This follows getType, so it returns null whenever the type is null.
		if (ContentType.ATTACHMENT == getType()) {
			return getAttachment().getName();
		}
		if (ContentType.TEMPLATE == getType() || ContentType.TEMPLATE_WITH_ATTACHMENT == getType()) {
			return getTemplate().getName();
		}
		return null;
	}

	/**
	 * @return the template
	 */
	public Template getTemplate() {
		return mTemplate;
	}

	/**
	 * @param pTemplate
	 *            the template to set
	 */
	public void setTemplate(Template pTemplate) {
		mTemplate = pTemplate;
	}

	/**
	 * @return the attachment
	 */
	public SystemAttachment getAttachment() {
		return mAttachment;
	}

	/**
	 * @param pAttachment
	 *            the attachment to set
	 */
	public void setAttachment(SystemAttachment pAttachment) {
		mAttachment = pAttachment;
	}

	/**
	 * @return the true if auto insert this topic in the message
	 */
	public boolean isAutoInsert() {
		return mAutoInsert;
	}

	/**
	 * @param pAutoInsert
	 *            the true if auto insert this topic in the message to set
	 */
	public void setAutoInsert(boolean pAutoInsert) {
		mAutoInsert = pAutoInsert;
	}

	/**
	 * @return the sequence from routing slip
	 */
	public short getSequence() {
		return mSequence;
	}

	/**
	 * @param pSequence
	 *            the sequence from routing slip to set
	 */
	public void setSequence(short pSequence) {
		mSequence = pSequence;
	}

	/**
	 * @return the type of content
	 */
	public ContentType getType() {
		// Order matters: a template with attachments wins even when a separate attachment is also
		// set. A plain template counts only when no attachment is set, and an attachment counts
		// only when no template is set.
		if (getTemplate() != null && getTemplate().hasAttachments()) {
			return ContentType.TEMPLATE_WITH_ATTACHMENT;
		}
		if (getTemplate() != null && getAttachment() == null) {
			return ContentType.TEMPLATE;
		}
		if (getTemplate() == null && getAttachment() != null) {
			return ContentType.ATTACHMENT;
		}
		// Null when neither is set, or when both a template without attachments and an attachment
		// are set.
		return null;
	}

	/**
	 * @return String representation of the content
	 */
	@Override
	public String toString() {
		// This calls getType and getName, so it works on a partly filled bean and prints null for
		// the missing parts.
		return "Content{" + "categoryId=" + getCategoryId() + " contentId=" + getContentId() + " type=" + getType()
				+ " name=" + getName() + "}";
	}

	/**
	 * @return content ID bean for this content
	 */
	public ContentId getContentIdAsBean() {
		// The type passed in is computed now from the current template and attachment.
		return new ContentId(getCategoryId(), getContentId(), getType());
	}
}
