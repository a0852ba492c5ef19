// Stand-in for the host platform's search engine request. The search engine is a server of its
// own that this module does not include: the request only names the type its form handlers pass.
package atg.search.routing.command.search;

/** A request to the search engine. */
public class SearchRequest {
}
