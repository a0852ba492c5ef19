/*
 * Lets java.beans property editing turn text into a ConfigurationObjectConfigType by looking it up
 * among the instances that class has registered.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJSupport;

import java.beans.PropertyEditorSupport;

//------------------------------------------------------------------------------

/**
 * <p>Property editor for a typesafe enum.
 * The counterpart to this is ConfigurationObjectConfigType</p>
 */

public class ConfigurationObjectConfigTypeEditor extends PropertyEditorSupport {

	//--------------------------------------
	// instance methods
	//--------------------------------------

	public String[]
		getTags()
	{
		// Returns the enum's own static array rather than a copy, so writing into it changes the
		// tags every editor reports.
		return ConfigurationObjectConfigType.sTags;
	}

	//--------------------------------------

	public void setAsText(String pText)
	{
		// Looks the text up in the tag map; since each constant's tag and value are the same
		// string, text naming either one matches. setValue then notifies registered listeners.
		setValue(RJSupport.getEnumerationByValue(
                        pText, 
                        ConfigurationObjectConfigType.sInstanceByTag, 
                        "atg.svc.framework.repository.beans.ConfigurationObjectConfigType", 
                        "configType", 
                        "atg.svc.framework.repository.beans.PanelConfig"));

	}

	//--------------------------------------
}

//------------------------------------------------------------------------------
