/*
 * Base shared by UserOption implementations. It fixes the descriptor name and interface class,
 * never reports removal, and copies property values onto another UserOption. Value and level
 * operations are routed to a single static OptionMethods instance, which is passed this object so
 * the helper works on whichever subclass calls it.
 */
package atg.svc.repository.beans;

import atg.svc.repository.beans.methods.OptionMethods;
import atg.svc.repository.beans.pv.UserOption_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

public abstract class _UserOption_Impl
 implements UserOption_PV, Serializable
{

 public boolean isRemoved() throws EJBException
 { return false; }

 public String _getItemDescriptorName()
 { return "UserOption"; }

 public Class _getObjectInterfaceClass()
 { return UserOption.class; }

 /**
  * The id is not copied, so the destination keeps its own identity.
  */
 public void copyTo(UserOption pDest)
  throws EJBException
 {
  pDest.setAccessRight(getAccessRight());
  pDest.setAllowedValues(getAllowedValues());
  pDest.setDataType(getDataType());
  pDest.setDefaultValue(getDefaultValue());
  pDest.setInfo(getInfo());
  // Copies presence as well as value. If the source has no multiValued value, the destination is
  // told it has none; otherwise setting the value also marks it present. Example: a source with
  // presence false reaches a destination bean as presence false and multiValued false.
  if (!getHasMultiValued())
   pDest.setHasMultiValued(false);
  else
   pDest.setMultiValued(isMultiValued());
  pDest.setName(getName());
  pDest.setRawValue(getRawValue());
  pDest.setUserId(getUserId());
 }

 /**
  * One helper is shared by every instance; each call supplies the object to work on.
  */
 static OptionMethods _sUserOptionMethodImpls = new OptionMethods();

 public String[] getArrayValue()
  throws EJBException
 { return _sUserOptionMethodImpls.getArrayValue(this); }

 public void setArrayValue(String[] pArrayValue)
  throws EJBException
 { _sUserOptionMethodImpls.setArrayValue(pArrayValue, this); }

 public void setValue(String pValue)
  throws EJBException
 { _sUserOptionMethodImpls.setValue(pValue, this); }

 public String getValue()
  throws EJBException
 { return _sUserOptionMethodImpls.getValue(this); }

 public Option.Level getLevel()
  throws EJBException
 { return _sUserOptionMethodImpls.getLevel(this); }

 public Option.Level getGlobalLevel()
  throws EJBException
 { return _sUserOptionMethodImpls.getGlobalLevel(this); }

 public Option.Level getDefaultLevel()
  throws EJBException
 { return _sUserOptionMethodImpls.getDefaultLevel(this); }
}
