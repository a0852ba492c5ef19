/*
 * A Nucleus service that supplies the definition homes and the framework object home. Each home
 * can be set as a property; if it is not set, the getter creates it on first use. Definition types
 * default to an XML-backed home from atg.svc.framework.xml, and the object home defaults to a
 * _FrameworkObjectHome_BeanImpl. The FrameworkXMLManager has no default and is returned exactly as
 * set. A static accessor resolves the component at a fixed Nucleus path and caches it, so callers
 * can reach the configured homes without having it injected.
 */
package atg.svc.framework.repository.beans;

import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.svc.framework.xml.CellDefinitionXMLHome;
import atg.svc.framework.xml.ContentDefinitionXMLHome;
import atg.svc.framework.xml.FrameworkDefinitionXMLHome;
import atg.svc.framework.xml.FrameworkXMLManager;
import atg.svc.framework.xml.PanelDefinitionXMLHome;
import atg.svc.framework.xml.PanelStackDefinitionXMLHome;
import atg.svc.framework.xml.SkinDefinitionXMLHome;
import atg.svc.framework.xml.TabDefinitionXMLHome;
import atg.svc.framework.xml.TemplateDefinitionXMLHome;

/**
 * This is the class of the Service Framework XML homes.
 * 
 */
@SuppressWarnings("nls")
public class ServiceFrameworkXMLHomes extends GenericService {
  
  public static String CLASS_VERSION = 
  "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/ServiceFrameworkXMLHomes.java#2 $$Change: 768842 $";
    
  /**
   * Each definition-home field is null until its setter is called or its getter first builds the
   * default. A value given through the setter takes precedence, because the getter only fills a
   * field that is null.
   */
  protected PanelStackDefinitionHome mPanelStackDefinitionHome;
  protected PanelDefinitionHome mPanelDefinitionHome;
  protected FrameworkDefinitionHome mFrameworkDefinitionHome;
  protected ContentDefinitionHome mContentDefinitionHome;
  protected TabDefinitionHome mTabDefinitionHome;
  protected CellDefinitionHome mCellDefinitionHome;
  protected SkinDefinitionHome mSkinDefinitionHome;
  protected TemplateDefinitionHome mTemplateDefinitionHome;
  protected FrameworkObjectHome mFrameworkObjectHome;
  /**
   * No default is built for this field, so getFrameworkXMLManager returns null until the setter
   * has been called.
   */
  protected FrameworkXMLManager mFrameworkXMLManager;
  
  /**
   * Returns the FrameworkXMLManager.
   */
  public FrameworkXMLManager getFrameworkXMLManager() {
    return mFrameworkXMLManager;
  }
    
  /**
   * Sets the FrameworkXMLManager.
   */
  public void setFrameworkXMLManager( FrameworkXMLManager pFrameworkXMLManager ) {
    mFrameworkXMLManager = pFrameworkXMLManager;
  }
  
  /**
   * Returns the FrameworkObjectHome.
   */
  public FrameworkObjectHome getFrameworkObjectHome() {
    // This is a lazy default: the first call on a component with no configured home creates one,
    // and later calls return that same object. Passing null to the setter makes the next get build
    // a fresh default.
    if(mFrameworkObjectHome == null) {
      mFrameworkObjectHome = new _FrameworkObjectHome_BeanImpl();
    }
    return mFrameworkObjectHome;
  }
  
  /**
   * Sets the FrameworkObjectHome.
   */
  public void setFrameworkObjectHome( FrameworkObjectHome pFrameworkObjectHome ) {
    // Replaces the home outright; callers that already fetched the previous home keep using that
    // object.
    mFrameworkObjectHome = pFrameworkObjectHome;
  }
  
  /**
   * Returns the PanelStackDefinitionHome.
   */
  public PanelStackDefinitionHome getPanelStackDefinitionHome() {
    if(mPanelStackDefinitionHome == null) {
      // Each component instance builds its own default, so two ServiceFrameworkXMLHomes instances
      // never share a lazily created home.
      mPanelStackDefinitionHome = new PanelStackDefinitionXMLHome();
    }
    return mPanelStackDefinitionHome;
  }
  
  /**
   * Sets the PanelStackDefinitionHome.
   */
  public void setPanelStackDefinitionHome( PanelStackDefinitionHome pPanelStackDefinitionHome ) {
    mPanelStackDefinitionHome = pPanelStackDefinitionHome;
  }
  
  /**
   * Returns the SkinDefinitionHome.
   */
  public SkinDefinitionHome getSkinDefinitionHome() {
    if(mSkinDefinitionHome == null) {
      mSkinDefinitionHome = new SkinDefinitionXMLHome();
    }
    return mSkinDefinitionHome;
  }
  
  /**
   * Sets the SkinDefinitionHome.
   */
  public void setSkinDefinitionHome( SkinDefinitionHome pSkinDefinitionHome ) {
    mSkinDefinitionHome = pSkinDefinitionHome;
  }
  
  /**
   * Returns the TemplateDefinitionHome.
   */
  public TemplateDefinitionHome getTemplateDefinitionHome() {
    if(mTemplateDefinitionHome  == null) {
      mTemplateDefinitionHome = new TemplateDefinitionXMLHome();
    }
    return mTemplateDefinitionHome;
  }
  
  /**
   * Sets the TemplateDefinitionHome.
   */
  public void setTemplateDefinitionHome( TemplateDefinitionHome pTemplateDefinitionHome ) {
    mTemplateDefinitionHome = pTemplateDefinitionHome;
  }
  
  /**
   * Returns the PanelDefinitionHome.
   */
  public PanelDefinitionHome getPanelDefinitionHome() {
    if(mPanelDefinitionHome  == null) {
      mPanelDefinitionHome = new PanelDefinitionXMLHome();
    }
    return mPanelDefinitionHome;
  }
  
  /**
   * Sets the PanelDefinitionHome.
   */
  public void setPanelDefinitionHome( PanelDefinitionHome pPanelDefinitionHome ) {
    mPanelDefinitionHome = pPanelDefinitionHome;
  }
  
  /**
   * Returns the FrameworkDefinitionHome.
   */
  public FrameworkDefinitionHome getFrameworkDefinitionHome() {
    if(mFrameworkDefinitionHome  == null) {
      mFrameworkDefinitionHome = new FrameworkDefinitionXMLHome();
    }
    return mFrameworkDefinitionHome;
  }
  
  /**
   * Sets the FrameworkDefinitionHome.
   */
  public void setFrameworkDefinitionHome( FrameworkDefinitionHome pFrameworkDefinitionHome ) {
    mFrameworkDefinitionHome = pFrameworkDefinitionHome;
  }
  
  /**
   * Returns the ContentDefinitionHome.
   */
  public ContentDefinitionHome getContentDefinitionHome() {
    if(mContentDefinitionHome  == null) {
      mContentDefinitionHome = new ContentDefinitionXMLHome();
    }
    return mContentDefinitionHome;
  }
  
  /**
   * Sets the ContentDefinitionHome.
   */
  public void setContentDefinitionHome( ContentDefinitionHome pContentDefinitionHome ) {
    mContentDefinitionHome = pContentDefinitionHome;
  }
  
  /**
   * Returns the TabDefinitionHome.
   */
  public TabDefinitionHome getTabDefinitionHome() {
    if(mTabDefinitionHome  == null) {
      mTabDefinitionHome = new TabDefinitionXMLHome();
    }
    return mTabDefinitionHome;
  }
  
  /**
   * Sets the TabDefinitionHome.
   */
  public void setTabDefinitionHome( TabDefinitionHome pTabDefinitionHome ) {
    mTabDefinitionHome = pTabDefinitionHome;
  }
  
  /**
   * Returns the CellDefinitionHome.
   */
  public CellDefinitionHome getCellDefinitionHome() {
    if(mCellDefinitionHome  == null) {
      mCellDefinitionHome = new CellDefinitionXMLHome();
    }
    return mCellDefinitionHome;
  }
  
  /**
   * Sets the CellDefinitionHome.
   */
  public void setCellDefinitionHome( CellDefinitionHome pCellDefinitionHome ) {
    mCellDefinitionHome = pCellDefinitionHome;
  }
  
  // the Nucleus path of this component
  public static String mServiceFrameworkXMLHomesComponentPath = "/atg/svc/framework/xml/ServiceFrameworkXMLHomes";
  
  // cached instance of this component, resolved on first use
  protected static ServiceFrameworkXMLHomes mServiceFrameworkXMLHomes;

  /**
   * Find the ServiceFrameworkXMLHomes component.
   */
  public static ServiceFrameworkXMLHomes getServiceFrameworkXMLHomes() {
    // Resolves through the global Nucleus only while the cache is null. If resolveName returns
    // null, nothing is cached and the next call looks the component up again. If a component of
    // another type is at that path, the cast throws ClassCastException.
    if(mServiceFrameworkXMLHomes == null) {
      mServiceFrameworkXMLHomes = (ServiceFrameworkXMLHomes)Nucleus.getGlobalNucleus()
          .resolveName(mServiceFrameworkXMLHomesComponentPath);
    }
    // Returns the cached component, or null when the path did not resolve.
    return mServiceFrameworkXMLHomes;
  }

}
