/*
 * Wraps one FrameworkInstance reference that callers store with setFrameworkInstance and read back
 * with getFrameworkInstance. The getter returns null until the setter has been called.
 */
package atg.svc.framework;

import atg.svc.framework.repository.beans.FrameworkInstance;

/**
 * Holds a framework instance.
 */
public class FrameworkInstanceHolder
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/FrameworkInstanceHolder.java#2 $$Change: 768842 $";

  /**
   * Holds the very object passed to the setter, so callers sharing it see each other's changes.
   */
  private FrameworkInstance m_frameworkInstance;
  //-----------------------------------------------------------------------------------------------
  /**
     * @return the m_frameworkInstance
     */
  public FrameworkInstance getFrameworkInstance()
  {
    return m_frameworkInstance;
  }

  //-----------------------------------------------------------------------------------------------
  /**
     * @param instance the m_frameworkInstance to set
     */
  public void setFrameworkInstance(FrameworkInstance instance)
  {
    m_frameworkInstance = instance;
  }

}
