/*
 * Asks an AccessController whether a Profile may proceed for the current request and stores the
 * Boolean answer as a page variable. The controller and profile are set as tag attributes before
 * doStartTag runs. doStartTag unwraps the servlet request to a Dynamo request and passes it with
 * the profile to allowAccess. Any failure is rethrown as a ContainerJspException. release drops
 * both references after the superclass cleanup. The nested TEI reports the Boolean type and the
 * tag name so the page variable is declared with that type.
 */
package atg.caf.taglib;

import atg.servlet.ServletUtil;
import atg.servlet.jsp.ContainerJspException;
import atg.userprofiling.AccessController;
import atg.userprofiling.Profile;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

//------------------------------------------------------------------------------
/**
 * Calls allowAccess on the configured AccessController bean and stores
 * the result in the page variable.
 */
public class CheckAccessControllerTag
  extends PageVariableTagSupport
{
    //-------------------------------------
    // Class version string
    public static String CLASS_VERSION = 
      "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/caf/taglib/CheckAccessControllerTag.java#2 $$Change: 768839 $";

    //-------------------------------------
    // Tag name and return type
    public static final String TAG_NAME = "checkAccessController";
    /**
     * The TEI's getIdType returns this name, so the page variable is declared as a Boolean.
     */
    public static final String RETURN_TYPE =
                                         Boolean.class.getName();

    //-------------------------------------
    // Properties
    //-------------------------------------
    
    private AccessController mAccessController;
    public void setAccessController (AccessController pAccessController) {
      mAccessController = pAccessController; 
    }
    public AccessController getAccessController() { return mAccessController; }

    private Profile mProfile;
    public void setProfile (Profile pProfile) {
      mProfile = pProfile; 
    }
    public Profile getProfile() { return mProfile; }

    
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
        // The primitive result of allowAccess is boxed so it can be stored as the page variable;
        // for example, a true answer stores Boolean.TRUE under the tag's id.
        setPageVariable (new Boolean (getAccessController().allowAccess(getProfile(), ServletUtil.getDynamoRequest(pageContext.getRequest()))));
      } catch (Exception e) {
        // Any exception becomes a ContainerJspException. This includes the NullPointerException
        // thrown when no controller was set. Callers therefore see only a JspException.
        throw new ContainerJspException (e);
      }
      // The body is included whether or not access is allowed, because the tag only records the
      // answer and does not decide whether the body runs.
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
      super.release();
      // Clearing the attributes after super.release() means the handler no longer holds the
      // controller or profile once it is released.
      setAccessController (null);
      setProfile (null);
    }
    
    //-------------------------------------
    /**
     * Tag Extra Info.
     **/
    public static class TEI 
      extends PageVariableTagSupport.TEI
    {
      //-------------------------------------
      // Class version string

      public static final String CLASS_VERSION = 
        "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/caf/taglib/CheckAccessControllerTag.java#2 $$Change: 768839 $";

      //-------------------------------------
      // Protected Methods

      /**
       * Return the type of this tag.
       * @param pData The tag data.
       * @return The String type.
       **/
      protected String getIdType(TagData pData) { return RETURN_TYPE; }
      /**
       * Pairs with TAG_NAME so the TEI's messages name this tag.
       */
      protected String getTagName() { return TAG_NAME; }
    }
}
