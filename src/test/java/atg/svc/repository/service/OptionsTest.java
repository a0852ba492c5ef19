/*
 * Exercises global options, per-user options and the combined lookup service against one running
 * container. Each test resolves its services by path, and the user tests log in first. Global
 * values that a test overrides are restored at its end. Each test also checks the rules that the
 * later tests rely on: a global save marks an option overridden, a user value equal to the default
 * is not stored, and lookup prefers the user value.
 */
package atg.svc.repository.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.core.exception.ContainerRuntimeException;
import atg.repository.RepositoryItem;
import atg.servlet.ServletUtil;
import atg.svc.repository.beans.GlobalOption;
import atg.svc.repository.beans.Option;
import atg.svc.exception.SvcException;
import atg.svc.repository.beans.UserOption;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Web;

/** Global options, user options, option lookup, and the rules they rest on. */
class OptionsTest {
  /**
   * An option whose default is "10"; both the global and the user tests set and restore it.
   */
  private static final String MATCHING = "AgentNumberOfMatchingStatements";

  /**
   * Runs after each test and clears the thread's current request, so a login made in one test does
   * not become the current user profile of the next.
   */
  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  /**
   * The cast is unchecked and the type comes from the assignment target, so a wrong service type
   * only fails where the result is assigned.
   */
  private static <T> T service(String pName) {
    return (T) Web.nucleus().resolveName("/atg/svc/repository/service/" + pName);
  }

  @Test
  void globalOptionsSaveAndRestore() throws Exception {
    GlobalOptionService global = service("GlobalOptionService");
    Map<String, GlobalOption> options = global.getOptions();
    GlobalOption option = options.get(MATCHING);
    assertEquals("10", option.getValue());
    assertEquals(Option.Level.DEFAULT, option.getLevel());

    // Changing the value on the bean from getOptions does nothing until the map is handed back to
    // saveOptions.
    option.setValue("25");
    global.saveOptions(options);
    GlobalOption saved = global.findGlobalOptionByName(MATCHING);
    assertEquals("25", saved.getValue());
    // After the save the option reports GLOBAL instead of DEFAULT, and isOverridden is true for
    // it.
    assertEquals(Option.Level.GLOBAL, saved.getLevel());
    assertTrue(global.isOverridden(saved));

    // Restoring by name puts both the value and the level back to the default.
    global.restoreDefaultValues(new String[] {MATCHING});
    assertEquals("10", global.findGlobalOptionByName(MATCHING).getValue());
    assertEquals(Option.Level.DEFAULT, global.findGlobalOptionByName(MATCHING).getLevel());

    // Each map entry is written as name=value followed by an ampersand, and the trailing ampersand
    // is kept.
    assertEquals("http://localhost:8080/solution.jsp?ticket=7&",
        global.getEmailSolutionLandingPageURL(Collections.singletonMap("ticket", "7")));
    // Once the landing-page value already carries a query, the parameters are joined onto it with
    // '&' rather than starting a new query.
    options.get("EmailSolutionLandingPage").setValue("http://localhost:8080/solution.jsp?site=s1");
    global.saveOptions(options);
    assertEquals("http://localhost:8080/solution.jsp?site=s1&ticket=7&",
        global.getEmailSolutionLandingPageURL(Collections.singletonMap("ticket", "7")));
    // Restored here so the other tests see the default landing page.
    global.restoreDefaultValues(new String[] {"EmailSolutionLandingPage"});
    // An unknown name makes the finder throw, while the map from getOptions simply lacks the key.
    assertThrows(ObjectNotFoundException.class, () -> global.findGlobalOptionByName("NoSuchOption"));
    assertFalse(options.containsKey("NoSuchOption"));
  }

  @Test
  void userOptionsKeepOnlyWhatDiffersFromTheDefault() throws Exception {
    // A distinct login per test keeps one test's user options from leaking into another's.
    Web.login("agent1");
    RepositoryItem user = ServletUtil.getCurrentUserProfile();
    UserOptionService users = service("UserOptionService");
    Map<String, UserOption> options = users.getOptionsForCurrentUser();
    assertEquals("5", options.get("RecentTicketsMaximum").getValue());
    // No user option is stored yet, so the value of 5 seen above comes from the default.
    assertNull(users.findUserOption("RecentTicketsMaximum", user));

    options.get("RecentTicketsMaximum").setValue("3");
    // Set to the same value as the default, so saveOptions must skip it.
    options.get(MATCHING).setValue("10");
    users.saveOptions(options);
    assertEquals("3", users.findUserOption("RecentTicketsMaximum", user).getValue());
    assertNull(users.findUserOption(MATCHING, user), "a value equal to the default is not stored");

    // Removes every stored option of the current user, so the next lookup returns null again.
    users.restoreDefaultOptionsForCurrentUser();
    assertNull(users.findUserOption("RecentTicketsMaximum", user));
    // Unlike the global map, the user-option map throws on get for an unknown name instead of
    // returning null.
    assertThrows(ContainerRuntimeException.class, () -> users.getOptionsForCurrentUser().get("NoSuchOption"));
  }

  @Test
  void lookupTakesTheUserValueOverTheGlobalOne() throws Exception {
    Web.login("agent2");
    RepositoryItem user = ServletUtil.getCurrentUserProfile();
    OptionService lookup = service("OptionService");
    // With no user option for agent2, the integer lookup falls back to the global value of 5.
    assertEquals(5, lookup.getIntegerValue("RecentTicketsMaximum"));

    UserOptionService users = service("UserOptionService");
    Map<String, UserOption> options = users.getOptionsForCurrentUser();
    // An array value is stored as the user's option, and the string form joins its elements with
    // commas.
    options.get("RecentTicketsMaximum").setArrayValue(new String[] {"2", "4"});
    users.saveOptions(options);
    assertEquals("2,4", lookup.getStringValue("RecentTicketsMaximum", user));
    assertArrayEquals(new String[] {"2", "4"}, lookup.getArrayValue("RecentTicketsMaximum", user));
    // With a null user the user option is ignored and the global value is returned.
    assertEquals("5", lookup.getStringValue("RecentTicketsMaximum", null), "no user: the global value");

    // Passing a null user yields the global option, which is cast to GlobalOption so its value can
    // be set.
    GlobalOption option = (GlobalOption) lookup.findOption(MATCHING, null, null);
    option.setValue("7");
    lookup.saveOptions(Option.Level.GLOBAL, Collections.singletonMap(MATCHING, option), false);
    assertTrue(lookup.isOverridden(lookup.findOption(MATCHING, user, null)));
    // Restores MATCHING at the GLOBAL level; the user-facing lookup then reports DEFAULT and the
    // default value 10.
    lookup.restoreOptionDefaultValues(Option.Level.GLOBAL, null, null, new String[] {MATCHING});
    assertEquals(Option.Level.DEFAULT, lookup.findOption(MATCHING, user, null).getLevel());
    assertEquals(10, lookup.getIntegerValue(MATCHING, user));
    // An empty option name is rejected with SvcException rather than being treated as not found.
    assertThrows(SvcException.class, () -> lookup.findOption("", user, null));
  }
}
