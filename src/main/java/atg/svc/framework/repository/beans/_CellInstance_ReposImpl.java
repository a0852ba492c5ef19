/*
 * Wraps one repository item as a CellInstance, reading each property straight from the item and
 * routing every write through a mutable item. Getters read mItem via RJSupport. Setters first call
 * prepareInstanceForWrite, which obtains mMutableItem once from the repository held by
 * _CellInstanceHome_ReposImpl, then set the value on it. writeInstance persists that mutable item
 * and clears the newly-created flag. Identity, equality and hash code all delegate to the wrapped
 * item.
 */
package atg.svc.framework.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public class _CellInstance_ReposImpl extends _CellInstance_Impl implements
		RepositoryItemWrapper, RJRepositoryObject {
	private static final long serialVersionUID = 1L;

	public boolean isNewlyCreated() {
		return mNewlyCreated;
	}

	/**
	 * A newly created item that is already mutable becomes the write target directly, so the first
	 * setter skips fetching one; otherwise mMutableItem stays null until prepareInstanceForWrite
	 * runs.
	 */
	_CellInstance_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated) {
		mItem = pItem;
		mNewlyCreated = pNewlyCreated;
		if (mNewlyCreated && (mItem instanceof MutableRepositoryItem))
			mMutableItem = (MutableRepositoryItem) mItem;
	}

	/**
	 * Leaves mNewlyCreated false and mMutableItem null, so the wrapper starts without a write
	 * target.
	 */
	_CellInstance_ReposImpl(RepositoryItem pItem) {
		mItem = pItem;
	}

	public String toString() {
		return super.toString() + "[item=" + mItem + "]";
	}

	public RepositoryItem _getRepositoryItem() {
		return mItem;
	}

	public Object getPropertyValue(String propertyName) {
		return RJSupport.getPropertyValue(mItem, propertyName);
	}

	/**
	 * Generic setter by name; unlike the typed setters it passes the value unconverted and with no
	 * bean class name.
	 */
	public void setPropertyValue(String propertyName, Object value)
			throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
	}

	public String getCellId() throws EJBException {
		return (String) RJSupport.getPropertyValue(mItem, "cellId");
	}

	public void setCellId(String value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
				"cellId",
				"atg.svc.framework.repository.beans.CellInstance");
	}

	/**
	 * RJSupport.toBoolean turns the raw stored value into a primitive, given the bean class and
	 * property names for context.
	 */
	public boolean isCellOpenYn() throws EJBException {
		return RJSupport
				.toBoolean(
						"atg.svc.framework.repository.beans.CellInstance",
						"cellOpenYn", RJSupport.getPropertyValue(mItem, "cellOpenYn"));
	}

	public void setCellOpenYn(boolean value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
				"cellOpenYn",
				"atg.svc.framework.repository.beans.CellInstance");
	}

	public String getCurrentPanelStackId() throws EJBException {
		return (String) RJSupport.getPropertyValue(mItem, "currentPanelStackId");
	}

	public void setCurrentPanelStackId(String value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
				"currentPanelStackId",
				"atg.svc.framework.repository.beans.CellInstance");
	}

	public boolean isEnabledYn() throws EJBException {
		return RJSupport
				.toBoolean(
						"atg.svc.framework.repository.beans.CellInstance",
						"enabledYn", RJSupport.getPropertyValue(mItem, "enabledYn"));
	}

	public void setEnabledYn(boolean value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
				"enabledYn",
				"atg.svc.framework.repository.beans.CellInstance");
	}

	/**
	 * Maps the stored raw value back to an InstanceObjectInstanceType constant through that type's
	 * sInstanceByValue table.
	 */
	public InstanceObjectInstanceType getInstanceType() throws EJBException {
		return (InstanceObjectInstanceType) RJSupport.getEnumerationByValue(
				RJSupport.getPropertyValue(mItem, "instanceType"),
				InstanceObjectInstanceType.sInstanceByValue,
				"atg.svc.framework.repository.beans.InstanceObjectInstanceType",
				"instanceType",
				"atg.svc.framework.repository.beans.CellInstance");
	}

	public void setInstanceType(InstanceObjectInstanceType value)
			throws EJBException {
		prepareInstanceForWrite();
		// A null type is stored as null; otherwise the constant's mValue is stored, the same raw
		// value getInstanceType looks up.
		RJSupport.setPropertyValue(mMutableItem, RJSupport
				.toObject(value == null ? null : value.mValue),
				"instanceType",
				"atg.svc.framework.repository.beans.CellInstance");
	}

	public boolean isRemoved() throws EJBException {
		return RJSupport.isRemoved(mItem);
	}

	public void writeInstance() throws EJBException {
		prepareInstanceForWrite();
		RJSupport
				.writeInstance(_CellInstanceHome_ReposImpl.sRepository,
						mMutableItem, mNewlyCreated,
						"atg.svc.framework.repository.beans.CellInstance");
		// Cleared only after the write returns, so every later writeInstance passes false as the
		// newly-created flag; if the write throws, the flag stays true.
		mNewlyCreated = false;
	}

	public void prepareInstanceForWrite() throws EJBException {
		// The null check means the mutable item is fetched at most once per wrapper and then
		// reused by every later setter, write and remove.
		if (mMutableItem == null)
			mMutableItem = RJSupport
					.prepareInstanceForWrite(
							_CellInstanceHome_ReposImpl.sRepository,
							mItem, mMutableItem,
							"atg.svc.framework.repository.beans.CellInstance");
	}

	/**
	 * True once a write target exists, whether the constructor supplied it or
	 * prepareInstanceForWrite fetched it.
	 */
	public boolean _isMutable() {
		return mMutableItem != null;
	}

	/**
	 * Returns the repository-backed home; _getBeanHome returns the in-memory counterpart from the
	 * same ServiceFrameworkHomes registry.
	 */
	public EJBLocalHome getEJBLocalHome() {
		return ServiceFrameworkHomes.reposImpl.mCellInstanceHome;
	}

	public EJBLocalHome _getBeanHome() {
		return ServiceFrameworkHomes.beanImpl.mCellInstanceHome;
	}

	/**
	 * The repository ID serves as the primary key.
	 */
	public Object getPrimaryKey() {
		return mItem.getRepositoryId();
	}

	/**
	 * Two wrappers are identical when RJSupport judges their items the same instance; an
	 * EJBLocalObject of any other class is never identical.
	 */
	public boolean isIdentical(EJBLocalObject obj) {
		if (obj instanceof _CellInstance_ReposImpl)
			return RJSupport.isSameInstance(mItem,
					((_CellInstance_ReposImpl) obj).mItem);
		else
			return false;
	}

	/**
	 * equals and hashCode both depend on mItem alone, so two wrappers of equal items compare equal
	 * regardless of their mutable-item state.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof _CellInstance_ReposImpl)
			return mItem.equals(((_CellInstance_ReposImpl) obj).mItem);
		else
			return false;
	}

	public int hashCode() {
		return mItem.hashCode();
	}

	/**
	 * Preparing the mutable item first lets removal work on a wrapper that was never written.
	 */
	public void remove() throws EJBException {
		prepareInstanceForWrite();
		RJSupport
				.removeInstance(
						_CellInstanceHome_ReposImpl.sRepository,
						mMutableItem,
						"CellInstance",
						"atg.svc.framework.repository.beans.CellInstance");
	}

	/**
	 * The item that reads go to; it is assigned only in the constructors.
	 */
	RepositoryItem mItem;
	/**
	 * Write target; null until the first write unless the constructor supplied it.
	 */
	MutableRepositoryItem mMutableItem;
	/**
	 * True from construction until the first writeInstance that completes.
	 */
	boolean mNewlyCreated;
}
