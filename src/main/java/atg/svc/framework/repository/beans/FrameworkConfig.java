package atg.svc.framework.repository.beans;

import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * This is the local interface of the framework configuration object that allows access to all of the
 * business methods defined on the java object.
 */
public abstract interface FrameworkConfig extends EJBLocalObject, ConfigurationObject {


  /**
   * This property is a Java representation of attribute <code>currentTabId</code>.  References a definition
      of the tab that is displayed when the Framework is opened.
   *
   * <table border="1" width="50%">
   * <tr><td><pre><b>Property</b></pre></td><td><pre><b>Value</b></pre></td></tr>
   * <tr><td><pre>Class&nbsp;name</pre></td><td><pre><code>currentTabId</code></pre></td></tr>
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
  public String getCurrentTabId()
    throws EJBException;

  /**
   * This is the write method that correlates with <code>getCurrentTabId()</code>.
   *
   * @see #getCurrentTabId
   */
  public void setCurrentTabId(String pCurrentTabId)
    throws EJBException;

  /**
   * This property is a Java representation of attribute <code>frameworkId</code>.  Scoping property for configuration repository.
   *
   * <table border="1" width="50%">
   * <tr><td><pre><b>Property</b></pre></td><td><pre><b>Value</b></pre></td></tr>
   * <tr><td><pre>Class&nbsp;name</pre></td><td><pre><code>frameworkId</code></pre></td></tr>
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
  public String getFrameworkId()
    throws EJBException;

  /**
   * This is the write method that correlates with <code>getFrameworkId()</code>.
   *
   * @see #getFrameworkId
   */
  public void setFrameworkId(String pFrameworkId)
    throws EJBException;

  /**
   * This property is a Java representation of attribute <code>id</code>.  The id is used to identify this object as a singleton.
      It must always be set to 'framework'.
   *
   * <table border="1" width="50%">
   * <tr><td><pre><b>Property</b></pre></td><td><pre><b>Value</b></pre></td></tr>
   * <tr><td><pre>Class&nbsp;name</pre></td><td><pre><code>id</code></pre></td></tr>
   * <tr><td><pre>Type</pre></td><td><pre><code>String</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Delete</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Insert</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Update</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Cacheable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Collection&nbsp;Or&nbsp;Map</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Derived</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Id&nbsp;Property</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Multi&nbsp;Valued</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Queryable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Required</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Readable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Writable</pre></td><td><pre><code>true</code></pre></td></tr>
   * </table>
   *
   */
  public String getId()
    throws EJBException;

  /**
   * This is the write method that correlates with <code>getId()</code>.
   *
   * @see #getId
   */
  public void setId(String pId)
    throws EJBException;

  /**
   * This property is a Java representation of attribute <code>tabIds</code>.  Provides a definition of which tab definitions are available
      in the Framework.
   *
   * <table border="1" width="50%">
   * <tr><td><pre><b>Property</b></pre></td><td><pre><b>Value</b></pre></td></tr>
   * <tr><td><pre>Class&nbsp;name</pre></td><td><pre><code>tabIds</code></pre></td></tr>
   * <tr><td><pre>Type</pre></td><td><pre><code>List</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Delete</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Insert</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Cascade&nbsp;Update</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Cacheable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Collection&nbsp;Or&nbsp;Map</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Derived</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Id&nbsp;Property</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Multi&nbsp;Valued</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Queryable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Required</pre></td><td><pre><code>false</code></pre></td></tr>
   * <tr><td><pre>Readable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Writable</pre></td><td><pre><code>true</code></pre></td></tr>
   * <tr><td><pre>Is&nbsp;Sorted</pre></td><td><pre><code>true</code></pre></td></tr>
   * </table>
   *
   */
  public List getTabIds()
    throws EJBException;

  /**
   * This is the write method that correlates with <code>getTabIds()</code>.
   *
   * @see #getTabIds
   */
  public void setTabIds(List pTabIds)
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
  public void copyTo(FrameworkConfig pTarget)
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
