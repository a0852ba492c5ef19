/*
 * Creates two ServiceFrameworkHomes instances and holds them in static fields: one is filled with
 * the _ReposImpl home classes and one with the _BeanImpl home classes. Each of the nineteen homes
 * is stored in a field and then passed to registerHome under a path-style name; after that, the
 * whole set is registered under its prefix. A set is built only while its static field is still
 * null, but the type initializers at the end run on every call to initialize. The getters only
 * read the fields, so the homes are available only after initialize has filled them.
 */
package atg.svc.framework.repository.beans;

import atg.datamodel.DataModelException;
import atg.datamodel.Homes;

/**
 * This is the class for service framework homes.
 * 
 */
@SuppressWarnings("nls")
public class ServiceFrameworkHomes extends Homes {
  /**
   * Holds the set built from the _ReposImpl classes. It stays null until initialize runs, and it
   * is package-visible with no getter here.
   */
  static ServiceFrameworkHomes reposImpl;
  /**
   * Holds the parallel set built from the _BeanImpl classes, under the same field names as
   * reposImpl but registered with the "ServiceFramework/bean/" prefix.
   */
  static ServiceFrameworkHomes beanImpl;

  /**
   * This method initialize the home classes for the service framework
   */
  public static void initialize() throws DataModelException {
    // The instance is stored in reposImpl before any home is registered. If a registerHome call
    // throws DataModelException, the field is left non-null and only partly filled, and a later
    // initialize call skips this whole block.
    if (reposImpl == null) {
      // Registering the homes that represent repository versions
      reposImpl = new ServiceFrameworkHomes();

      // Each home is stored in its field before registerHome is called, so the getter and the
      // registered entry refer to the same object. All nineteen homes follow this
      // assign-then-register pair.
      reposImpl.mConfigurationObjectHome = 
        new _ConfigurationObjectHome_ReposImpl();
      // Every name in this block is the prefix later passed to register, plus "/" and the home's
      // type name; for example "ServiceFramework/repository" + "/ConfigurationObjectHome".
      reposImpl.registerHome("ServiceFramework/repository/ConfigurationObjectHome",
                             reposImpl.mConfigurationObjectHome);

      reposImpl.mFrameworkConfigHome = 
        new _FrameworkConfigHome_ReposImpl();
      reposImpl.registerHome("ServiceFramework/repository/FrameworkConfigHome",
                             reposImpl.mFrameworkConfigHome);

      reposImpl.mContentConfigHome = 
        new _ContentConfigHome_ReposImpl();
      reposImpl.registerHome("ServiceFramework/repository/ContentConfigHome",
                             reposImpl.mContentConfigHome);

      reposImpl.mTemplateConfigHome = 
        new _TemplateConfigHome_ReposImpl();
      reposImpl.registerHome("ServiceFramework/repository/TemplateConfigHome",
                             reposImpl.mTemplateConfigHome);

      reposImpl.mSkinConfigHome = 
        new _SkinConfigHome_ReposImpl();
      reposImpl.registerHome("ServiceFramework/repository/SkinConfigHome",
                             reposImpl.mSkinConfigHome);

      reposImpl.mTabConfigHome = 
        new _TabConfigHome_ReposImpl();
      reposImpl.registerHome("ServiceFramework/repository/TabConfigHome",
                             reposImpl.mTabConfigHome);

      reposImpl.mCellConfigHome = 
        new _CellConfigHome_ReposImpl();
      reposImpl.registerHome("ServiceFramework/repository/CellConfigHome",
                             reposImpl.mCellConfigHome);

      reposImpl.mPanelStackConfigHome = 
        new _PanelStackConfigHome_ReposImpl();
      reposImpl.registerHome("ServiceFramework/repository/PanelStackConfigHome",
                             reposImpl.mPanelStackConfigHome);

      reposImpl.mPanelConfigHome = 
        new _PanelConfigHome_ReposImpl();
      reposImpl.registerHome("ServiceFramework/repository/PanelConfigHome",
                             reposImpl.mPanelConfigHome);

      // The instance-side homes start here. PanelTargetElementHome at the end of the block gives
      // the instance side ten homes, against nine configuration homes above.
      reposImpl.mInstanceObjectHome = 
        new _InstanceObjectHome_ReposImpl();
      reposImpl.registerHome("ServiceFramework/repository/InstanceObjectHome",
                             reposImpl.mInstanceObjectHome);

      reposImpl.mContentInstanceHome = 
        new _ContentInstanceHome_ReposImpl();
      reposImpl.registerHome("ServiceFramework/repository/ContentInstanceHome",
                             reposImpl.mContentInstanceHome);

      reposImpl.mTemplateInstanceHome = 
        new _TemplateInstanceHome_ReposImpl();
      reposImpl.registerHome("ServiceFramework/repository/TemplateInstanceHome",
                             reposImpl.mTemplateInstanceHome);

      reposImpl.mFrameworkInstanceHome = 
        new _FrameworkInstanceHome_ReposImpl();
      reposImpl.registerHome("ServiceFramework/repository/FrameworkInstanceHome",
                             reposImpl.mFrameworkInstanceHome);

      reposImpl.mSkinInstanceHome = 
        new _SkinInstanceHome_ReposImpl();
      reposImpl.registerHome("ServiceFramework/repository/SkinInstanceHome",
                             reposImpl.mSkinInstanceHome);

      reposImpl.mTabInstanceHome = 
        new _TabInstanceHome_ReposImpl();
      reposImpl.registerHome("ServiceFramework/repository/TabInstanceHome",
                             reposImpl.mTabInstanceHome);

      reposImpl.mCellInstanceHome = 
        new _CellInstanceHome_ReposImpl();
      reposImpl.registerHome("ServiceFramework/repository/CellInstanceHome",
                             reposImpl.mCellInstanceHome);

      reposImpl.mPanelStackInstanceHome = 
        new _PanelStackInstanceHome_ReposImpl();
      reposImpl.registerHome("ServiceFramework/repository/PanelStackInstanceHome",
                             reposImpl.mPanelStackInstanceHome);

      reposImpl.mPanelInstanceHome = 
        new _PanelInstanceHome_ReposImpl();
      reposImpl.registerHome("ServiceFramework/repository/PanelInstanceHome",
                             reposImpl.mPanelInstanceHome);

      reposImpl.mPanelTargetElementHome = 
        new _PanelTargetElementHome_ReposImpl();
      reposImpl.registerHome("ServiceFramework/repository/PanelTargetElementHome",
                             reposImpl.mPanelTargetElementHome);

      // register is reached only after all nineteen registerHome calls in this block have returned
      // without throwing.
      reposImpl.register("ServiceFramework/repository");
      
    }
    // This is checked independently of reposImpl, so the bean set is still built when the
    // repository set already exists. An exception in the block above propagates before this block
    // is reached.
    if (beanImpl == null) {
      // Registering the homes that represent bean versions
      beanImpl = new ServiceFrameworkHomes();

      // Each bean home uses the same field name as its repository counterpart, so reposImpl and
      // beanImpl offer identical getters that return different implementations.
      beanImpl.mConfigurationObjectHome = 
        new _ConfigurationObjectHome_BeanImpl();
      beanImpl.registerHome("ServiceFramework/bean/ConfigurationObjectHome",
                            beanImpl.mConfigurationObjectHome);

      beanImpl.mFrameworkConfigHome = 
        new _FrameworkConfigHome_BeanImpl();
      beanImpl.registerHome("ServiceFramework/bean/FrameworkConfigHome",
                            beanImpl.mFrameworkConfigHome);

      beanImpl.mContentConfigHome = 
        new _ContentConfigHome_BeanImpl();
      beanImpl.registerHome("ServiceFramework/bean/ContentConfigHome",
                            beanImpl.mContentConfigHome);

      beanImpl.mTemplateConfigHome = 
        new _TemplateConfigHome_BeanImpl();
      beanImpl.registerHome("ServiceFramework/bean/TemplateConfigHome",
                            beanImpl.mTemplateConfigHome);

      beanImpl.mSkinConfigHome = 
        new _SkinConfigHome_BeanImpl();
      beanImpl.registerHome("ServiceFramework/bean/SkinConfigHome",
                            beanImpl.mSkinConfigHome);

      beanImpl.mTabConfigHome = 
        new _TabConfigHome_BeanImpl();
      beanImpl.registerHome("ServiceFramework/bean/TabConfigHome",
                            beanImpl.mTabConfigHome);

      beanImpl.mCellConfigHome = 
        new _CellConfigHome_BeanImpl();
      beanImpl.registerHome("ServiceFramework/bean/CellConfigHome",
                            beanImpl.mCellConfigHome);

      beanImpl.mPanelStackConfigHome = 
        new _PanelStackConfigHome_BeanImpl();
      beanImpl.registerHome("ServiceFramework/bean/PanelStackConfigHome",
                            beanImpl.mPanelStackConfigHome);

      beanImpl.mPanelConfigHome = 
        new _PanelConfigHome_BeanImpl();
      beanImpl.registerHome("ServiceFramework/bean/PanelConfigHome",
                            beanImpl.mPanelConfigHome);

      beanImpl.mInstanceObjectHome = 
        new _InstanceObjectHome_BeanImpl();
      beanImpl.registerHome("ServiceFramework/bean/InstanceObjectHome",
                            beanImpl.mInstanceObjectHome);

      beanImpl.mContentInstanceHome = 
        new _ContentInstanceHome_BeanImpl();
      beanImpl.registerHome("ServiceFramework/bean/ContentInstanceHome",
                            beanImpl.mContentInstanceHome);

      beanImpl.mTemplateInstanceHome = 
        new _TemplateInstanceHome_BeanImpl();
      beanImpl.registerHome("ServiceFramework/bean/TemplateInstanceHome",
                            beanImpl.mTemplateInstanceHome);

      beanImpl.mFrameworkInstanceHome = 
        new _FrameworkInstanceHome_BeanImpl();
      beanImpl.registerHome("ServiceFramework/bean/FrameworkInstanceHome",
                            beanImpl.mFrameworkInstanceHome);

      beanImpl.mSkinInstanceHome = 
        new _SkinInstanceHome_BeanImpl();
      beanImpl.registerHome("ServiceFramework/bean/SkinInstanceHome",
                            beanImpl.mSkinInstanceHome);

      beanImpl.mTabInstanceHome = 
        new _TabInstanceHome_BeanImpl();
      beanImpl.registerHome("ServiceFramework/bean/TabInstanceHome",
                            beanImpl.mTabInstanceHome);

      beanImpl.mCellInstanceHome = 
        new _CellInstanceHome_BeanImpl();
      beanImpl.registerHome("ServiceFramework/bean/CellInstanceHome",
                            beanImpl.mCellInstanceHome);

      beanImpl.mPanelStackInstanceHome = 
        new _PanelStackInstanceHome_BeanImpl();
      beanImpl.registerHome("ServiceFramework/bean/PanelStackInstanceHome",
                            beanImpl.mPanelStackInstanceHome);

      beanImpl.mPanelInstanceHome = 
        new _PanelInstanceHome_BeanImpl();
      beanImpl.registerHome("ServiceFramework/bean/PanelInstanceHome",
                            beanImpl.mPanelInstanceHome);

      beanImpl.mPanelTargetElementHome = 
        new _PanelTargetElementHome_BeanImpl();
      beanImpl.registerHome("ServiceFramework/bean/PanelTargetElementHome",
                            beanImpl.mPanelTargetElementHome);

      // The prefix "ServiceFramework/bean" matches the start of every name registered in this
      // block.
      beanImpl.register("ServiceFramework/bean");
    }

    // Initialize the configuration object types
    ConfigurationObjectConfigType.initialize();
    // The type initializers sit outside both null guards. They run on every call to initialize,
    // including calls made after both home sets already exist, and only after both sets have been
    // built without an exception.
    ConfigurationObjectConfigType.initialize();
    ConfigurationObjectConfigType.initialize();
    ConfigurationObjectConfigType.initialize();
    ConfigurationObjectConfigType.initialize();
    ConfigurationObjectConfigType.initialize();
    ConfigurationObjectConfigType.initialize();
    ConfigurationObjectConfigType.initialize();
    ConfigurationObjectConfigType.initialize();

    // Initialize the instance object types
    InstanceObjectInstanceType.initialize();
    // Instance-type initialization comes after the configuration-type calls, so any exception
    // thrown by those calls keeps these from running.
    InstanceObjectInstanceType.initialize();
    InstanceObjectInstanceType.initialize();
    InstanceObjectInstanceType.initialize();
    InstanceObjectInstanceType.initialize();
    InstanceObjectInstanceType.initialize();
    InstanceObjectInstanceType.initialize();
    InstanceObjectInstanceType.initialize();
    InstanceObjectInstanceType.initialize();
    InstanceObjectInstanceType.initialize();

  }

  /**
   * These fields are package-private and are set only by initialize, on reposImpl and beanImpl; on
   * any other instance they stay null.
   */
  ConfigurationObjectHome mConfigurationObjectHome;
  FrameworkConfigHome mFrameworkConfigHome;
  ContentConfigHome mContentConfigHome;
  TemplateConfigHome mTemplateConfigHome;
  SkinConfigHome mSkinConfigHome;
  TabConfigHome mTabConfigHome;
  CellConfigHome mCellConfigHome;
  PanelStackConfigHome mPanelStackConfigHome;
  PanelConfigHome mPanelConfigHome;
  InstanceObjectHome mInstanceObjectHome;
  ContentInstanceHome mContentInstanceHome;
  TemplateInstanceHome mTemplateInstanceHome;
  FrameworkInstanceHome mFrameworkInstanceHome;
  SkinInstanceHome mSkinInstanceHome;
  TabInstanceHome mTabInstanceHome;
  CellInstanceHome mCellInstanceHome;
  PanelStackInstanceHome mPanelStackInstanceHome;
  PanelInstanceHome mPanelInstanceHome;
  PanelTargetElementHome mPanelTargetElementHome;

  /**
   * Leaves every home field null. Only initialize fills them, so an instance created here returns
   * null from each getter.
   */
  public ServiceFrameworkHomes() {
    super();
  }

  /**
   * @return the mConfigurationObjectHome
   */
  public ConfigurationObjectHome getConfigurationObjectHome() {
    // Returns the field as is, with no lazy creation, so the result is null until initialize has
    // populated this instance.
    return mConfigurationObjectHome;
  }

  /**
   * @return the mFrameworkConfigHome
   */
  public FrameworkConfigHome getFrameworkConfigHome() {
    return mFrameworkConfigHome;
  }

  /**
   * @return the mContentConfigHome
   */
  public ContentConfigHome getContentConfigHome() {
    return mContentConfigHome;
  }

  /**
   * @return the mTemplateConfigHome
   */
  public TemplateConfigHome getTemplateConfigHome() {
    return mTemplateConfigHome;
  }

  /**
   * @return the mSkinConfigHome
   */
  public SkinConfigHome getSkinConfigHome() {
    return mSkinConfigHome;
  }

  /**
   * @return the mTabConfigHome
   */
  public TabConfigHome getTabConfigHome() {
    return mTabConfigHome;
  }

  /**
   * @return the mCellConfigHome
   */
  public CellConfigHome getCellConfigHome() {
    return mCellConfigHome;
  }

  /**
   * @return the mPanelStackConfigHome
   */
  public PanelStackConfigHome getPanelStackConfigHome() {
    return mPanelStackConfigHome;
  }

  /**
   * @return the mPanelConfigHome
   */
  public PanelConfigHome getPanelConfigHome() {
    return mPanelConfigHome;
  }

  /**
   * @return the mInstanceObjectHome
   */
  public InstanceObjectHome getInstanceObjectHome() {
    return mInstanceObjectHome;
  }

  /**
   * @return the mContentInstanceHome
   */
  public ContentInstanceHome getContentInstanceHome() {
    return mContentInstanceHome;
  }

  /**
   * @return the mTemplateInstanceHome
   */
  public TemplateInstanceHome getTemplateInstanceHome() {
    return mTemplateInstanceHome;
  }

  /**
   * @return the mFrameworkInstanceHome
   */
  public FrameworkInstanceHome getFrameworkInstanceHome() {
    return mFrameworkInstanceHome;
  }

  /**
   * @return the mSkinInstanceHome
   */
  public SkinInstanceHome getSkinInstanceHome() {
    return mSkinInstanceHome;
  }

  /**
   * @return the mTabInstanceHome
   */
  public TabInstanceHome getTabInstanceHome() {
    return mTabInstanceHome;
  }

  /**
   * @return the mCellInstanceHome
   */
  public CellInstanceHome getCellInstanceHome() {
    return mCellInstanceHome;
  }

  /**
   * @return the mPanelStackInstanceHome
   */
  public PanelStackInstanceHome getPanelStackInstanceHome() {
    return mPanelStackInstanceHome;
  }

  /**
   * @return the mPanelInstanceHome
   */
  public PanelInstanceHome getPanelInstanceHome() {
    return mPanelInstanceHome;
  }

  /**
   * @return the mPanelTargetElementHome
   */
  public PanelTargetElementHome getPanelTargetElementHome() {
    return mPanelTargetElementHome;
  }

  
}
