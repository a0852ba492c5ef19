package atg.svc.repository.beans.pv;

import atg.svc.repository.beans.SpellingDictionary;

import javax.ejb.EJBException;

/**
 * The PV interface for SpellingDictionary.
 */
public interface SpellingDictionary_PV
  extends SpellingDictionary {
  /**
   * The String form of the primary key for this repository item.
   * 
   * @return The String form of the primary key.
   */
  public java.lang.String getId () throws EJBException;

  /**
   * The String form of the primary key for this repository item.
   * 
   * @param id The String form of the primary key.
   */
  public void setId (java.lang.String id) throws EJBException;

  /**
   * Get the language of this dictionary.
   * 
   * @return The language of this dictionary.
   */
  public java.lang.String getLanguage () throws EJBException;

  /**
   * Set the language of this dictionary.
   * 
   * @param language The language of this dictionary.
   */
  public void setLanguage (java.lang.String language)
    throws EJBException;

  /**
   * Get the words in the dictionary.
   * 
   * @return The words in the dictionary.
   */
  public java.util.Set getWords () throws EJBException;

  /**
   * Set the words in the dictionary.
   * 
   * @param words The words in the dictionary.
   */
  public void setWords (java.util.Set words)
    throws EJBException;

  /**
   * Indicates if this repository item has been removed from the
   * repository.
   * 
   * @return true if removed.
   */
  public boolean isRemoved () throws EJBException;

  /**
   * Copy all of the properties from this object to the target object.
   * 
   * @param target The local interface for the target Bean object.
   */
  public void copyTo (atg.svc.repository.beans.SpellingDictionary target)
    throws EJBException;

  /**
   * Saves this instance to the repository.
   */
  public void writeInstance () throws EJBException;

  /**
   * Makes this instance writable.
   */
  public void prepareInstanceForWrite () throws EJBException;

  /**
   * Checks to see if this instance is writable.
   * 
   * @return true if writable.
   */
  public boolean _isMutable ();
}
