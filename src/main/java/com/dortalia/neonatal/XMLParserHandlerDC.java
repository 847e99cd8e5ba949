/*
 * Passes the DancisChart section name and row class to XMLParserHandler.parseRows, so a failing
 * stream gives a partial or empty list, not an exception.
 */
package com.dortalia.neonatal;

import java.io.InputStream;
import java.util.List;

/**
 * Reads the Dancis chart part of NeonatalDBValues.xml, one ChartRefValueDC per row.
 */
public class XMLParserHandlerDC {

	public List<ChartRefValueDC> parse(InputStream is) {
		return XMLParserHandler.parseRows(is, "DancisChart", ChartRefValueDC.class);
	}
}
