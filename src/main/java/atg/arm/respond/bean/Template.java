package atg.arm.respond.bean;

import atg.arm.respond.bean.attachment.SystemAttachment;
import atg.arm.respond.util.MessageUtils;

/**
 * A bean representing a Template.
 */
public class Template {

    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/Template.java#2 $$Change: 768842 $";

    /** An identifier for this Template. */
    protected String mId;

    /** The name of this Template. */
    protected String mName;

    /** The description of this Template. */
    protected String mDescription;

    /** The content of this Template. */
    protected String mContent;

    /**
     * Returns an identifier for this Template.
     */
    public String getId() {
        return mId;
    }

    /**
     * Sets the identifier for this Template.
     */
    public void setId(String pId) {
        mId = pId;
    }

    /**
     * Returns the name of this Template.
     */
    public String getName() {
        return mName;
    }

    /**
     * Sets the name of this Template.
     */
    public void setName(String pName) {
        mName = pName;
    }

    /**
     * Returns the description of this Template.
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * Sets the description of this Template.
     */
    public void setDescription(String pDescription) {
        mDescription = pDescription;
    }

    /**
     * Returns the content of this Template.
     */
    public String getContent() {
        return mContent;
    }

    /**
     * Sets the content of this Template.
     */
    public void setContent(String pContent) {
        // Each setter stores its value as given, with no checks.
        mContent = pContent;
    }
    
    /**
     * Returns the Html representation of this Template.
     */
    public String getHtmlContent() {
        String htmlContent = MessageUtils.convertTextToHtml(getContent());
        // The converted text is wrapped in a single paragraph element. Content "Hi" comes back as
        // "<p>", then the converted "Hi", then "</p>".
        htmlContent = "<p>"+htmlContent+"</p>";
        return htmlContent;
    }
    
    /**
     * The set of attachments for this template.
     */
    protected SystemAttachment[] mAttachments = null;

    /**
     * Get the array of attachments for this template.
     */
    public SystemAttachment[] getAttachments() { return mAttachments; }

    /**
     * Set the array of attachments for this template.
     */
    public void setAttachments(SystemAttachment[] pAttachments) { mAttachments = pAttachments; }
    
    /**
     * Returns true if this template has attachments.
     */
    public boolean hasAttachments() {
    	// A null array and a zero-length array both count as no attachments. The array is stored
    	// and returned as given, so callers share it.
    	return getAttachments() != null && getAttachments().length > 0;
    }
}
