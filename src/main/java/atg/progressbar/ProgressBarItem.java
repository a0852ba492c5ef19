/*
 * Contract for one node of a progress bar tree: a named, linked step with complete, visited and
 * current flags, a parent, children, and the ids that make it current.
 */
package atg.progressbar;

import java.util.List;

public interface ProgressBarItem
{
  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/progressbar/ProgressBarItem.java#2 $$Change: 768842 $";

  public String getUrl();

  public void setUrl(String pUrl);

  public String getOnClick();

  public void setOnClick(String pOnClickString);

  public String getName();

  public void setName(String pName);

  public boolean isComplete();

  public void setComplete(boolean pIsComplete);

  public boolean isVisited();

  public void setVisited(boolean pIsVisited);

  public boolean isCurrent();

  public void setCurrent(boolean pIsCurrent);

  public String getId();

  public ProgressBarItem getParent();

  public void setParent(ProgressBarItem pItem);

  public List<ProgressBarItem> getChildren();

  /**
   * Takes names of child components; in StaticProgressBarItem they are resolved into getChildren
   * only at service start.
   */
  public void setChildItems(String[] pItems);

  public List<String> getMadeCurrentBy();

  public void setMadeCurrentByIds(String[] pIds);

}
