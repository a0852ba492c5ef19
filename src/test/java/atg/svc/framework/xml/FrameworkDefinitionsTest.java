/*
 * Checks the framework definitions loaded from XML at boot, through the XML homes. One test finds
 * framework, tab, cell, panel, skin and stack definitions by their keys and checks the two kinds
 * of failure. The other logs in a user and follows the links from a framework to its tabs, skins,
 * contents and templates, from a stack to its panels, and from a tab back to its framework.
 */
package atg.svc.framework.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.svc.framework.repository.beans.ContentDefinition;
import atg.svc.framework.repository.beans.FrameworkDefinition;
import atg.svc.framework.repository.beans.PanelDefinition;
import atg.svc.framework.repository.beans.PanelStackDefinition;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.SkinDefinition;
import atg.svc.framework.repository.beans.TabDefinition;
import atg.svc.framework.repository.beans.TemplateDefinition;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import testsupport.Web;

/** The framework XML is loaded at boot; its definitions are found and navigated. */
class FrameworkDefinitionsTest {
  private static ServiceFrameworkXMLHomes sHomes;

  @BeforeAll
  static void boot() {
    Web.nucleus();
    // The XML homes are obtained after the nucleus has booted.
    sHomes = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
  }

  @Test
  void definitionsLoadedAtBootAreFoundByTheFinders() throws Exception {
    FrameworkDefinition framework = sHomes.getFrameworkDefinitionHome().findByFrameworkId("workspace", "workspaceFramework");
    // Tab ids come back in the order they are defined.
    assertEquals(Arrays.asList("homeTab", "ticketsTab", "commerceTab"), framework.getTabIds());
    // Every finder returns the same loaded instance, not a copy; any site id gives the same
    // framework.
    assertSame(framework, sHomes.getFrameworkDefinitionHome().findByPrimaryKey("workspaceFramework"));
    assertSame(framework, sHomes.getFrameworkDefinitionHome().findBySiteIdAndFrameworkId("workspace", "anySite", "workspaceFramework"));
    assertEquals(3, sHomes.getTabDefinitionHome().findByAppId("workspace").size());
    TabDefinition home = sHomes.getTabDefinitionHome().findByUserSiteIdAndTabId("workspace", "homeTab");
    // Assignments map a stack id to its cell.
    assertEquals("mainCell", home.getPanelStackAssignments().get("ticketStack"));
    // The order lists only searchStack, although ticketStack is assigned a cell.
    assertEquals(Arrays.asList("searchStack"), home.getPanelStackOrder());
    assertTrue(sHomes.getCellDefinitionHome().findByCellId("workspace", "mainCell").isCellOpenYn());
    assertEquals("/panels/search.jsp", sHomes.getPanelDefinitionHome().findByPanelId("workspace", "searchPanel").getContentUrl());
    Collection<SkinDefinition> skins = sHomes.getSkinDefinitionHome().findByAppIdAndEnabled("workspace", true);
    assertEquals("defaultSkin", skins.iterator().next().getSkinId());
    // No skin is disabled, so the disabled query is empty rather than an error.
    assertTrue(sHomes.getSkinDefinitionHome().findByAppIdAndEnabled("workspace", false).isEmpty());
    // All three stacks are found without a site.
    assertEquals(3, sHomes.getPanelStackDefinitionHome().findByAppIdNoSiteId("workspace").size());
    // A missing tab in a known app raises ObjectNotFoundException; an unknown app raises
    // FinderException.
    assertThrows(ObjectNotFoundException.class, () -> sHomes.getTabDefinitionHome().findByTabId("workspace", "noTab"));
    assertThrows(FinderException.class, () -> sHomes.getTabDefinitionHome().findByAppId("noApp"));
  }

  @Test
  void definitionsLeadToTheirTabsSkinsPanelsContentsAndTemplates() throws Exception {
    // A user is logged in before the navigation calls below run.
    Web.login("c-navigator");
    FrameworkDefinition framework = sHomes.getFrameworkDefinitionHome().findByFrameworkId("workspace", "workspaceFramework");
    List<TabDefinition> tabs = framework.getTabs();
    // Index 1 is the second tab in the defined order.
    assertEquals("ticketsTab", tabs.get(1).getTabId());
    assertEquals("defaultSkin", ((SkinDefinition) framework.getSkins().get(0)).getSkinId());
    PanelStackDefinition stack = sHomes.getPanelStackDefinitionHome().findByPanelStackId("workspace", "ticketStack");
    assertEquals("ticketPanel", ((PanelDefinition) stack.getPanels().get(0)).getPanelId());
    Map contents = framework.getContents();
    assertEquals("Help for the workspace.", ((ContentDefinition) contents.get("help")).getBody());
    assertEquals("/template.jsp", ((TemplateDefinition) framework.getTemplates().get("page")).getUrl());
    // A tab's default leads back to the very framework instance it belongs to.
    assertSame(framework, sHomes.getTabDefinitionHome().findByTabId("workspace", "homeTab").getDefault());
  }
}
