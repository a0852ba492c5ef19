/*
 * Gives callers a static way to reach this factory by looking up the registered component at a
 * fixed path, instead of constructing a new instance.
 */
package atg.svc.repository.service.versioned;

import atg.core.exception.ContainerRuntimeException;
import atg.svc.nucleus.NucleusComponents;
import atg.svc.repository.service.FrameworkServiceFactory;

import javax.naming.NamingException;

public class VersionedFrameworkServiceFactory extends FrameworkServiceFactory
{
//-----------------------------------------------
//FIELDS
//-----------------------------------------------

  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/versioned/VersionedFrameworkServiceFactory.java#2 $$Change: 768842 $";

  /////////////////////////////////////
  // STATIC VARIABLES                //
  /////////////////////////////////////
  private final static String MY_NUCLEUS_PATH = "dynamo:/atg/svc/repository/service/versioned/ServiceFactory";

//-----------------------------------------------
//MAIN METHODS
//-----------------------------------------------

  /**
   * Used to get a handle to the ServiceFactory component.
   */
  public static VersionedFrameworkServiceFactory getInstance () {
    try {

      // Each call performs a fresh lookup; the cast assumes the component at that path is this
      // class and throws ClassCastException otherwise.
      return (VersionedFrameworkServiceFactory) NucleusComponents.lookup(MY_NUCLEUS_PATH);

    } catch (NamingException e) {
      // The checked NamingException becomes an unchecked ContainerRuntimeException, so callers
      // need no try block; the message names the path that failed.
      throw new ContainerRuntimeException("Unable to lookup " + MY_NUCLEUS_PATH);
    }
  }

}    // End of class
