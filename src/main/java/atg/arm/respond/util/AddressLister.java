/*
 * Turns address strings into Address beans created by the configured MessageBeanFactory, and joins
 * lists of those beans back into text; parseList splits a list and passes each piece to parse.
 */
package atg.arm.respond.util;

import atg.arm.respond.bean.Address;
import atg.arm.respond.bean.AddressFormatException;
import atg.arm.respond.bean.MessageBeanFactory;
import atg.core.util.StringUtils;
import atg.ticketing.TicketingException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class AddressLister
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/AddressLister.java#2 $$Change: 768842 $";
  protected MessageBeanFactory mMessageBeanFactory;
  
  public MessageBeanFactory getMessageBeanFactory()
  {
    return this.mMessageBeanFactory;
  }
  
  public void setMessageBeanFactory(MessageBeanFactory pMessageBeanFactory)
  {
    this.mMessageBeanFactory = pMessageBeanFactory;
  }
  
  /**
   * Splits on every comma or semicolon, without regard to quotes or angle brackets, then trims
   * each piece and skips empty ones. It returns null for null or empty input and when no piece
   * remains, as with ' , ;'. If any piece fails to parse, the exception propagates and no list is
   * returned.
   */
  public List parseList(String addressList)
    throws AddressFormatException
  {
    if (StringUtils.isEmpty(addressList)) {
      return null;
    }
    StringTokenizer st = new StringTokenizer(addressList, ",;");
    List parsedList = new ArrayList();
    while (st.hasMoreTokens())
    {
      String address = st.nextToken().trim();
      if (!StringUtils.isEmpty(address)) {
        parsedList.add(parse(address));
      }
    }
    if (parsedList.size() == 0) {
      return null;
    }
    return parsedList;
  }
  
  public Address parse(String address)
    throws AddressFormatException
  {
    if ((address == null) || (address.trim().length() == 0)) {
      throw new AddressFormatException("Failed to parse address [" + address + "] - address is empty or null");
    }
    Address parsedAddress;
    try
    {
      parsedAddress = getMessageBeanFactory().createAddress();
    }
    catch (TicketingException e1)
    {
      // A factory failure is rethrown as AddressFormatException that carries only the original
      // message.
      throw new AddressFormatException(e1.getMessage());
    }
    try
    {
      if ((address.indexOf("<") == -1) && (address.indexOf(">") == -1))
      {
        parsedAddress.setAddress(address);
        return parsedAddress;
      }
      // "Personal Name <address>" form
      String personalPart = address.substring(0, address.indexOf("<")).trim();
      // If only one bracket is present, or '>' comes before '<', a substring index goes out of
      // range and the catch below turns that into AddressFormatException. Example: 'Team <addr>'
      // gives personal name Team and address addr.
      String addressPart = address.substring(address.indexOf("<") + 1, address.indexOf(">")).trim();
      
      parsedAddress.setAddress(addressPart);
      parsedAddress.setPersonalName(personalPart);
      // An empty personal part, as in '<addr>', is stored as null rather than as an empty string.
      if (parsedAddress.getPersonalName().length() == 0) {
        parsedAddress.setPersonalName(null);
      }
    }
    catch (Exception e)
    {
      throw new AddressFormatException("Failed to parse address [" + address + "]", e);
    }
    // Only the bracket form reaches this check; 'Team <>' fails it.
    if (parsedAddress.getAddress().length() == 0) {
      throw new AddressFormatException("Failed to parse address [" + address + "] - address part cannot be empty");
    }
    return parsedAddress;
  }
  
  /**
   * Joins each element's toString with the separator between elements, not after the last; a null
   * list gives an empty string, and so does an empty one.
   */
  public static String convertListToString(List addresses, String seperator)
  {
    if (addresses == null) {
      return "";
    }
    StringBuffer sb = new StringBuffer();
    
    Iterator it = addresses.iterator();
    while (it.hasNext())
    {
      Address element = (Address)it.next();
      sb.append(element.toString());
      if (it.hasNext()) {
        sb.append(seperator);
      }
    }
    return sb.toString();
  }
}
