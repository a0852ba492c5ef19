package atg.arm.respond.bean.attachment;

import atg.arm.respond.bean.RepositoryBean;
import atg.arm.respond.bean.RepositoryBeanException;
import atg.arm.ticketing.messagestore.AttachmentPropertyManager;
import atg.arm.ticketing.messagestore.AttachmentType;
import atg.nucleus.Nucleus;

import java.io.Serializable;
import java.util.Iterator;

/**
 * This class represents a single attachment.
 * 
 */
public class Attachment extends RepositoryBean implements Serializable, IAttachment {
    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/attachment/Attachment.java#2 $$Change: 768842 $";

    private static final long serialVersionUID = -2712401791722577592L;
    
    // A component for property names
    protected AttachmentPropertyManager mPropertyManager;
    
    /**
     * Returns the property manager to resolve all the property names.
     */
    public AttachmentPropertyManager getPropertyManager() { return this.mPropertyManager; }
    
    /**
     * Sets the property manager to resolve all the property names.
     */
    public void setPropertyManager(AttachmentPropertyManager pPropertyManager) { this.mPropertyManager = pPropertyManager; }
    
    /**
     * Content-Id header field. The Content-Id header accessors read and write the
     * repository property instead.
     */
    protected String mContentIdHeader;

    /**
     * Returns the id representing the unique identifier for the attachment in the repository.
     */
    @Override
    public String getId() {
        // Needs a repository item to be set. Otherwise this throws NullPointerException.
        return this.getRepositoryItem().getRepositoryId();
    }
    
    /**
     * Returns the content id for the attachment.
     */
    public String getContentId() {
        // Every accessor needs both a property manager and a repository item. Getters read the
        // current item, which after any setter is the mutable copy.
        return (String) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getContentIdPropertyName());
    }
    
    /**
     * Sets the content id for the attachment.
     */
    public void setContentId(String pContentId) throws RepositoryBeanException {
        // Every setter converts to a mutable copy first. If that fails, a RepositoryBeanException
        // is thrown and nothing is written.
        this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getContentIdPropertyName(),pContentId);
    }
    
    /**
     * Returns the filename for the Attachment.
     */
    public String getFilename() {
        String fileProperty = this.getPropertyManager().getFilenamePropertyName();
        return (String) this.getRepositoryItem().getPropertyValue(fileProperty);
    }
    
    /**
     * Sets the filename for the Attachment.
     */
    public void setFilename(String pFilename) throws RepositoryBeanException {
        this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getFilenamePropertyName(),pFilename);
    }
    
    /**
     * Gets the content bytes for the Attachment.
     */
    public byte[] getContent() {
        return (byte[]) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getContentPropertyName());
    }
    
    /**
     * Sets the content bytes for the Attachment.
     */
    public void setContent(byte[] pContent) throws RepositoryBeanException {
        this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getContentPropertyName(),pContent);
    }
    
    /**
     * Get the type of the Attachment (this is the AttachmentType). Unknown types are
     * reported as the system type.
     */
    @SuppressWarnings("unchecked")
    public String getType() {
        // A null or unrecognised stored value falls through the loop and is reported as SYSTEM.
        String attType = (String) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getTypePropertyName());
        final Iterator iter = AttachmentType.iterator(AttachmentType.class);
        int i = 0;
        while (iter.hasNext()) {
            AttachmentType type = (AttachmentType)iter.next();
            if (type.toString().equals(attType)) {
                return attType;
            }
            i++;
        }
        return AttachmentType.SYSTEM.toString();
    }
    
    /**
     * Sets the type for the Attachment (this is AttachmentType so we control the variety of Attachment)
     */
    public void setType(AttachmentType pType) throws RepositoryBeanException {
        // A null type throws at toString before any write.
        this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getTypePropertyName(),pType.toString());
    }

    /**
     * Gets the Content-Id header for the Attachment.
     */
    public String getContentIdHeader() {
        return (String) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getContentIdHeaderPropertyName());
    }
    
    /**
     * Sets the Content-Id header for the Attachment.
     */
    public void setContentIdHeader(String pContentIdHeader) throws RepositoryBeanException {
        this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getContentIdHeaderPropertyName(),pContentIdHeader);
    }
    
    /**
     * Get the size for the Attachment.
     */
    public int getSize() {
        final Integer value = (Integer) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getSizePropertyName());
        // A missing size property reads as 0.
        return (value == null) ? 0 : value;
    }
    
    /**
     * Set the size for the Attachment.
     */
    public void setSize(int pSize) throws RepositoryBeanException {
        this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getSizePropertyName(),pSize);
    }
    
    /**
     * This returns the mime-type for the attachment based on the filename.
     */
    public String getMimeType() {
        // The mime type comes from the filename's extension, not from the content bytes.
        return Nucleus.getGlobalNucleus().getMimeTyper().getMimeType(this.getFilename());
    }
    
    /**
     * Overridden so that two attachments of the same class are equal when their ids are the same.
     */
    @Override
    public boolean equals(Object pObject) {
        if (pObject == null){
            return false;
        }
        // Equality requires the exact same runtime class, so a subclass instance never equals a
        // superclass instance. This keeps equals symmetric.
        if (this.getClass().getName().equals(pObject.getClass().getName())){
            Attachment attObject = (Attachment) pObject;
            // Two attachments whose ids are both null are equal.
            if (attObject.getId() == null){
                return (this.getId() == null);
            }
            return (attObject.getId().equals(this.getId()));
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Consistent with equals: a null id hashes to 0.
        return (null != getId()) ? getId().hashCode() : 0;
    }
}
