/*
 * Checks the repository-backed homes for per-user configurations and window instances. A cell
 * config is created, saved through the repository service, found by user and cell, edited and
 * saved again, and found by primary key through the general configuration home. A panel stack
 * instance is written along with a panel target element and read back with it.
 */
package atg.svc.framework.repository.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.datamodel.Homes;
import atg.svc.repository.service.RepositoryService;

import java.util.Arrays;

import javax.ejb.FinderException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import testsupport.Web;

/** Per-user configurations and window instances are created, saved and found again. */
class ServiceFrameworkHomesTest {
  private static ServiceFrameworkHomes sHomes;
  private static RepositoryService sRepositoryService;

  @BeforeAll
  static void boot() {
    Web.nucleus();
    sHomes = (ServiceFrameworkHomes) Homes.getHomes("ServiceFramework/repository");
    sRepositoryService = (RepositoryService) Web.nucleus().resolveName("/atg/svc/repository/service/RepositoryService");
  }

  @Test
  void configIsSavedAndFoundAgainByUser() throws Exception {
    CellConfig config = sHomes.getCellConfigHome().create();
    config.setUserId("c-user1");
    config.setCellId("mainCell");
    config.setCellOpenYn(true);
    // Saving through the repository service is what lets the finders below see the config.
    sRepositoryService.save(config);
    // Finding a user with no config raises FinderException rather than returning null.
    assertThrows(FinderException.class, () -> sHomes.getCellConfigHome().findByUserId("c-user2", "mainCell"));

    CellConfig stored = sHomes.getCellConfigHome().findByUserId("c-user1", "mainCell");
    // The config type and the enabled flag were never set; these are the values the stored config
    // is read back with.
    assertSame(ConfigurationObjectConfigType.getCellConfig(), stored.getConfigType());
    assertTrue(stored.isEnabledYn());
    // edit returns a bean for changes; setting the flag and saving it is what the next lookup
    // reads back.
    CellConfig bean = (CellConfig) sRepositoryService.edit(stored);
    bean.setCellOpenYn(false);
    sRepositoryService.save(bean);
    assertFalse(sHomes.getCellConfigHome().findByUserId("c-user1", "mainCell").isCellOpenYn());
    // The general configuration home returns the cell config subtype.
    assertTrue(sHomes.getConfigurationObjectHome().findByPrimaryKey(stored.getId()) instanceof CellConfig);
  }

  @Test
  void instanceIsSavedWithItsTargetElements() throws Exception {
    PanelTargetElement target = sHomes.getPanelTargetElementHome().create();
    target.setPanelId("searchPanel");
    // The target element is written on its own first, before the instance that lists it.
    target.writeInstance();
    PanelStackInstance instance = sHomes.getPanelStackInstanceHome().create();
    instance.setPanelStackId("searchStack");
    instance.setPanelTargetElements(Arrays.asList(target));
    instance.writeInstance();

    PanelStackInstance stored = sHomes.getPanelStackInstanceHome().findByPrimaryKey((String) instance.getPrimaryKey());
    assertEquals("searchPanel", ((PanelTargetElement) stored.getPanelTargetElements().get(0)).getPanelId());
    // The tab affinity flag was never set, so true is its default.
    assertTrue(stored.isTabAffinityYn());
    assertSame(InstanceObjectInstanceType.getPanelStackInstance(), stored.getInstanceType());
  }
}
