/*
 * Base for the TemplateConfig homes; both wrap methods return null here, so wrapping repository
 * items works only in a home that overrides them.
 */
package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.TemplateConfigHome_PV;

/**
 *
 * This is an abstract implementation of the TemplateConfigHome interface.
 *
 */
abstract class _TemplateConfigHome_Impl 
  implements TemplateConfigHome_PV, java.io.Serializable 
{

  public _TemplateConfigHome_Impl() { }
      
  public java.util.Collection wrapRepositoryItems(java.util.Collection pRepositoryItems) 
  { return null; }

  public TemplateConfig wrapRepositoryItem(atg.repository.RepositoryItem pRepositoryItem) 
  { return null; }
}
