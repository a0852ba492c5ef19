package atg.svc.framework.xml;

import atg.core.util.StringUtils;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * This Adapter will trim all leading and trailing spaces on any incoming
 * Strings; blank Strings are unmarshalled as null
 */
public class TrimStringAdapter
  extends XmlAdapter<String, String>
{
  
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/xml/TrimStringAdapter.java#2 $$Change: 768842 $";
    
  @Override
  public String marshal( String pString )
    throws Exception
  {
    // Marshalling passes the value through unchanged; trimming and turning blanks into null happen
    // only when reading.
    return pString;
  }

  @Override
  public String unmarshal( String pString )
    throws Exception
  {
    String trimmedString = null;
    // Null, empty and whitespace-only input all come back as null, never as an empty string.
    if ( !StringUtils.isBlank( pString ) )
    {
      trimmedString = pString.trim();
    }
    return trimmedString;
  }

}
