// Stand-in for the host platform's security user: the personae a user has been granted, and the
// access rights that they hold.
package atg.security;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** An authenticated user: personae vouched for by a user authority. */
public class User {
  private Persona[] mPersonae = new Persona[0];

  /** Grants the personae, which the authority vouches for; null personae are refused. */
  public void setPersonae(UserAuthority pAuthority, Persona[] pPersonae) throws InvalidPersonaException {
    for (Persona persona : pPersonae) {
      if (persona == null) throw new InvalidPersonaException("No persona to grant");
    }
    mPersonae = pPersonae.clone();
  }

  public Persona[] getPersonae() {
    return mPersonae.clone();
  }

  /** The first persona granted, or null. */
  public Persona getPrimaryPersona(UserAuthority pAuthority) {
    return mPersonae.length == 0 ? null : mPersonae[0];
  }

  /** True when one of the user's personae is or includes pPersona. */
  public boolean hasPersona(Persona pPersona) {
    for (Persona persona : mPersonae) {
      if (persona.hasPersona(pPersona)) return true;
    }
    return false;
  }

  /** The access rights of all the user's personae. */
  public Collection<AccessRight> getAccessRights() {
    Set<AccessRight> rights = new LinkedHashSet<>();
    for (Persona persona : mPersonae) rights.addAll(persona.getAccessRights());
    return rights;
  }
}
