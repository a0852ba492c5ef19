// Stand-in for the host platform's editor of XML file properties: a component property of type
// XMLFile is set from a path under the configuration path, and the file of the last folder of
// the path that holds it is read.
package atg.xml;

import atg.nucleus.Nucleus;

import java.beans.PropertyEditorSupport;
import java.io.File;

/** Turns a configuration path such as /atg/a/b.xml into its XMLFile. */
public class XMLFileEditor extends PropertyEditorSupport {
  public void setAsText(String pPath) {
    String path = pPath.trim().startsWith("/") ? pPath.trim().substring(1) : pPath.trim();
    File found = new File(path);
    Nucleus nucleus = Nucleus.getGlobalNucleus();
    if (nucleus != null) {
      for (File dir : nucleus.getConfigPath()) {
        if (new File(dir, path).isFile()) found = new File(dir, path);
      }
    }
    setValue(new XMLFile(found));
  }
}
