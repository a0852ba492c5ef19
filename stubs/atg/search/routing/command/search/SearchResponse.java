// Stand-in for the host platform's search engine response. The search engine is a server of its
// own that this module does not include: the response only names the type its form handlers and
// the agent's search tracker hold.
package atg.search.routing.command.search;

/** The search engine's answer to a request. */
public class SearchResponse {
}
