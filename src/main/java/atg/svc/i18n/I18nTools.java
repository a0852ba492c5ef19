package atg.svc.i18n;

import atg.nucleus.GenericService;
import atg.nucleus.logging.ApplicationLogging;
import atg.servlet.ServletUtil;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class I18nTools
extends GenericService
{
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/i18n/I18nTools.java#2 $$Change: 768842 $";

  /**
   * We use a utf-8 charset by default
   */
  private static final String DEFAULT_CHARSET = "UTF-8";
  
  /**
   * Cache of decimal format symbols, keyed by Locale
   */
  private Map<Locale, DecimalFormatSymbols> mDecimalFormatSymbolsByLocale = 
    new HashMap<Locale, DecimalFormatSymbols>();
 
  
  public DecimalFormatSymbols getDecimalFormatSymbols()
  {
    Locale locale = ServletUtil.getUserLocale();
    return getDecimalFormatSymbols( locale );
  }
  
  public synchronized DecimalFormatSymbols getDecimalFormatSymbols( Locale pLocale )
  {
    // Each locale's symbols are built once, and the same instance is handed to every later caller,
    // so callers must not modify the returned object.
    DecimalFormatSymbols decimalFormatSymbols = 
      mDecimalFormatSymbolsByLocale.get( pLocale );
    if ( decimalFormatSymbols == null )
    {
      decimalFormatSymbols = new DecimalFormatSymbols( pLocale );
      mDecimalFormatSymbolsByLocale.put( pLocale, decimalFormatSymbols );
    }      
    return decimalFormatSymbols;
  }

  /**
   * Returns a <code>String</code> which has a utf-8 byte length less than or equal to 
   * pMaxBytes.
   * @param pStr string to truncate
   * @param pMaxBytes length in bytes to truncate to
   */
  public static String truncateString( final String pStr,
                                       final int pMaxBytes)
  {
    try
    {
      return truncateString( DEFAULT_CHARSET, pStr, pMaxBytes );
    }
    catch( UnsupportedEncodingException ex )
    {
      // Every JVM must support UTF-8, so this is not expected; it is rethrown unchecked so callers
      // need not handle the checked exception.
      throw new IllegalArgumentException( "Exception while truncating a string by number of UTF-8 bytes.", ex );
    }
  }
  
  /**
   * Returns a <code>String</code> which has a byte length (in the charset pCharsetName ) 
   * is less than or equal to the pMaxBytes. If pCharsetName is null, the JVM's default charset will be used.
   * @param pStr string to truncate
   * @param pMaxBytes length in bytes to truncate to
   */
  public static String truncateString(   final String pCharsetName, 
                                         final String pStr, 
                                         final int pMaxBytes)
  throws UnsupportedEncodingException
  {
    if ( pStr == null ) return null;
    
    byte[] utf8Bytes = null;
    if ( pCharsetName != null )
    {
      utf8Bytes = pStr.getBytes( pCharsetName );
    }
    else
    {
      utf8Bytes = pStr.getBytes(  );    
    }
    // A string that already fits is returned as is, and an empty string never exceeds the limit.
    if( utf8Bytes.length > pMaxBytes )
    {
      int numBytes = 0;
      int i = 0;
      // Walk whole code points, summing each one's encoded size, so the cut never splits a
      // surrogate pair or a multi-byte sequence. Example in UTF-8: "aé€" is 1+2+3 = 6 bytes; with
      // pMaxBytes 4 the loop keeps "a" and "é" (3 bytes), stops at "€" and returns "aé".
      while ( ( i < pStr.length() ) && ( pMaxBytes > numBytes ) )
      {
        int cp = pStr.codePointAt( i );
        char c[] = Character.toChars( cp );        
        String codePointString = new String( c );
        int numCodePointBytes;
        if ( pCharsetName != null )
        {
          numCodePointBytes = codePointString.getBytes( pCharsetName ).length;
        }
        else
        {
          numCodePointBytes = codePointString.getBytes().length; 
        }
          
        // Stop before the first code point that would overflow, so the result can fall short of
        // pMaxBytes. A zero or negative limit yields an empty string.
        if( numBytes + numCodePointBytes > pMaxBytes ) break;
              
        numBytes += numCodePointBytes;
        
        // If the codepoint is a unicode pair then we
        // need to skip two characters ahead
        if ( Character.isSupplementaryCodePoint( cp ) )
        {
          i+=2;
        }
        else
        {
          i++;
        }
      }        
      return pStr.substring( 0, i );
    }    
    return pStr;
  }
  
  /**
   * Prints debug information about a string
   * @param pLogger
   * @param pString
   */
  public static void printStringDebugInfo( ApplicationLogging pLogger, String pString )
  {
    if ( !pLogger.isLoggingDebug() ) return;
    
    pLogger.logDebug( "Number of characters: " + pString.length() );
    
    byte [] charsetBytes = null;
    try
    {
      charsetBytes = pString.getBytes( DEFAULT_CHARSET );
    }
    catch ( UnsupportedEncodingException ex )
    {
      throw new IllegalArgumentException( "Exception while trying to get bytes in the charset: " + DEFAULT_CHARSET,
                                          ex );
    }
    pLogger.logDebug("Number of UTF-8 bytes:" + ( charsetBytes == null ? "0" : ( charsetBytes.length ) ) );
    pLogger.logDebug("Number of codepoints: " + pString.codePointCount( 0, pString.length() ) );
  }

}
