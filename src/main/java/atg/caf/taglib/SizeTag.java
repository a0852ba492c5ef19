package atg.caf.taglib;

import atg.servlet.jsp.ContainerJspException;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.Collection;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

//------------------------------------------------------------------------------
/**
 * Returns the size of a collection or the length of a string.
 */
public class SizeTag
  extends PageVariableTagSupport
{
    //-------------------------------------
    // Class version string
    public static String CLASS_VERSION = 
      "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/caf/taglib/SizeTag.java#2 $$Change: 768839 $";

    //-------------------------------------
    // Tag name and return type
    public static final String TAG_NAME = "size";
    /**
     * The TEI reports this type, so the page variable is declared as an Integer.
     */
    public static final String RETURN_TYPE =
                                         Integer.class.getName();

    //-------------------------------------
    // Properties
    //-------------------------------------
    

    // property: collection
    private Collection mCollection;
    public final void setCollection(Collection pCollection) { mCollection = pCollection; }
    public final Collection getCollection() { return mCollection; }

    
    // property: string
    private String mString;
    public final void setString(String pString) { mString = pString; }
    public final String getString() { return mString; }

    
    //-------------------------------------
    // Public Methods
    //-------------------------------------

    //-------------------------------------
    /**
     *
     * Start the Tag
     **/
    public int doStartTag()
      throws JspException
    {
      
      try {
        // When both attributes are set, the collection wins and the string is ignored.
        if (getCollection() != null) {
          setPageVariable (new Integer(getCollection().size()));
        }
        else if (getString() != null) {
          // When both are null, no page variable is set at all, and the body is still evaluated.
          // For example, the string "abc" gives 3.
          setPageVariable (new Integer(getString().length()));
        }
      } catch (Exception e) {
        // Any failure while reading the size is rethrown as a ContainerJspException.
        throw new ContainerJspException (e);
      }
      return EVAL_BODY_INCLUDE;
    }   
    
    //-------------------------------------
    // Resource Management
    //-------------------------------------

    //-------------------------------------
    /**
     * Release all allocated resources.
     **/
    @Override
    public void release()
    { 
      // Clears both inputs, so a pooled handler does not keep the previous collection alive.
      super.release();
      setCollection (null);
      setString (null);
    }
    
    //-------------------------------------
    // Tag Extra Info.
    //-------------------------------------

    //-------------------------------------
    /**
     * Defines the type returned by the tag and the scripting variables.
     **/
    public static class TEI 
      extends PageVariableTagSupport.TEI
    {
      //-------------------------------------
      // Class version string

      public static final String CLASS_VERSION = 
        "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/caf/taglib/SizeTag.java#2 $$Change: 768839 $";

      //-------------------------------------
      // Protected Methods

      /**
       * Return the type of this tag.
       * @param pData The tag data.
       * @return The String type.
       **/
      protected String getIdType(TagData pData) { return RETURN_TYPE; }
      protected String getTagName() { return TAG_NAME; }
    }
}
