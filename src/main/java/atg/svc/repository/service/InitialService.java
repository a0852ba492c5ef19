package atg.svc.repository.service;

import atg.core.exception.ContainerRuntimeException;
import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Generic service that can be loaded in your application 
 * to perform an initialization step. 
 * <p>
 * This service takes one property, initializers, which is a list of classes that 
 * should be called in order to initialize necessary data or items in your application. 
 * Each class listed should have a public static initialize() method that takes in no 
 * parameters. 
 * <p>
 * If multiple initialize() methods are to be used, use multiple classes, or create a 
 * single class that has one initialize() method. This will allow multiple initialize()
 * methods to be called in a specific order.
 * 
 */
public class InitialService extends GenericService {
  
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/InitialService.java#2 $$Change: 768842 $";

  /** array of classes to initialize. */
  private String[] mInitializers;
  
  /**
   * @return the mInitializers
   */
  public String[] getInitializers() {
    return this.mInitializers;
  }

  /**
   * @param pInitializers the mInitializers to set
   */
  public void setInitializers(String[] pInitializers) {
    this.mInitializers = pInitializers;
  }

  /**
   * This method is called to start up this Service.
   * The doStartService method is responsible for performing 
   * any operation needed to prepare a service for use. 
   * <P>This method calls the initializeDataModels() method.
   * 
   * @throws ServiceException if an error occurs while starting the service
   */
  public void doStartService() throws ServiceException {
    initializeDataModels();
  }

  private static String sInitializeExceptionMsg = "caught exception trying to initialize: ";
  
  /**
   * Initialize the default data model.
   */
  private void initializeDataModels() {

    // A null array means no initializers were configured, so startup does nothing.
    String[] inits = getInitializers();
    if (inits == null) {
      return;
    }
    // Initializers run in array order. The first failure throws out of startup, and the remaining
    // initializers are never called.
    for (String initializer : inits) {
      logInfo("Initializing repository package: " + initializer);
      try {
        Class[] paramDefs = new Class[0];
        // Class.forName also runs the class's static initializers before initialize is looked up.
        Class initClass = Class.forName(initializer);
        Method initMethod = initClass
              .getMethod("initialize", paramDefs);
        // The null receiver means initialize must be static. getMethod only finds public methods,
        // and the empty parameter array matches only the no-argument form.
        initMethod.invoke(null);
      } catch (ClassNotFoundException e) {
        throw new ContainerRuntimeException(sInitializeExceptionMsg
            + initializer, e);
      } catch (NoSuchMethodException e) {
        throw new ContainerRuntimeException(sInitializeExceptionMsg
            + initializer, e);
      } catch (SecurityException e) {
        throw new ContainerRuntimeException(sInitializeExceptionMsg
            + initializer, e);
      } catch (IllegalAccessException e) {
        throw new ContainerRuntimeException(sInitializeExceptionMsg
            + initializer, e);
      } catch (IllegalArgumentException e) {
        throw new ContainerRuntimeException(sInitializeExceptionMsg
            + initializer, e);
      } catch (InvocationTargetException e) {
        throw new ContainerRuntimeException(sInitializeExceptionMsg
            + initializer, e);
      }
    }
  }
}
