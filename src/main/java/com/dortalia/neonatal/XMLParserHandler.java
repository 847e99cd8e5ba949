/*
 * Streams the chart XML once with SAX and builds one object per Row element inside a named section
 * by reflection. parse and the two sibling readers differ only in the section name and row class
 * they hand to the shared generic method.
 */
package com.dortalia.neonatal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * Reads the growth chart part of NeonatalDBValues.xml. Each Row element of a section becomes one
 * object of the row class, and each attribute of the row is passed to the setter of that name,
 * so weeks="22" calls setweeks("22").
 */
public class XMLParserHandler {

	public List<ChartRefValueGC> parse(InputStream is) {
		return parseRows(is, "GrowthChart", ChartRefValueGC.class);
	}

	/**
	 * Returns the rows of the named section, in file order. XMLParserHandlerDC and
	 * XMLParserHandlerPI read their own sections with it. On an error the rows read so far are
	 * returned.
	 */
	static <T> List<T> parseRows(InputStream is, final String section, final Class<T> rowClass) {
		final List<T> rows = new ArrayList<T>();
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(is, new DefaultHandler() {
				boolean inSection = false;

				@Override
				public void startElement(String uri, String localName, String qName,
						Attributes attributes) throws SAXException {
					// The flag limits rows to the named section, so Row elements of the other
					// chart sections in the same file are skipped.
					if (qName.equals(section)) {
						inSection = true;
					} else if (inSection && qName.equals("Row")) {
						try {
							// The row class needs a no-argument constructor and a public
							// one-String setter whose name matches each attribute's exact case; a
							// missing one wraps into a SAXException that ends the parse.
							T row = rowClass.getDeclaredConstructor().newInstance();
							for (int i = 0; i < attributes.getLength(); i++) {
								rowClass.getMethod("set" + attributes.getQName(i), String.class)
										.invoke(row, attributes.getValue(i));
							}
							rows.add(row);
						} catch (ReflectiveOperationException e) {
							throw new SAXException(e);
						}
					}
				}

				@Override
				public void endElement(String uri, String localName, String qName) {
					if (qName.equals(section)) {
						inSection = false;
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rows;
	}
}
