/*
 * Holds one row of chart reference values as strings, keyed by GA, with five values named PI_10
 * through PI_90. Each has a plain getter and setter with no conversion or checks.
 */
package com.dortalia.neonatal;

public class ChartRefValuePI {
	private String GA;
	private String PI_10;
	private String PI_25;
	private String PI_50;
	private String PI_75;
	private String PI_90;
	
	
	/**
	 * Fields stay null until set, and callers parse the text themselves.
	 */
	public String getGA() {
		return GA;
	}
	public void setGA(String gA) {
		GA = gA;
	}
	public  String getPI_10() {
		return PI_10;
	}
	public void setPI_10(String pI_10) {
		PI_10 = pI_10;
	}
	public  String getPI_25() {
		return PI_25;
	}
	public void setPI_25(String pI_25) {
		PI_25 = pI_25;
	}
	public  String getPI_50() {
		return PI_50;
	}
	public void setPI_50(String pI_50) {
		PI_50 = pI_50;
	}
	public  String getPI_75() {
		return PI_75;
	}
	public void setPI_75(String pI_75) {
		PI_75 = pI_75;
	}
	public  String getPI_90() {
		return PI_90;
	}
	public void setPI_90(String pI_90) {
		PI_90 = pI_90;
	}
	
}
