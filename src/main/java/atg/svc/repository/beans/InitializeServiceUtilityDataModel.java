/*
 * Entry point that registers the ServiceUtility homes by delegating to
 * ServiceUtilityHomes.initialize().
 */
package atg.svc.repository.beans;

import atg.datamodel.DataModelException;

public class InitializeServiceUtilityDataModel
{
  public static void initialize()
    throws DataModelException
  {
    ServiceUtilityHomes.initialize();
  }
}
