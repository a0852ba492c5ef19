package atg.caf.taglib;

import atg.assetregistry.Registry;
import atg.servlet.jsp.ContainerJspException;
import atg.web.assetregistry.RegistryItem;
import atg.web.assetregistry.RegistryTreeUtils;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

//------------------------------------------------------------------------------
/**
 * Returns the root folder of the currently configured registry.
 */
public class GetRegistryRootFolderTag
  extends RegistryTagSupport
{
    //-------------------------------------
    // Class version string
    public static String CLASS_VERSION = 
      "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/caf/taglib/GetRegistryRootFolderTag.java#2 $$Change: 768839 $";

    //-------------------------------------
    // Tag name and return type
    public static final String TAG_NAME = "getRegistryRootFolder";
    /**
     * The TEI reports this type, so the page variable is declared as a RegistryItem.
     */
    public static final String RETURN_TYPE =
                                         RegistryItem.class.getName();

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
        // Get the registry.
        Registry registry = doGetRegistry();

        if (registry != null) {
          // Only the registry name is needed here. This tag has no other attributes of its own.
          setPageVariable (RegistryTreeUtils.getRootFolder(registry));
        }
        else {
          // If no manager or no registry resolves, the variable is set to null. Pages can test it
          // for null.
          setPageVariable (null);
        }
      } catch (Exception e) {
        // Any failure from the lookup is rethrown as a ContainerJspException.
        throw new ContainerJspException (e);
      }
      // The body is always evaluated, even when the variable is null.
      return EVAL_BODY_INCLUDE;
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
        "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/caf/taglib/GetRegistryRootFolderTag.java#2 $$Change: 768839 $";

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
