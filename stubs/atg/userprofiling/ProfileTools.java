// Stand-in for the host platform's profile tools: the profile repository, the item descriptor
// of users, and the container of the profile segments; users found by login (and password), and
// a user's password changed under the password rules and the previous-passwords check set here.
// Passwords are kept as given.
package atg.userprofiling;

import atg.beans.PropertyNotFoundException;
import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;
import atg.repository.nucleus.RepositoryGroupContainer;
import atg.repository.rql.RqlStatement;
import atg.security.PasswordRule;
import atg.security.PasswordRuleChecker;
import atg.security.PreviousNPasswordManager;

import java.util.Objects;

/** Where profiles are kept. */
public class ProfileTools extends GenericService {
  private Repository mProfileRepository;
  private String mDefaultProfileType = "user";
  private RepositoryGroupContainer mGroupContainer;

  public Repository getProfileRepository() { return mProfileRepository; }
  public void setProfileRepository(Repository pProfileRepository) { mProfileRepository = pProfileRepository; }

  /** The item descriptor of users. */
  public String getDefaultProfileType() { return mDefaultProfileType; }
  public void setDefaultProfileType(String pDefaultProfileType) { mDefaultProfileType = pDefaultProfileType; }

  /** The segments of the profiles. */
  public RepositoryGroupContainer getGroupContainer() { return mGroupContainer; }
  public void setGroupContainer(RepositoryGroupContainer pGroupContainer) { mGroupContainer = pGroupContainer; }

  /** The profile properties of the login name and the password. */
  public static final String LOGIN_PROPERTY = "login";
  public static final String PASSWORD_PROPERTY = "password";

  private PasswordRuleChecker mPasswordRuleChecker;
  private PreviousNPasswordManager mPreviousNPasswordManager;

  /** The rules a new password must meet; none when null. */
  public PasswordRuleChecker getPasswordRuleChecker() { return mPasswordRuleChecker; }
  public void setPasswordRuleChecker(PasswordRuleChecker pPasswordRuleChecker) { mPasswordRuleChecker = pPasswordRuleChecker; }

  /** The check that a new password is none of the user's last ones; none when null. */
  public PreviousNPasswordManager getPreviousNPasswordManager() { return mPreviousNPasswordManager; }
  public void setPreviousNPasswordManager(PreviousNPasswordManager pManager) { mPreviousNPasswordManager = pManager; }

  /** The user of the login, or null. */
  private RepositoryItem findByLogin(String pLogin) throws RepositoryException {
    RepositoryView view = mProfileRepository.getView(mDefaultProfileType);
    RepositoryItem[] users = RqlStatement.parseRqlStatement(LOGIN_PROPERTY + " = ?0").executeQuery(view, new Object[] {pLogin});
    return users == null ? null : users[0];
  }

  /** The user of the login whose password is pPassword; with a null password, the user of the login. */
  public RepositoryItem getItem(String pLogin, String pPassword) {
    try {
      RepositoryItem user = findByLogin(pLogin);
      return user != null && (pPassword == null || pPassword.equals(user.getPropertyValue(PASSWORD_PROPERTY))) ? user : null;
    } catch (RepositoryException exc) {
      logError(exc);
      return null;
    }
  }

  /** Makes the user of the login the profile's data source; false when there is none. */
  public boolean locateUserFromLogin(String pLogin, Profile pProfile) {
    RepositoryItem user = getItem(pLogin, null);
    if (user == null) return false;
    pProfile.setDataSource(user);
    return true;
  }

  /**
   * Gives the profile the new password once the old one (when pCheckOldPassword) and the
   * confirmation (when pCheckConfirmPassword) match, and the password rules and the
   * previous-passwords check pass.
   */
  public void changePassword(RepositoryItem pProfile, String pNewPassword, String pConfirmPassword, String pOldPassword,
                             boolean pCheckOldPassword, boolean pCheckConfirmPassword)
      throws PasswordChangeException, RepositoryException, PropertyNotFoundException {
    if (!pProfile.getItemDescriptor().hasProperty(PASSWORD_PROPERTY)) throw new PropertyNotFoundException(PASSWORD_PROPERTY);
    if (pCheckOldPassword && !Objects.equals(pOldPassword, pProfile.getPropertyValue(PASSWORD_PROPERTY))) {
      throw new PasswordChangeException("The old password is not correct.");
    }
    if (pCheckConfirmPassword && !Objects.equals(pNewPassword, pConfirmPassword)) {
      throw new PasswordChangeException("The new password and its confirmation differ.");
    }
    PasswordRule broken = mPasswordRuleChecker != null && mPasswordRuleChecker.isEnabled()
        ? mPasswordRuleChecker.checkRules(pNewPassword, null) : null;
    if (broken != null) throw new PasswordChangeException(broken.getRuleDescription());
    boolean remember = mPreviousNPasswordManager != null && mPreviousNPasswordManager.isEnabled();
    if (remember && mPreviousNPasswordManager.isPreviousPassword(pProfile.getRepositoryId(), pNewPassword)) {
      throw new PasswordChangeException("The new password is one of the last ones used.");
    }
    MutableRepository repository = (MutableRepository) mProfileRepository;
    MutableRepositoryItem user = repository.getItemForUpdate(pProfile.getRepositoryId(),
        pProfile.getItemDescriptor().getItemDescriptorName());
    user.setPropertyValue(PASSWORD_PROPERTY, pNewPassword);
    repository.updateItem(user);
    if (remember) mPreviousNPasswordManager.addPassword(pProfile.getRepositoryId(), pNewPassword);
  }
}
