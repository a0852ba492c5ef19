/*
 * Common base for the FrameworkDefinition homes, implementing FrameworkDefinitionHome_PV and
 * Serializable. Both wrap methods return null, so a home that keeps these defaults yields null for
 * any item or collection it is asked to wrap.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.pv.FrameworkDefinitionHome_PV;

import java.util.Collection;

/**
 * _FrameworkDefinitionHome_Impl is the common parent class
 * for the FrameworkDefinitionHome implementations.
 */
abstract class _FrameworkDefinitionHome_Impl
         implements FrameworkDefinitionHome_PV, java.io.Serializable
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_FrameworkDefinitionHome_Impl.java#2 $$Change: 768842 $";

  public Collection wrapRepositoryItems(Collection pRepositoryItems) { return null; }
  public FrameworkDefinition wrapRepositoryItem(RepositoryItem pRepositoryItem) { return null; }
}
