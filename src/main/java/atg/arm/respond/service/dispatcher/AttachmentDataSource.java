package atg.arm.respond.service.dispatcher;

import atg.arm.ticketing.messagestore.AttachmentPropertyManager;
import atg.repository.RepositoryItem;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;
import javax.activation.FileTypeMap;

/**
 * This class provides a data source implementation wrapping attachment
 * repository items for use in JavaMail messages.
 * NOTE: this is NOT a Nucleus component - there should not be any
 * Nucleus properties which require injection of this class (obviously).
 **/
public class AttachmentDataSource implements DataSource
{
	//-------------------------------------
	/** Class version string **/
	public static String CLASS_VERSION =
		"$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/dispatcher/AttachmentDataSource.java#2 $$Change: 768842 $";

	//-------------------------------------
	/** Constructor **/
	public AttachmentDataSource()
	{
		super();
	} // end constructor


	//-------------------------------------
	/** Constructor **/
	public AttachmentDataSource(RepositoryItem pAttachment, AttachmentPropertyManager pPropertyManager)
	{
		// Runs the no-argument constructor first; the file type map stays null, so getContentType
		// falls back to the default map until setFileTypeMap is called.
		this();
		// Both the attachment and the property manager must be non-null before getInputStream or
		// getName is called, or those calls throw NullPointerException.
		setAttachment(pAttachment);
		setAttachmentPropertyManager(pPropertyManager);
	} // end constructor


	//-------------------------------------
	/** Attachment repository item **/
	protected RepositoryItem mAttachment = null;

	/** Attachment repository item. **/
	public RepositoryItem getAttachment() { return mAttachment; }

	/** Attachment repository item. **/
	public void setAttachment(RepositoryItem pAttachment) { mAttachment = pAttachment; }


	//-------------------------------------
	/** Attachment property manager **/
	protected AttachmentPropertyManager mAttachmentPropertyManager = null;

	/** Attachment property manager. **/
	public AttachmentPropertyManager getAttachmentPropertyManager() { return mAttachmentPropertyManager; }

	/** Attachment property manager. **/
	public void setAttachmentPropertyManager(AttachmentPropertyManager pAttachmentPropertyManager) { mAttachmentPropertyManager = pAttachmentPropertyManager; }


	//-------------------------------------
	/** File type map **/
	protected FileTypeMap mFileTypeMap = null;

	/** File type map. **/
	public FileTypeMap getFileTypeMap() { return mFileTypeMap; }

	/** File type map. **/
	public void setFileTypeMap(FileTypeMap pFileTypeMap) { mFileTypeMap = pFileTypeMap; }


	//-------------------------------------
	/**
	 * Returns an InputStream for reading the content.
	 **/
	@Override
	public InputStream getInputStream()
		throws IOException
	{
		// The content is read from the item on every call, and each call returns a new stream
		// positioned at the start. A null content value makes the ByteArrayInputStream constructor
		// throw NullPointerException.
		String contentProperty = getAttachmentPropertyManager().getContentPropertyName();
		byte[] content = (byte[]) getAttachment().getPropertyValue(contentProperty);
		return new ByteArrayInputStream(content);
	} // end getInputStream()


	//-------------------------------------
	/**
	 * Returns an OutputStream for writing the content.
	 **/
	@Override
	public OutputStream getOutputStream()
		throws IOException
	{
		return null;
	} // end getOutputStream()


	//-------------------------------------
	/**
	 * Get the MIME type of this object.
	 **/
	@Override
	public String getContentType()
	{
		// The MIME type comes only from the file name, so a null or extension-less name gets
		// whatever the map returns for unknown names.
		if (getFileTypeMap() == null)
			return FileTypeMap.getDefaultFileTypeMap().getContentType(getName());
		else
			return getFileTypeMap().getContentType(getName());
	} // end getContentType()


	//-------------------------------------
	/** Attachment file name **/
	protected String mName = null;

	/** Get the attachment file name, read lazily from the attachment item. **/
	@Override
	public String getName()
	{
		// The name is cached after the first non-null read, so changing the attachment later does
		// not refresh it. A null property value is read again on every call.
		if (mName == null)
		{
			String nameProperty = getAttachmentPropertyManager().getFilenamePropertyName();
			mName = (String)getAttachment().getPropertyValue(nameProperty);
		}

		return mName;
	} // end getName()


} // end class AttachmentDataSource
