/*
 * Models a fixed set of eight object-type constants as a serializable enumeration, where each
 * constant holds a tag and a value that are the same string. A static initialize call builds the
 * eight shared instances and two lookup maps, one keyed by tag and one by value. Until initialize
 * runs, every static getter returns null and both maps are null. On deserialization, readResolve
 * passes the decoded tag and the by-tag map to RJSupport so that a stream copy can be replaced by
 * a shared instance.
 */
package atg.svc.framework.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RJSupport;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FrameworkObjectObjectType implements Serializable {
    
  //--------------------------------------------------------------------
  
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/FrameworkObjectObjectType.java#2 $$Change: 768842 $";
  
  private static final long serialVersionUID = 1L;

  //--------------------------------------------------------------------
  
  static String[] sTags
    = new String[] { 
      "ContentDefinition", 
      "TemplateDefinition", 
      "FrameworkDefinition", 
      "SkinDefinition", 
      "TabDefinition", 
      "CellDefinition", 
      "PanelStackDefinition", 
      "PanelDefinition" };

  /**
   * Keyed by tag string and read by readResolve, so deserializing before initialize runs passes
   * null to RJSupport.
   */
  static Map sInstanceByTag;

  /**
   * Keyed by mValue; for each constant the key equals the tag, for example "TabDefinition" maps to
   * sTabDefinition.
   */
  static Map sInstanceByValue;

  /**
   * The only non-static, non-transient field, so it is the one readResolve relies on to find the
   * shared instance.
   */
  String mTag;

  /** This value is transient so it has to be readResolved */
  transient Object mValue;

  static FrameworkObjectObjectType sContentDefinition;
  static FrameworkObjectObjectType sTemplateDefinition;
  static FrameworkObjectObjectType sFrameworkDefinition;
  static FrameworkObjectObjectType sSkinDefinition;
  static FrameworkObjectObjectType sTabDefinition;
  static FrameworkObjectObjectType sCellDefinition;
  static FrameworkObjectObjectType sPanelStackDefinition;
  static FrameworkObjectObjectType sPanelDefinition;

  /**
   * Builds a standalone instance that is not registered in either map, so it is separate from the
   * constants that initialize creates.
   */
  public FrameworkObjectObjectType( String pTag, Object pValue )
  {
    mTag = pTag;
    mValue = pValue;
  }


  public String getTag()
  {
    return mTag;
  }

  /**
   * Leaves mTag and mValue null, so getTag and toString return null for such an instance.
   */
  public FrameworkObjectObjectType()
  {
  }


  public static FrameworkObjectObjectType getContentDefinition()
  {
    return sContentDefinition;
  }


  public static FrameworkObjectObjectType getTemplateDefinition()
  {
    return sTemplateDefinition;
  }


  public static FrameworkObjectObjectType getFrameworkDefinition()
  {
    return sFrameworkDefinition;
  }


  public static FrameworkObjectObjectType getSkinDefinition()
  {
    return sSkinDefinition;
  }


  public static FrameworkObjectObjectType getTabDefinition()
  {
    return sTabDefinition;
  }


  public static FrameworkObjectObjectType getCellDefinition()
  {
    return sCellDefinition;
  }


  public static FrameworkObjectObjectType getPanelStackDefinition()
  {
    return sPanelStackDefinition;
  }


  public static FrameworkObjectObjectType getPanelDefinition()
  {
    return sPanelDefinition;
  }


  public String toString()
  {
    return mTag;
  }

  /**
   * Fills local maps first and assigns them to the static fields only at the end, so the static
   * maps never refer to partly filled maps. Calling it again replaces all eight instances and both
   * maps with new objects.
   */
  static void initialize()

    throws DataModelException
    
  {
    Map m = new HashMap();
    Map m2 = new HashMap();
    FrameworkObjectObjectType fe;
    // Each step assigns the static field and the local variable together, then registers that same
    // instance under both its tag and its value.
    fe = sContentDefinition = new FrameworkObjectObjectType
      ("ContentDefinition", (Object) "ContentDefinition");
    m.put(fe.mTag, fe);
    m2.put( fe.mValue, fe);
    fe = sTemplateDefinition = new FrameworkObjectObjectType
      ("TemplateDefinition", (Object) "TemplateDefinition");
    m.put(fe.mTag, fe);
    m2.put( fe.mValue, fe);
    fe = sFrameworkDefinition = new FrameworkObjectObjectType
      ("FrameworkDefinition", (Object) "FrameworkDefinition");
    m.put(fe.mTag, fe);
    m2.put( fe.mValue, fe);
    fe = sSkinDefinition = new FrameworkObjectObjectType
      ("SkinDefinition", (Object) "SkinDefinition");
    m.put(fe.mTag, fe);
    m2.put( fe.mValue, fe);
    fe = sTabDefinition = new FrameworkObjectObjectType
      ("TabDefinition", (Object) "TabDefinition");
    m.put(fe.mTag, fe);
    m2.put( fe.mValue, fe);
    fe = sCellDefinition = new FrameworkObjectObjectType
      ("CellDefinition", (Object) "CellDefinition");
    m.put(fe.mTag, fe);
    m2.put( fe.mValue, fe);
    fe = sPanelStackDefinition = new FrameworkObjectObjectType
      ("PanelStackDefinition", (Object) "PanelStackDefinition");
    m.put(fe.mTag, fe);
    m2.put( fe.mValue, fe);
    fe = sPanelDefinition = new FrameworkObjectObjectType
      ("PanelDefinition", (Object) "PanelDefinition");
    m.put(fe.mTag, fe);
    m2.put( fe.mValue, fe);
    sInstanceByTag = m;
    sInstanceByValue = m2;
  }


  /**
   * Translates the deserialized instance of this class to
   * a singleton instance.
   * 
   * @exception ObjectStreamException if an error occurs
   * @see java.io.Serializable
   **/
  Object readResolve()
    throws ObjectStreamException 
  {
    // The three extra strings name this class, a property and a bean class, and are passed
    // unchanged to RJSupport.
    return RJSupport.resolveEnumerationValue( mTag, sInstanceByTag,
      "atg.svc.framework.repository.beans.FrameworkObjectObjectType", 
      "objectType", "atg.svc.framework.repository.beans.PanelDefinition" );
  }

}
