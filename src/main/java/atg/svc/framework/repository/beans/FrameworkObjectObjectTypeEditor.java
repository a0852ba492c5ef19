/*
 * JavaBeans property editor for FrameworkObjectObjectType: getTags offers that class's tag array
 * as the choices, and setAsText converts the chosen text through RJSupport using the tag-keyed
 * instance map, then stores the result as the editor's value.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJSupport;

import java.beans.PropertyEditorSupport;

//
//- FrameworkObjectObjectTypeEditor
//

/**
 * The property editor for FrameworkObjectObjectType
 **/

public class FrameworkObjectObjectTypeEditor extends PropertyEditorSupport {
	public static String CLASS_VERSION =
		"$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/FrameworkObjectObjectTypeEditor.java#2 $$Change: 768842 $";

	/**
	 * Returns the tags of FrameworkObjectObjectType.
	 */
	@Override
	public String[] getTags() {
		return FrameworkObjectObjectType.sTags;
	}


	@Override
	public void setAsText(String pText) {
		// The editor holds no copy of the map, so sInstanceByTag is read anew on every call.
		Object val = RJSupport.getEnumerationByValue(pText,
				FrameworkObjectObjectType.sInstanceByTag,
				"atg.svc.framework.repository.beans.FrameworkObjectObjectType", "objectType",
		"atg.svc.framework.repository.beans.PanelDefinition");
		setValue(val);
	}
}
