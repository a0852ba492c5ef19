package atg.svc.framework.repository.beans;

import atg.datamodel.DataModelException;

//-------------------------------------
/** 
 * InitializeDataModel - initializes the service framework homes.
 */
public class InitializeDataModel {
  // -------------------------------------
  public static void initialize() throws DataModelException {
    // Only delegates, so a DataModelException from ServiceFrameworkHomes reaches the caller
    // unchanged.
    ServiceFrameworkHomes.initialize();
  }
  // -------------------------------------
} // end of class
