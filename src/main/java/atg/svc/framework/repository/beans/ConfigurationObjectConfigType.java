/*
 * Models the configType values of ConfigurationObject as a fixed set of eight shared instances,
 * one per name in sTags, rather than as plain strings. initialize creates them and fills a
 * tag-keyed map and a value-keyed map. The static getters and both maps stay null until it has
 * run, and the companion editor class reads sTags and sInstanceByTag directly. Each constant uses
 * the same string as its tag and its value. On deserialization, readResolve passes the restored
 * tag and the tag map to RJSupport and returns its result in place of the restored object.
 */
package atg.svc.framework.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RJSupport;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

//------------------------------------------------------------------------------

/**
 * <p>This is a typesafe enum. 
 * The counterpart to this is ConfigurationObjectConfigTypeEditor</p>
 */

public class ConfigurationObjectConfigType implements Serializable {

	//--------------------------------------
	// class variables
	//--------------------------------------

	private static final long serialVersionUID = 1L;
	/**
	 * Tag names appear in the same order as the constants built in initialize, and the array is
	 * shared by reference through the editor's getTags.
	 */
	static String sTags[] = {"ContentConfig","TemplateConfig","FrameworkConfig","SkinConfig","TabConfig","CellConfig","PanelStackConfig","PanelConfig"};
	/**
	 * Both maps are assigned only at the end of initialize, so until then any lookup through them
	 * sees null.
	 */
	static Map sInstanceByTag = null;
	static Map sInstanceByValue = null;
	/**
	 * mTag is the only instance state that survives serialization; mValue is transient and comes
	 * back null.
	 */
	String mTag;
	transient Object mValue;

	//--------------------------------------
	// constructors
	//--------------------------------------

	public ConfigurationObjectConfigType (String pTag, Object pValue)
	{
		// Nothing checks pTag against sTags, and instances made here are not entered in either
		// map.
		mTag = pTag;
		mValue = pValue;
	}

	/**
	 * Leaves mTag and mValue null, so toString on such an instance returns null.
	 */
	public ConfigurationObjectConfigType () {}

	//--------------------------------------
	// enum methods
	//--------------------------------------

	/**
	 * <p>Returns <code>ContentConfig</code> enumeration value</p>
	 */

	static ConfigurationObjectConfigType sContentConfig;

	/**
	 * Like each getter below, returns the field assigned in initialize, or null if initialize has
	 * not yet run.
	 */
	public static ConfigurationObjectConfigType
		getContentConfig()
	{
		return sContentConfig;
	}

	//--------------------------------------

	/**
	 * <p>Returns <code>TemplateConfig</code> enumeration value</p>
	 */

	static ConfigurationObjectConfigType sTemplateConfig;

	public static ConfigurationObjectConfigType
		getTemplateConfig()
	{
		return sTemplateConfig;
	}

	//--------------------------------------

	/**
	 * <p>Returns <code>FrameworkConfig</code> enumeration value</p>
	 */

	static ConfigurationObjectConfigType sFrameworkConfig;

	public static ConfigurationObjectConfigType
		getFrameworkConfig()
	{
		return sFrameworkConfig;
	}

	//--------------------------------------

	/**
	 * <p>Returns <code>SkinConfig</code> enumeration value</p>
	 */

	static ConfigurationObjectConfigType sSkinConfig;

	public static ConfigurationObjectConfigType
		getSkinConfig()
	{
		return sSkinConfig;
	}

	//--------------------------------------

	/**
	 * <p>Returns <code>TabConfig</code> enumeration value</p>
	 */

	static ConfigurationObjectConfigType sTabConfig;

	public static ConfigurationObjectConfigType
		getTabConfig()
	{
		return sTabConfig;
	}

	//--------------------------------------

	/**
	 * <p>Returns <code>CellConfig</code> enumeration value</p>
	 */

	static ConfigurationObjectConfigType sCellConfig;

	public static ConfigurationObjectConfigType
		getCellConfig()
	{
		return sCellConfig;
	}

	//--------------------------------------

	/**
	 * <p>Returns <code>PanelStackConfig</code> enumeration value</p>
	 */

	static ConfigurationObjectConfigType sPanelStackConfig;

	public static ConfigurationObjectConfigType
		getPanelStackConfig()
	{
		return sPanelStackConfig;
	}

	//--------------------------------------

	/**
	 * <p>Returns <code>PanelConfig</code> enumeration value</p>
	 */

	static ConfigurationObjectConfigType sPanelConfig;

	public static ConfigurationObjectConfigType
		getPanelConfig()
	{
		return sPanelConfig;
	}

	//--------------------------------------
	// instance methods
	//--------------------------------------

	public String
		toString()
	{
		// Returns the tag; for example, getSkinConfig().toString() gives "SkinConfig".
		return mTag;
	}

	//--------------------------------------

	static void initialize ()
		throws DataModelException
	{
		// Builds both maps in locals and publishes them to the static fields only after all eight
		// entries are in. Calling this again makes new instances, so objects obtained earlier stop
		// being identical to what the getters return. Because tag and value are equal strings, for
		// example "TabConfig", the two maps end up with the same keys.
		Map list = new HashMap();
		Map values = new HashMap();
		sContentConfig = new ConfigurationObjectConfigType( "ContentConfig", "ContentConfig");
		list.put(sContentConfig.mTag, sContentConfig);
		values.put(sContentConfig.mValue, sContentConfig);
		sTemplateConfig = new ConfigurationObjectConfigType( "TemplateConfig", "TemplateConfig");
		list.put(sTemplateConfig.mTag, sTemplateConfig);
		values.put(sTemplateConfig.mValue, sTemplateConfig);
		sFrameworkConfig = new ConfigurationObjectConfigType( "FrameworkConfig", "FrameworkConfig");
		list.put(sFrameworkConfig.mTag, sFrameworkConfig);
		values.put(sFrameworkConfig.mValue, sFrameworkConfig);
		sSkinConfig = new ConfigurationObjectConfigType( "SkinConfig", "SkinConfig");
		list.put(sSkinConfig.mTag, sSkinConfig);
		values.put(sSkinConfig.mValue, sSkinConfig);
		sTabConfig = new ConfigurationObjectConfigType( "TabConfig", "TabConfig");
		list.put(sTabConfig.mTag, sTabConfig);
		values.put(sTabConfig.mValue, sTabConfig);
		sCellConfig = new ConfigurationObjectConfigType( "CellConfig", "CellConfig");
		list.put(sCellConfig.mTag, sCellConfig);
		values.put(sCellConfig.mValue, sCellConfig);
		sPanelStackConfig = new ConfigurationObjectConfigType( "PanelStackConfig", "PanelStackConfig");
		list.put(sPanelStackConfig.mTag, sPanelStackConfig);
		values.put(sPanelStackConfig.mValue, sPanelStackConfig);
		sPanelConfig = new ConfigurationObjectConfigType( "PanelConfig", "PanelConfig");
		list.put(sPanelConfig.mTag, sPanelConfig);
		values.put(sPanelConfig.mValue, sPanelConfig);
		sInstanceByTag = list;
		sInstanceByValue = values;
	}

	//--------------------------------------

	Object readResolve ()
		throws ObjectStreamException
	{
		// Java serialization uses the object returned here in place of the one just read. The
		// restored mTag and sInstanceByTag go to RJSupport together with the class name, the
		// property name and a further fully qualified name.
		return RJSupport.resolveEnumerationValue(
                        mTag, 
                        sInstanceByTag, 
                        "atg.svc.framework.repository.beans.ConfigurationObjectConfigType", 
                        "configType", 
                        "atg.svc.framework.repository.beans.PanelConfig");
	}

	//--------------------------------------
}

//------------------------------------------------------------------------------
