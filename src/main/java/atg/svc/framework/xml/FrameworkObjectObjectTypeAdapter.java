/*
 * Lets JAXB read and write FrameworkObjectObjectType values as plain strings: unmarshal builds a
 * new instance from the trimmed text, and marshal writes the instance's toString form.
 */
package atg.svc.framework.xml;

import atg.core.util.StringUtils;
import atg.svc.framework.repository.beans.FrameworkObjectObjectType;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * {@link XmlAdapter} used to parse a string object type 
 * into a {@link FrameworkObjectObjectType} instance.
 * 
 */
public class FrameworkObjectObjectTypeAdapter extends XmlAdapter<String, FrameworkObjectObjectType> {
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/xml/FrameworkObjectObjectTypeAdapter.java#2 $$Change: 768842 $";
  @Override
	public String marshal(FrameworkObjectObjectType pFrameworkObjectObjectType) throws Exception {
		// A null type marshals to null instead of failing on toString.
		if (pFrameworkObjectObjectType != null) {
			return pFrameworkObjectObjectType.toString();
		}
		return null;
	}
  
	@Override
	public FrameworkObjectObjectType unmarshal(String pFrameworkObjectObjectType) throws Exception {
		FrameworkObjectObjectType objectType = null;
		// Null or blank input stays null; otherwise the trimmed text fills both constructor
		// arguments, so " panel " yields a type built from ("panel", "panel").
		if (!StringUtils.isBlank(pFrameworkObjectObjectType)) {
  		objectType = new FrameworkObjectObjectType(pFrameworkObjectObjectType.trim(), pFrameworkObjectObjectType.trim());
		}
		return objectType;
	}
  
}
