/*
 * Holds the seven property names used for attachment items, each defaulted in the constructor and
 * replaceable by its setter. Getters and setters come in matching pairs with no logic between
 * them. The only shared state is these seven strings, each read back exactly as it was last set.
 */
package atg.arm.ticketing.messagestore;

import atg.nucleus.GenericService;

/**
 * Defines the property names of attachment items.
 */
public class AttachmentPropertyManager extends GenericService
{
  public static String CLASS_VERSION = 
    "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/AttachmentPropertyManager.java#2 $$Change: 768842 $";

  protected String    mContentPropertyName;

  protected String    mFilenamePropertyName;

  protected String    mTypePropertyName;

  protected String    mContentIdHeaderPropertyName;

  protected String    mContentIdPropertyName;

  protected String    mSizePropertyName;

  /**
   * Unlike the other six fields, this name does not follow its accessor's wording: the getter
   * speaks of system reference attachment content, while the default value is attachmentContent.
   */
  protected String mSystemReferenceAttachmentContentPropertyName;

  /**
   * Sets every default up front, so no getter returns null unless its setter was given null; the
   * type default, type, is the same string the address manager uses.
   */
  public AttachmentPropertyManager()
  {
    mContentPropertyName = "content";
    mFilenamePropertyName = "filename";
    mTypePropertyName = "type";
    mContentIdHeaderPropertyName = "contentIdHeader";
    mContentIdPropertyName = "contentId";
    mSizePropertyName = "size";
    mSystemReferenceAttachmentContentPropertyName = "attachmentContent";
  }

  public String getSystemReferenceAttachmentContentPropertyName()
  {
    return mSystemReferenceAttachmentContentPropertyName;
  }

  /**
   * The parameter sits on its own line only for width; this setter takes the same single string as
   * the others.
   */
  public void setSystemReferenceAttachmentContentPropertyName(
                                                              String pSystemReferenceAttachmentContentPropertyName)
  {
    mSystemReferenceAttachmentContentPropertyName = pSystemReferenceAttachmentContentPropertyName;
  }

  public String getSizePropertyName()
  {
    return mSizePropertyName;
  }

  public void setSizePropertyName(String pSizePropertyName)
  {
    mSizePropertyName = pSizePropertyName;
  }

  public String getContentIdPropertyName()
  {
    return mContentIdPropertyName;
  }

  public void setContentIdPropertyName(String pContentIdPropertyName)
  {
    mContentIdPropertyName = pContentIdPropertyName;
  }

  public String getContentIdHeaderPropertyName()
  {
    return mContentIdHeaderPropertyName;
  }

  public void setContentIdHeaderPropertyName(String pContentIdHeaderPropertyName)
  {
    mContentIdHeaderPropertyName = pContentIdHeaderPropertyName;
  }

  public String getTypePropertyName()
  {
    return mTypePropertyName;
  }

  public void setTypePropertyName(String pTypePropertyName)
  {
    mTypePropertyName = pTypePropertyName;
  }

  public String getFilenamePropertyName()
  {
    return mFilenamePropertyName;
  }

  public void setFilenamePropertyName(String pFilenamePropertyName)
  {
    mFilenamePropertyName = pFilenamePropertyName;
  }

  public String getContentPropertyName()
  {
    return mContentPropertyName;
  }

  public void setContentPropertyName(String pContentPropertyName)
  {
    mContentPropertyName = pContentPropertyName;
  }
}
