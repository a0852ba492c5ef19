package atg.svc.security;

import atg.nucleus.ServiceException;
import atg.nucleus.annotation.Service;
import atg.repository.ItemDescriptorImpl;
import atg.repository.PropertiesChangedEvent;
import atg.repository.PropertiesChangedListener;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.security.AccessRight;
import atg.security.GenericAccessRight;
import atg.service.perfmonitor.PerformanceMonitor;
import atg.service.scheduler.SchedulableService;
import atg.service.scheduler.ScheduledJob;
import atg.service.scheduler.Scheduler;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This component is responsible for preloading the FrameworkProfileSecurityService's
 * UsersByAccessRightCache component.  The preload is run every time the schedule
 * attribute triggers.  The accessRights property identifies the access rights
 * which are preloaded.  The cache is flushed whenever relevant user, organization
 * or role items change.
 **/
@Service(requiredProperties={"accessRights", "profileSecurityService", "schedule"})
public class UsersByAccessRightCacheLoader 
  extends SchedulableService
  implements PropertiesChangedListener
{
  //-------------------------------------
  // class members
  //-------------------------------------

  /** Class version string. */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/security/UsersByAccessRightCacheLoader.java#2 $$Change: 791340 $";


  /**
   * The performance monitor category for refresh Users By Access Right Cache.
   */
  public static final String PERFMON_REFRESHUSERSBYACCESSRIGHTCACHE =
    "UsersByAccessRightCacheLoader.refreshUsersByAccessRightCache";

  //-------------------------------------
  // property: accessRights
  //-------------------------------------  
  /** This accessRights property holds the names of the access rights
   * whose users are preloaded into the cache of the FrameworkProfileSecurityService.
   */

  private String[] mAccessRights;
 
  //-------------------------------------
  public String[] getAccessRights() { return mAccessRights; }
  public void setAccessRights(String[] pAccessRights) { mAccessRights = pAccessRights; }

  //-------------------------------------
  // property: profileSecurityService
  //-------------------------------------
  private FrameworkProfileSecurityService mProfileSecurityService;

  /**
   * Returns the FrameworkProfileSecurityService that we are preloading on behalf of.
   * @beaninfo description: The FrameworkProfileSecurityService whose 
   * UsersByAccessRightCache component is being preloaded. 
   * @return a <code>FrameworkProfileSecurityService</code> 
   */
 
  public FrameworkProfileSecurityService getProfileSecurityService() {
    return mProfileSecurityService;
  }

  /**
   * Set the FrameworkProfileSecurityService.
   * @param pProfileSecurityService the FrameworkProfileSecurityService
   * to set on this component. */
 
  public void setProfileSecurityService( FrameworkProfileSecurityService pProfileSecurityService) {
    mProfileSecurityService = pProfileSecurityService;
  }

  //-------------------------------------
  // property: enabled
  //-------------------------------------  
  /** This enabled property indicates whether or not the preload should be executed
   * and the listeners registered at startup.
   */

  private boolean mEnabled = true;
 
  //-------------------------------------
  public boolean isEnabled() { return mEnabled; }
  public void setEnabled(boolean pEnabled) 
  { 
    mEnabled = pEnabled;
  }


  //-------------------------------------
  // internal properties
  //-------------------------------------  

  //-------------------------------------
  private Set<AccessRight> mAccessRightsObj = null;
  
  /** This method converts the accessRight String[] into a Set of AccessRight 
   * objects.
   */
  private Set<AccessRight> getAccessRightsObjects()
  {
    // The set is built once, on first use, so a later setAccessRights call does not change what is
    // preloaded. A null accessRights gives an empty set, never null.
    if (mAccessRightsObj == null)
    {
      String[] accessRights = getAccessRights();
      mAccessRightsObj = new HashSet<AccessRight>( accessRights == null ? 0 : accessRights.length );
      if (accessRights != null)
      {
        for ( int i = 0; i < accessRights.length; i++ )
        {
          AccessRight accessRight = new GenericAccessRight( accessRights[i] );
          mAccessRightsObj.add(accessRight);
        }
      }
    }
    
    return mAccessRightsObj;
  }

  //-------------------------------------
  //-------------------------------------
  // methods
  //-------------------------------------
  //-------------------------------------
 
  //-------------------------------------
  /** 
   * This method refreshes the UsersByAccessRightCache on this node,
   * unless the component is disabled.
   */

  public void performScheduledTask(Scheduler pScheduler, ScheduledJob pJob)
  {
    // When disabled, the scheduled job still fires but does nothing.
    if (!isEnabled()) return;
    refreshUsersByAccessRightCache();
  }

  //-------------------------------------
  /** 
   * This method loads the UsersByAccessRightCache by executing the
   * getUsersByAccessRight method on the FrameworkProfileSecurityService
   * for every accessRight defined in the accessRights property.
   **/

  public void refreshUsersByAccessRightCache()
  {
    try   
    {
      // endOperation sits in the finally block, so the monitor operation is closed even if a
      // lookup throws.
      PerformanceMonitor.startOperation(PERFMON_REFRESHUSERSBYACCESSRIGHTCACHE);
      
      Set<AccessRight> accessRights = getAccessRightsObjects();
      if (accessRights != null)
      {
        Iterator<AccessRight> iter = accessRights.iterator();
        while ( iter.hasNext() ) 
        {
          AccessRight accessRight = iter.next();
          // The call is made to fill the cache. The returned collection is only used for the debug
          // count.
          Collection users = getProfileSecurityService().getUsersByAccessRight(accessRight, true);
          if (isLoggingDebug())
          {
            logDebug("AccessRight: " + accessRight.getName() + ":  Number of users found: "
                    + ((users == null) ? "0" : users.size()));
          }
        }
      }
    
    } finally {
      PerformanceMonitor.endOperation(PERFMON_REFRESHUSERSBYACCESSRIGHTCACHE);
    }
  }

  

  //-------------------------------------
  /**
   * This method is called whenever the user, organization or role repository item changes.  Any
   * of these changes can affect the users in the cache, so the cache is flushed when
   * relevant properties change.
   * @param pEvent the PropertiesChangedEvent object to observe.
   ****/

  public void propertiesChanged(PropertiesChangedEvent pEvent)
  {
    Map propertiesChanged = pEvent.getProperties();
    // If a descriptor lookup throws RepositoryException, the event is dropped and the cache is
    // left unflushed.
    try
    {
      // An event without a property map never flushes the cache.
      if ( propertiesChanged != null )
      {
        Repository rep = getProfileSecurityService().getProfileRepository();
        String itemDescriptorName = pEvent.getItemDescriptorName();
        
        // If the user parentOrganization, secondaryOrganizations, or roles change, they
        // could affect the cached users.  Flush the cache entirely since we can't tell
        // what the affected accessRights are.
        
        if (itemDescriptorName.equals("user"))
        {
          // The map's keys are property descriptors, not names, so the descriptors are looked up
          // from the profile repository to test membership.
          ItemDescriptorImpl userDescriptor = (ItemDescriptorImpl) rep.getItemDescriptor("user");
          if ( propertiesChanged.containsKey ( userDescriptor.getPropertyDescriptor("parentOrganization") ) ||
               propertiesChanged.containsKey ( userDescriptor.getPropertyDescriptor("secondaryOrganizations") ) ||
               propertiesChanged.containsKey ( userDescriptor.getPropertyDescriptor("roles") ) )
          {
            // The whole cache is flushed because the changed property does not say which access
            // rights are affected.
            getProfileSecurityService().getUsersByAccessRightCache().flush();
          }
        } // end if user

        // Again, if there's a parent change, that could affect the user set, and if the Organization
        // roles change, that also could change the set.
        
        if (itemDescriptorName.equals("organization"))
        {
          ItemDescriptorImpl organizationDescriptor = (ItemDescriptorImpl) rep.getItemDescriptor("organization");
          if ( propertiesChanged.containsKey ( organizationDescriptor.getPropertyDescriptor("parentOrganization") ) ||
               propertiesChanged.containsKey ( organizationDescriptor.getPropertyDescriptor("roles")) )
          {
            getProfileSecurityService().getUsersByAccessRightCache().flush();
          }
        } // end if organization
        
        // Any change to a role, OrganizationalRoles included, can affect the user set.  Flush the
        // cache entirely as with the user change above.
        
        if (itemDescriptorName.equals("role"))
        {
          // For this descriptor name, any property change flushes, with no check of which
          // properties changed.
          getProfileSecurityService().getUsersByAccessRightCache().flush();
        } // end if role
        
      } // end if propertiesChanged != null
      
    } // end try
    
    catch (RepositoryException e)
    {
    }
  }

  //-------------------------------------
  // Service Startup and shutdown methods
  //-------------------------------------

  //-------------------------------------
  /***
   * This method removes the properties changed listeners from the
   * item descriptor.
   ***/

  public void doStopService()
    throws ServiceException
  {
    // This must remove the listener from the same three descriptors that doStartService adds it
    // to. It runs even when the component is disabled and no listeners were added.
    Repository rep = getProfileSecurityService().getProfileRepository();
    if (rep != null)
    {
      try
      {
        ItemDescriptorImpl user = (ItemDescriptorImpl) rep.getItemDescriptor("user");
        user.removePropertiesChangedListener(this);
        ItemDescriptorImpl org = (ItemDescriptorImpl) rep.getItemDescriptor("organization");
        org.removePropertiesChangedListener(this);
        ItemDescriptorImpl role = (ItemDescriptorImpl) rep.getItemDescriptor("role");
        role.removePropertiesChangedListener(this);
      }
      catch (RepositoryException e)
      {
      }
    }
  }

  //-------------------------------------
  /***
   * This method adds the properties changed listeners on the
   * appropriate security item descriptors.
   ***/

  public void doStartService() throws ServiceException 
  {
    // When disabled, no listeners are registered, so repository changes never flush the cache
    // through this component.
    if (!isEnabled()) return;
    
    Repository rep = getProfileSecurityService().getProfileRepository();
    
    // If rep isn't set, don't subscribe to repository.
    if (rep != null)
    {      
      // If one lookup fails, listeners already added stay registered, and the service still starts
      // after logging the error.
      try
      {
        ItemDescriptorImpl user = (ItemDescriptorImpl) rep.getItemDescriptor("user");
        user.addPropertiesChangedListener(this);
        ItemDescriptorImpl org = (ItemDescriptorImpl) rep.getItemDescriptor("organization");
        org.addPropertiesChangedListener(this);
        ItemDescriptorImpl role = (ItemDescriptorImpl)rep.getItemDescriptor("role");
        role.addPropertiesChangedListener(this);
      }
      catch (RepositoryException e)
      {
        if(isLoggingError())
        {
          logError("Error starting the UsersByAccessRightCacheLoader listener", e);
        }
      }
    }
    else if(isLoggingError())
    {
      // Without a repository the service still starts, but the cache is never flushed by this
      // component.
      logError("The profile repository property must be set for this " +
               "component to function." );
    }
  }
}
