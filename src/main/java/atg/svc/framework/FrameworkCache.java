/*
 * Stores named objects in one shared map, which get reads and set replaces.
 */
package atg.svc.framework;

import atg.nucleus.GenericService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches data that is used throughout the application.
 */
public class FrameworkCache extends GenericService {

  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/FrameworkCache.java#2 $$Change: 768842 $";

  private Map m_cache;

  public FrameworkCache() {
      // A ConcurrentHashMap allows concurrent calls without locking, but it throws
      // NullPointerException for a null name or value.
      m_cache = new ConcurrentHashMap<String,Object>();
  }

  public Object get ( String  name ) {
      return m_cache.get(name);
  }

  public void set ( String name, Object value ) {
      m_cache.put(name,value);
  }


}
