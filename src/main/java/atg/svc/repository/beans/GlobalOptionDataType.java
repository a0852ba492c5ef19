/*
 * Implements a fixed enumeration of six option data types as shared instances: initialize creates
 * them, stores each in a static field and indexes them by tag and by value, the static getters
 * hand them out, and readResolve maps a deserialized copy back to the shared instance by its tag.
 * The getters and lookup maps stay null until initialize has run, and equals is not overridden, so
 * comparisons rely on instances being these shared ones.
 */
package atg.svc.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RJSupport;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GlobalOptionDataType
extends Object
implements Serializable {
  private static final long serialVersionUID = 1L;

  /*
   * Tags of the enumeration and maps for looking up its instances
   */
  static String[] sTags = { "String", "Boolean", "Integer", "Url", "Date", "Float" };
  /**
   * Filled only by initialize and keyed by tag; readResolve and GlobalOptionDataTypeEditor look
   * instances up here.
   */
  static Map sInstanceByTag;
  static Map sInstanceByValue;

  /*
   * Instance variables
   */
  String mTag;
  /**
   * Transient, so only mTag survives serialization, which is why readResolve resolves by tag.
   */
  transient Object mValue;

  /*
   * Enumeration instance constants
   */
  static GlobalOptionDataType sString;
  static GlobalOptionDataType sBoolean;
  static GlobalOptionDataType sInteger;
  static GlobalOptionDataType sUrl;
  static GlobalOptionDataType sDate;
  static GlobalOptionDataType sFloat;

  /*
   * Constructors
   */
  public GlobalOptionDataType(String pTag,
                              Object pValue)
  {
    mTag = pTag;
    mValue = pValue;
  }
  
  /**
   * Leaves tag and value null, so toString returns null for such an instance.
   */
  public GlobalOptionDataType()
  {
  }

  /*
   * Accessors for constants
   */
  public static GlobalOptionDataType getString()
  {
    return sString;
  }

  public static GlobalOptionDataType getBoolean()
  {
    return sBoolean;
  }

  public static GlobalOptionDataType getInteger()
  {
    return sInteger;
  }

  public static GlobalOptionDataType getUrl()
  {
    return sUrl;
  }

  public static GlobalOptionDataType getDate()
  {
    return sDate;
  }

  public static GlobalOptionDataType getFloat()
  {
    return sFloat;
  }

  
  public String toString()
  {
    return mTag;
  }

  /*
   * Create the enumeration instances and their lookup maps.
   */
  static void initialize()
    throws DataModelException
  {
    Map tagMap = new HashMap();
    Map valueMap = new HashMap();

    
    // Each instance uses the same string as tag and value, so both maps get identical keys, e.g.
    // "Url" maps to sUrl in each.
    sString = new GlobalOptionDataType("String", "String");
    tagMap.put(sString.mTag, sString);
    valueMap.put(sString.mValue, sString);
    sBoolean = new GlobalOptionDataType("Boolean", "Boolean");
    tagMap.put(sBoolean.mTag, sBoolean);
    valueMap.put(sBoolean.mValue, sBoolean);
    sInteger = new GlobalOptionDataType("Integer", "Integer");
    tagMap.put(sInteger.mTag, sInteger);
    valueMap.put(sInteger.mValue, sInteger);
    sUrl = new GlobalOptionDataType("Url", "Url");
    tagMap.put(sUrl.mTag, sUrl);
    valueMap.put(sUrl.mValue, sUrl);
    sDate = new GlobalOptionDataType("Date", "Date");
    tagMap.put(sDate.mTag, sDate);
    valueMap.put(sDate.mValue, sDate);
    sFloat = new GlobalOptionDataType("Float", "Float");
    tagMap.put(sFloat.mTag, sFloat);
    valueMap.put(sFloat.mValue, sFloat);
    // The static maps are swapped in only after all six entries exist, and calling initialize
    // again replaces every instance and both maps.
    sInstanceByTag = tagMap;
    sInstanceByValue = valueMap;
  }

  /*
   * Support de-serialization
   */
  Object readResolve()
    throws ObjectStreamException
  {
    return RJSupport.resolveEnumerationValue(mTag,
                                             sInstanceByTag,
                                             "atg.svc.repository.beans.GlobalOptionDataType",
                                             "dataType",
                                             "atg.svc.repository.beans.GlobalOption");
  }
}
