/*
 * Passes the PonderalIndexChart section name and row class to XMLParserHandler.parseRows, so a
 * failing stream gives a partial or empty list, not an exception.
 */
package com.dortalia.neonatal;

import java.io.InputStream;
import java.util.List;

/**
 * Reads the ponderal index chart part of NeonatalDBValues.xml, one ChartRefValuePI per row.
 */
public class XMLParserHandlerPI {

	public List<ChartRefValuePI> parse(InputStream is) {
		return XMLParserHandler.parseRows(is, "PonderalIndexChart", ChartRefValuePI.class);
	}
}
