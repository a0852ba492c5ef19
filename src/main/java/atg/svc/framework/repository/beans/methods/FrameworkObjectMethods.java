package atg.svc.framework.repository.beans.methods;

import atg.service.perfmonitor.PerformanceMonitor;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.svc.framework.repository.beans.ContentDefinition;
import atg.svc.framework.repository.beans.FrameworkObject;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.TemplateDefinition;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.ejb.FinderException;

/**
 * FrameworkObjectMethods contains method definitions
 *
 */
public class FrameworkObjectMethods extends atg.svc.framework.repository.beans.methods.SiteFrameworkMethods {

  //-------------------------------------
  // class version string
  //-------------------------------------

  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/methods/FrameworkObjectMethods.java#2 $$Change: 768842 $";


  //-------------------------------------
  public FrameworkObjectMethods() {
    super();
  }


  /**
   * Returns a map of Contents for the this definition
   * @param pObject The FrameworkObject object for which the contents are to be returned
   * @return a map of Content objects
   * @exception ObjectNotFoundException
   */
  public Map getContents( atg.svc.framework.repository.beans.FrameworkObject pObject ) throws ObjectNotFoundException {
    // start and end are paired in try/finally, so the operation is closed even when the lookup
    // throws.
    String PERFMON_OP = "FrameworkObjectMethods";
    String PERFMON_PARAM = "getContents";

    try {
      if (PerformanceMonitor.isEnabled())  PerformanceMonitor.startOperation(PERFMON_OP, PERFMON_PARAM);
      // 1 must match the content case labels in getFrameworkObjects.
      return getFrameworkObjects( 1, pObject ); // content type
    }
    finally {
      if (PerformanceMonitor.isEnabled())  PerformanceMonitor.endOperation(PERFMON_OP, PERFMON_PARAM);
    }
  }

  /**
   * Returns a map of Templates for the this definition
   * @param pObject The FrameworkObject object for which the templates are to be returned
   * @return a map of Template objects
   * @exception ObjectNotFoundException
   */
  public Map getTemplates( FrameworkObject pObject ) throws ObjectNotFoundException {
    String PERFMON_OP = "FrameworkObjectMethods";
    String PERFMON_PARAM = "getTemplates";

    try {
      if (PerformanceMonitor.isEnabled())  PerformanceMonitor.startOperation(PERFMON_OP, PERFMON_PARAM);
      // 8 must match the template case labels in getFrameworkObjects.
      return getFrameworkObjects( 8, pObject ); // template type
    }
    finally {
      if (PerformanceMonitor.isEnabled())  PerformanceMonitor.endOperation(PERFMON_OP, PERFMON_PARAM);
    }
  }

  /**
   * Utility method used for generic retrieval of objects associated with the FrameworkObject
   * @param pItemType The type of object to be returned.
   * @param pObject The FrameworkObject object for which the objects are to be returned
   * @return a map of objects specified by the pItemType
   * @exception ObjectNotFoundException
   */
  public Map getFrameworkObjects( int pItemType, FrameworkObject pObject ) throws ObjectNotFoundException {
    String method = "FrameworkObjectMethods.getFrameworkObjects";
    Map objects = null;
    // The per-request cache key combines the method name, type code and object id. Contents of
    // object "abc" use "FrameworkObjectMethods.getFrameworkObjects:1:abc", and templates of the
    // same object use ":8:abc", so the two never share an entry.
    StringBuilder buf = new StringBuilder(method);
    buf.append(':').append(pItemType).append(':').append(pObject.getId());
    String cacheKey = buf.toString();
    DynamoHttpServletRequest request = ServletUtil.getCurrentRequest();

    // With no current request nothing is read from or written to the cache, and every call runs
    // all lookups.
    if (request != null){
      objects = (Map)request.getAttribute(cacheKey);
      // A cached map is returned as the same instance, so every caller in the request shares it.
      if (objects != null)
        return objects;
    }

    // A type code other than 1 or 8 leaves this empty, giving an empty map that is still cached.
    Map m = Collections.EMPTY_MAP;
    objects = new HashMap();

    try {
      switch ( pItemType ) {
      case 1: // content
        m = pObject.getContentIds();
        break;
      case 8: // template
        m = pObject.getTemplateIds();
        break;
      }

      Iterator it = m.entrySet().iterator();
      while( it.hasNext() ) {
        // Keys of the id map become keys of the result. Each value is an id replaced by the
        // definition it resolves to.
        Map.Entry entry = (Map.Entry)it.next();
        String frameworkKey = (String)entry.getKey();
        String frameworkId = (String)entry.getValue();
        switch ( pItemType ) {
        case 1:
          ContentDefinition contentDefinition = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getContentDefinitionHome().findByUserSiteIdAndContentId( pObject.getAppId(), frameworkId );
          objects.put( frameworkKey, contentDefinition );
          break;
        case 8:
          TemplateDefinition templateDefinition = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getTemplateDefinitionHome().findByUserSiteIdAndTemplateId( pObject.getAppId(), frameworkId );
          objects.put( frameworkKey, templateDefinition );
          break;
        }

      }
      // The map is cached only after every lookup succeeded. A FinderException leaves nothing
      // cached, so a later call in the same request retries.
      if (request != null) {
        request.setAttribute(cacheKey, objects);
      }
    } catch( FinderException e ) {
      // The first failed lookup aborts the call, and no partial map is returned.
      throw new ObjectNotFoundException( "Unable to find framework object", e );
    }
    return objects;
  }


}
