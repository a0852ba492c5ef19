// Stand-in for the host platform's security domain component; the project holds it as a
// property and makes no call on it here.
package atg.security;

import atg.nucleus.GenericService;

/** A security domain. */
public class GenericSecurityDomain extends GenericService {
}
