package com.brivono.facelib.util;

import java.io.InputStream;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Parses Android string resource XML files.
 */
public class StringResourceParser {
	/**
	 * Reads strings from Android XML string resource file.
	 *
	 * @param strings map for storing read strings to
	 * @param content input stream containing string XML file
	 * @return map of named strings read from XML file
	 */
	public static Map<String, String> parseStrings(Map<String, String> strings, InputStream content) {
		// Adds entries into the caller's map and returns that same map. A name that appears again
		// overwrites the earlier value. getElementsByTagName matches nested <string> elements too.
		// If parsing fails, the map keeps whatever was added before the error, and the stream is
		// left open.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(content);
			Element root = doc.getDocumentElement();
			NodeList nodes = root.getElementsByTagName("string");
			for (int i = 0; i < nodes.getLength(); ++i) {
				Element element = (Element) nodes.item(i);
				String name = element.getAttribute("name");
				strings.put(name, element.getTextContent());
			}

			content.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strings;
	}
}
