/*
 * Declares the properties of a tree table form handler: an operation name, its parameters and a
 * state as strings, the id of the tree table, and the View it works on.
 */
package atg.svc.ui.formhandlers;

import atg.svc.ui.treetable.View;

public interface TreeTableFormHandler {
  static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/formhandlers/TreeTableFormHandler.java#2 $$Change: 768842 $";

  public void setOperation(String operation) ;
  public String getOperation() ;
  public void setParameters(String parameters) ;
  public String getParameters() ;
  public void setState(String state) ;
  public String getState() ;
  public void setTreeTableId(String id) ;
  public String getTreeTableId() ;
  public void setView(View view) ;
  public View getView() ;
  
}
