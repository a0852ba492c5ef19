package atg.arm.respond.util;

import atg.nucleus.logging.ApplicationLogging;
import atg.nucleus.logging.ClassLoggingFactory;

/**
 * 
 * This is a utility class which provides some common SMS related
 * functions
 * 
 */
public class SmsUtilities 
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/SmsUtilities.java#3 $$Change: 788278 $";

  // General variables

  public static final ApplicationLogging mLogger = ClassLoggingFactory.getFactory().getLoggerForClass(SmsUtilities.class);

  // Field Definitions
  
  public static final int M_UCS2_ENCODING = 8;
  /**
   * Encoding codes compared by the methods below; any code other than M_UCS2_ENCODING or
   * M_8BIT_BINARY falls back to the GSM limits.
   */
  public static final int M_GSM_ENCODING = 0;
  public static final int M_8BIT_BINARY = 4;
  public static final int M_MAX_GSM_PART_LENGTH = 160;
  /**
   * The WITH_HEADER limits apply once a message spans several parts: per part, 160 drops to 152,
   * 70 to 66 and 140 to 133.
   */
  public static final int M_MAX_GSM_PART_LENGTH_WITH_HEADER = 152;
  public static final int M_MAX_UCS2_PART_LENGTH = 70;
  public static final int M_MAX_UCS2_PART_LENGTH_WITH_HEADER = 66;
  public static final int M_MAX_8BIT_BINARY_DATA_PART_LENGTH = 140;
  public static final int M_MAX_8BIT_BINARY_DATA_PART_LENGTH_WITH_HEADER = 133;
  /**
   * constructor
   */
  SmsUtilities () {
  }
  /**
   * This method takes the body of an SMS message and determines the
   * relevant encoding type to use.
   * @param pSmsMessageBody The message to be sent as an SMS.
   * @return integer representing the encoding type
   */
  public static int getMsgEncoding (Object pSmsMessageBody) 
  {
    if (mLogger.isLoggingDebug() )
    {
      mLogger.logDebug ( "getMsgEncoding:  Arg 1 - Msg Text <not logged>");
    }
    // Only the Java type decides the encoding: any String, even plain ASCII text, gets UCS2. Any
    // other object, including null, gets 8-bit binary.
    if ( pSmsMessageBody instanceof String ) {
      return M_UCS2_ENCODING;
    }
    return M_8BIT_BINARY;
  }
  /**
   * This method takes the encoding type and number of parts
   * and determines the maximum possible length of the message 
   * @param pEncodingType encoding the message will use
   * @param pMaxMsgParts maximum number of parts the message can use
   * @return integer representing the maximum length
   */
  public static int getMaxMessageLength(int pEncodingType, int pMaxMsgParts)
  {
    if (mLogger.isLoggingDebug()) {
      mLogger.logDebug("getMaxMessageLength:  Arg 1 - encoding <" + pEncodingType + ">");
      mLogger.logDebug("                      Arg 2 - maxParts <" + pMaxMsgParts + ">");
    }
    int maxTextLength = 0;
    int maxGsmMsgLength = M_MAX_GSM_PART_LENGTH;
    int maxPartLenWithHdr = M_MAX_GSM_PART_LENGTH_WITH_HEADER;
    if (pEncodingType == M_UCS2_ENCODING) {
      maxGsmMsgLength = M_MAX_UCS2_PART_LENGTH;
      maxPartLenWithHdr = M_MAX_UCS2_PART_LENGTH_WITH_HEADER;
    } else if (pEncodingType == M_8BIT_BINARY) {
      maxGsmMsgLength = M_MAX_8BIT_BINARY_DATA_PART_LENGTH;
      maxPartLenWithHdr = M_MAX_8BIT_BINARY_DATA_PART_LENGTH_WITH_HEADER;
    }
    // Zero or negative part counts are treated as a single part. Example for GSM: 3 parts gives
    // 152 * 3 = 456, and 1 part gives 160. A very large part count can overflow int.
    if (pMaxMsgParts <= 1) {
      maxTextLength = maxGsmMsgLength;
    } else {
      maxTextLength = maxPartLenWithHdr * pMaxMsgParts;
    }
    if (mLogger.isLoggingDebug()) {
      mLogger.logDebug("getMaxMessageLength:  Max length generated <" + maxTextLength + ">");
    }
    return maxTextLength;
  }
  /**
   * This method takes the current length of the message and the encoding type
   * and determines how many characters remain in the current part and which
   * part the message has reached
   * @param pCurrLength current length of body of msg (unsegmented)
   * @param pEncodingType encoding type the body is using
   * @return array holding the characters remaining in the current part
   *   and the current part number
   */
  public static int[] getPartPos (int pCurrLength, int pEncodingType) 
  {
    if (mLogger.isLoggingDebug()) {
      mLogger.logDebug("getPartPos:  Arg 1 - curlength <" + pCurrLength + ">");
      mLogger.logDebug("             Arg 2 - encoding <" + pEncodingType + ">");
    }
    // create the returned result
    int[] result = new int[2];
    // declare relevant local variables
    int numPartsRemaining = 0;
    int numParts = 1;
    int maxGsmMsgLength = M_MAX_GSM_PART_LENGTH;
    int maxPartLenWithHdr = M_MAX_GSM_PART_LENGTH_WITH_HEADER;
    // set the length depending on the encoding type
    if (pEncodingType == M_UCS2_ENCODING) {
      maxGsmMsgLength = M_MAX_UCS2_PART_LENGTH;
      maxPartLenWithHdr = M_MAX_UCS2_PART_LENGTH_WITH_HEADER;
    }
    if (pEncodingType == M_8BIT_BINARY) {
      maxGsmMsgLength = M_MAX_8BIT_BINARY_DATA_PART_LENGTH;
      maxPartLenWithHdr = M_MAX_8BIT_BINARY_DATA_PART_LENGTH_WITH_HEADER;
    }
    // generate the relevant details
    if (pCurrLength > maxGsmMsgLength) {
      if ((pCurrLength % maxPartLenWithHdr) == 0) {
        numPartsRemaining = 0;
        numParts = (pCurrLength / maxPartLenWithHdr);
      } else {
        numPartsRemaining = maxPartLenWithHdr - (pCurrLength % maxPartLenWithHdr);
        numParts = (pCurrLength / maxPartLenWithHdr) + 1;
      }
    } else {
      // A length of zero leaves the whole part free, while a negative length yields more than the
      // part limit.
      numPartsRemaining = maxGsmMsgLength - pCurrLength;
      numParts = 1;
    }
    // put the result array together
    result[0] = numPartsRemaining;
    // result[0] holds the characters left in the current part and result[1] the part number.
    result[1] = numParts;
    return result;
  }
  /**
   * This method finds the desired fragment length for a partitioned sms message
   * @param pEncodingType encoding the message will use
   * @param pTotalMsgLength total length of the message
   * @return integer representing the fragment size
   */
  public static int getFragmentSize (int pEncodingType, int pTotalMsgLength) {
    if (mLogger.isLoggingDebug()) {
      mLogger.logDebug("getFragmentSize:  Arg 1 - encoding <" + pEncodingType + ">");
      mLogger.logDebug("                  Arg 2 - maxParts <" + pTotalMsgLength + ">");
    }

    int fragmentSize = 0;
    int maxGsmMsgLength = M_MAX_GSM_PART_LENGTH;
    int maxPartLenWithHdr = M_MAX_GSM_PART_LENGTH_WITH_HEADER;
    if (pEncodingType == M_UCS2_ENCODING) {
      maxGsmMsgLength = M_MAX_UCS2_PART_LENGTH;
      maxPartLenWithHdr = M_MAX_UCS2_PART_LENGTH_WITH_HEADER;
    } else if (pEncodingType == M_8BIT_BINARY) {
      maxGsmMsgLength = M_MAX_8BIT_BINARY_DATA_PART_LENGTH;
      maxPartLenWithHdr = M_MAX_8BIT_BINARY_DATA_PART_LENGTH_WITH_HEADER;
    }
    // This uses the same threshold as getPartPos. A body that fits one part gets the full part
    // size; otherwise every fragment uses the header-reduced size, e.g. 152 for GSM.
    if (pTotalMsgLength <= maxGsmMsgLength) {
      fragmentSize = maxGsmMsgLength;
    } else {
      fragmentSize = maxPartLenWithHdr;
    }
    if (mLogger.isLoggingDebug()) {
      mLogger.logDebug("getFragmentSize: <" + fragmentSize + ">");
    }
    return fragmentSize;
  }
}
