// Stand-in for the chart engine behind the chart tags, configured as the component
// /atg/reporting/webchart/ChartTagSupport: it lists and finds the configured charts, reads a
// chart's parameters and selections from the request through its editors, builds the query of a
// chart's URL, and computes a chart's cubes from its data file. It draws no chart.
package atg.reporting.webchart;

import atg.md.Cube;
import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.reporting.webchart.editor.EditorDescriptor;
import atg.reporting.webchart.editor.EditorException;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.jsp.PageContext;

/** The chart engine's entry point for tags. */
public class ChartTagSupport extends GenericService {
  /** The component path of the engine. */
  public static final String COMPONENT_NAME = "/atg/reporting/webchart/ChartTagSupport";

  private Chart[] mCharts = new Chart[0];
  private String mChartServletMapping;
  private String mChartIdParamName = "chartId";
  private String mWidthParamName = "width";
  private String mHeightParamName = "height";
  private CubeUtils mCubeUtils = new CubeUtils();

  /** The engine configured in the running container. */
  public static ChartTagSupport instance() {
    return (ChartTagSupport) Nucleus.getGlobalNucleus().resolveName(COMPONENT_NAME);
  }

  /** The charts offered. */
  public Chart[] getCharts() { return mCharts; }
  public void setCharts(Chart[] pCharts) { mCharts = pCharts; }

  /** The path that the servlet drawing charts is mapped to. */
  public String getChartServletMapping() { return mChartServletMapping; }
  public void setChartServletMapping(String pChartServletMapping) { mChartServletMapping = pChartServletMapping; }

  /** The URL parameter naming the chart. */
  public String getChartIdParamName() { return mChartIdParamName; }
  public void setChartIdParamName(String pChartIdParamName) { mChartIdParamName = pChartIdParamName; }

  /** The URL parameter giving the chart's width. */
  public String getWidthParamName() { return mWidthParamName; }
  public void setWidthParamName(String pWidthParamName) { mWidthParamName = pWidthParamName; }

  /** The URL parameter giving the chart's height. */
  public String getHeightParamName() { return mHeightParamName; }
  public void setHeightParamName(String pHeightParamName) { mHeightParamName = pHeightParamName; }

  public CubeUtils getCubeUtils() { return mCubeUtils; }

  /** Every chart descriptor. */
  public Collection<Chart> getAllDescriptors() throws ChartException {
    return Arrays.asList(mCharts);
  }

  /** The chart with the id. */
  public Chart getChart(String pChartId) throws ChartException {
    for (Chart chart : mCharts) {
      if (chart.getId().equals(pChartId)) return chart;
    }
    throw new ChartException("No chart " + pChartId);
  }

  /** The descriptors of the chart's editors. */
  public Collection<EditorDescriptor> getEditorDescriptors(Chart pChart) throws ChartException {
    if (pChart == null) throw new ChartException("No chart");
    return Arrays.asList(pChart.getEditors());
  }

  /** The values that the request gives to the chart parameters of the editors. */
  public Map<String, String> getParamsMap(PageContext pPageContext, Collection pEditorDescriptors)
      throws EditorException, ChartException, ServletException, IOException {
    return readEditors(pPageContext, pEditorDescriptors, false);
  }

  /** The values that the request gives to the selections of the editors. */
  public Map<String, String> getSelectionsMap(PageContext pPageContext, Collection pEditorDescriptors)
      throws EditorException, ChartException, ServletException, IOException {
    return readEditors(pPageContext, pEditorDescriptors, true);
  }

  /** True when the request gives a value to every required editor. */
  public boolean areEditorsComplete(PageContext pPageContext, Collection pEditorDescriptors)
      throws EditorException, ChartException, ServletException, IOException {
    if (pEditorDescriptors == null) throw new ChartException("No editor descriptors");
    for (Object editor : pEditorDescriptors) {
      EditorDescriptor descriptor = (EditorDescriptor) editor;
      if (descriptor.getValue(pPageContext.getRequest()) == null && descriptor.isRequired()) return false;
    }
    return true;
  }

  private Map<String, String> readEditors(PageContext pPageContext, Collection pEditorDescriptors, boolean pSelections)
      throws EditorException, ChartException {
    if (pEditorDescriptors == null) throw new ChartException("No editor descriptors");
    Map<String, String> values = new LinkedHashMap<>();
    for (Object editor : pEditorDescriptors) {
      EditorDescriptor descriptor = (EditorDescriptor) editor;
      String value = descriptor.getValue(pPageContext.getRequest());
      if (descriptor.isSelection() == pSelections && value != null) values.put(descriptor.getName(), value);
    }
    return values;
  }

  /** The URL query drawing the chart: its id, then its parameters, then its selections. */
  public String getChartParams(String pChartId, Map pParams, Map pSelections) throws ChartException {
    StringBuilder query = new StringBuilder(mChartIdParamName).append('=').append(encode(getChart(pChartId).getId()));
    for (Map.Entry<?, ?> entry : entries(pParams, pSelections)) {
      query.append('&').append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
    }
    return query.toString();
  }

  /** The entries of the parameters, then those of the selections. */
  private static List<Map.Entry<?, ?>> entries(Map<?, ?> pParams, Map<?, ?> pSelections) {
    List<Map.Entry<?, ?>> entries = new ArrayList<>();
    if (pParams != null) entries.addAll(pParams.entrySet());
    if (pSelections != null) entries.addAll(pSelections.entrySet());
    return entries;
  }

  private static String encode(Object pValue) {
    return URLEncoder.encode(String.valueOf(pValue), StandardCharsets.UTF_8);
  }

  /**
   * One cube for each measure of the chart, over the chart's dimensions, summing the rows of its
   * data file whose columns named by the parameters and selections hold the values given.
   */
  public Collection<Cube> getCubes(Chart pChart, Map pParams, Map pSelections) throws ChartException {
    if (pChart == null) throw new ChartException("No chart");
    List<String> lines = readDataFile(pChart.getDataFile());
    List<String> columns = Arrays.asList(lines.get(0).split(","));
    Map<Integer, Object> filters = new LinkedHashMap<>();
    for (Map.Entry<?, ?> entry : entries(pParams, pSelections)) {
      if (columns.contains(entry.getKey())) filters.put(columns.indexOf(entry.getKey()), entry.getValue());
    }
    int[] dimensionColumns = new int[pChart.getDimensions().length];
    for (int i = 0; i < dimensionColumns.length; i++) {
      dimensionColumns[i] = column(columns, pChart.getDimensions()[i], pChart);
    }
    List<Cube> cubes = new ArrayList<>();
    for (String measure : pChart.getMeasures()) {
      int measureColumn = column(columns, measure, pChart);
      Cube cube = new Cube(measure, pChart.getDimensions());
      for (String line : lines.subList(1, lines.size())) {
        String[] row = line.split(",");
        if (line.isBlank() || filters.entrySet().stream().anyMatch(f -> !row[f.getKey()].equals(String.valueOf(f.getValue())))) continue;
        String[] members = new String[dimensionColumns.length];
        for (int i = 0; i < members.length; i++) {
          members[i] = row[dimensionColumns[i]];
        }
        cube.add(members, Double.parseDouble(row[measureColumn]));
      }
      cubes.add(cube);
    }
    return cubes;
  }

  private static int column(List<String> pColumns, String pName, Chart pChart) throws ChartException {
    int index = pColumns.indexOf(pName);
    if (index < 0) throw new ChartException("Chart " + pChart.getId() + ": no column " + pName);
    return index;
  }

  /** The lines of the data file, found on the configuration path. */
  private List<String> readDataFile(String pPath) throws ChartException {
    if (pPath != null) {
      for (File dir : getNucleus().getConfigPath()) {
        File file = new File(dir, pPath.startsWith("/") ? pPath.substring(1) : pPath);
        if (file.isFile()) {
          try {
            return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
          } catch (IOException exc) {
            throw new ChartException("Cannot read " + file, exc);
          }
        }
      }
    }
    throw new ChartException("No data file " + pPath);
  }
}
