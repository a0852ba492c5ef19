package atg.caf.taglib;

import atg.caf.taglib.util.BeanPropertyComparator;
import atg.servlet.jsp.ContainerJspException;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

//------------------------------------------------------------------------------
/**
 * Sorts a collection of objects based upon the specified property value.
 */
public class SortTag
  extends PageVariableTagSupport
{
    //-------------------------------------
    // Class version string
    public static String CLASS_VERSION = 
      "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/caf/taglib/SortTag.java#2 $$Change: 768839 $";

    //-------------------------------------
    // Tag name and return type
    public static final String TAG_NAME = "sort";
    /**
     * The TEI reports this type, so the page variable is declared as a List.
     */
    public static final String RETURN_TYPE =
                                         java.util.List.class.getName();

    //-------------------------------------
    // Properties
    //-------------------------------------
    

    // property: collection
    private Collection mCollection;
    public final void setCollection(Collection pCollection) { mCollection = pCollection; }
    public final Collection getCollection() { return mCollection; }

    
    // property: property
    private String mProperty;
    public String getProperty() { return mProperty; }
    public void setProperty(String pProperty) { mProperty = pProperty; }
    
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
        // A null collection and an empty collection are handled the same way.
        if ((getCollection() != null) && (!getCollection().isEmpty())) {
          // Converts the collection to a list.
          List results = Arrays.asList (getCollection().toArray());
          // The list wraps a fresh array, so sorting reorders the copy and never the caller's
          // collection. Collections.sort is stable, so items with equal keys keep their iteration
          // order. The list is fixed-size.
          Collections.sort (results,
                            new BeanPropertyComparator(getProperty()));
          // Comparator failures are wrapped below as a ContainerJspException.
          setPageVariable (results);
        }
        else {
          // EMPTY_LIST is a shared immutable instance, so the page must not add to it.
          setPageVariable (Collections.EMPTY_LIST);
        }
      } catch (Exception e) {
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
      super.release();
      setCollection (null);
      setProperty(null);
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
        "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/caf/taglib/SortTag.java#2 $$Change: 768839 $";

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
