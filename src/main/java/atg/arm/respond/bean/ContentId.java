package atg.arm.respond.bean;

import atg.core.util.StringUtils;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;

/**
 * Holds information about a content id.
 *
 */
public class ContentId {
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/ContentId.java#2 $$Change: 768842 $";

  /**
   * All three fields are set only in the constructor, so an instance never changes after creation.
   */
  private String mCategoryId         = null;
  private String mContentId          = null;
  private ContentType mContentType  = null; 

  /**
   * Constructor
   * 
   * @param pCategoryId
   * @param pContentId
   * @param pContentType
   */
  public ContentId(String pCategoryId, String pContentId, ContentType pContentType) {
    mCategoryId   = pCategoryId;
    mContentId    = pContentId;
    mContentType  = pContentType;
  }

  /**
   * Gets the category ID
   * 
   * @return the categoryId
   */
  public String getCategoryId() {
    return mCategoryId;
  }

  /**
   * Gets the content ID
   * 
   * @return the contentId
   */
  public String getContentId() {
    return mContentId;
  }

  /**
   * Gets the content type
   * 
   * @return the contentType
   */
  public ContentType getContentType() {
    return mContentType;
  }
  
  /**
   * @return String
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // Joins the three parts with '-'; parseContentId reverses this by splitting on the same
    // character and reading the third part as the content type.
    return getCategoryId() + '-' + getContentId() + '-' + getContentType();
  }
  /**
   * @return int
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    int hashcode = 0;
    if (getCategoryId() != null) {
      hashcode *= getCategoryId().hashCode();
    }
    hashcode *= 31;
    if (getContentId() != null) {
      hashcode *= getContentId().hashCode();
    }
    hashcode *= 31;
    if (getContentType() != null) {
      hashcode *= getContentType().hashCode();
    }    
    
    return hashcode;
  }

  /**
   * @param obj
   * @return boolean
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ContentId)) {
      return false;
    }
    ContentId other = (ContentId)obj;
    // Equal only when every field of the other instance is non-null and matches this one; a null
    // field on either side makes the result false.
    if (other.getCategoryId() != null && other.getCategoryId().equals(getCategoryId()) &&
        other.getContentId() != null && other.getContentId().equals(getContentId()) &&
        other.getContentType() != null && other.getContentType().equals(getContentType())) {
        return true;
    }
    return false;
  }

  /**
   * Parse a ContentId from its String form
   * 
   * @param pId The String to parse
   * @return a ContentId
   * @throws IllegalArgumentException
   */
  public static ContentId parseContentId(String pId) throws IllegalArgumentException {
    if (pId == null) {
      throw new IllegalArgumentException("Null content ID passed to parseContentId");
    }

    // A category or content id that itself contains '-' splits into more than three parts and is
    // rejected below.
    String[] contentId = StringUtils.splitStringAtCharacter(pId, '-');
    if (contentId.length != 3) {
      throw new IllegalArgumentException("Unable to parse ContentTreeNode id: " + pId);
    }
    
    // Uses the editor that ContentType registers in its static initializer to turn the third part
    // back into a ContentType; naming TEMPLATE runs that initializer first.
    PropertyEditor editor = PropertyEditorManager.findEditor(ContentType.TEMPLATE.getClass());
    editor.setAsText(contentId[2]);
    
    ContentType contentType = (ContentType)editor.getValue(); 
    
    return new ContentId(contentId[0], contentId[1], contentType);
    
  }
}
