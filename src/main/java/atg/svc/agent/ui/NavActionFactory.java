/*
 * Holds the configured navigation actions and the agent's environment. It hands the actions out as
 * a new list, so callers can change that list without touching the configured array.
 */
package atg.svc.agent.ui;

import atg.nucleus.GenericService;
import atg.svc.agent.environment.EnvironmentTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Hands out a group of navigation actions: the configured ones; subclasses add those they make
 * from the agent's environment. It is also the logger of the actions it makes.
 */
public class NavActionFactory extends GenericService {
  private EnvironmentTools mEnvironmentTools;
  /**
   * Starts as an empty array, so getAllNavActions returns an empty list before any configuration;
   * if this is set to null, Arrays.asList in getAllNavActions throws a NullPointerException.
   */
  private NavAction[] mNavActions = new NavAction[0];

  /** @return the agent's environment, which the actions read */
  public EnvironmentTools getEnvironmentTools() {
    return mEnvironmentTools;
  }

  /** @param pEnvironmentTools the agent's environment */
  public void setEnvironmentTools(EnvironmentTools pEnvironmentTools) {
    mEnvironmentTools = pEnvironmentTools;
  }

  /** @return the configured actions */
  public NavAction[] getNavActions() {
    return mNavActions;
  }

  /** @param pNavActions the configured actions */
  public void setNavActions(NavAction[] pNavActions) {
    mNavActions = pNavActions;
  }

  /** @return a new list of the configured actions, in their order */
  public List<NavAction> getAllNavActions() {
    // The copy keeps the configured order, and adding to it or removing from it leaves mNavActions
    // unchanged.
    return new ArrayList<NavAction>(Arrays.asList(getNavActions()));
  }
}
