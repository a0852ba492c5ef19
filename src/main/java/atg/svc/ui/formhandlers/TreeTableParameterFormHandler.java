/*
 * Declares a tree table form handler that takes its operation arguments as separate integer,
 * object and string properties rather than as one parameters string, along with the operation,
 * state, tree table id and View.
 */
package atg.svc.ui.formhandlers;

import atg.svc.ui.treetable.View;

public interface TreeTableParameterFormHandler {
  static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/formhandlers/TreeTableParameterFormHandler.java#2 $$Change: 768842 $";

  public void setInteger(int integer) ;
  public int getInteger();
  public void setObject(Object object) ;
  public Object getObject() ;
  public void setOperation(String operation) ;
  public String getOperation() ;
  public void setState(String state) ;
  public String getState() ;
  public void setString(String string) ;
  public String getString();
  public void setTreeTableId(String id) ;
  public String getTreeTableId() ;
  public void setView(View view) ;
  public View getView() ;
  
}
