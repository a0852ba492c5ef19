/*
 * Drives the agent's credit card wallet for a customer made active in the agent's window. A helper
 * logs the agent in, points the active customer profile at a stored user item, and resolves and
 * populates the wallet. Each test then works on the per-card meta infos, which are keyed by card
 * repository id. Changing the default is checked three ways: on the profile, in the wallet's
 * reference changes and in the editor options. Deleting is refused for the current default, while
 * deleting another card removes it from the profile map and from the repository.
 */
package atg.commerce.csr.profile.creditcardwallet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.repository.MutableRepositoryItem;
import atg.repository.Repository;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.userprofiling.Profile;

import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Security;

/** The agent sets the active customer's default credit card, which cannot then be deleted. */
class CreditCardWalletTest {
  @AfterEach
  void endRequest() {
    // Clearing the thread's current request after each test keeps a later test from resolving
    // components through this test's request.
    ServletUtil.setCurrentRequest(null);
  }

  /** The wallet of the agent's window, populated for the customer made active. */
  private static CreditCardWallet wallet(String pCustomerId) throws Exception {
    // The second login argument is built from the customer id, for example n-agent-n-customer1, so
    // each customer's test gets its own value.
    DynamoHttpServletRequest request = Security.login("agent", "n-agent-" + pCustomerId);
    Profile customer = (Profile) request.resolveName("/atg/svc/agent/environment/ActiveCustomerProfile");
    // The active customer profile must point at the stored user before populate runs, so the
    // wallet is built from that customer's cards.
    customer.setDataSource(Security.profiles().getItem(pCustomerId, "user"));
    CreditCardWallet wallet = (CreditCardWallet) request.resolveName("/atg/commerce/custsvc/profile/CreditCardWallet");
    wallet.populate();
    return wallet;
  }

  /**
   * Reads two levels into the params: the defaultCreditCardEditorOptions map, then its
   * defaultCreditCard entry, whose default and canSetDefault flags the tests check. If the first
   * level is absent, the cast of null succeeds and the inner get throws NullPointerException.
   */
  private static Map editorOptions(CreditCardMetaInfo pMetaInfo) {
    return (Map) ((Map) pMetaInfo.getParams().get("defaultCreditCardEditorOptions")).get("defaultCreditCard");
  }

  @Test
  void defaultCardSetAndRefusedDeletion() throws Exception {
    CreditCardWallet wallet = wallet("n-customer1");
    CreditCardMetaInfo visa = wallet.getCreditCardMetaInfos().get("n-card-visa");
    CreditCardMetaInfo amex = wallet.getCreditCardMetaInfos().get("n-card-amex");
    assertFalse(visa.isDeletable());
    assertEquals(Boolean.TRUE, editorOptions(visa).get("default"));
    assertEquals(Boolean.FALSE, editorOptions(amex).get("default"));

    // The string "true" is used here, while the add test uses Boolean.TRUE, so both forms are
    // expected to select the card as default.
    amex.getParams().put("defaultCreditCardSetDefault", "true");
    wallet.updateCreditCard(amex);
    assertEquals(amex.getCreditCard(), wallet.getProfile().getPropertyValue("defaultCreditCard"));
    // The wallet records each changed reference as the profile property name mapped to the new
    // card id.
    assertEquals(Map.of("defaultCreditCard", "n-card-amex"), wallet.getCreditCardReferenceChanges());
    // The meta info is read from the wallet again, so the check sees what the wallet holds after
    // the update.
    amex = wallet.getCreditCardMetaInfos().get("n-card-amex");
    assertEquals(Boolean.TRUE, editorOptions(amex).get("default"));

    // amex was reassigned above, so the lambda needs this effectively final copy.
    CreditCardMetaInfo newDefault = amex;
    assertThrows(CreditCardWalletException.class, () -> wallet.deleteCreditCard(newDefault));
    // Once visa is no longer the default it can be deleted: the creditCards map keeps only the
    // amex key, and the card item is gone from the repository.
    wallet.deleteCreditCard(wallet.getCreditCardMetaInfos().get("n-card-visa"));
    assertEquals(Set.of("amex"), ((Map) wallet.getProfile().getPropertyValue("creditCards")).keySet());
    assertNull(((Repository) wallet.getProfile().getRepository()).getItem("n-card-visa", "creditCard"));
  }

  @Test
  void addedCardNeedsAFreeNicknameAndMayBecomeTheDefault() throws Exception {
    // A fresh customer with no cards and so no default, which is why the new card is offered
    // canSetDefault.
    Security.add("user", "id", "n-customer2", "login", "n-customer2");
    CreditCardWallet wallet = wallet("n-customer2");
    CreditCardMetaInfo card = wallet.initializeMetaInfoForAdd();
    assertEquals(Boolean.TRUE, editorOptions(card).get("canSetDefault"), "the customer has no default card yet");
    ((MutableRepositoryItem) card.getCreditCard()).setPropertyValue("creditCardType", "visa");
    // The meta info from initializeMetaInfoForAdd carries a mutable card item, so its type is set
    // directly on that item.
    card.setNickname("mine");
    card.getParams().put("defaultCreditCardSetDefault", Boolean.TRUE);
    wallet.addCreditCard(card);
    assertEquals(card.getCreditCard(), wallet.getProfile().getPropertyValue("defaultCreditCard"));
    assertTrue(wallet.getCreditCardMetaInfos().containsKey(card.getCreditCard().getRepositoryId()));

    // The second card reuses the nickname mine; the add fails, and the exception carries the
    // nickname that clashed.
    CreditCardMetaInfo second = wallet.initializeMetaInfoForAdd();
    second.setNickname("mine");
    NicknameConflictException conflict = assertThrows(NicknameConflictException.class, () -> wallet.addCreditCard(second));
    assertEquals("mine", conflict.getNickname());
  }
}
