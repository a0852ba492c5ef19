package atg.svc.framework.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/**
 * Wraps a SkinInstance repository item. Reads go through mItem, and writes go through
 * mMutableItem, which is obtained on the first prepare.
 */
public class _SkinInstance_ReposImpl extends _SkinInstance_Impl implements RepositoryItemWrapper, RJRepositoryObject
{
    private static final long serialVersionUID = 1L;

    /** True when this instance was created using the Home.create method. */
    boolean mNewlyCreated;

    public boolean isNewlyCreated()
    {
        return mNewlyCreated;
    }

    /**
     * Constructor for repository items.
     * @param pItem the repository item
     * @param pNewlyCreated flag indicating if this instance represents
     *        an item that has been newly created.
     */
    _SkinInstance_ReposImpl( RepositoryItem pItem,
                           boolean pNewlyCreated )
    {
        // A new mutable item can be written at once. Otherwise mMutableItem stays null until a
        // write prepares it.
        mItem = pItem;
        mNewlyCreated = pNewlyCreated;
        if( mNewlyCreated )
        {
            if( mItem instanceof MutableRepositoryItem )
            {
                mMutableItem = (MutableRepositoryItem) mItem;
            }
        }
    }

    /**
     * Wraps an existing repository item.
     * @param pItem the repository item
     */
    _SkinInstance_ReposImpl( RepositoryItem pItem )
    {
        // mNewlyCreated stays false, so writes are not passed to RJSupport as new.
        mItem = pItem;
    }

    //-----------------------------------
    /**
     * Returns 'toString' of this item instance and a representation
     * of its underlying repository item.
     **/
    public String toString()
    {
        String s = (super.toString() + "[item=" +  mItem  + "]");
        return s;
    }
    //-----------------------------------
    /**
     * Returns the repository item underlying this item instance.
     */
    public RepositoryItem _getRepositoryItem()
    {
        return mItem;
    }
    //-----------------------------------
    /**
     * This method is used to get a value of a property.
     **/
    public Object getPropertyValue(String propertyName)
    {
        return RJSupport.getPropertyValue(mItem, propertyName);
    }
    //-----------------------------------
    /**
     * This method is used to set a value of a property.
     **/
    public void setPropertyValue(String propertyName, Object value) throws EJBException
    {
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
    }

    /**
     * Reads the enabledYn property of the SkinInstance item.
     */
    public boolean isEnabledYn() throws EJBException
    {
        return RJSupport.toBoolean(
            "atg.svc.framework.repository.beans.SkinInstance",
            "enabledYn",
                RJSupport.getPropertyValue(mItem, "enabledYn"));
    }

    /**
     * Writes the enabledYn property of the SkinInstance item.
     */
    public void setEnabledYn(boolean value) throws EJBException
    {
        // Each setter prepares first so the value lands on the mutable item.
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem,
                    RJSupport.toObject(value),
                    "enabledYn",
                    "atg.svc.framework.repository.beans.SkinInstance");
    }

    /**
     * Reads the instanceType property of the SkinInstance item as an enumeration value.
     */
    public InstanceObjectInstanceType getInstanceType() throws EJBException
    {
        return (InstanceObjectInstanceType)RJSupport.getEnumerationByValue(
            RJSupport.getPropertyValue(mItem, "instanceType"),
            InstanceObjectInstanceType.sInstanceByValue,
            "atg.svc.framework.repository.beans.InstanceObjectInstanceType",
            "instanceType",
            "atg.svc.framework.repository.beans.SkinInstance");
    }

    /**
     * Writes the instanceType property of the SkinInstance item.
     */
    public void setInstanceType(InstanceObjectInstanceType value) throws EJBException
    {
        prepareInstanceForWrite();
        // A null enum is stored as null, otherwise its mValue is stored. getInstanceType maps the
        // stored value back through sInstanceByValue.
        RJSupport.setPropertyValue(mMutableItem,
                    RJSupport.toObject((value == null) ? null : value.mValue),
                    "instanceType",
                    "atg.svc.framework.repository.beans.SkinInstance");
    }

    /**
     * Reads the skinId property of the SkinInstance item.
     */
    public String getSkinId() throws EJBException
    {
        return (String)RJSupport.getPropertyValue(mItem, "skinId");
    }

    /**
     * Writes the skinId property of the SkinInstance item.
     */
    public void setSkinId(String value) throws EJBException
    {
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem,
                    RJSupport.toObject(value),
                    "skinId",
                    "atg.svc.framework.repository.beans.SkinInstance");
    }

    public boolean isRemoved() throws EJBException
    {
        return RJSupport.isRemoved(mItem);
    }

    /**
     * Writes pending changes through the shared repository of the home.
     */
    public void writeInstance() throws EJBException
    {
        prepareInstanceForWrite();
        RJSupport.writeInstance(
            _SkinInstanceHome_ReposImpl.sRepository,
            mMutableItem,
            mNewlyCreated,
            "atg.svc.framework.repository.beans.SkinInstance");
        // Reached only if the write did not throw. Later writes are then not passed as new.
        mNewlyCreated = false;
    }

    /**
     * Calling this more than once has no further effect: once mMutableItem is set, later calls do
     * nothing.
     */
    public void prepareInstanceForWrite() throws EJBException
    {
        if (mMutableItem == null)
        {
            // mMutableItem is always null at this point, so null is what gets passed for it.
            mMutableItem =
                RJSupport.prepareInstanceForWrite(
                    _SkinInstanceHome_ReposImpl.sRepository,
                    mItem,
                    (mMutableItem == null ? null : mMutableItem),
                    "atg.svc.framework.repository.beans.SkinInstance");
        }
    }

    public boolean _isMutable()
    {
        // True for a newly created mutable item, or after a write has been prepared.
        return mMutableItem != null;
    }

    RepositoryItem mItem;
    public EJBLocalHome getEJBLocalHome()
    {
        return ServiceFrameworkHomes.reposImpl.mSkinInstanceHome;
    }
    public EJBLocalHome _getBeanHome()
    {
        return ServiceFrameworkHomes.beanImpl.mSkinInstanceHome;
    }
    public Object getPrimaryKey()
    {
        // The repository id is the primary key.
        return mItem.getRepositoryId();
    }
    public boolean isIdentical(EJBLocalObject obj)
    {
        // Only another repository wrapper can be identical, so a bean instance never is.
        if (obj instanceof _SkinInstance_ReposImpl)
        {
            return RJSupport.isSameInstance(mItem, ((_SkinInstance_ReposImpl)obj).mItem);
        }
        return false;
    }
    /**
     * equals and hashCode both delegate to mItem, which keeps them consistent with each other.
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof _SkinInstance_ReposImpl)
        {
            return mItem.equals(((_SkinInstance_ReposImpl)obj).mItem);
        }
        return false;
    }
    public int hashCode()
    {
        return mItem.hashCode();
    }
    MutableRepositoryItem mMutableItem;
    /**
     * Prepares first so the removal acts on the mutable item.
     */
    public void remove() throws EJBException
    {
        prepareInstanceForWrite();
        RJSupport.removeInstance(_SkinInstanceHome_ReposImpl.sRepository, mMutableItem, "SkinInstance", "atg.svc.framework.repository.beans.SkinInstance");
    }
}
