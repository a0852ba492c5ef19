// Stand-in for the host platform's user directory over a profile repository. Users are items of
// "user" (login, parentOrganization, secondaryOrganizations, roles), organizations items of
// "organization" (name, parentOrganization, roles), roles items of "role" (name, folder,
// accessRights) and relative roles items of its sub-type "organizationalRole" (relativeTo, an
// organization). A right is known by the name of its "accessRight" item. Every principal is also
// its own persona: a user includes its roles and organizations, an organization its roles and
// its parent.
package atg.userdirectory.repository;

import atg.nucleus.GenericService;
import atg.repository.ItemDescriptorImpl;
import atg.repository.QueryBuilder;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemImpl;
import atg.repository.RepositoryView;
import atg.repository.SortDirective;
import atg.security.AccessRight;
import atg.security.GenericAccessRight;
import atg.security.Persona;
import atg.userdirectory.DirectoryPrincipal;
import atg.userdirectory.Organization;
import atg.userdirectory.RelativeRole;
import atg.userdirectory.Role;
import atg.userdirectory.User;
import atg.userdirectory.UserDirectory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A user directory kept in a repository. */
public class RepositoryUserDirectory extends GenericService implements UserDirectory {
  private Repository mRepository;
  private String mUserDirectoryName;

  /** The repository holding the directory's items. */
  public Repository getRepository() { return mRepository; }
  public void setRepository(Repository pRepository) { mRepository = pRepository; }

  /** The directory's name; the component's name by default. */
  public String getUserDirectoryName() { return mUserDirectoryName != null ? mUserDirectoryName : getName(); }
  public void setUserDirectoryName(String pUserDirectoryName) { mUserDirectoryName = pUserDirectoryName; }

  public Collection<Role> getRoles() {
    List<Role> roles = new ArrayList<>();
    for (RepositoryItem item : items("role", null, null)) roles.add((Role) principal(item));
    return roles;
  }

  public Role getRoleByPath(String pRolePath) {
    for (Role role : getRoles()) {
      if (((Principal) role).getPath().equals(pRolePath)) return role;
    }
    return null;
  }

  public User findUserByLogin(String pLogin) {
    List<RepositoryItem> users = items("user", "login", pLogin);
    return users.isEmpty() ? null : (User) principal(users.get(0));
  }

  public Organization findOrganizationByPrimaryKey(String pPrimaryKey) {
    try {
      return (Organization) principal(mRepository.getItem(pPrimaryKey, "organization"));
    } catch (RepositoryException exc) {
      logError(exc);
      return null;
    }
  }

  /** The items of the view, all or those whose property equals the value. */
  private List<RepositoryItem> items(String pView, String pProperty, Object pValue) {
    try {
      RepositoryView view = mRepository.getView(pView);
      QueryBuilder builder = view.getQueryBuilder();
      RepositoryItem[] items = view.executeQuery(pProperty == null ? builder.createUnconstrainedQuery()
          : builder.createComparisonQuery(builder.createPropertyQueryExpression(pProperty),
              builder.createConstantQueryExpression(pValue), QueryBuilder.EQUALS));
      return items == null ? Collections.emptyList() : List.of(items);
    } catch (RepositoryException exc) {
      logError(exc);
      return Collections.emptyList();
    }
  }

  /** The principal of an item: user, organization, role or relative role; null for null. */
  private Principal principal(RepositoryItem pItem) {
    if (pItem == null) return null;
    ItemDescriptorImpl descriptor = (ItemDescriptorImpl) ((RepositoryItemImpl) pItem).getItemDescriptor();
    switch (descriptor.getRoot().getItemDescriptorName()) {
      case "user": return new UserPrincipal(pItem);
      case "organization": return new OrganizationPrincipal(pItem);
      default: return "organizationalRole".equals(descriptor.getItemDescriptorName())
          ? new RelativeRolePrincipal(pItem) : new RolePrincipal(pItem);
    }
  }

  /** The principals of the items held in the properties: single items or collections of them. */
  private Persona[] principals(RepositoryItem pItem, String... pProperties) {
    List<Persona> principals = new ArrayList<>();
    for (String property : pProperties) {
      Object value = pItem.getPropertyValue(property);
      Collection<?> items = value instanceof Collection ? (Collection<?>) value
          : value == null ? Collections.emptyList() : Collections.singletonList(value);
      for (Object item : items) principals.add(principal((RepositoryItem) item));
    }
    return principals.toArray(new Persona[0]);
  }

  /** A directory entry over its item; it is also its own persona. */
  private abstract class Principal implements DirectoryPrincipal, Persona {
    final RepositoryItem mItem;

    Principal(RepositoryItem pItem) {
      mItem = pItem;
    }

    public String getName() {
      return (String) mItem.getPropertyValue("name");
    }

    /** The folder and name of a role; the name of other entries. */
    String getPath() {
      return getName();
    }

    public Object getPrimaryKey() {
      return mItem.getRepositoryId();
    }

    public boolean hasPersona(Persona pPersona) {
      if (equals(pPersona)) return true;
      for (Persona persona : getSubPersonae()) {
        if (persona.hasPersona(pPersona)) return true;
      }
      return false;
    }

    public Collection<AccessRight> getAccessRights() {
      Set<AccessRight> rights = new LinkedHashSet<>();
      for (Persona persona : getSubPersonae()) rights.addAll(persona.getAccessRights());
      return rights;
    }

    public boolean equals(Object pOther) {
      return pOther != null && pOther.getClass() == getClass() && mItem.equals(((Principal) pOther).mItem);
    }

    public int hashCode() {
      return mItem.hashCode();
    }

    public String toString() {
      return getPath();
    }
  }

  private class UserPrincipal extends Principal implements User {
    UserPrincipal(RepositoryItem pItem) {
      super(pItem);
    }

    public String getName() {
      return (String) mItem.getPropertyValue("login");
    }

    public Persona[] getSubPersonae() {
      return principals(mItem, "roles", "parentOrganization", "secondaryOrganizations");
    }
  }

  private class OrganizationPrincipal extends Principal implements Organization {
    OrganizationPrincipal(RepositoryItem pItem) {
      super(pItem);
    }

    public Persona[] getSubPersonae() {
      return principals(mItem, "roles", "parentOrganization");
    }

    public Collection<Organization> getAncestorOrganizations() {
      List<Organization> ancestors = new ArrayList<>();
      for (Organization parent = parent(this); parent != null; parent = parent((OrganizationPrincipal) parent)) {
        ancestors.add(parent);
      }
      return ancestors;
    }

    private Organization parent(OrganizationPrincipal pOrganization) {
      return (Organization) principal((RepositoryItem) pOrganization.mItem.getPropertyValue("parentOrganization"));
    }
  }

  private class RolePrincipal extends Principal implements Role {
    RolePrincipal(RepositoryItem pItem) {
      super(pItem);
    }

    String getPath() {
      String folder = (String) mItem.getPropertyValue("folder");
      return folder == null ? getName() : folder + "/" + getName();
    }

    public Persona[] getSubPersonae() {
      return new Persona[0];
    }

    public Collection<AccessRight> getAccessRights() {
      Set<AccessRight> rights = new LinkedHashSet<>();
      Collection<?> items = (Collection<?>) mItem.getPropertyValue("accessRights");
      if (items == null) return rights;
      for (Object item : items) {
        RepositoryItem right = (RepositoryItem) item;
        rights.add(new GenericAccessRight((String) right.getPropertyValue("name"),
            (String) right.getPropertyValue("description")));
      }
      return rights;
    }

    public Collection<User> getAssigneeUsers() {
      List<User> users = new ArrayList<>();
      for (RepositoryItem item : items("user", null, null)) {
        Collection<?> roles = (Collection<?>) item.getPropertyValue("roles");
        if (roles != null && roles.contains(mItem)) users.add((User) principal(item));
      }
      return users;
    }

    public List<User> getUserMembersSortOnLogin(int pStart, int pCount, int pSortDirection) {
      List<User> users = new ArrayList<>();
      for (RepositoryItem item : items("user", null, null)) {
        Principal user = principal(item);
        if (user.hasPersona(this)) users.add((User) user);
      }
      Comparator<User> onLogin = Comparator.comparing(User::getName, Comparator.nullsFirst(Comparator.naturalOrder()));
      users.sort(pSortDirection == SortDirective.DIR_DESCENDING ? onLogin.reversed() : onLogin);
      int start = Math.min(pStart, users.size());
      return users.subList(start, pCount < 0 ? users.size() : Math.min(users.size(), start + pCount));
    }
  }

  private class RelativeRolePrincipal extends RolePrincipal implements RelativeRole {
    RelativeRolePrincipal(RepositoryItem pItem) {
      super(pItem);
    }

    public DirectoryPrincipal getTargetPrincipal() {
      return principal((RepositoryItem) mItem.getPropertyValue("relativeTo"));
    }
  }
}
