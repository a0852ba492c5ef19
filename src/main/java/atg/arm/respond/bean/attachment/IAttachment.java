package atg.arm.respond.bean.attachment;

/**
 * A minimal read view of an attachment: filename, raw content bytes and identifier. Attachment
 * reads each one from repository properties.
 */
public interface IAttachment {
    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/attachment/IAttachment.java#2 $$Change: 768842 $";
	
    /**
     * Returns the attachment filename.
     * @return filename of the attachment
     */
	public String getFilename();

	/**
	 * Returns the byte data for the attachment.
	 * @return byte array of the attachment contents
	 */
	public byte[] getContent();
	
	/**
	 * Returns the attachment identifier.
	 * @return attachment identifier
	 */
	public String getId();
}
