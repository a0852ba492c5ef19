/*
 * JAXB object factory that hands out new, empty beans for the root FrameworkTemplate, for each
 * definition type it lists, and for the xml Entry and IdEntry helpers. Loading the class first
 * runs FrameworkObjectObjectType.initialize in a static block. A DataModelException there is
 * logged through the ServiceFrameworkXMLHomes singleton with a message from the layered resource
 * bundle instead of being thrown, so the class still loads. The bundle field comes before that
 * block because static initializers run in textual order, so the bundle is ready when the error
 * path needs it.
 */
package atg.svc.framework.repository.beans;

import atg.core.i18n.LayeredResourceBundle;
import atg.core.util.ResourceUtils;
import atg.datamodel.DataModelException;
import atg.service.dynamo.LangLicense;
import atg.svc.framework.xml.Entry;
import atg.svc.framework.xml.IdEntry;

import java.util.ResourceBundle;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB finds these create methods through this annotation when a context is built for the
 * package's classes.
 */
@XmlRegistry
public class ObjectFactory {
  //
  //- CLASS_VERSION
  //

  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/ObjectFactory.java#2 $$Change: 768842 $";

  //-------------------------------------------------------------------------
  //
  // Constants
  //
  //-------------------------------------------------------------------------
  final static String MY_RESOURCE_NAME = "atg.svc.framework.xml.ServiceFrameworkResources";
  //------------------------------------
  //
  // Members
  //
  //-------------------------------------------------------------------------
  static private ResourceBundle sResourceBundle =
    LayeredResourceBundle.getBundle(MY_RESOURCE_NAME, LangLicense.getLicensedDefault());
  //-------------------------------------------------------------------------
  //
  // Construction
  //
  //-------------------------------------------------------------------------
  static {
    try {
      // Runs once per class loader, before any factory method or other static member of this class
      // is used.
      atg.svc.framework.repository.beans.FrameworkObjectObjectType.initialize();
    }
    catch (DataModelException ex) {
      // log the failure instead of aborting class initialization
      ServiceFrameworkXMLHomes svcfh =
        ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
      // Nothing is written unless error logging is enabled; otherwise the failure passes without a
      // trace.
      if(svcfh.isLoggingError()) {
        // The exception goes along with the looked-up message, so its details reach the log as
        // well.
        svcfh.logError(
          ResourceUtils.getMsgResource("ERROR_INITIALIZE_FRAMEWORK_OBJECT_OBJECT_TYPE",
                                       ObjectFactory.MY_RESOURCE_NAME, sResourceBundle), ex
        );
      }
    }
  }
  //-------------------------------------------------------------------------
  //
  // Factory methods
  //
  //-------------------------------------------------------------------------
  public _ContentDefinition_BeanImpl createContentDefinition() {
    // Each create method returns a new instance on every call; nothing is cached or shared between
    // callers.
    return(new _ContentDefinition_BeanImpl());
  }
  //-------------------------------------------------------------------------
  public Entry createEntry() {
    return(new Entry());
  }
  //-------------------------------------------------------------------------
  public IdEntry createIdEntry() {
    return(new IdEntry());
  }
  //-------------------------------------------------------------------------
  public _PanelDefinition_BeanImpl createPanelDefinition() {
    return(new _PanelDefinition_BeanImpl());
  }
  //-------------------------------------------------------------------------
  public _PanelStackDefinition_BeanImpl createPanelStackDefinition() {
    return(new _PanelStackDefinition_BeanImpl());
  }
  //-------------------------------------------------------------------------
  public _FrameworkDefinition_BeanImpl createFrameworkDefinition() {
    return(new _FrameworkDefinition_BeanImpl());
  }
  //-------------------------------------------------------------------------
  public _CellDefinition_BeanImpl createCellDefinition() {
    return(new _CellDefinition_BeanImpl());
  }
  //-------------------------------------------------------------------------
  public _TabDefinition_BeanImpl createTabDefinition() {
    return(new _TabDefinition_BeanImpl());
  }
  //-------------------------------------------------------------------------
  public FrameworkTemplate createFrameworkTemplate() {
    // The returned template's lists stay null until first read through their getters, which then
    // create them empty.
    return(new FrameworkTemplate());
  }
  //-------------------------------------------------------------------------
  public _TemplateDefinition_BeanImpl createTemplateDefinition() {
    return(new _TemplateDefinition_BeanImpl());
  }
  //-------------------------------------------------------------------------
  public _SkinDefinition_BeanImpl createSkinDefinition() {
    return(new _SkinDefinition_BeanImpl());
  }
  //-------------------------------------------------------------------------
} // end of atg.svc.framework.repository.beans.ObjectFactory
