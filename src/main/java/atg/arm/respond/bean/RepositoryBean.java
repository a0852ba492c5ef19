package atg.arm.respond.bean;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryUtils;

import java.io.Serializable;

/**
 * This is an abstract class that represents a base implementation for our beans that are persisted
 * to a repository. It simply contains a reference to the underlying
 * <code>RepositoryItem</code> .
 */
public abstract class RepositoryBean implements Serializable {

    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/RepositoryBean.java#2 $$Change: 768842 $";

    /**
     * This is the underlying RepositoryItem that is persisted to the repository. It could be either a readonly copy or a
     * mutable copy. mIsMutable indicates whether it is a mutable copy.
     */
    protected RepositoryItem mRepositoryItem;
    
    /**
     * mIsMutable is true exactly when mRepositoryItem is a MutableRepositoryItem.
     * setRepositoryItem and getMutableRepositoryItem keep the two in step.
     */
    protected boolean mIsMutable = false;
    
    /**
     * Default constructor.
     */
    protected RepositoryBean() {
    }
    
    /**
     * Get the repository item.
     * 
     * @return RepositoryItem
     */
    public RepositoryItem getRepositoryItem() {
        return this.mRepositoryItem;
    }
    
    /**
     * This sets the underlying repository item on this object -- it also checks to make sure the item is 
     * mutable or not.
     * 
     * @param pRepositoryItem
     */
    public void setRepositoryItem(RepositoryItem pRepositoryItem) {
        this.mRepositoryItem = pRepositoryItem;
        // A null item fails instanceof, so it counts as read-only.
        if (pRepositoryItem instanceof MutableRepositoryItem) {
            this.mIsMutable = true;
        } else {
            this.mIsMutable = false;
        }
    }
    
    /**
     * This converts the underlying RepositoryItem to a mutable RepositoryItem if needed.
     * 
     * @return MutableRepositoryItem
     * @throws RepositoryBeanException
     */
    public MutableRepositoryItem getMutableRepositoryItem() throws RepositoryBeanException {
        if (!mIsMutable) {
            try {
                // This replaces the held item, so later getRepositoryItem calls return the mutable
                // copy and see any pending writes.
                mRepositoryItem = RepositoryUtils.getMutableRepositoryItem(mRepositoryItem);
            }
            catch (RepositoryException re) {
                throw new RepositoryBeanException("Failure converting to mutable",re);
            }
            // The flag is set only after the conversion succeeds. On an exception, the item and
            // the flag stay as they were and the next call tries again.
            this.mIsMutable = true;
        }
        return (MutableRepositoryItem) mRepositoryItem;
    }
    
    /**
     * Returns a unique identifier for the underlying repository item.
     */
    public String getId() {
        // A repository item must be set first. Otherwise this throws NullPointerException.
        return this.getRepositoryItem().getRepositoryId();
    }
}
