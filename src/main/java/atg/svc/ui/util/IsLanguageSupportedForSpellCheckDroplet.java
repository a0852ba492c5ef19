package atg.svc.ui.util;

import atg.core.i18n.LocaleTools;
import atg.nucleus.naming.ParameterName;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;
import atg.svc.spell.SpellCheckerService;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Droplet to check that the language provided is supported as a spell-check locale.
 *
 */
public class IsLanguageSupportedForSpellCheckDroplet
  extends DynamoServlet {

  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/ui/util/IsLanguageSupportedForSpellCheckDroplet.java#2 $$Change: 768842 $";

  // parameters
  public static final ParameterName LANGUAGE_PARAM = ParameterName.getParameterName("language");
  
  // open parameters
  public static final String TRUE_OPARAM = "true";
  /**
   * Names of the open parameters rendered for a supported or unsupported language.
   */
  public static final String FALSE_OPARAM = "false";

  // properties
  protected SpellCheckerService mSpellCheckerService;
  
  /**
   * Set the mSpellCheckerService property.
   * @param pSpellCheckerService
   */
  public void setSpellCheckerService(SpellCheckerService pSpellCheckerService) {
    mSpellCheckerService = pSpellCheckerService;
  }
  
  /**
   * Get the mSpellCheckerService property.
   * @return the SpellCheckerService
   */
  public SpellCheckerService getSpellCheckerService() {
    return mSpellCheckerService;
  }

  /**
   * Service method. Checks that the language provided is supported as a spell-check locale.  
   * @param pRequest A <code>DynamoHttpServletRequest</code> containing the following parameters:
   *  <ul>
   *   <li>language - language</li>
   *  </ul>
   * @param pResponse A <code>DynamoHttpServletResponse</code> object that the droplet can use 
   * to send data to the client.  This object need not be used.
   * @exception ServletException when there is a generic problem with the servlet operation
   * @exception IOException when there is a problem with the input or output streams
   */
  public void service (DynamoHttpServletRequest pRequest,
                       DynamoHttpServletResponse pResponse)
    throws ServletException, IOException {
    String language = null;

    // The cast expects the language parameter, when set, to be a String; any other type throws
    // ClassCastException.
    language = (String) pRequest.getObjectParameter(LANGUAGE_PARAM);
    if (language == null) {
      if (isLoggingDebug()) logDebug("no language provided");
      // Without the parameter, falls back to the language of the user's formatting locale.
      language = LocaleTools.getInstance().getUserFormattingLocaleHelper().getLocale().getLanguage();
    }
    if (isLoggingDebug()) logDebug("language is :"+language);
    // Exactly one of the true or false open parameters is rendered. The spell checker service must
    // be set, or this throws NullPointerException.
    if (getSpellCheckerService().isLanguageSupported(language)) {
      pRequest.serviceLocalParameter(TRUE_OPARAM, pRequest, pResponse);
    } else {
      pRequest.serviceLocalParameter(FALSE_OPARAM, pRequest, pResponse);      
    }
    
  }
}
