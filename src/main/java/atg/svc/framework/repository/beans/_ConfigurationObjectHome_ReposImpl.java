/*
 * Repository-backed home for ConfigurationObject and its subtypes. The constructor fills the
 * static sRepository and sItemDescriptor, which instance wrappers also read, so writes or removes
 * through a wrapper depend on it having run. create, findByPrimaryKey and the wrap methods all
 * hand items to sFactory, which picks the wrapper class from the item's descriptor name. remove
 * deletes by primary key through RJSupport.
 */
package atg.svc.framework.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

public class _ConfigurationObjectHome_ReposImpl extends
		_ConfigurationObjectHome_Impl {
	private static final long serialVersionUID = 1L;

	_ConfigurationObjectHome_ReposImpl() throws DataModelException {
		sRepository = RJSupport
				.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
		sItemDescriptor = RJSupport
				.findItemDescriptor(
						"/atg/svc/ui/framework/ServiceFrameworkRepository_read",
						sRepository, "ConfigurationObject");
	}

	public ConfigurationObject create() throws CreateException, EJBException {
		return (ConfigurationObject) RJSupport.createNewRepository(
				sRepository,
				"/atg/svc/ui/framework/ServiceFrameworkRepository_read",
				"ConfigurationObject", sFactory);
	}

	/**
	 * Same as create() but passes the supplied ID to RJSupport for the new item.
	 */
	public ConfigurationObject create(String pId) throws CreateException,
			EJBException {
		return (ConfigurationObject) RJSupport.createNewRepository(
				sRepository,
				"/atg/svc/ui/framework/ServiceFrameworkRepository_read",
				"ConfigurationObject", pId, sFactory);
	}

	public ConfigurationObject findByPrimaryKey(String primaryKey)
			throws FinderException, EJBException {
		return (ConfigurationObject) RJSupport.findByRepositoryId(
				primaryKey, sRepository, "ConfigurationObject",
				sFactory);
	}

	/**
	 * Builds a new list in iteration order, one wrapper per item; a null element yields a null
	 * entry because the factory returns null for it.
	 */
	public Collection wrapRepositoryItems(Collection pRepositoryItems) {
		Collection coll = new ArrayList();
		Iterator it = pRepositoryItems.iterator();
		while (it.hasNext())
			coll.add(wrapRepositoryItem((RepositoryItem) it.next()));

		return coll;
	}

	public ConfigurationObject wrapRepositoryItem(RepositoryItem pRepositoryItem) {
		// Wrapping an existing item always passes false for the newly-created flag.
		return (ConfigurationObject) sFactory.wrap(pRepositoryItem, false);
	}

	public void remove(Object primaryKey) throws RemoveException, EJBException {
		RJSupport
				.removeInstance(sRepository, primaryKey, "ConfigurationObject",
						"atg.svc.framework.repository.beans.ConfigurationObject");
	}

	public static Repository sRepository;
	public static RepositoryItemDescriptor sItemDescriptor;
	/**
	 * Maps each item to the most specific wrapper by comparing its descriptor name against eight
	 * known subtypes in turn. Any other name becomes a plain _ConfigurationObject_ReposImpl. The
	 * item's transient state is passed as the newly-created flag.
	 */
	public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory() {

		public Object wrap(RepositoryItem pItem, boolean pNewlyCreated) {
			if (pItem == null)
				return null;

			// If reading the descriptor throws a RepositoryException, it is swallowed and the item
			// falls through to the generic wrapper below.
			try {
				if (pItem.getItemDescriptor().getItemDescriptorName().equals(
						"FrameworkConfig"))
					return new _FrameworkConfig_ReposImpl(pItem, pItem
							.isTransient());
				
				if (pItem.getItemDescriptor().getItemDescriptorName().equals(
						"ContentConfig"))
					return new _ContentConfig_ReposImpl(pItem, pItem
							.isTransient());

				if (pItem.getItemDescriptor().getItemDescriptorName().equals(
						"TemplateConfig"))
					return new _TemplateConfig_ReposImpl(pItem, pItem
							.isTransient());

				if (pItem.getItemDescriptor().getItemDescriptorName().equals(
						"SkinConfig"))
					return new _SkinConfig_ReposImpl(pItem, pItem
							.isTransient());

				if (pItem.getItemDescriptor().getItemDescriptorName().equals(
						"TabConfig"))
					return new _TabConfig_ReposImpl(pItem, pItem.isTransient());

				if (pItem.getItemDescriptor().getItemDescriptorName().equals(
						"CellConfig"))
					return new _CellConfig_ReposImpl(pItem, pItem.isTransient());

				if (pItem.getItemDescriptor().getItemDescriptorName().equals(
						"PanelStackConfig"))
					return new _PanelStackConfig_ReposImpl(pItem, pItem
							.isTransient());

				if (pItem.getItemDescriptor().getItemDescriptorName().equals(
						"PanelConfig"))
					return new _PanelConfig_ReposImpl(pItem, pItem
							.isTransient());
			} catch (RepositoryException e) {
			}

			// For example, an item whose descriptor is named PanelConfig returns a
			// _PanelConfig_ReposImpl, while one named ConfigurationObject, or an unreadable one,
			// reaches here.
			return new _ConfigurationObject_ReposImpl(pItem, pItem
					.isTransient());
		}
	};

}
