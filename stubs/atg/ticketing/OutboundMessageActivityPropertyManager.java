// Stand-in for the host platform's names of outbound message activity properties, as the
// ticketing repository definition in config/atg/ticketing names them.
package atg.ticketing;

/** The property names of outbound message activity items. */
public class OutboundMessageActivityPropertyManager extends ActivityPropertyManager {
  public String getChannelPropertyName() { return "channel"; }
  public String getFromAddressPropertyName() { return "fromAddress"; }
  public String getDueTimePropertyName() { return "dueTime"; }
  public String getHasAttachmentsPropertyName() { return "hasAttachments"; }
}
