// Stand-in for the host platform's JNDI scheme "dynamo:": names such as
// dynamo:/atg/svc/repository/service/ServiceFactory resolve through the component container (the
// current request first, so that session and request components resolve too). Nucleus.startNucleus
// adds this package's parent to java.naming.factory.url.pkgs.
package atg.jndi.url.dynamo;

import atg.nucleus.Nucleus;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.ObjectFactory;

/** Makes the context that looks up dynamo: names. */
public class dynamoURLContextFactory implements ObjectFactory {
  /** The scheme's prefix. */
  public static final String PREFIX = "dynamo:";

  public Object getObjectInstance(Object pObject, Name pName, Context pContext, Hashtable<?, ?> pEnvironment)
      throws NamingException {
    DynamoContext context = new DynamoContext();
    return pObject instanceof String ? context.lookup((String) pObject) : context;
  }

  /** A context that resolves dynamo: names; its other operations are not supported. */
  static class DynamoContext extends InitialContext {
    DynamoContext() throws NamingException {
      super(true);
    }

    public Object lookup(String pName) throws NamingException {
      String path = pName.startsWith(PREFIX) ? pName.substring(PREFIX.length()) : pName;
      DynamoHttpServletRequest request = ServletUtil.getCurrentRequest();
      Nucleus nucleus = Nucleus.getGlobalNucleus();
      Object component = request != null ? request.resolveName(path) : nucleus != null ? nucleus.resolveName(path) : null;
      if (component == null) throw new NameNotFoundException(pName);
      return component;
    }

    public Object lookup(Name pName) throws NamingException {
      return lookup(pName.toString());
    }
  }
}
