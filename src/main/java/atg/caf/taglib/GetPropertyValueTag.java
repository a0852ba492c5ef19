package atg.caf.taglib;

import atg.beans.DynamicBeans;
import atg.beans.PropertyNotFoundException;
import atg.servlet.jsp.ContainerJspException;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

//------------------------------------------------------------------------------
/**
 * Returns the property value of a target object.
 */
public class GetPropertyValueTag
  extends PageVariableTagSupport
{
    //-------------------------------------
    // Class version string
    public static String CLASS_VERSION = 
      "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/caf/taglib/GetPropertyValueTag.java#2 $$Change: 768839 $";

    //-------------------------------------
    // Tag name and return type
    public static final String TAG_NAME = "getPropertyValue";
    /**
     * The declared type is Object because the property's type depends on the target that is passed
     * in.
     */
    public static final String RETURN_TYPE =
                                         Object.class.getName();
    
    //-------------------------------------
    // Properties
    //-------------------------------------
    
    private Object mTarget = null;
    public Object getTarget() { return mTarget; }
    public void setTarget (Object pTarget) { mTarget = pTarget; }
    
    private String mProperty = null;
    public String getProperty() { return mProperty; }
    public void setProperty (String pProperty) { mProperty = pProperty; }
    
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
      // Clears the target and the property name, so a pooled handler does not keep the target
      // object alive.
      super.release();
      setTarget (null);
      setProperty (null);
    }
      
    //-------------------------------------
    /**
     *
     * Start the Tag.
     **/
    public int doStartTag()
      throws JspException
    {
        
        // Set the value stored in the property.
        try {
          // The target and the property name are passed on unchecked, nulls included. Only
          // PropertyNotFoundException is wrapped here; other exceptions from the lookup propagate
          // unchanged.
          setPageVariable ( DynamicBeans.getSubPropertyValue (getTarget(), getProperty()) );
        }
        catch (PropertyNotFoundException pnfe)
        { throw new ContainerJspException (pnfe); }

        
        // The body is always evaluated, whatever value was stored.
        return EVAL_BODY_INCLUDE;
    }
        
    //-------------------------------------
    // Tag Extra Info class
    //-------------------------------------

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
        "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/caf/taglib/GetPropertyValueTag.java#2 $$Change: 768839 $";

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
