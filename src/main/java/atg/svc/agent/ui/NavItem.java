package atg.svc.agent.ui;

/**
 * A navigation item of the agent's status bar or tabs; subclasses decide when it is available.
 */
public class NavItem extends NavAction {
}
