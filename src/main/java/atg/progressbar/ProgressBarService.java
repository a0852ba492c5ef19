/*
 * Holds the top-level progress bar items and which one is active. At startup it resolves each
 * configured root name through the current request. Found items are kept in configuration order
 * and indexed by their getId value. Names that do not resolve are skipped with a debug message.
 * UpdateProgressBarDroplet walks these roots to switch steps.
 */
package atg.progressbar;

import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides access to a list of ProgressBarItems for use
 * in tracking user progress through a multi-tier process
 */
public class ProgressBarService extends GenericService
{
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/progressbar/ProgressBarService.java#2 $$Change: 768842 $";

  private static final String[] EMPTY_STRING_ARRAY = {};
  /**
   * Read only in doStartService, so calling setRoots after startup does not change the resolved
   * roots.
   */
  private String[] m_rootNames = EMPTY_STRING_ARRAY;
  private List<ProgressBarItem> m_roots = new ArrayList<ProgressBarItem>();
  private Map<String, ProgressBarItem> m_rootsByName = 
    new HashMap<String, ProgressBarItem>();
  /**
   * Stored as given; nothing here checks it against the resolved roots.
   */
  private String m_activeRoot;

  public void doStartService()
    throws ServiceException
  {
    super.doStartService();
    if(isLoggingDebug())
    {
      logDebug("setting roots");
    }
    DynamoHttpServletRequest req = ServletUtil.getCurrentRequest();
    for(int i=0;i<m_rootNames.length;i++)
    {
      if(isLoggingDebug())
      {
        logDebug("Resolving root " + m_rootNames[i]);
      }
      ProgressBarItem item = 
        (ProgressBarItem)req.resolveName(m_rootNames[i]);
      if(item!=null)
      {
        m_roots.add(item);
        m_rootsByName.put(item.getId(),item);
      }
      else
      {
        if(isLoggingDebug())
        {
          logDebug("Unable to resolve root " + m_rootNames[i]);
        }
      }
    }
  }

  public List<? extends ProgressBarItem> getRootItems()
  {
    return m_roots;
  }

  public String getActiveRoot()
  {
    return m_activeRoot;
  }

  public void setActiveRoot(String pActiveRoot)
  {
    m_activeRoot = pActiveRoot;
  }

  public void setRoots(String[] pRoots)
  {
    if(pRoots!=null)
    {
      m_rootNames = pRoots;
    }
    else
    {
      m_rootNames = EMPTY_STRING_ARRAY;
    }
  }

  protected ProgressBarItem getRootByName(String pName)
  {
    // Keyed by id, not by configured name: a root at /x/Flow is found under _x_Flow.
    return m_rootsByName.get(pName);
  }
}
