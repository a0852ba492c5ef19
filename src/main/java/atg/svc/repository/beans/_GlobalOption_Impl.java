package atg.svc.repository.beans;

import atg.svc.repository.beans.methods.OptionMethods;
import atg.svc.repository.beans.pv.GlobalOption_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * Implementation class for GlobalOption entity. It
 * (and classes derived from it) is used by the
 * repository component and the bean component.
 *
 * <p>
 * Persistent attributes are declared in GlobalOption_PV.
 *
 */
public abstract class _GlobalOption_Impl
  implements GlobalOption_PV, Serializable
{

  /**
   * Base answer for forms with no backing item; _GlobalOption_ReposImpl overrides it to ask the
   * repository.
   */
  public boolean isRemoved()
    throws EJBException
  { return false; }

  /**
   * Returns "GlobalOption"
   * @return the name of this object's repository item descriptor
   */
  public String _getItemDescriptorName()
  {
    return "GlobalOption";
  }

  /**
   * Returns GlobalOption.class
   * @return the class of this object's business interface
   */
  public Class _getObjectInterfaceClass()
  {
    return GlobalOption.class;
  }

  /**
   * Copies this object's property values into another GlobalOption object.
   * @param destination - object to copy into
   */
  public void copyTo(GlobalOption destination)
    throws EJBException
  {
    // Values are passed on exactly as the getters return them, and arrays and maps are not copied
    // here. The id is not copied, so the destination keeps its own id.
    destination.setAccessRight(getAccessRight());
    destination.setAllowedValues(getAllowedValues());
    destination.setDataType(getDataType());
    destination.setDefaultValue(getDefaultValue());
    destination.setInfo(getInfo());
    // An absent multiValued stays absent in the destination instead of turning into false. A
    // present value is copied explicitly.
    if (!getHasMultiValued()) {
      destination.setHasMultiValued(false);
    } else {
      destination.setMultiValued(isMultiValued());
    }
    destination.setName(getName());
    destination.setRawValue(getRawValue());
  }

/*
 * Method implementations.
 */

  static OptionMethods _sGlobalOptionMethodImpls = new OptionMethods();

  /*
   * @see GlobalOption#getArrayValue()
   */
  public String [] getArrayValue()
    throws EJBException
  {
    // All business methods delegate to one shared static OptionMethods instance and pass this. The
    // same logic therefore works for both the bean and the repository form.
    return  _sGlobalOptionMethodImpls.getArrayValue(this);
  }

  /*
   * @see GlobalOption#setArrayValue(String [])
   */
  public void setArrayValue(String [] value)
    throws EJBException
  {
     _sGlobalOptionMethodImpls.setArrayValue(value,this);
  }

  /*
   * @see GlobalOption#setValue(String)
   */
  public void setValue(String value)
    throws EJBException
  {
     _sGlobalOptionMethodImpls.setValue(value,this);
  }

  /*
   * @see GlobalOption#getValue()
   */
  public String getValue()
    throws EJBException
  {
    return  _sGlobalOptionMethodImpls.getValue(this);
  }

  /*
   * @see GlobalOption#getLevel()
   */
  public Option.Level getLevel()
    throws EJBException
  {
    return  _sGlobalOptionMethodImpls.getLevel(this);
  }

  /*
   * @see GlobalOption#getGlobalLevel()
   */
  public Option.Level getGlobalLevel()
    throws EJBException
  {
    return  _sGlobalOptionMethodImpls.getGlobalLevel(this);
  }

  /*
   * @see GlobalOption#getDefaultLevel()
   */
  public Option.Level getDefaultLevel()
    throws EJBException
  {
    return  _sGlobalOptionMethodImpls.getDefaultLevel(this);
  }

}
