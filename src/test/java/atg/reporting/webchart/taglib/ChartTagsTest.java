/*
 * Checks the chart tag library by driving each tag the way a JSP container does. The tag publishes
 * its value under a page attribute named by its id, and the test reads that attribute back. The
 * first test follows the page flow: list charts, look one up, get its editors, turn request
 * parameters into params and selections, and build a chart URL. The second computes a chart's
 * cubes for chosen params, turns a cube's dimensions into beans, and walks its cells. The third
 * checks that errors from the chart engine, an editor or a cube come out as ChartTagException with
 * a fixed message and the original exception as cause.
 */
package atg.reporting.webchart.taglib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.Mockito.when;

import atg.md.Cube;
import atg.md.CubeIterator;
import atg.md.MDException;
import atg.md.Member;
import atg.md.MemberIndex;
import atg.reporting.webchart.Chart;
import atg.reporting.webchart.ChartException;
import atg.reporting.webchart.editor.EditorException;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testsupport.Web;

/** The chart tags run as the JSP engine runs them, over the chart engine configured in config/. */
class ChartTagsTest {
  /**
   * The request's getParameter is stubbed with Mockito's when, so Web.request must return a mock.
   * Each test starts with no parameters stubbed.
   */
  private HttpServletRequest mRequest;
  private PageContext mPage;

  @BeforeEach
  void page() {
    Web.nucleus();
    mRequest = Web.request("/charts.jsp", null, Web.session(), null);
    // The page context wraps this request, so tags that read parameters see the stubs set in each
    // test.
    mPage = Web.pageContext(mRequest);
  }

  /** Runs the tag's life cycle as the JSP engine does; the value it published. */
  private Object run(TagSupport pTag) throws JspException {
    pTag.setPageContext(mPage);
    pTag.setParent(null);
    // Every tag publishes under the id "value", which is the page attribute read back below.
    pTag.setId("value");
    // Every tag exercised here must return EVAL_BODY_INCLUDE from doStartTag.
    assertEquals(Tag.EVAL_BODY_INCLUDE, pTag.doStartTag());
    pTag.doEndTag();
    // The published value is read after doEndTag and before release.
    Object value = mPage.getAttribute("value");
    pTag.release();
    return value;
  }

  private Chart chart(String pId) throws JspException {
    GetChartTag tag = new GetChartTag();
    tag.setChartId(pId);
    return (Chart) run(tag);
  }

  private Collection<?> editors(Chart pChart) throws JspException {
    GetEditorDescriptorsTag tag = new GetEditorDescriptorsTag();
    tag.setChart(pChart);
    return (Collection<?>) run(tag);
  }

  private Object readEditors(TagSupport pTag, Collection<?> pEditors) throws JspException {
    // At most one of these type checks matches. The three tag classes each declare their own
    // setter, so each needs its own cast.
    if (pTag instanceof AreEditorsCompleteTag) ((AreEditorsCompleteTag) pTag).setEditorDescriptors(pEditors);
    if (pTag instanceof GetChartParamsTag) ((GetChartParamsTag) pTag).setEditorDescriptors(pEditors);
    if (pTag instanceof GetChartSelectionsTag) ((GetChartSelectionsTag) pTag).setEditorDescriptors(pEditors);
    return run(pTag);
  }

  @Test
  void chartsAreListedDescribedAndLinked() throws Exception {
    Collection<?> charts = (Collection<?>) run(new GetAllChartDescriptorsTag());
    // Charts are listed in configured order, and the comparison to a List is order-sensitive.
    assertEquals(List.of("SalesByRegion", "OrdersByYear"), charts.stream().map(c -> ((Chart) c).getId()).toList());
    Chart chart = chart("SalesByRegion");
    assertEquals("Sales by region", chart.getTitle());

    Collection<?> editors = editors(chart);
    assertEquals(2, editors.size());

    // the year is required, the region is not
    when(mRequest.getParameter("region")).thenReturn("North");
    assertEquals(Boolean.FALSE, readEditors(new AreEditorsCompleteTag(), editors));
    when(mRequest.getParameter("year")).thenReturn("2024");
    assertEquals(Boolean.TRUE, readEditors(new AreEditorsCompleteTag(), editors));

    Map<?, ?> params = (Map<?, ?>) readEditors(new GetChartParamsTag(), editors);
    Map<?, ?> selections = (Map<?, ?>) readEditors(new GetChartSelectionsTag(), editors);
    // The year editor's value goes into params and the region editor's value into selections, as
    // two separate maps.
    assertEquals(Map.of("year", "2024"), params);
    assertEquals(Map.of("region", "North"), selections);

    GetChartUrlTag url = new GetChartUrlTag();
    url.setChart("SalesByRegion");
    url.setParamsMap(params);
    url.setSelectionsMap(selections);
    url.setWidth("400");
    url.setHeight("300");
    // The URL carries chartId first, then the params, then the selections, then width and height.
    assertEquals("/chart?chartId=SalesByRegion&year=2024&region=North&width=400&height=300", run(url));
  }

  @Test
  void cubesAreComputedForTheChosenParameters() throws Exception {
    GetCubesTag getCubes = new GetCubesTag();
    getCubes.setChart(chart("SalesByRegion"));
    // Only the required year is given, and no selections.
    getCubes.setParamsMap(Map.of("year", "2024"));
    getCubes.setSelectionsMap(Map.of());
    Collection<?> cubes = (Collection<?>) run(getCubes);
    assertEquals(1, cubes.size());
    Cube cube = (Cube) cubes.iterator().next();
    assertEquals("revenue", cube.getName());

    GenerateDimensionBeansTag generate = new GenerateDimensionBeansTag();
    generate.setCube(cube);
    // The bean class is given by name. DimensionBean is public and static, with a default
    // constructor and setters for name and members.
    generate.setBeanClassName(DimensionBean.class.getName());
    List<?> beans = (List<?>) run(generate);
    assertEquals("region", ((DimensionBean) beans.get(0)).getName());
    // The first bean is the region dimension. The second holds the other dimension's two members
    // in order.
    assertEquals("[Books, Music]", ((DimensionBean) beans.get(1)).getMembers().toString());

    // each cell in turn, the last dimension moving fastest
    CubeIterator cells = cube.getIterator();
    // Expected cells in row-major order: region changes slowest, and the second dimension cycles
    // Books, Music under each region.
    String[] expected = {"North Books 100.0", "North Music 20.0", "South Books 45.0", "South Music 40.0"};
    for (String cell : expected) {
      GetNextMemberIndexTag next = new GetNextMemberIndexTag();
      next.setCubeIterator(cells);
      // Each new tag advances the shared iterator by one cell and publishes that cell's
      // MemberIndex.
      MemberIndex index = (MemberIndex) run(next);
      assertEquals(cell, member(cube, 0, index) + " " + member(cube, 1, index) + " " + cube.getValue(index));
    }
    // After the four cells, the iterator returns null.
    assertNull(cells.nextMembersIndex());
  }

  private String member(Cube pCube, int pDimension, MemberIndex pIndex) throws JspException {
    GetDimensionMemberTag tag = new GetDimensionMemberTag();
    tag.setCube(pCube);
    tag.setDimensionIndex(pDimension);
    tag.setMemberIndex(pIndex);
    return ((Member) run(tag)).getName();
  }

  @Test
  void engineErrorsBecomeTheTagsLocalizedMessage() throws Exception {
    // An unknown chart id surfaces as ChartTagException, with the engine's ChartException kept as
    // the cause.
    ChartTagException unknown = assertThrows(ChartTagException.class, () -> chart("NoSuchChart"));
    assertEquals("The chart could not be found or computed.", unknown.getMessage());
    assertInstanceOf(ChartException.class, unknown.getCause());

    Collection<?> editors = editors(chart("SalesByRegion"));
    // 1999 is a year the year editor refuses, so reading params fails with EditorException as the
    // cause.
    when(mRequest.getParameter("year")).thenReturn("1999");
    ChartTagException notAllowed = assertThrows(ChartTagException.class, () -> readEditors(new GetChartParamsTag(), editors));
    assertEquals("A chart editor was given a value it does not allow.", notAllowed.getMessage());
    assertInstanceOf(EditorException.class, notAllowed.getCause());

    // A cube with one dimension and no members, so member 0 of dimension 0 cannot be found.
    Cube cube = new Cube("revenue", new String[] {"region"});
    ChartTagException noMember = assertThrows(ChartTagException.class, () -> member(cube, 0, new MemberIndex(new int[] {0})));
    assertEquals("The cube has no such dimension or member.", noMember.getMessage());
    assertInstanceOf(MDException.class, noMember.getCause());
  }

  /** A bean of a cube's dimension, as a page names its class. */
  public static class DimensionBean {
    /**
     * Filled from the cube dimension's name.
     */
    private String mName;
    private List<Member> mMembers;

    public String getName() { return mName; }
    public void setName(String pName) { mName = pName; }

    public List<Member> getMembers() { return mMembers; }
    public void setMembers(List<Member> pMembers) { mMembers = pMembers; }
  }
}
