// Stand-in for the host platform's pipeline manager: the component that runs processor chains.
// Its chains are read at start from a definition file under the configuration path:
//   <pipelinemanager><pipelinechain name="..." headlink="a">
//     <pipelinelink name="a"><processor jndi="/component/path"/>
//       <transition returnvalue="1" link="b"/></pipelinelink> ...
// A chain runs from its head link; each processor's return value picks the next link by its
// transition, and a value with no transition ends the chain.
package atg.service.pipeline;

import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Runs chains of pipeline processors. */
public class PipelineManager extends GenericService {
  private String mDefinitionFile;
  private final Map<String, String> mHeadLinks = new HashMap<>();
  private final Map<String, Element> mLinks = new HashMap<>();

  /** The chains' definition file, as a path under the configuration path. */
  public String getDefinitionFile() { return mDefinitionFile; }
  public void setDefinitionFile(String pDefinitionFile) { mDefinitionFile = pDefinitionFile; }

  public void doStartService() throws ServiceException {
    if (mDefinitionFile == null) return;
    for (File dir : getNucleus().getConfigPath()) {
      File file = new File(dir, mDefinitionFile.replaceFirst("^/", ""));
      if (!file.isFile()) continue;
      try {
        NodeList chains = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
            .getElementsByTagName("pipelinechain");
        for (int i = 0; i < chains.getLength(); i++) {
          Element chain = (Element) chains.item(i);
          mHeadLinks.put(chain.getAttribute("name"), chain.getAttribute("headlink"));
          NodeList links = chain.getElementsByTagName("pipelinelink");
          for (int j = 0; j < links.getLength(); j++) {
            Element link = (Element) links.item(j);
            mLinks.put(chain.getAttribute("name") + "/" + link.getAttribute("name"), link);
          }
        }
      } catch (Exception exc) {
        throw new ServiceException("Cannot read " + file, exc);
      }
    }
  }

  /** Runs the chain on the parameter and returns its result. */
  public PipelineResult runProcess(String pChainId, Object pParam) throws RunProcessException {
    if (!mHeadLinks.containsKey(pChainId)) throw new RunProcessException("No chain " + pChainId, null);
    Map<Object, Object> errors = new LinkedHashMap<>();
    PipelineResult result = new PipelineResult() {
      public void addError(Object pKey, Object pError) { errors.put(pKey, pError); }
      public boolean hasErrors() { return !errors.isEmpty(); }
      public Map<Object, Object> getErrorMap() { return errors; }
    };
    String linkName = mHeadLinks.get(pChainId);
    while (linkName != null) {
      Element link = mLinks.get(pChainId + "/" + linkName);
      String path = ((Element) link.getElementsByTagName("processor").item(0)).getAttribute("jndi");
      int code;
      try {
        code = ((PipelineProcessor) resolveName(path)).runProcess(pParam, result);
      } catch (Exception exc) {
        throw new RunProcessException("Link " + linkName + " of " + pChainId + " failed", exc);
      }
      linkName = null;
      NodeList transitions = link.getElementsByTagName("transition");
      for (int i = 0; i < transitions.getLength(); i++) {
        Element transition = (Element) transitions.item(i);
        if (String.valueOf(code).equals(transition.getAttribute("returnvalue"))) linkName = transition.getAttribute("link");
      }
    }
    return result;
  }
}
