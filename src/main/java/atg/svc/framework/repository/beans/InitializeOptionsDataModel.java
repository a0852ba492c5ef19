/*
 * Initializes the user option homes and then the option homes; an exception from the first stops
 * the second from running and goes to the caller.
 */
package atg.svc.framework.repository.beans;

import atg.datamodel.DataModelException;
import atg.svc.repository.beans.OptionHomes;
import atg.svc.repository.beans.UserOptionHomes;

//-------------------------------------
/** 
 * InitializeOptionsDataModel
 */
public class InitializeOptionsDataModel {
  //-------------------------------------
  public static void initialize() throws DataModelException {
    UserOptionHomes.initialize();
    OptionHomes.initialize();
  }
  // -------------------------------------
} // end of class
