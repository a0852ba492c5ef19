/*
 * Local EJB contract for a spelling dictionary with an id, a language and a set of words, plus
 * operations to check removal, copy to another dictionary, prepare for write and write back.
 */
package atg.svc.repository.beans;

import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

public interface SpellingDictionary
  extends EJBLocalObject
{	

  public String getId()
    throws EJBException;

  public void setId(String pId)
    throws EJBException;

  public String getLanguage()
    throws EJBException;

  public void setLanguage(String pLanguage)
    throws EJBException;

  public Set getWords()
    throws EJBException;

  public void setWords(Set pWords)
    throws EJBException;

  public boolean isRemoved()
    throws EJBException;

  public void copyTo(SpellingDictionary pSpellingDictionary)
    throws EJBException;

  public void writeInstance()
    throws EJBException;

  public void prepareInstanceForWrite()
    throws EJBException;

  public boolean _isMutable();
}
