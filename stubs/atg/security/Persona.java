// Stand-in for the host platform's persona: an identity a user acts under (the user, a role, an
// organization), with the personae it includes.
package atg.security;

import java.util.Collection;

/** An identity that holds access rights and includes other identities. */
public interface Persona {
  String getName();

  /** The personae this one includes, such as a user's roles; never null. */
  Persona[] getSubPersonae();

  /** True when this persona is pPersona or includes it, directly or through others. */
  boolean hasPersona(Persona pPersona);

  /** The access rights held under this persona and the ones it includes. */
  Collection<AccessRight> getAccessRights();
}
