// Stand-in for the search-context tag that a search engine's tag library builds on the project's
// tag supports: it publishes a new i-Phrase search context filled from its attributes.
package atg.search.client;

import atg.search.iphrase.IPhraseSearchContext;
import atg.search.iphrase.IPhraseSearchContextTagSupport;

/** Publishes a search context. */
public class SearchContextTag extends IPhraseSearchContextTagSupport {
  protected IPhraseSearchContext createIPhraseSearchContext() {
    return new IPhraseSearchContext();
  }

  /** The tag's name and variable type. */
  public static class TEI extends IPhraseSearchContextTagSupport.TEI {
    protected String getTagName() {
      return "searchContext";
    }
  }
}
