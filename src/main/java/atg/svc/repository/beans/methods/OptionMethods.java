package atg.svc.repository.beans.methods;

import atg.core.util.StringUtils;
import atg.svc.repository.beans.GlobalOption;
import atg.svc.repository.beans.Option;
import atg.svc.repository.service.FrameworkServiceFactory;
import atg.svc.repository.service.util.OptionUtils;

public class OptionMethods {
  /** Class version string. */
  public static final String CLASS_VERSION =
      "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/beans/methods/OptionMethods.java#3 $$Change: 788278 $";  /**   * Get the service factory.   * @return The service factory to use for this operation.   */
  /**
   * This uses the default factory. Subclasses override it to route option operations through
   * another factory.
   */
  protected FrameworkServiceFactory getServiceFactory () {
    return FrameworkServiceFactory.getInstance();
  }

  /**
   * Determines the level from which this option gets its value.
   */
  public Option.Level getLevel (Option pOption) {
    Option.Level level;
    // Only a GlobalOption with a non-null raw value reports GLOBAL. Every other option, including
    // user options, reports DEFAULT.
    if (pOption instanceof GlobalOption) {
      if (pOption.getRawValue() != null) {
	level = Option.Level.GLOBAL;
      } else {
	level = Option.Level.DEFAULT;
      }
    }
    else {
      level = Option.Level.DEFAULT;
    }
    return level;
  }

  /**
   * Determines the global level of this Option. This Option is overriding
   * the user level setting for this option.
   */
  public Option.Level getGlobalLevel (Option pOption) {
    // This is constant and ignores pOption.
    return Option.Level.GLOBAL;
  }

  /**
   * Determines the default level of this option.  This Option is overriding
   * the user and global level options.
   */
  public Option.Level getDefaultLevel (Option pOption) {
    return Option.Level.DEFAULT;
  }

  /**
   * Service implementation of the Option method.
   */
  public String[] getArrayValue (Option pOption) {
    // This decodes the effective value, so an option with no raw value yields the values of its
    // default.
    String value = pOption.getValue();
    return getOptionUtils().decodeMultiValueString(value);
  }

  /**
   * Service implementation of the Option method.
   */
  public void setArrayValue (String[] pValue, Option pOption) {
    // The encoded string goes through setValue, so the same defaulting and change check apply.
    String value = getOptionUtils().encodeMultiValueString(pValue);
    pOption.setValue(value);
  }

  /**
   * Service implementation of the Option method.
   */
  public String getValue (Option pOption) {
    String value = pOption.getRawValue();
    // Only null falls back to the default. An empty raw value is returned as it is.
    return value == null ? pOption.getDefaultValue() : value;
  }

  /**
   * Service implementation of the Option method.
   */
  public void setValue (String pValue, Option pOption) {
    // A null value means "use the default". With raw "a" and default "b", setValue(null) stores
    // "b" as the raw value. With raw null and default "b", it stores nothing.
    pValue = pValue == null ? pOption.getDefaultValue() : pValue;
    if (!compare(pValue, pOption.getValue())) {
      pOption.setRawValue(pValue);
    }
  }

  /**
   * Get the util used to encode/decode multi value strings.
   * @return The option utils instance to use.
   */
  private OptionUtils getOptionUtils () {
    return getServiceFactory().getOptionUtils();
  }

  /**
   * Values that StringUtils.isBlank treats as blank count as equal to each other. Non-blank values
   * must match exactly, case included.
   */
  private boolean compare (String p1, String p2) {
    boolean p1IsBlank = StringUtils.isBlank(p1);
    boolean p2IsBlank = StringUtils.isBlank(p2);
    if (p1IsBlank && p2IsBlank) {
      return true;
    } else if (p1IsBlank || p2IsBlank) {
      return false;
    } else {
      return(p1.compareTo(p2) == 0);
    }
  }
}
