/*
 * Progress bar item whose children are a fixed list of component names, resolved once at service
 * start. Each resolved child gets this item as its parent and is added in configured order. Names
 * that do not resolve are logged at debug level and left out.
 */
package atg.progressbar;

import atg.nucleus.ServiceException;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaticProgressBarItem extends ProgressBarItemImpl
{
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/progressbar/StaticProgressBarItem.java#2 $$Change: 768842 $";
  private List<ProgressBarItem> m_children = new ArrayList<ProgressBarItem>();
  private Map<String, ProgressBarItem> m_childrenByName = 
    new HashMap<String, ProgressBarItem>();
  /**
   * May stay null, which yields no children; it is only read during doStartService.
   */
  private String[] m_childNames;
  
  public void doStartService()
    throws ServiceException
  {
    super.doStartService();
    if(isLoggingDebug())
    {
      logDebug("setting children");
    }
    DynamoHttpServletRequest req = ServletUtil.getCurrentRequest();
    if(m_childNames!=null)
    {
      for(int i=0;i<m_childNames.length;i++)
      {
        if(isLoggingDebug())
        {
          logDebug("Resolving child " + m_childNames[i]);
        }
        ProgressBarItem item = 
          (ProgressBarItem)req.resolveName(m_childNames[i]);
        if(item!=null)
        {
          item.setParent(this);
          m_children.add(item);
          m_childrenByName.put(item.getId(),item);
        }
        else
        {
          if(isLoggingDebug())
          {
            logDebug("Could not resolve " + m_childNames[i]);
          }
        }
      }
    }
  }

  public void setChildItems(String[] pItems)
  {
    m_childNames = pItems;
  }

  public List<ProgressBarItem> getChildren()
  {
    // Returns the live list, so callers see the same children and can change them.
    return m_children;
  }
}
