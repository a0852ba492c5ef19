package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.pv.TemplateInstanceHome_PV;

/**
 *  _TemplateInstanceHome_Impl abstract class is the base class used to implement the TemplateInstanceHome interface.
 */
  abstract class _TemplateInstanceHome_Impl implements TemplateInstanceHome_PV, java.io.Serializable 
{

  /**
   * Default constructor
   */
  public _TemplateInstanceHome_Impl() {
  }

  /**
   * This method will take a collection of Repository Items and create a collection of TemplateInstance objects.
   * 
   * @param pRepositoryItems
   * @return Collection
   */
  public java.util.Collection wrapRepositoryItems(java.util.Collection pRepositoryItems) {
    // Returns null here, and so does wrapRepositoryItem. The repository home overrides both to
    // build wrappers.
    return null;
  }

  /**
   * This method takes a Repository Item and creates an instance of the TemplateInstance object.
   * 
   * @param pRepositoryItem
   * @return TemplateInstance
   */
  public TemplateInstance wrapRepositoryItem(RepositoryItem pRepositoryItem) {
    // Returns null for any item, including a non-null one.
    return null;
  }

}
