/*
 * Type-safe enumeration of nine instance kinds, each a singleton whose tag and value are the same
 * string. Nothing exists until the package-private initialize builds all nine, stores them in
 * static fields and publishes a tag-keyed and a value-keyed lookup map; before that every getter
 * returns null and both maps are null. InstanceObjectInstanceTypeEditor reads sTags and
 * sInstanceByTag, and Java deserialization goes through readResolve, which hands the stored tag
 * and the tag map to RJSupport to produce the replacement object.
 */
package atg.svc.framework.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RJSupport;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

//-------------------------------------
/**
 * InstanceObjectInstanceType
 *
 */
public class InstanceObjectInstanceType
  implements Serializable
{
  /**
   * Fixed at 1; the serialized form holds only mTag, because mValue is transient.
   */
  private static final long serialVersionUID = 1l;


  //-------------------------------------
  //
  // Constants
  //
  //-------------------------------------
  static String[] sTags =
  {
    "ContentInstance",
    "TemplateInstance",
    "FrameworkInstance",
    "SkinInstance",
    "TabInstance",
    "CellInstance",
    "PanelStackInstance",
    "PanelInstance",
    "PanelTargetElement"
  };
  //-------------------------------------
  static Map sInstanceByTag;
  /**
   * Keyed by mValue; since each value equals its tag, it ends up with the same nine entries as
   * sInstanceByTag.
   */
  static Map sInstanceByValue;
  //-------------------------------------
  //
  // Members
  //
  //-------------------------------------
  String mTag;
  /**
   * Transient, so only mTag survives serialization, which is why readResolve works from the tag
   * alone.
   */
  transient Object mValue;
  //-------------------------------------
  //
  // Constructors
  //
  //-------------------------------------
  public InstanceObjectInstanceType(String pTag, Object pValue ) {
    // Stores both parts as given with no check against sTags, so an instance built outside
    // initialize is in neither map.
    mTag = pTag;
    mValue = pValue;
  }
  //-------------------------------------
  public InstanceObjectInstanceType() {
  }
  //-------------------------------------
  //
  // Instances
  //
  //-------------------------------------
  static InstanceObjectInstanceType sContentInstance;
  //-------------------------------------
  static InstanceObjectInstanceType sTemplateInstance;
  //-------------------------------------
  static InstanceObjectInstanceType sFrameworkInstance;
  //-------------------------------------
  static InstanceObjectInstanceType sSkinInstance;
  //-------------------------------------
  static InstanceObjectInstanceType sTabInstance;
  //-------------------------------------
  static InstanceObjectInstanceType sCellInstance;
  //-------------------------------------
  static InstanceObjectInstanceType sPanelStackInstance;
  //-------------------------------------
  static InstanceObjectInstanceType sPanelInstance;
  //-------------------------------------
  static InstanceObjectInstanceType sPanelTargetElement;
  //-------------------------------------
  //
  // Public methods
  //
  //-------------------------------------
  public static InstanceObjectInstanceType getContentInstance() {
    // Each getter returns null before initialize has run, and afterwards the object created by the
    // latest initialize call.
    return(sContentInstance);
  }
  //-------------------------------------
  public static InstanceObjectInstanceType getTemplateInstance() {
    return(sTemplateInstance);
  }
  //-------------------------------------
  public static InstanceObjectInstanceType getFrameworkInstance() {
    return(sFrameworkInstance);
  }
  //-------------------------------------
  public static InstanceObjectInstanceType getSkinInstance() {
    return(sSkinInstance);
  }
  //-------------------------------------
  public static InstanceObjectInstanceType getTabInstance() {
    return(sTabInstance);
  }
  //-------------------------------------
  public static InstanceObjectInstanceType getCellInstance() {
    return(sCellInstance);
  }
  //-------------------------------------
  public static InstanceObjectInstanceType getPanelStackInstance() {
    return(sPanelStackInstance);
  }
  //-------------------------------------
  public static InstanceObjectInstanceType getPanelInstance() {
    return(sPanelInstance);
  }
  //-------------------------------------
  public static InstanceObjectInstanceType getPanelTargetElement() {
    return(sPanelTargetElement);
  }
  //-------------------------------------
  public String toString() {
    // Returns the tag, for example "TabInstance" for getTabInstance(); an instance from the
    // no-argument constructor returns null.
    return(mTag);
  }
  //-------------------------------------
  static void initialize() throws DataModelException {
    // Fills two local maps and assigns the static map fields only after all nine entries are in,
    // so the published maps are never partly built; a second call replaces every singleton and
    // both maps with new objects.
    Map instanceByTag = new HashMap();
    Map instanceByValue = new HashMap();
    //-------------------------------------
    sContentInstance = new InstanceObjectInstanceType("ContentInstance", "ContentInstance");
    // Example: after this pair, sInstanceByTag.get("ContentInstance") and
    // sInstanceByValue.get("ContentInstance") both yield sContentInstance; the fields are read
    // directly because they are package-private.
    instanceByTag.put(sContentInstance.mTag, sContentInstance);
    instanceByValue.put(sContentInstance.mValue, sContentInstance);
    //-------------------------------------
    sTemplateInstance = new InstanceObjectInstanceType("TemplateInstance", "TemplateInstance");
    instanceByTag.put(sTemplateInstance.mTag, sTemplateInstance);
    instanceByValue.put(sTemplateInstance.mValue, sTemplateInstance);
    //-------------------------------------
    sFrameworkInstance = new InstanceObjectInstanceType("FrameworkInstance", "FrameworkInstance");
    instanceByTag.put(sFrameworkInstance.mTag, sFrameworkInstance);
    instanceByValue.put(sFrameworkInstance.mValue, sFrameworkInstance);
    //-------------------------------------
    sSkinInstance = new InstanceObjectInstanceType("SkinInstance", "SkinInstance");
    instanceByTag.put(sSkinInstance.mTag, sSkinInstance);
    instanceByValue.put(sSkinInstance.mValue, sSkinInstance);
    //-------------------------------------
    sTabInstance = new InstanceObjectInstanceType("TabInstance", "TabInstance");
    instanceByTag.put(sTabInstance.mTag, sTabInstance);
    // Duplicate keys would overwrite earlier entries, so each block relies on its tag and value
    // being distinct from the others.
    instanceByValue.put(sTabInstance.mValue, sTabInstance);
    //-------------------------------------
    sCellInstance = new InstanceObjectInstanceType("CellInstance", "CellInstance");
    instanceByTag.put(sCellInstance.mTag, sCellInstance);
    instanceByValue.put(sCellInstance.mValue, sCellInstance);
    //-------------------------------------
    sPanelStackInstance = new InstanceObjectInstanceType("PanelStackInstance", "PanelStackInstance");
    instanceByTag.put(sPanelStackInstance.mTag, sPanelStackInstance);
    instanceByValue.put(sPanelStackInstance.mValue, sPanelStackInstance);
    //-------------------------------------
    sPanelInstance = new InstanceObjectInstanceType("PanelInstance", "PanelInstance");
    instanceByTag.put(sPanelInstance.mTag, sPanelInstance);
    instanceByValue.put(sPanelInstance.mValue, sPanelInstance);
    //-------------------------------------
    sPanelTargetElement = new InstanceObjectInstanceType("PanelTargetElement", "PanelTargetElement");
    instanceByTag.put(sPanelTargetElement.mTag, sPanelTargetElement);
    // This is the ninth block, matching the nine entries of sTags in the same order; a tag added
    // to sTags without a block here would be offered by the editor but absent from the map.
    instanceByValue.put(sPanelTargetElement.mValue, sPanelTargetElement);
    //-------------------------------------
    sInstanceByTag = instanceByTag;
    sInstanceByValue = instanceByValue;
    //-------------------------------------
  }
  //-------------------------------------
  Object readResolve() throws ObjectStreamException {
    // Called by Java serialization after mTag has been read; the object RJSupport returns takes
    // the place of the one just read, and if initialize has not run yet the map passed is null.
    Object val = RJSupport.resolveEnumerationValue
    (mTag, sInstanceByTag, "atg.svc.framework.repository.beans.InstanceObjectInstanceType", "instanceType", "atg.svc.framework.repository.beans.PanelTargetElement");
    return(val);
  }
  //-------------------------------------
} // end of atg.svc.framework.repository.beans.InstanceObjectInstanceType
