/*
 * Defines the five recipient roles a message address can have (To, Cc, Bcc, From, Reply-to) as
 * fixed singleton constants built on atg.core.util.Enum. Each constant carries a display name and
 * an ordinal from 0 to 4. Because the constructor is private, these five instances are the whole
 * set, and code compares against them rather than creating new ones.
 */
package atg.arm.ticketing.messagestore;

import java.io.Serializable;

/**
 * <p>This is a typed enumeration for the possible types of a Recipient
 * of a message.
 **/

public class RecipientType extends atg.core.util.Enum implements Serializable {

  /****************************************************************************
  * Class Constants
  ***************************************************************************/

  public static String CLASS_VERSION = 
      "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/RecipientType.java#2 $$Change: 768842 $";

  ////////////////////////////////////////////////////////////////////////////
  public static final RecipientType TO = new RecipientType("To", 0);

  ////////////////////////////////////////////////////////////////////////////
  public static final RecipientType CC = new RecipientType("Cc", 1);

  ////////////////////////////////////////////////////////////////////////////
  public static final RecipientType BCC = new RecipientType("Bcc", 2);

  ////////////////////////////////////////////////////////////////////////////
  public static final RecipientType FROM = new RecipientType("From", 3);

  ////////////////////////////////////////////////////////////////////////////
  public static final RecipientType REPLY_TO = new RecipientType("Reply-to", 4);

  /****************************************************************************
  * CONSTRUCTORS
  ***************************************************************************/

  ///////////////////////////////////////////////////////////////////////////
  /**
   * Constructor
   * @param name of the recipient type
   * @param ordinalVal
   **/
  private RecipientType(String name, int ordinalVal) {
    // Hands the name and ordinal straight to the base class. This type adds no state or methods of
    // its own, so naming, ordering and comparison all come from atg.core.util.Enum.
    super(name, ordinalVal);
  } /* RecipientType() */

} /* class RecipientType */
