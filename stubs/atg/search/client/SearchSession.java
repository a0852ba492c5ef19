// Stand-in for the host platform's search engine session. The search engine is a server of its
// own that this module does not include: the session only names the type its form handlers pass.
package atg.search.client;

/** A session with the search engine. */
public class SearchSession {
}
