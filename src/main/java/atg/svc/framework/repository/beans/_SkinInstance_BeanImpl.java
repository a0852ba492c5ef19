/*
 * Holds an in-memory skin instance whose enabled flag, instance type and skin id live in plain
 * fields. The write, prepare and remove hooks do nothing, and it always reports itself mutable.
 * Its local home and repository home are the bean and repository entries of ServiceFrameworkHomes.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public class _SkinInstance_BeanImpl extends _SkinInstance_Impl implements RJBeanObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Starts as true, so a new bean counts as enabled until setEnabledYn(false) is called.
     */
    boolean mEnabledYn = true;

     /**
     *  Enabled state - true or false
     * @return enabledYn Enabled state - true or false
     **/
    public boolean isEnabledYn()
    {
        return mEnabledYn;
    }

    public void setEnabledYn(boolean value)
    {
        mEnabledYn = value;
    }
    /**
     * Stays null until it is set, and the copyTo methods never copy it.
     */
    InstanceObjectInstanceType mInstanceType;

     /**
     *  Instance type
     * @return instanceType Instance type
     **/
    public InstanceObjectInstanceType getInstanceType()
    {
        return mInstanceType;
    }

    public void setInstanceType(InstanceObjectInstanceType value)
    {
        mInstanceType = value;
    }
    String mSkinId;

     /**
     *  Business defined identifier of the skin
     * @return skinId Business defined identifier of the skin
     **/
    public String getSkinId()
    {
        return mSkinId;
    }

    public void setSkinId(String value)
    {
        mSkinId = value;
    }

    /**
     * No-op: the values live only in this object's fields.
     */
    public void writeInstance() throws EJBException
    {
    }
    public void prepareInstanceForWrite() throws EJBException
    {
    }
    public boolean _isMutable()
    {
        return true;
    }
    public EJBLocalHome getEJBLocalHome()
    {
        // Unlike the skin definition bean, this one links to both homes, the bean home here and
        // the repository home below.
        return ServiceFrameworkHomes.beanImpl.mSkinInstanceHome;
    }
    public EJBLocalHome _getRepositoryHome()
    {
        return ServiceFrameworkHomes.reposImpl.mSkinInstanceHome;
    }
    public Object getPrimaryKey() throws EJBException
    {
        // A bean carries no repository id, so RJSupport's helper for that case supplies the
        // result.
        return RJSupport.cantCallGetPrimaryKeyOnBean();
    }
    public boolean isIdentical(EJBLocalObject obj)
    {
        // Checks reference identity only; matching field values do not count.
        return obj == this;
    }
    public void remove() throws RemoveException
    {
    }
}
