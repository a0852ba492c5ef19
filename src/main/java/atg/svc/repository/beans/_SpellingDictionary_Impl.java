/*
 * Shared base for spelling-dictionary objects: reports a fixed item descriptor name and interface
 * class, never reports removal, and copies language and words onto another dictionary.
 */
package atg.svc.repository.beans;

import atg.svc.repository.beans.pv.SpellingDictionary_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

public abstract class _SpellingDictionary_Impl
 implements SpellingDictionary_PV, Serializable
{

 public boolean isRemoved() throws EJBException
 { return false; }

 public String _getItemDescriptorName()
 { return "SpellingDictionary"; }

 public Class _getObjectInterfaceClass()
 { return SpellingDictionary.class; }

 /**
  * Goes through the destination's setters, so a repository-backed destination prepares its own
  * write.
  */
 public void copyTo(SpellingDictionary pDest)
  throws EJBException
 {
  pDest.setLanguage(getLanguage());
  pDest.setWords(getWords());
 }

}
