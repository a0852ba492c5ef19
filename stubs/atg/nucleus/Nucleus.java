// Stand-in for the host platform's component container. It builds a component on first resolve
// from its properties file under the configuration path (/a/b/C is a/b/C.properties): $class
// names the class, $scope is global (the default), session, window or request, and every other
// key sets the bean property of that name, converted to the setter's type. Global components live
// here; session, window and request ones live in the current request (see
// atg.servlet.DynamoHttpServletRequest).
package atg.nucleus;

import atg.nucleus.naming.ComponentName;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.MimeTyper;
import atg.servlet.ServletUtil;
import atg.vfs.VirtualFileSystem;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;

/** The component container, booted on a configuration path. */
public class Nucleus extends GenericService {
  /** The scope of components kept by the container itself. */
  public static final String GLOBAL_SCOPE = "global";
  /** The service that start() resolves, and through it every service it lists. */
  public static final String INITIAL_SERVICE = "/Initial";

  /** The package holding the URL context factory of the dynamo: JNDI scheme. */
  public static final String JNDI_URL_PACKAGE = "atg.jndi.url";

  private static volatile Nucleus sGlobalNucleus;

  private final File[] mConfigPath;
  private final Map<String, Object> mGlobals = new HashMap<>();
  private final Map<String, Optional<Properties>> mConfigurations = new ConcurrentHashMap<>();

  /** A container over the folders of a path, later folders overriding earlier ones. */
  public Nucleus(String pConfigPath) {
    List<File> dirs = new ArrayList<>();
    for (String dir : pConfigPath.split("[" + File.pathSeparator + ",]")) {
      if (!dir.trim().isEmpty()) dirs.add(new File(dir.trim()));
    }
    mConfigPath = dirs.toArray(new File[0]);
    bind(this, "/");
    setLoggingIdentifier("/Nucleus");
  }

  /** Logs an error with its cause. */
  public void log(Throwable pThrowable, String pMessage) {
    logError(pMessage, pThrowable);
  }

  /**
   * Boots a container on the path, makes it the global one and starts /Initial. The JNDI scheme
   * dynamo: is registered first (atg.jndi.url.dynamo), since some components look others up by it.
   */
  public static Nucleus startNucleus(String pConfigPath) {
    String packages = System.getProperty(Context.URL_PKG_PREFIXES);
    if (packages == null || !packages.contains(JNDI_URL_PACKAGE)) {
      System.setProperty(Context.URL_PKG_PREFIXES, packages == null ? JNDI_URL_PACKAGE : packages + ":" + JNDI_URL_PACKAGE);
    }
    // the host's property editor of locales
    PropertyEditorManager.registerEditor(Locale.class, atg.core.i18n.LocaleEditor.class);
    Nucleus nucleus = new Nucleus(pConfigPath);
    sGlobalNucleus = nucleus;
    nucleus.logInfo("Starting on configuration path " + pConfigPath);
    nucleus.resolveName(INITIAL_SERVICE);
    nucleus.logInfo("Started");
    return nucleus;
  }

  /** The running container, or null before one is booted. */
  public static Nucleus getGlobalNucleus() {
    return sGlobalNucleus;
  }

  /** The folders of the configuration path. */
  public File[] getConfigPath() {
    return mConfigPath;
  }

  /** The MIME types of file names, from the JDK's table of content types. */
  public MimeTyper getMimeTyper() {
    return URLConnection::guessContentTypeFromName;
  }

  /** The folders of the configuration path as file systems, in path order. */
  public VirtualFileSystem[] getConfigurationFileSystems() {
    VirtualFileSystem[] fileSystems = new VirtualFileSystem[mConfigPath.length];
    for (int i = 0; i < mConfigPath.length; i++) {
      fileSystems[i] = new VirtualFileSystem(mConfigPath[i]);
    }
    return fileSystems;
  }

  /** Stops every global component and forgets them; the container is no longer the global one. */
  public synchronized void stopNucleus() {
    for (Object component : mGlobals.values()) {
      if (component instanceof GenericService && component != this) {
        try {
          ((GenericService) component).stopService();
        } catch (ServiceException exc) {
          logError(exc);
        }
      }
    }
    mGlobals.clear();
    if (sGlobalNucleus == this) sGlobalNucleus = null;
  }

  public Object resolveName(String pName) {
    return resolveName(pName, true);
  }

  public Object resolveName(ComponentName pName) {
    return resolveName(pName.getName(), true);
  }

  /**
   * A global component, created on first call when pCreate is true. A session, window or request
   * component is resolved through the current request; with none, it is null.
   */
  public Object resolveName(String pName, boolean pCreate) {
    if (pName == null) return null;
    String name = absolutePath(pName, null);
    if (!GLOBAL_SCOPE.equals(getScope(name))) {
      DynamoHttpServletRequest request = ServletUtil.getCurrentRequest();
      return request == null ? null : request.resolveName(name, pCreate);
    }
    synchronized (this) {
      Object component = mGlobals.get(name);
      if (component == null && pCreate) {
        component = createComponent(name, mGlobals);
      }
      return component;
    }
  }

  /** The scope named in the component's configuration; global when none or not configured. */
  public String getScope(String pName) {
    Properties props = getComponentProperties(pName);
    return props == null ? GLOBAL_SCOPE : props.getProperty("$scope", GLOBAL_SCOPE).trim();
  }

  /**
   * The merged properties of a component's configuration files, or null if it has none. They are
   * read once, since every resolve asks for the component's scope.
   */
  public Properties getComponentProperties(String pName) {
    return mConfigurations.computeIfAbsent(pName, name -> Optional.ofNullable(readComponentProperties(name))).orElse(null);
  }

  /** Reads and merges the component's configuration files; null if it has none. */
  private Properties readComponentProperties(String pName) {
    Properties props = null;
    for (File dir : mConfigPath) {
      File file = new File(dir, pName.substring(1) + ".properties");
      if (file.isFile()) {
        if (props == null) props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
          // Each file is loaded into the same Properties, so a later folder's value for a key
          // replaces an earlier one's. The platform instead treats key+= as appending to the value
          // from earlier folders. This stub has no append form: a line such as items+=a is read as
          // the key items+, which no setter matches, so it is logged and skipped.
          props.load(in);
        } catch (IOException exc) {
          logError("Cannot read " + file, exc);
        }
      }
    }
    return props;
  }

  /**
   * Creates, configures and starts the component, registering it in pScope before its properties
   * are set, so that components may refer to each other. Null if it has no configuration.
   */
  public Object createComponent(String pName, Map<String, Object> pScope) {
    Properties props = getComponentProperties(pName);
    if (props == null || props.getProperty("$class") == null) {
      if (isLoggingDebug()) logDebug("No component configured at " + pName);
      return null;
    }
    Object component;
    try {
      component = Class.forName(props.getProperty("$class").trim()).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException | LinkageError exc) {
      logError("Cannot create " + pName, exc);
      return null;
    }
    if (component instanceof GenericService) ((GenericService) component).bind(this, pName);
    pScope.put(pName, component);
    for (String key : props.stringPropertyNames()) {
      if (!key.startsWith("$")) {
        setProperty(component, pName, key, props.getProperty(key).trim());
      }
    }
    if (component instanceof GenericService) {
      try {
        ((GenericService) component).startService();
      } catch (ServiceException | RuntimeException exc) {
        logError("Cannot start " + pName, exc);
      }
    }
    return component;
  }

  /** Turns a path relative to the folder of pBase into an absolute one. */
  public static String absolutePath(String pName, String pBase) {
    String name = pName.trim();
    if (!name.startsWith("/")) {
      String folder = pBase == null ? "" : pBase.substring(0, pBase.lastIndexOf('/') + 1);
      name = folder + name;
    }
    List<String> parts = new ArrayList<>();
    for (String part : name.split("/")) {
      if (part.isEmpty() || part.equals(".")) continue;
      if (part.equals("..")) {
        if (!parts.isEmpty()) parts.remove(parts.size() - 1);
      } else {
        parts.add(part);
      }
    }
    return "/" + String.join("/", parts);
  }

  private void setProperty(Object pComponent, String pName, String pKey, String pValue) {
    Method setter = findSetter(pComponent.getClass(), pKey);
    if (setter == null) {
      logError(pName + ": no property " + pKey);
      return;
    }
    try {
      setter.invoke(pComponent, convert(pValue, setter.getParameterTypes()[0], pName));
    } catch (Exception exc) {
      logError(pName + ": cannot set " + pKey + " to " + pValue, exc);
    }
  }

  private static Method findSetter(Class<?> pClass, String pKey) {
    String setterName = "set" + Character.toUpperCase(pKey.charAt(0)) + pKey.substring(1);
    Method found = null;
    for (Method method : pClass.getMethods()) {
      if (method.getName().equalsIgnoreCase(setterName) && method.getParameterCount() == 1) {
        if (found == null || method.getName().equals(setterName) && !found.getName().equals(setterName)
            || isGetterType(pClass, pKey, method.getParameterTypes()[0])) {
          found = method;
        }
      }
    }
    return found;
  }

  private static boolean isGetterType(Class<?> pClass, String pKey, Class<?> pType) {
    String suffix = Character.toUpperCase(pKey.charAt(0)) + pKey.substring(1);
    for (String prefix : new String[] {"get", "is"}) {
      try {
        if (pClass.getMethod(prefix + suffix).getReturnType() == pType) return true;
      } catch (NoSuchMethodException exc) {
        // try the next form
      }
    }
    return false;
  }

  /** Converts a configured text to the setter's type; other types are component paths. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  Object convert(String pValue, Class<?> pType, String pBase) {
    if (pType == String.class || pType == Object.class) return pValue;
    if (pType == boolean.class || pType == Boolean.class) return Boolean.valueOf(pValue);
    if (pType == int.class || pType == Integer.class) return Integer.valueOf(pValue);
    if (pType == long.class || pType == Long.class) return Long.valueOf(pValue);
    if (pType == double.class || pType == Double.class) return Double.valueOf(pValue);
    if (pType == float.class || pType == Float.class) return Float.valueOf(pValue);
    if (pType == short.class || pType == Short.class) return Short.valueOf(pValue);
    if (pType == char.class || pType == Character.class) return pValue.charAt(0);
    if (pType == File.class) return new File(pValue);
    if (pType == Locale.class) return Locale.forLanguageTag(pValue.replace('_', '-'));
    if (pType == Class.class) {
      try {
        return Class.forName(pValue);
      } catch (ClassNotFoundException exc) {
        throw new IllegalArgumentException(exc);
      }
    }
    if (pType.isEnum()) return Enum.valueOf((Class) pType, pValue);
    List<String> items = splitList(pValue);
    if (pType.isArray()) {
      Object array = Array.newInstance(pType.getComponentType(), items.size());
      for (int i = 0; i < items.size(); i++) {
        Array.set(array, i, convert(items.get(i), pType.getComponentType(), pBase));
      }
      return array;
    }
    if (Map.class.isAssignableFrom(pType)) {
      Map map = (Map) newInstance(pType, LinkedHashMap.class);
      for (String item : items) {
        int eq = item.indexOf('=');
        String key = item.substring(0, eq).trim();
        String value = item.substring(eq + 1).trim();
        map.put(key, map instanceof ServiceMap ? resolveReference(value, pBase) : value);
      }
      return map;
    }
    if (Collection.class.isAssignableFrom(pType)) {
      Collection collection = (Collection) newInstance(pType, Set.class.isAssignableFrom(pType) ? HashSet.class : ArrayList.class);
      collection.addAll(items);
      return collection;
    }
    PropertyEditor editor = PropertyEditorManager.findEditor(pType);
    if (editor != null) {
      editor.setAsText(pValue);
      return editor.getValue();
    }
    return resolveReference(pValue, pBase);
  }

  /** A new pType, or a new pDefault when pType is an interface or abstract. */
  private static Object newInstance(Class<?> pType, Class<?> pDefault) {
    Class<?> type = pType.isInterface() || Modifier.isAbstract(pType.getModifiers()) ? pDefault : pType;
    try {
      return type.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Cannot create a " + type, exc);
    }
  }

  private Object resolveReference(String pValue, String pBase) {
    String name = absolutePath(pValue, pBase);
    Object component = resolveName(name);
    if (component == null) logError(pBase + ": cannot resolve " + name);
    return component;
  }

  private static List<String> splitList(String pValue) {
    List<String> items = new ArrayList<>();
    for (String item : pValue.split(",")) {
      if (!item.trim().isEmpty()) items.add(item.trim());
    }
    return items;
  }
}
