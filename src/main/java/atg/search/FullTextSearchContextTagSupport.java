/*
 * Turns full-text search tag attributes into a FullTextSearchContext and publishes it as the page
 * variable, using the base tag's doStartTag flow. The base class calls createSearchContext, fills
 * the shared paging, sort and date fields, and then calls populateSearchContext. This class routes
 * both of those steps to full-text versions: it first copies the text and the search system
 * properties, then runs the subclass hook. Search system properties may be given as an object or
 * as a string that gets wrapped into one, but not both in one use of the tag. Per-instance flags
 * record which of the two was set, and release clears them.
 */
package atg.search;

import atg.core.util.ResourceUtils;
import atg.core.util.StringUtils;
import atg.service.dynamo.LangLicense;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.ResourceBundle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/** 
 *  <p>
 *  A {@link FullTextSearchContextTagSupport} provides a wrapper for the text and search
 *  system properties passed from a full text search tag.
 *  
 **/
public abstract class FullTextSearchContextTagSupport 
  extends SearchContextTagSupport 
{
  public static String CLASS_VERSION = 
    "$Id: //application/CAF/version/10.2/src/classes/atg/search/FullTextSearchContextTagSupport.java#2 $$Change: 768839 $";

  private static final String MY_RESOURCE_NAME = 
    "atg.search.TagSupportResources";
  
  private static ResourceBundle sResourceBundle =
    ResourceBundle.getBundle(MY_RESOURCE_NAME, LangLicense.getLicensedDefault());
    
  
  /**
   * Property: <b>text</b>.
   *  The search text passed by the user.
   */
  protected String mText = null;
  public String getText () {
    return mText;
  }
  public void setText (String pText) {
    mText = pText;
  }
  
  /**
   * Property: <b>SearchSystemProperties</b>.
   *  Properties that are associated with a search session.
   */
  protected SearchSystemProperties mSearchSystemProperties = null;
  /**
   * Becomes true as soon as setSearchSystemProperties is called, even with null; together with the
   * string flag it detects a tag that sets both attributes.
   */
  protected boolean mSearchSystemPropertiesSet = false; 
  public SearchSystemProperties getSearchSystemProperties () {
    return mSearchSystemProperties;
  }
  public void setSearchSystemProperties (SearchSystemProperties pSSP) {
    mSearchSystemPropertiesSet = true;
    mSearchSystemProperties = pSSP;
  }

  /**
   * Property: <b>SearchSystemPropertiesString</b>.
   */
  protected String mSearchSystemPropertiesString = null;
  protected boolean mSearchSystemPropertiesStringSet = false; 
  public String getSearchSystemPropertiesString () {
    return mSearchSystemPropertiesString;
  }
  public void setSearchSystemPropertiesString (String pSearchSystemPropertiesString) {
    mSearchSystemPropertiesStringSet = true;
    mSearchSystemPropertiesString = pSearchSystemPropertiesString;
  }


  /**
   * Clears every attribute so the tag can be reused. The setters called here set the flags to
   * true, so each flag is reset after its setter; without that, a reused tag given only the other
   * attribute would fail the both-set check.
   */
  public void release () {
    super.release();
    setText(null);
    setSearchSystemProperties(null);
    mSearchSystemPropertiesSet = false;
    setSearchSystemPropertiesString(null);
    mSearchSystemPropertiesStringSet = false;
  }
  
  /**
   * Contexts that are not a FullTextSearchContext are left unchanged. Otherwise the tag values are
   * copied before the subclass hook runs, so a subclass can read or replace them.
   */
  protected final void populateSearchContext (SearchContext pSearchContext)
    throws JspException 
  {
    if (!(pSearchContext instanceof FullTextSearchContext)) return;
    FullTextSearchContext ctx = (FullTextSearchContext)pSearchContext;
    populateFullTextSearchContextInternal(ctx);
    populateFullTextSearchContext(ctx);
  }

  protected void populateFullTextSearchContextInternal (FullTextSearchContext pSearchContext) 
    throws JspException 
  {
    String text = getText();
    // Blank or null text leaves the context's text as it was.
    if ( !StringUtils.isBlank(text)) {
      pSearchContext.setText(text);
    }

    // Both flags being true throws a JspException with the localized attributeXOR message, even if
    // one of the attributes was given as null.
    if (mSearchSystemPropertiesSet && mSearchSystemPropertiesStringSet) {
      String[] args = { "fullTextSearchContextTagSupport", "mSearchSystemProperties", 
                     "mSearchSystemPropertiesString" };
      throw new JspException(
              ResourceUtils.getMsgResource("attributeXOR", MY_RESOURCE_NAME, sResourceBundle, args));      
    }
    SearchSystemProperties ssp = getSearchSystemProperties();
    if (ssp != null ) {
      pSearchContext.setSearchSystemProperties(getSearchSystemProperties());
    }
    String sspString = getSearchSystemPropertiesString();
    // A non-blank string is turned into a properties object by createSearchSystemProperties and
    // stored on the context.
    if (!StringUtils.isBlank(sspString)) {
      pSearchContext.setSearchSystemProperties(
          createSearchSystemProperties(getSearchSystemPropertiesString())
      );
    }
    
  }
  /**
   * Empty hook for subclasses to set further full-text fields; it runs after the tag values have
   * been copied.
   */
  protected void populateFullTextSearchContext (FullTextSearchContext pSearchContext)
    throws JspException 
  {

  }

  /**
   * Final, so every context this tag builds comes from createFullTextSearchContext, which is what
   * lets populateSearchContext cast it.
   */
  protected final SearchContext createSearchContext ()
    throws JspException 
  {
    return createFullTextSearchContext();
  }
  
  /**
   * Returns null for a blank string, otherwise a SearchSystemPropertiesImpl that holds the string
   * as its state.
   */
  protected SearchSystemProperties createSearchSystemProperties (String pValue) {
    if (StringUtils.isBlank(pValue)) return null;
    return new SearchSystemPropertiesImpl(pValue);
  }
  protected abstract FullTextSearchContext createFullTextSearchContext ()
    throws JspException;


  /**
   * Reports the FullTextSearchContext class name as the type of the page variable.
   */
  public abstract static class TEI extends PageVariableTagSupport.TEI
  {
    protected String getIdType ( TagData pData ) {
      return FullTextSearchContext.class.getName();
    }
  }
}
