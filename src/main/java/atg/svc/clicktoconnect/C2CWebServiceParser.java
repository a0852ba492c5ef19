package atg.svc.clicktoconnect;

import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicBeans;
import atg.nucleus.GenericService;
import atg.nucleus.logging.ApplicationLogging;
import atg.nucleus.logging.ClassLoggingFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Calls the click-to-connect web service over HTTP and copies the XML reply into a response bean.
 * Which elements and attributes land in which bean properties depends only on the configured name
 * maps; unmapped names are ignored.
 */
public class C2CWebServiceParser extends GenericService {
	//-------------------------------------
	// Class version string
	public static String CLASS_VERSION =
			"$Id: //application/service/version/10.2/ClickToConnect/src/classes/atg/svc/clicktoconnect/C2CWebServiceParser.java#4 $$Change: " +
					"788278" + " $";

	public static ApplicationLogging sLogger = ClassLoggingFactory.getFactory()
			.getLoggerForClass(C2CWebServiceParser.class);

	protected C2CTools mC2CTools;
	protected String mWebServiceResponseClassName;
	private Map<String, String> mTagNameToPropertyNameMap;
	private Map<String, String> mTagAttributeNameToPropertyNameMap;

	/**
	 * Get the C2CTools component.
	 * @return C2CTools
	 */
	public C2CTools getC2CTools() {
		return mC2CTools;
	}

	/**
	 * Set the C2CTools component.
	 * @param pTools The new C2C tools.
	 */
	public void setC2CTools(C2CTools pTools) {
		mC2CTools = pTools;
	}

	/**
	 * Set the C2CWebServiceResponse class name.
	 * @param pWebServiceResponseClassName The new C2CWebServiceResponse class name.
	 */
	public void setC2CWebServiceResponseClassName(String pWebServiceResponseClassName) {
		mWebServiceResponseClassName = pWebServiceResponseClassName;
	}

	/**
	 * Get the C2CWebServiceResponse class name.
	 * @return String
	 */
	public String getC2CWebServiceResponseClassName() {
		return mWebServiceResponseClassName;
	}

	/**
	 * Get the Map of XML tag names to property names. The property name will be the name of the property in the bean.
	 * The XML tag name can be the XML tag name or an XML tag attribute name.
	 * @return the tag name to property name map
	 */
	public Map<String, String> getTagNameToPropertyNameMap() {
		return mTagNameToPropertyNameMap;
	}

	/**
	 * Set the Map of XML tag names to property names. The property name will be the name of the property in the bean.
	 * The XML tag name can be the XML tag name or an XML tag attribute name.
	 * @param pTagNameToPropertyNameMap the tag name to property name map
	 */
	public void setTagNameToPropertyNameMap(Map<String, String> pTagNameToPropertyNameMap) {
		mTagNameToPropertyNameMap = pTagNameToPropertyNameMap;
	}

	/**
	 * Get the Map of XML tag attribute names to property names. The property name will be the name of the property in the bean.
	 *
	 * @return the tag attribute name to property name map
	 */
	public Map<String, String> getTagAttributeNameToPropertyNameMap() {
		return mTagAttributeNameToPropertyNameMap;
	}

	/**
	 * Set the Map of XML tag attribute names to property names. The property name will be the name of the property in the bean.
	 * @param pTagNameToPropertyNameMap the tag attribute name to property name map
	 */
	public void setTagAttributeNameToPropertyNameMap(Map<String, String> pTagNameToPropertyNameMap) {
		mTagAttributeNameToPropertyNameMap = pTagNameToPropertyNameMap;
	}

	/**
	 * Calls the web service and writes its XML response to a new response bean.
	 * @return atg.svc.clicktoconnect.C2CWebServiceResponse
	 * @exception atg.svc.clicktoconnect.C2CException if the response bean or XML parser cannot be created, or the service gives no document
	 */
	public C2CWebServiceResponse parse(final String pWebServiceURL, final String pUsername,
			final String pPassword, final String pUserTelephoneNumber) throws C2CException {
		try {
			// The configured class must have a public no-argument constructor and be a
			// C2CWebServiceResponse or a subclass. A bad name or constructor becomes a
			// C2CException; a class of the wrong type fails at the cast.
			C2CWebServiceResponse webServiceResponse = (C2CWebServiceResponse) Class
					.forName(getC2CWebServiceResponseClassName()).newInstance();

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// do not resolve external entities or DTDs from the remote response
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// This feature name belongs to the Apache/Xerces parser. A parser that rejects any of
			// these features throws ParserConfigurationException, which also surfaces as a
			// C2CException.
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			// parse XML response
			Document doc = getDocument(db,
					createWebServiceURL(pWebServiceURL, pUsername, pPassword, pUserTelephoneNumber));
			if (doc == null) {
				throw new C2CException(getC2CTools().getExceptionMessage("failedWebServiceCall", null));
			}
			Node root = doc.getDocumentElement();
			// The same bean is filled in place and returned.
			webServiceResponse = writeXMLToBean(root, webServiceResponse);
			return webServiceResponse;
		}
		catch (ClassNotFoundException e) {
			throw new C2CException(getC2CTools().getExceptionMessage("failedWebServiceCall", null), e);
		}
		catch (InstantiationException e) {
			throw new C2CException(getC2CTools().getExceptionMessage("failedWebServiceCall", null), e);
		}
		catch (IllegalAccessException e) {
			throw new C2CException(getC2CTools().getExceptionMessage("failedWebServiceCall", null), e);
		}
		catch (ParserConfigurationException e) {
			throw new C2CException(getC2CTools().getExceptionMessage("failedWebServiceCall", null), e);
		}
	}

	/**
	 * Creates the URL for the web service
	 * @return java.lang.String
	 */
	public String createWebServiceURL(final String pWebServiceURL, final String pUsername,
			final String pPassword, final String pUserTelephoneNumber) {
		// The parameters are appended directly, so pWebServiceURL must already end with '?' or
		// '&'. Example: "svc?" with user "a b" gives
		// "svc?username=a+b&password=...&includechildren=1&phonesearch=...". A null argument comes
		// back from encodeParameter as null and appears as the text "null".
		String URL =
				pWebServiceURL + "username=" + encodeParameter(pUsername)
						+ "&password=" + encodeParameter(pPassword)
						+ "&includechildren=1" + "&phonesearch=" + encodeParameter(pUserTelephoneNumber);
		return URL;
	}

	/**
	 * Encodes one query value as UTF-8 form data, so a space becomes '+' and '&' becomes "%26".
	 * Null passes through unchanged.
	 */
	private static String encodeParameter(final String pValue) {
		if (pValue == null) {
			return null;
		}
		try {
			return URLEncoder.encode(pValue, "UTF-8");
		}
		catch (UnsupportedEncodingException e) {
			// UTF-8 support is required of every Java platform, so this branch is not expected to
			// run.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Fetches the given URL and parses the response into a W3C Document object
	 * @param documentBuilder the builder used to parse the response
	 * @param urlString the URL to fetch
	 * @return org.w3c.dom.Document, or null if the request or parsing failed
	 *
	 */
	public static Document getDocument(final DocumentBuilder documentBuilder, final String urlString) {
		try {
			URL url = new URL(urlString);
			try {
				// make sure caching is turned off
				URLConnection URLconnection = url.openConnection();
				// Caching is switched off so every call reaches the service, not a stored reply.
				if (URLconnection.getUseCaches()) {
					URLconnection.setUseCaches(false);
				}
				// The URL must use http or https. Any other scheme fails this cast with a
				// ClassCastException, which is not caught here.
				HttpURLConnection httpConnection = (HttpURLConnection) URLconnection;
				int responseCode = httpConnection.getResponseCode();
				// Only status 200 yields a document. Any other code, including other 2xx codes, is
				// logged and the method returns null.
				if (responseCode == HttpURLConnection.HTTP_OK) {

					InputStream in = null;
					try {
						in = httpConnection.getInputStream();
						Document doc = documentBuilder.parse(in);
						return doc;
					}
					catch (SAXException e) {
						if (sLogger.isLoggingError()) {
							sLogger.logError(e);
						}
						return null;
					}
					finally {
						// If close fails, its IOException is caught below and the method returns
						// null, even though parsing had succeeded.
						if (in != null) in.close();
					}
				} else {
					if (sLogger.isLoggingError()) {
						sLogger.logError(
								"Web service request failed: HTTP connection response != HTTP_OK");
					}
				}
			}
			catch (IOException e) {
				if (sLogger.isLoggingError()) {
					sLogger.logError(e);
				}
			}
		}
		catch (MalformedURLException e) {
			if (sLogger.isLoggingError()) {
				sLogger.logError(e);
			}
		}
		return null;
	}

	/**
	 * Returns the value of the first text child of the given node, or an empty string if there is none.
	 * @param elem org.w3c.dom.Node
	 * @return java.lang.String
	 */
	public static final String getElementValue(Node elem) {
		if (elem != null) {
			if (elem.hasChildNodes()) {
				for (Node kid = elem.getFirstChild(); kid != null; kid = kid.getNextSibling()) {
					// Only the first TEXT_NODE child counts. CDATA sections are a different node
					// type and are skipped, and for mixed content such as "a<b/>c" the result is
					// "a".
					if (kid.getNodeType() == Node.TEXT_NODE) {
						return kid.getNodeValue();
					}
				}
			}
		}
		return "";
	}

	/**
	 * Writes the XML to the Bean
	 * Writes parsed XML simple types to java bean properties,
	 *Complex types are handled recursively
	 * @param node the XML node to write
	 * @param webServiceResponse the bean to write to
	 * @return the bean
	 */
	public C2CWebServiceResponse writeXMLToBean(Node node,
			C2CWebServiceResponse webServiceResponse) {
		// Walks the tree depth first in document order, writing into one shared bean, so a later
		// match overwrites an earlier one. With two mapped <status> elements, the second value is
		// kept.
		String nodeName = node.getNodeName();
		String nodeValue = getElementValue(node);
		String beanPropName;
		NamedNodeMap attributes = node.getAttributes();
		try {
			DynamicBeanInfo beanInfo = DynamicBeans.getBeanInfo(webServiceResponse);
			beanPropName = mTagNameToPropertyNameMap.get(nodeName);
			if ((null != beanPropName) && beanInfo.hasProperty(beanPropName)) {
				if (this.isLoggingDebug()) {
					this.logDebug("node name : " + nodeName);
					this.logDebug("node value : " + nodeValue);
					this.logDebug("bean property name : " + beanPropName);
				}
				DynamicBeans.setPropertyValue(webServiceResponse, beanPropName, nodeValue);
			}
			// Attribute names are looked up in the same tag map as element names. The attribute
			// map is not consulted here.
			for (int i = 0; i < attributes.getLength(); i++) {
				Node attribute = attributes.item(i);
				beanPropName = mTagNameToPropertyNameMap.get(attribute.getNodeName());
				if ((null != beanPropName) && (beanInfo.hasProperty(beanPropName))) {
					if (this.isLoggingDebug()) {
						this.logDebug("attribute name : " + attribute.getNodeName());
						this.logDebug("attribute value : " + attribute.getNodeValue());
						this.logDebug("bean property name : " + beanPropName);
					}
					DynamicBeans.setPropertyValue(webServiceResponse, beanPropName, attribute.getNodeValue());
				}
			}
		} catch (Exception e) {
			if (sLogger.isLoggingError()) {
				sLogger.logError(e);
			}
		}
		// depth first traversal of all child nodes
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			// Only element children are visited, so text and comment nodes never reach this
			// method. Recursion depth equals the XML nesting depth.
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				writeXMLToBean(child, webServiceResponse);
			}
		}
		return webServiceResponse;
	}
}
