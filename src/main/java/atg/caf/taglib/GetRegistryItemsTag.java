package atg.caf.taglib;

import atg.assetregistry.Registry;
import atg.core.util.StringUtils;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.servlet.jsp.ContainerJspException;
import atg.web.assetregistry.AssetRegistryFilter;
import atg.web.assetregistry.RegistryTreeUtils;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.Collection;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

//------------------------------------------------------------------------------
/**
 * Returns the list of registry items contained within the specified folder. By default
 * the list of items returned are the direct subitems of the specified folder. The
 * subfolders optionally may be entirely expanded.
 */
public class GetRegistryItemsTag
  extends RegistryTagSupport
{
    //-------------------------------------
    // Class version string
    public static String CLASS_VERSION = 
      "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/caf/taglib/GetRegistryItemsTag.java#2 $$Change: 768839 $";

    //-------------------------------------
    // Tag name and return type
    public static final String TAG_NAME = "getRegistryItems";
    /**
     * The TEI reports this type, so the page variable is declared as a Collection.
     */
    public static final String RETURN_TYPE =
                                         Collection.class.getName();

    //-------------------------------------
    // Properties
    //-------------------------------------
    
    /**
     * The items are filtered against an AssetRegistryFilter object that should be accessible
     * through this property.
     **/
    private String mFilter;
    public void setFilter (String pFilter) {
      mFilter = pFilter; 
    }
    public String getFilter() { return mFilter; }

    /**
     * If this is true, then folders are listed before assets.
     **/
    private boolean mFoldersFirst;
    public void setFoldersFirst (boolean pFoldersFirst) {
      mFoldersFirst = pFoldersFirst; 
    }
    public boolean getFoldersFirst() { return mFoldersFirst; }
    
    /**
     * Whether or not a specific folder below the target folder should
     * have its contents listed as well. The folder is identified by
     * its name - if an open folder exists with this name, the contents
     * of it below the target folder will be listed.
     **/
    private String mOpenFolder;
    public void setOpenFolder (String pOpenFolder) {
      mOpenFolder = pOpenFolder; 
    }
    public String getOpenFolder() { return mOpenFolder; }
    
    /**
     * This is a pointer to the parent folder that should have subchildren contained
     * in the result set returned.
     **/
    private String mParentFolder;
    public void setParentFolder (String pParentFolder) {
      mParentFolder = pParentFolder; 
    }
    public String getParentFolder() { return mParentFolder; }
    
    /**
     * Chooses how getChildItems reads the parent folder: as an ID when true, otherwise as a full
     * path.
     */
    private boolean mParentFolderIsId;
    /**
     * If this is true, then the mParentFolder property refers to a folder ID
     * rather than a complete folder path.
     *
     **/
    public void setParentFolderIsId (boolean pParentFolderIsId) { mParentFolderIsId = pParentFolderIsId; }
    public boolean getParentFolderIsId() { return mParentFolderIsId; }
    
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
          // Get the filter.
          String filterPath = getFilter();

          AssetRegistryFilter filter;

          // An empty or null filter path means no filter is looked up, and null is passed on.
          if (!(StringUtils.isEmpty (filterPath))){
            // The filter name is just the name of a bean in the current context.
            DynamoHttpServletRequest request = ServletUtil.getDynamoRequest(pageContext.getRequest());

            // The name is resolved in the request's context on every call. A bean that is not an
            // AssetRegistryFilter fails the cast, and that error is wrapped below. A name that
            // resolves to nothing gives null, the same value passed when no filter is set.
            filter = (AssetRegistryFilter)request.resolveName (filterPath);
          }
          else {
            filter = null;
          }

          // All settings are passed on as they stand. The parent folder's meaning depends on
          // parentFolderIsId, and the open folder names one subfolder whose contents are listed
          // too.
          setPageVariable (RegistryTreeUtils.getChildItems (registry,
                                                            getParentFolder(),
                                                            getOpenFolder(),
                                                            filter,
                                                            getFoldersFirst(),
                                                            getParentFolderIsId()));
        }
        else {
          // If no manager or no registry resolves, the variable is set to null, not to an empty
          // collection.
          setPageVariable (null);
        }
      } catch (Exception e) {
        // Any failure is rethrown as a ContainerJspException, including a failed filter cast.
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
      // Runs after the base release, which already drops the registry name and the cached manager.
      super.release();
      setOpenFolder (null);
      setParentFolder (null);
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
        "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/caf/taglib/GetRegistryItemsTag.java#2 $$Change: 768839 $";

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
