/*
 * Supplies default wrap methods that return null for both a collection and a single item. The
 * repository home overrides them to produce wrapped SpellingDictionary objects, while the bean
 * home keeps these defaults.
 */
package atg.svc.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.repository.beans.pv.SpellingDictionaryHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _SpellingDictionaryHome_Impl
  implements SpellingDictionaryHome_PV, Serializable
{
  /*
   * @see SpellingDictionaryHome#wrapRepositoryItems(Collection)
   */
  public Collection wrapRepositoryItems(java.util.Collection pRepositoryItems) { return null; }

  /*
   * @see SpellingDictionaryHome#wrapRepositoryItem(RepositoryItem)
   */
  public SpellingDictionary wrapRepositoryItem(RepositoryItem pRepositoryItem) { return null; }

}
