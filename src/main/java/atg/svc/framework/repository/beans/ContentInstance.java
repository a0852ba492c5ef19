package atg.svc.framework.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * This is the local interface of the content instance object that allows access to all of the
 * business methods defined on the java object.
 */
public abstract interface ContentInstance extends EJBLocalObject, InstanceObject {


  /**
   * This property is a Java representation of attribute <code>body</code>.  Contains the body of the
      resource object.
   *
   * <table border="1" width="50%">
   * <tr><td><pre><b>Property</b></pre></td><td><pre><b>Value</b></pre></td></tr>
   * <tr><td><pre>Class&nbsp;name</pre></td><td><pre><code>body</code></pre></td></tr>
   * <tr><td><pre>Type</pre></td><td><pre><code>String</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Delete</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Insert</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Update</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Cacheable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Collection&nbsp;Or&nbsp;Map</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Derived</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Id&nbsp;Property</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Multi&nbsp;Valued</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Queryable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Required</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Readable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Writable</pre></td><td><pre><code>true</code></pre></td></tr>
   * </table>
   *
   */
  public String getBody()
    throws EJBException;


  /**
   * This is the write method that correlates with <code>getBody()</code>.
   *
   * @see #getBody
   */
  public void setBody(String pBody)
    throws EJBException;


  /**
   * This property is a Java representation of attribute <code>contentId</code>.  A unique identifier for
      the content item.  This may be used to look the item up by another system.
   *
   * <table border="1" width="50%">
   * <tr><td><pre><b>Property</b></pre></td><td><pre><b>Value</b></pre></td></tr>
   * <tr><td><pre>Class&nbsp;name</pre></td><td><pre><code>contentId</code></pre></td></tr>
   * <tr><td><pre>Type</pre></td><td><pre><code>String</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Delete</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Insert</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Update</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Cacheable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Collection&nbsp;Or&nbsp;Map</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Derived</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Id&nbsp;Property</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Multi&nbsp;Valued</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Queryable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Required</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Readable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Writable</pre></td><td><pre><code>true</code></pre></td></tr>
   * </table>
   *
   */
  public String getContentId()
    throws EJBException;


  /**
   * This is the write method that correlates with <code>getContentId()</code>.
   *
   * @see #getContentId
   */
  public void setContentId(String pContentId)
    throws EJBException;


  /**
   * This property is a Java representation of attribute <code>mimeType</code>.  The mime type of the content.
   *
   * <table border="1" width="50%">
   * <tr><td><pre><b>Property</b></pre></td><td><pre><b>Value</b></pre></td></tr>
   * <tr><td><pre>Class&nbsp;name</pre></td><td><pre><code>mimeType</code></pre></td></tr>
   * <tr><td><pre>Type</pre></td><td><pre><code>String</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Delete</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Insert</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Update</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Cacheable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Collection&nbsp;Or&nbsp;Map</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Derived</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Id&nbsp;Property</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Multi&nbsp;Valued</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Queryable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Required</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Readable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Writable</pre></td><td><pre><code>true</code></pre></td></tr>
   * </table>
   *
   */
  public String getMimeType()
    throws EJBException;


  /**
   * This is the write method that correlates with <code>getMimeType()</code>.
   *
   * @see #getMimeType
   */
  public void setMimeType(String pMimeType)
    throws EJBException;


  /**
   * This property is a Java representation of attribute <code>otherContext</code>.  This is an opaque field
      that could be used by tools storing the content in some other system.  This
      could be an XPath to find the item in a source document or some other
      indication.
   *
   * <table border="1" width="50%">
   * <tr><td><pre><b>Property</b></pre></td><td><pre><b>Value</b></pre></td></tr>
   * <tr><td><pre>Class&nbsp;name</pre></td><td><pre><code>otherContext</code></pre></td></tr>
   * <tr><td><pre>Type</pre></td><td><pre><code>String</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Delete</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Insert</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Update</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Cacheable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Collection&nbsp;Or&nbsp;Map</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Derived</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Id&nbsp;Property</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Multi&nbsp;Valued</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Queryable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Required</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Readable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Writable</pre></td><td><pre><code>true</code></pre></td></tr>
   * </table>
   *
   */
  public String getOtherContext()
    throws EJBException;


  /**
   * This is the write method that correlates with <code>getOtherContext()</code>.
   *
   * @see #getOtherContext
   */
  public void setOtherContext(String pOtherContext)
    throws EJBException;


  /**
   * This property is a Java representation of attribute <code>url</code>.  The URL to the source object.
   *
   * <table border="1" width="50%">
   * <tr><td><pre><b>Property</b></pre></td><td><pre><b>Value</b></pre></td></tr>
   * <tr><td><pre>Class&nbsp;name</pre></td><td><pre><code>url</code></pre></td></tr>
   * <tr><td><pre>Type</pre></td><td><pre><code>String</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Delete</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Insert</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Update</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Cacheable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Collection&nbsp;Or&nbsp;Map</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Derived</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Id&nbsp;Property</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Multi&nbsp;Valued</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Queryable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Required</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Readable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Writable</pre></td><td><pre><code>true</code></pre></td></tr>
   * </table>
   *
   */
  public String getUrl()
    throws EJBException;


  /**
   * This is the write method that correlates with <code>getUrl()</code>.
   *
   * @see #getUrl
   */
  public void setUrl(String pUrl)
    throws EJBException;


  /**
   * This property is a Java representation of attribute <code>urlYn</code>.  A flag indicating if the body
      contains the content, or if <code>url</code> contains the content.
   *
   * <table border="1" width="50%">
   * <tr><td><pre><b>Property</b></pre></td><td><pre><b>Value</b></pre></td></tr>
   * <tr><td><pre>Class&nbsp;name</pre></td><td><pre><code>urlYn</code></pre></td></tr>
   * <tr><td><pre>Type</pre></td><td><pre><code>boolean</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Delete</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Insert</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Update</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Cacheable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Collection&nbsp;Or&nbsp;Map</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Derived</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Id&nbsp;Property</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Multi&nbsp;Valued</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Queryable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Required</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Readable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Writable</pre></td><td><pre><code>true</code></pre></td></tr>
   * </table>
   *
   */
  public boolean isUrlYn()
    throws EJBException;


  /**
   * This is the write method that correlates with <code>isUrlYn()</code>.
   *
   * @see #isUrlYn
   */
  public void setUrlYn(boolean pUrlYn)
    throws EJBException;



  /**
   * This is a business method.
   *
   **/
  public boolean isRemoved()
    throws EJBException;

  /**
   * This is a business method.
   *
   **/
  public void copyTo(ContentInstance pTarget)
    throws EJBException;

  /**
   * This is a business method.
   *
   **/
  public void writeInstance()
    throws EJBException;

  /**
   * This is a business method.
   *
   **/
  public void prepareInstanceForWrite()
    throws EJBException;


  /**
   * This method identifies whether or not this instance is mutable.
   *
   **/
  public boolean _isMutable();

}
