package atg.svc.agent.ui;

/**
 * A navigation action that stands for an object of the agent's current context, such as the
 * active customer or the active ticket, shown as a tab; subclasses name the object.
 */
public class NavContext extends NavAction {
}
