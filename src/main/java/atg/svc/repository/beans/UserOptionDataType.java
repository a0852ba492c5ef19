/*
 * Models the dataType enumeration of UserOption as six shared instances, String, Boolean, Integer,
 * Url, Date and Float, each pairing a tag with an equal value string. The static getters return
 * null until initialize runs; UserOptionHomes.initialize calls it, and it builds the instances and
 * the tag and value lookup maps. Only the tag is serialized, and readResolve swaps a deserialized
 * copy for the shared instance with the same tag.
 */
package atg.svc.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RJSupport;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UserOptionDataType implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Tags offered by the property editor, listed in the same order as the instances made by
     * initialize; a new type must be added to both.
     */
    static String[] sTags = { "String", "Boolean", "Integer", "Url", "Date", "Float" };
    String mTag;
    /**
     * Transient, so a deserialized copy has a null value until readResolve replaces it with the
     * shared instance.
     */
    transient Object mValue;

    public UserOptionDataType(String pTag, Object pValue) {
        super();
        this.mTag = pTag;
        this.mValue = pValue;
    }

    /**
     * Leaves tag and value null, so toString returns null and readResolve finds no match until a
     * tag is supplied.
     */
    public UserOptionDataType() {
        super();
    }

    /**
      * String enum
      */
    static UserOptionDataType sString;
    public static UserOptionDataType getString () {
        return sString;  
    }

    /**
      * Boolean enum
      */
    static UserOptionDataType sBoolean;
    public static UserOptionDataType getBoolean () {
        return sBoolean;  
    }

    /**
      * Integer enum
      */
    static UserOptionDataType sInteger;
    public static UserOptionDataType getInteger () {
        return sInteger;  
    }

    /**
      * Url enum
      */
    static UserOptionDataType sUrl;
    public static UserOptionDataType getUrl () {
        return sUrl;  
    }

    /**
      * Date enum
      */
    static UserOptionDataType sDate;
    public static UserOptionDataType getDate () {
        return sDate;  
    }

    /**
      * Float enum
      */
    static UserOptionDataType sFloat;
    public static UserOptionDataType getFloat () {
        return sFloat;  
    }

    public String toString () {
        return mTag;  
    }

  static Map sInstanceByTag;
  static Map sInstanceByValue;

  /**
   * Each call makes fresh instances and replaces both maps, so instances obtained before a repeat
   * call are no longer the ones the maps and getters hold.
   */
  static void initialize () 
    throws DataModelException
  {
    Map byTag = new HashMap ();
    Map byValue = new HashMap ();

    sString = new UserOptionDataType ("String", "String");
    byTag.put (sString.mTag, sString);
    byValue.put (sString.mValue, sString);

    sBoolean = new UserOptionDataType ("Boolean", "Boolean");
    byTag.put (sBoolean.mTag, sBoolean);
    byValue.put (sBoolean.mValue, sBoolean);

    sInteger = new UserOptionDataType ("Integer", "Integer");
    byTag.put (sInteger.mTag, sInteger);
    byValue.put (sInteger.mValue, sInteger);

    sUrl = new UserOptionDataType ("Url", "Url");
    byTag.put (sUrl.mTag, sUrl);
    byValue.put (sUrl.mValue, sUrl);

    sDate = new UserOptionDataType ("Date", "Date");
    byTag.put (sDate.mTag, sDate);
    byValue.put (sDate.mValue, sDate);

    sFloat = new UserOptionDataType ("Float", "Float");
    byTag.put (sFloat.mTag, sFloat);
    byValue.put (sFloat.mValue, sFloat);

    // The maps are assigned only after all six entries have been put into them.
    sInstanceByTag = byTag;
    sInstanceByValue = byValue;
  }

  /**
    * The following readResolve method is required for serialization
    * of enumerated property values.
    */
  Object readResolve () 
    throws ObjectStreamException
  {
    // Looks the tag up in sInstanceByTag so that identity comparison against the getters holds
    // after deserialization; this needs initialize to have run, because the map is null before
    // that.
    return RJSupport.resolveEnumerationValue (mTag, sInstanceByTag, 
                                              "atg.svc.repository.beans.UserOptionDataType", 
                                              "dataType", "atg.svc.repository.beans.UserOption");
  }
}
