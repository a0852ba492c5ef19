package atg.caf.taglib;

import atg.assetregistry.Registry;
import atg.servlet.jsp.ContainerJspException;
import atg.web.assetregistry.RegistryTreeUtils;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

//------------------------------------------------------------------------------
/**
 * Searches a registry for an asset based on a property name/property value pair
 * and returns the folder path of the asset.
 */
public class FindRegistryFolderPathTag
  extends RegistryTagSupport
{
    //-------------------------------------
    // Class version string
    public static String CLASS_VERSION = 
      "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/caf/taglib/FindRegistryFolderPathTag.java#2 $$Change: 768839 $";

    //-------------------------------------
    // Tag name and return type
    public static final String TAG_NAME = "findRegistryFolderPath";
    /**
     * The TEI reports this type, so the page variable is declared as a String: the folder path,
     * not the item.
     */
    public static final String RETURN_TYPE =
                                         String.class.getName();

    //-------------------------------------
    // Properties
    //-------------------------------------
    
    /**
     * The property to search for.
     **/
    private String mProperty;
    public void setProperty (String pProperty) {
      mProperty = pProperty; 
    }
    public String getProperty() { return mProperty; }
    
    /**
     * The value to search for.
     **/
    private String mValue;
    public void setValue (String pValue) {
      mValue = pValue; 
    }
    public String getValue() { return mValue; }
    
    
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
          // Property and value are passed on unchecked, nulls included. Only the folder path of
          // the first match is stored.
          setPageVariable (RegistryTreeUtils.folderPathOfFirstMatchingAsset (registry,
                                                                             getProperty(),
                                                                             getValue()));
        }
        else {
          // If no manager or no registry resolves, the variable is set to null rather than left
          // alone. Pages can test it for null.
          setPageVariable (null);
        }
      } catch (Exception e) {
        // Every failure is rethrown as a ContainerJspException, including runtime exceptions from
        // the registry lookup.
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
      // Clears the search pair after the base release, which already drops the registry name and
      // the cached manager.
      super.release();
      setProperty (null);
      setValue (null);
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
        "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/caf/taglib/FindRegistryFolderPathTag.java#2 $$Change: 768839 $";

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
