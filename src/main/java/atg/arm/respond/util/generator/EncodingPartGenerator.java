package atg.arm.respond.util.generator;

import atg.arm.respond.bean.Message;
import atg.arm.respond.bean.OutboundMessage;
import atg.arm.respond.bean.RepositoryBeanException;
import atg.repository.RepositoryItem;

import java.util.Map;

/**
 * Picks the outbound encoding from a map keyed by channel ID, falling back to
 * defaultOutboundEncoding.
 */
public class EncodingPartGenerator implements IMessagePartGenerator {
	
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/generator/EncodingPartGenerator.java#2 $$Change: 768842 $";

	protected String mDefaultOutboundEncoding;


	protected Map mDefaultEncodingMap;

	/**
	 * Gets the defaultEncodingMap property.
	 * @return Map the defaultEncodingMap property.
	 */
	public Map getDefaultEncodingMap() {
		return mDefaultEncodingMap;
	}

	/**
	 * Sets the defaultEncodingMap property.
	 * @param pDefaultEncodingMap defaultEncodingMap property.
	 */
	public void setDefaultEncodingMap(Map pDefaultEncodingMap) {
		mDefaultEncodingMap = pDefaultEncodingMap;
	}


	/** Get the defaultOutboundEncoding property.
	 * @return the defaultOutboundEncoding property.
	 */
	public String getDefaultOutboundEncoding() {
		return mDefaultOutboundEncoding;
	}

	/** Set the defaultOutboundEncoding property.
	 * @param pDefaultOutboundEncoding
	 *            the defaultOutboundEncoding to set
	 */
	public void setDefaultOutboundEncoding(String pDefaultOutboundEncoding) {
		mDefaultOutboundEncoding = pDefaultOutboundEncoding;
	}

	/* (non-Javadoc)
	 * @see atg.arm.respond.util.generator.IMessagePartGenerator#generatePart(atg.repository.RepositoryItem, atg.arm.respond.bean.Message, atg.arm.respond.bean.OutboundMessage)
	 */
	public void generatePart(RepositoryItem pTicket, Message pLastInboundMessage, OutboundMessage pOutMessage) throws MessageGeneratorException {

		try {
			// The lookup uses whatever channel ID the message already holds, so the channel must
			// be set before this runs. A null map throws NullPointerException, unwrapped. The
			// fallback applies only on null, so a mapped empty string is kept.
			String encoding = (String) getDefaultEncodingMap().get(pOutMessage.getChannelId());
			if (null == encoding) {
				//no encoding specified for this channel ID, use default
				encoding = getDefaultOutboundEncoding();
			}
			// Set as null when neither the map nor the default supplies an encoding.
			pOutMessage.setEncoding(encoding);
		} catch (RepositoryBeanException e) {
			throw new MessageGeneratorException(e);
		}

	}
}
