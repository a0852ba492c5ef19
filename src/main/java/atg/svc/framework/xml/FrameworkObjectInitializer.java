package atg.svc.framework.xml;

import atg.svc.framework.ServiceFrameworkException;

import java.util.List;

/**
 * Interface used to initialize framework objects.
 * 
 */
public interface FrameworkObjectInitializer {
  /**
   * FrameworkXMLManager looks implementations up by object type tag and passes an untyped list,
   * which each one casts to its own type.
   */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/xml/FrameworkObjectInitializer.java#2 $$Change: 768842 $";
  /**
  * Initialize the FrameWorkObjects cache for faster lookup
  * @param pFrameworkObjects a list of frameworks objects to init
  */
  public void initializeFrameworkObjects(List pFrameworkObjects) throws ServiceFrameworkException;
}
