/*
 * Extends the base bean with an array of property names plus four maps, for display name, td and
 * th CSS class, and renderer; each accessor, like the base ones, only reads or replaces one field
 * without checks.
 */
package atg.commerce.csr.rendering;

import java.util.HashMap;
import java.util.Map;

public class SkuRenderInfo extends RenderInfo {
	public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/rendering/SkuRenderInfo.java#2 $$Change: 768845 $";
	
	/**
	 * Unlike the maps, this starts null until setProperties runs; the array is stored and returned
	 * without copying.
	 */
	private String[] mProperties;
	private Map mDisplayName = new HashMap();
	private Map mCssTdClass = new HashMap();
	private Map mCssThClass = new HashMap();
	private Map mRenderer = new HashMap();

	public void setProperties(String[] pProperties) {
		mProperties = pProperties;
	}
	
	public String[] getProperties() {
		return mProperties;
	}

	public void setDisplayName(Map pDisplayName) {
		mDisplayName = pDisplayName;
	}
	
	public Map getDisplayName() {
		return mDisplayName;
	}
	
	public void setCssTdClass(Map pCssTdClass) {
		mCssTdClass = pCssTdClass;
	}
	
	public Map getCssTdClass() {
		return mCssTdClass;
	}
	
	public void setCssThClass(Map pCssThClass) {
		mCssThClass = pCssThClass;
	}
	
	public Map getCssThClass() {
		return mCssThClass;
	}
	
	public void setRenderer(Map pRenderer) {
		mRenderer = pRenderer;
	}
	
	public Map getRenderer() {
		return mRenderer;
	}


}
