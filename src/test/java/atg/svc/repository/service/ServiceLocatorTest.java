/*
 * Covers profile lookup by repository id, the service factory singleton and its aliases, and two
 * i18n helpers. The factory from getInstance, the component at its path and the "dynamo:" name
 * lookup must all be the same instance. The versioned factory hands out the same option service.
 */
package atg.svc.repository.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import atg.servlet.ServletUtil;
import atg.svc.i18n.I18nTools;
import atg.svc.nucleus.NucleusComponents;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.svc.repository.service.versioned.VersionedFrameworkServiceFactory;

import javax.naming.NamingException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Web;

/** Profiles by id, the service factory found under dynamo: names, and the i18n helpers. */
class ServiceLocatorTest {
  @AfterEach
  void endRequest() {
    // Runs after each test and clears the current request set by the login, so it does not reach
    // the next test.
    ServletUtil.setCurrentRequest(null);
  }

  @Test
  void profileLookupAndServiceFactory() throws Exception {
    Web.login("agent5");
    String id = ServletUtil.getCurrentUserProfile().getRepositoryId();
    FrameworkProfileService profiles = (FrameworkProfileService)
        Web.nucleus().resolveName("/atg/svc/repository/service/FrameworkProfileService");
    assertEquals("agent5", profiles.getUserById(id).getPropertyValue("login"));
    // An unknown id throws ObjectNotFoundException instead of returning null.
    assertThrows(ObjectNotFoundException.class, () -> profiles.getUserById("nobody"));

    FrameworkServiceFactory factory = FrameworkServiceFactory.getInstance();
    // getInstance returns the container's ServiceFactory component itself, not a separate
    // instance.
    assertSame(Web.nucleus().resolveName("/atg/svc/repository/service/ServiceFactory"), factory);
    assertSame(Web.nucleus().resolveName("/atg/svc/repository/service/OptionService"), factory.getOptionService());
    assertSame(factory, NucleusComponents.lookup("dynamo:/atg/svc/repository/service/ServiceFactory", true));
    // A name that resolves to no component throws NamingException instead of returning null.
    assertThrows(NamingException.class, () -> NucleusComponents.lookup("dynamo:/atg/NoSuchComponent"));
    assertSame(factory.getOptionService(), VersionedFrameworkServiceFactory.getInstance().getOptionService());

    // "abcé" has only 4 characters, yet a limit of 4 drops the é, so the limit counts an encoded
    // length in which é needs more than one unit, and é is left out whole.
    assertEquals("abc", I18nTools.truncateString("abc\u00e9", 4), "no character is cut in two");
    // The decimal separator comes from the locale's format symbols, so French gives a comma.
    assertEquals(',', factory.getI18nTools().getDecimalFormatSymbols(java.util.Locale.FRANCE).getDecimalSeparator());
  }
}
