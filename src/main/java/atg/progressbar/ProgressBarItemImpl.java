/*
 * Holds the state of one progress bar step as a Nucleus service and leaves the child list to
 * subclasses. Making an item current also resets its linked items. Each name in the disables list
 * is resolved through the current request and made unvisited. Each name in the enables list is
 * made visited. Both kinds are left not current. The ids from setMadeCurrentByIds are what
 * UpdateProgressBarDroplet matches against its state and process parameters.
 */
package atg.progressbar;

import atg.nucleus.GenericService;
import atg.servlet.ServletUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ProgressBarItemImpl extends GenericService implements ProgressBarItem {
	public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/progressbar/ProgressBarItemImpl.java#2 $$Change: 768842 $";
	private static final String[] EMPTY_STRING_ARRAY = {};
	private String m_name="";
	private boolean m_complete=false;
	private boolean m_visited = false;
	private boolean m_current = false;
	private String m_url = "";
	private String m_onClick = "";
	private List<String> m_madeCurrentBy = new ArrayList<String>();
	/**
	 * Component names of items that setCurrent(true) resets; never null, because the setter turns
	 * null into an empty array.
	 */
	private String[] m_disablesOtherStates = EMPTY_STRING_ARRAY;
	private String[] m_enablesOtherStates = EMPTY_STRING_ARRAY;
	private ProgressBarItem m_parent = null;

	public String getUrl() {
		return m_url;
	}

	public void setUrl(String pUrl) {
		m_url = pUrl;
	}

	public String getOnClick() {
		return m_onClick;
	}

	public void setOnClick(String pOnClickString) {
		m_onClick = pOnClickString;
	}

	public String getName() {
		return m_name;
	}

	public void setName(String pName) {
		m_name = pName;
	}

	public boolean isComplete() {
		return m_complete;
	}

	public void setComplete(boolean pIsComplete) {
		m_complete = pIsComplete;
	}

	public boolean isVisited() {
		return m_visited;
	}

	public void setVisited(boolean pIsVisited) {
		m_visited = pIsVisited;
	}

	public boolean isCurrent() {
		return m_current;
	}

	public void setCurrent(boolean pIsCurrent) {
		m_current = pIsCurrent;
		// Only switching on cascades, so for items of this class the setCurrent(false) calls on
		// linked items stop there and spread no further.
		if(m_current) {
			String[] otherStates = getDisablesOtherStates();
			for(int i=0;i<otherStates.length;i++) {
				// Names are resolved again on every call, and a name that resolves to null is
				// simply skipped.
				ProgressBarItem item = (ProgressBarItem)ServletUtil.getCurrentRequest().resolveName(otherStates[i]);
				if(item!=null) {
					item.setVisited(false);
					item.setCurrent(false);
				}
			}
			otherStates = getEnablesOtherStates();
			for(int i=0;i<otherStates.length;i++) {
				ProgressBarItem item = (ProgressBarItem)ServletUtil.getCurrentRequest().resolveName(otherStates[i]);
				if(item!=null) {
					item.setVisited(true);
					item.setCurrent(false);
				}
			}
		}
	}

	public String getId() {
		// Example: a component at /a/Step1 gets the id _a_Step1, which the services use as a map
		// key.
		return getAbsoluteName().replace("/","_");
	}

	public ProgressBarItem getParent() {
		return m_parent;
	}

	public void setParent(ProgressBarItem pItem) {
		m_parent = pItem;
	}

	public abstract List<ProgressBarItem> getChildren();


	public String[] getDisablesOtherStates() {
		return m_disablesOtherStates;
	}

	public void setDisablesOtherStates(String[] pOtherStates) {
		if(pOtherStates!=null) {
			m_disablesOtherStates = pOtherStates;
		} else {
			m_disablesOtherStates = EMPTY_STRING_ARRAY;
		}
	}

	public String[] getEnablesOtherStates() {
		return m_enablesOtherStates;
	}

	public void setEnablesOtherStates(String[] pOtherStates) {
		if(pOtherStates!=null) {
			for(int i=0;i<pOtherStates.length;i++) {
				// Entries are trimmed in place, which changes the caller's array; a null entry
				// throws NullPointerException.
				pOtherStates[i] = pOtherStates[i].trim();
			}
			m_enablesOtherStates = pOtherStates;
		} else {
			m_enablesOtherStates = EMPTY_STRING_ARRAY;
		}
	}

	public List<String> getMadeCurrentBy() {
		return m_madeCurrentBy;
	}

	public void setMadeCurrentByIds(String[] pIds) {
		if(pIds!=null) {
			for(int i=0;i<pIds.length;i++) {
				pIds[i] = pIds[i].trim();
			}
		} else {
			pIds = EMPTY_STRING_ARRAY;
		}
		// Copies into a new list, because Arrays.asList is backed by the array; later changes to
		// the returned list therefore do not write through to it.
		m_madeCurrentBy = new ArrayList<String>(Arrays.asList(pIds));
	}
}
