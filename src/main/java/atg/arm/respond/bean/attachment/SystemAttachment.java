package atg.arm.respond.bean.attachment;

import atg.arm.respond.bean.RepositoryBeanException;
import atg.repository.RepositoryItem;

import java.io.Serializable;

/**
 * Represents a system attachment, which is one that is not particular to a Message or MessageRecipient, 
 * but represents one that is shared among all Messages / possible recipients, etc. Each SystemAttachment
 * contains a reference to an attachment content item that holds the actual binary content / data for the attachment.
 * 
 */
public class SystemAttachment extends Attachment implements Serializable {
    /**
     * Name and description live only in fields of this object. They are never written to the
     * repository item, unlike the inherited properties.
     */
    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/attachment/SystemAttachment.java#2 $$Change: 768842 $";
    
    static final long serialVersionUID = 1073830608821911428L;

    /**
     * A human readable name for the attachment.
     */
    protected String mName;
    
    /**
     * A human readable description for this attachment.
     */
    protected String mDescription;
    
    /**
     * Returns a human readable name for this attachment. This is for
     * identification purposes only.
     */
    public String getName() { return this.mName; }
    
    /**
     * Sets a human readable name for this attachment. This is for
     * identification purposes only.
     */
    public void setName(String pName) { this.mName = pName; }
    
    /**
     * Returns a human readable description for this attachment. This
     * is for identification purposes only.
     */
    public String getDescription() { return mDescription; }
    
    /**
     * Sets a human readable description for this attachment. This
     * is for identification purposes only.
     */
    public void setDescription(String pDescription) { this.mDescription = pDescription; }
    
    /**
     * Returns the repository attachment content item related to this system attachment.
     */
    public RepositoryItem getAttachmentContent() {
        // Returns the referenced content item, not its bytes. Needs a property manager and a
        // repository item to be set.
        return (RepositoryItem) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getSystemReferenceAttachmentContentPropertyName());
    }
    
    /**
     * Sets the repository attachment content item related to this system attachment.
     */
    public void setAttachmentContent(RepositoryItem pAttachmentContentId) throws RepositoryBeanException {
        // Switches to a mutable copy first, then stores a reference to the given item. If the
        // conversion fails, the reference is left unchanged.
        this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getSystemReferenceAttachmentContentPropertyName(),pAttachmentContentId);
    }
}
