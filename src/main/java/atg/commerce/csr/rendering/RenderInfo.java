/*
 * A mutable bean holding an id, a URL, a context root and two option maps; each accessor only
 * reads or replaces one field, with no checks, so calls may come in any order.
 */
package atg.commerce.csr.rendering;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class RenderInfo {
	public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/rendering/RenderInfo.java#2 $$Change: 768845 $";

	private String mId;
	private String mUrl;
	/**
	 * Both maps start empty rather than null, and setters store the caller's map itself, so
	 * getters share it; passing null replaces the empty map.
	 */
	private Map mRuleOptions = new HashMap();
	private Map mPageOptions = new HashMap();
	private String mContextRoot;
	

	public String getId() {
		return mId;
	}
	
	public void setId(String pId) {
		mId = pId;
	}
	
	public String getUrl() {
		return mUrl;
	}
	
	public void setUrl(String pUrl) {
		mUrl = pUrl;
	}
	
	public void setRuleOptions(Map pRuleOptions) {
		mRuleOptions = pRuleOptions;
	}
	
	public Map getRuleOptions() {
		return mRuleOptions;
	}
	
	public void setPageOptions(Map pPageOptions) {
		mPageOptions = pPageOptions;
	}
	
	public Map getPageOptions() {
		return mPageOptions;
	}

	public String getContextRoot() {
		return mContextRoot;
	}

	public void setContextRoot(String pContextRoot) {
		mContextRoot = pContextRoot;
	}
	
}
