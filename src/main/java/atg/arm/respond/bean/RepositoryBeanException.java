/*
 * Signals failures in repository bean work. RepositoryBean.getMutableRepositoryItem, for one,
 * wraps a RepositoryException from the mutable conversion in it, so callers see this single type
 * with the original kept as the source.
 */
package atg.arm.respond.bean;

import atg.core.exception.ContainerException;

/**
 * General exception class for anything dealing with the repository bean.
 */
public class RepositoryBeanException extends ContainerException {
    
    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/RepositoryBeanException.java#2 $$Change: 768842 $";

    public RepositoryBeanException() {
    }
    
    public RepositoryBeanException(String pStr) {
        super(pStr);
    }
    
    public RepositoryBeanException(Throwable pSourceException) {
        super(pSourceException);
    }
    
    /**
     * Used when wrapping a lower-level failure, so both the message and its source reach
     * ContainerException.
     */
    public RepositoryBeanException(String pStr, Throwable pSourceException) {
        super(pStr,pSourceException);
    }
 
    
}
