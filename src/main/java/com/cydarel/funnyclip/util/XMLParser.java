package com.cydarel.funnyclip.util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XMLParser {

	/**
	 * Parses the XML text into a DOM document; returns null when it can't be parsed.
	 */
	public Document getDomElement(String xml) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Text of the element's first child with this tag, or "" when there is none.
	 */
	public String getValue(Element item, String tagName) {
		NodeList nodes = item.getElementsByTagName(tagName);
		if (nodes.getLength() == 0) {
			return "";
		}
		return nodes.item(0).getTextContent();
	}
}
