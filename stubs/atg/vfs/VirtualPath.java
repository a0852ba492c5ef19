// Stand-in for the host platform's virtual file path: the names of a path given as text with its
// separator.
package atg.vfs;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** A path of names, relative to the root of a file system. */
public class VirtualPath {
  private final List<String> mNames = new ArrayList<>();

  /** The path pPath, whose names are separated by pSeparator; empty names are dropped. */
  public VirtualPath(String pPath, String pSeparator) {
    for (String name : pPath.split(Pattern.quote(pSeparator))) {
      if (!name.isEmpty()) mNames.add(name);
    }
  }

  /** The names joined by "/", such as "atg/svc/spell/dics/correct.tlx". */
  public String toString() {
    return String.join("/", mNames);
  }
}
