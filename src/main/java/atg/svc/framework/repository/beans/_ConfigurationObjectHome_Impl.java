/*
 * Default wrap methods for ConfigurationObject homes, both returning null; the repository-backed
 * subclass overrides them to build wrappers.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.pv.ConfigurationObjectHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _ConfigurationObjectHome_Impl implements
		ConfigurationObjectHome_PV, Serializable {
	public Collection wrapRepositoryItems(Collection pRepositoryItems) {
		return null;
	}

	public ConfigurationObject wrapRepositoryItem(RepositoryItem pRepositoryItem) {
		return null;
	}
}
