package atg.svc.repository.service;

import atg.svc.transaction.TransactionRunner;
import atg.svc.transaction.exception.TransactionException;

import java.util.Collection;
import java.util.Iterator;

/**
 * 
 * The CollectionRunner class is used to wrap a
 * java.util.Collection of objects and run a transaction
 * for each object in it.
 * 
 *
 */
public abstract class CollectionRunner
  implements TransactionRunner
{
  
  /** Class version string **/
  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/CollectionRunner.java#2 $$Change: 768842 $";

  /**
   * Construct a CollectionRunner object setting as the collection field 
   * the Collection to be processed as a transaction
   * 
   *@param pObjectsToSave, java.util.Collection of the objects to be processed
   */
  public CollectionRunner (Collection pObjectsToSave) {
    // The collection is kept by reference. A null collection fails only when runTransaction() is
    // called.
    mCollection = pObjectsToSave;
  }

  /**
   * Runs the transaction for each object in the collection.
   * 
   * @throws TransactionException if anything goes wrong
   */
  public void runTransaction() 
    throws TransactionException {
    
    // Objects are processed in the collection's iteration order. The first TransactionException
    // stops the loop, so later objects are not run and earlier ones are not undone here.
    Iterator vIterator = mCollection.iterator();
    while (vIterator.hasNext()) {
      Object vObject = vIterator.next();
      runTransaction(vObject);  
    }
  }
  
  /**
   * Runs the transaction for a single object of the collection
   * 
   * @throws TransactionException if anything goes wrong
   */
  public abstract void runTransaction (Object pObject) 
    throws TransactionException;
  
  /* the Collection of objects to be processed */ 
  private Collection mCollection;
}
