/*
 * Stands in for Android's platform SAXParserFactory (org.apache.harmony.xml.parsers.SAXParserFactoryImpl), whose
 * parsers report element local names; the JDK's default parser does so only when namespace-aware. This wraps the
 * JDK's factory with namespace awareness on. Host side only: StubServer.routeAllHosts names it in the
 * javax.xml.parsers.SAXParserFactory system property, so SAXParserFactory.newInstance() returns it.
 */
package stubserver;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

public class AndroidSaxParserFactory extends SAXParserFactory {

	private final SAXParserFactory jdk = SAXParserFactory.newDefaultInstance();

	public AndroidSaxParserFactory() {
		jdk.setNamespaceAware(true);
	}

	@Override
	public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
		return jdk.newSAXParser();
	}

	@Override
	public void setValidating(boolean validating) {
		jdk.setValidating(validating);
	}

	@Override
	public boolean isValidating() {
		return jdk.isValidating();
	}

	@Override
	public void setFeature(String name, boolean value)
			throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
		jdk.setFeature(name, value);
	}

	@Override
	public boolean getFeature(String name)
			throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
		return jdk.getFeature(name);
	}
}
