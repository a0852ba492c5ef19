/*
 * Exercises the page-variable tags through the shared tag runner. Each call builds a named tag on
 * a Page, runs it, and the test reads what the tag published in page.attributes under the id or
 * var name. The first two tests need no request, so their Page is built on null. The access test
 * logs in through Web and later makes an anonymous request current, which is why endRequest clears
 * ServletUtil's current request after every test.
 */
package atg.caf.taglib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static testsupport.Tags.run;
import static testsupport.Tags.tag;

import atg.search.GenericResult;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.JspException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Tags.Page;
import testsupport.Web;

/** The page-variable tags publish sizes, sorted lists, tokens, property values and access checks. */
class PageVariableTagsTest {
  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  /**
   * Builds a mutable map with name and team entries; team may be null so the sort tests can see
   * where null values land.
   */
  private static Map<String, Object> agent(String pName, Object pTeam) {
    Map<String, Object> agent = new HashMap<>();
    agent.put("name", pName);
    agent.put("team", pTeam);
    return agent;
  }

  @Test
  void sizeSortAndTokens() throws Exception {
    Page page = new Page(null);
    // The input order Cy, Ann, Bob differs from both sorted orders, so a pass shows the tag really
    // reordered.
    List<Map<String, Object>> agents = Arrays.asList(agent("Cy", 2), agent("Ann", null), agent("Bob", 1));
    // size takes either id or var as the output name and either a collection or a string: three
    // agents give 3, and the four characters of "abcd" give 4.
    run(tag("size", null, page, "id", "count", "collection", agents));
    run(tag("size", null, page, "var", "length", "string", "abcd"));
    assertEquals(3, page.attributes.get("count"));
    assertEquals(4, page.attributes.get("length"));

    run(tag("sort", null, page, "id", "byName", "collection", agents, "property", "name"));
    run(tag("sort", null, page, "id", "byTeam", "collection", agents, "property", "team"));
    run(tag("sort", null, page, "id", "none", "collection", Collections.emptySet(), "property", "name"));
    // By name the order is Ann, Bob, Cy, that is input positions 1, 2, 0; by team the values null,
    // 1, 2 give the same positions.
    assertEquals(Arrays.asList(agents.get(1), agents.get(2), agents.get(0)), page.attributes.get("byName"));
    // a null value sorts first
    assertEquals(Arrays.asList(agents.get(1), agents.get(2), agents.get(0)), page.attributes.get("byTeam"));
    // The source list keeps its order, so sort publishes its own result and leaves the input
    // alone.
    assertEquals("Cy", agents.get(0).get("name"));
    // Checked by identity: an empty input publishes the shared Collections.EMPTY_LIST itself.
    assertSame(Collections.EMPTY_LIST, page.attributes.get("none"));

    // The delimiter is matched as a whole string from left to right: in "b|||c" the first two bars
    // split, and the third stays on the token as "|c".
    run(tag("tokensToList", null, page, "id", "tokens", "items", "a||b|||c", "delims", "||"));
    assertEquals(Arrays.asList("a", "b", "|c"), page.attributes.get("tokens"));
  }

  @Test
  void propertyValueOfAPath() throws Exception {
    Page page = new Page(null);
    // The path "team.title" reads the map's team entry, then that GenericResult's title, which was
    // built as "Returns".
    Map<String, Object> agent = agent("Ann", new GenericResult("Returns", "/returns", null, 1, 2));
    run(tag("getPropertyValue", null, page, "id", "title", "target", agent, "property", "team.title"));
    assertEquals("Returns", page.attributes.get("title"));
    // When a step of the path does not resolve on the target, the tag throws JspException instead
    // of publishing anything.
    assertThrows(JspException.class, () -> run(tag("getPropertyValue", null, page, "id", "x", "target", agent, "property", "team.owner")));
  }

  @Test
  void accessControllerGrantsLoggedInUsersOnly() throws Exception {
    DynamoHttpServletRequest request = Web.login("j-agent1");
    // The same controller and page serve both checks, so only the profile and the current request
    // change between them.
    Object controller = request.resolveName("/atg/userprofiling/LoggedInAccessController");
    Page page = new Page(request);
    run(tag("checkAccessController", null, page, "id", "allowed", "accessController", controller,
        "profile", request.resolveName("/atg/userprofiling/Profile")));
    assertEquals(Boolean.TRUE, page.attributes.get("allowed"));

    DynamoHttpServletRequest anonymous = Web.dynamoRequest();
    // Making the anonymous request current is what turns the second check to FALSE, since the page
    // still holds the logged-in request.
    ServletUtil.setCurrentRequest(anonymous);
    run(tag("checkAccessController", null, page, "id", "allowed", "accessController", controller,
        "profile", anonymous.resolveName("/atg/userprofiling/Profile")));
    assertEquals(Boolean.FALSE, page.attributes.get("allowed"));
  }
}
