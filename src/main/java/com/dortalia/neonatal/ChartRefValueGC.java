/*
 * Holds one row of chart reference values as strings, keyed by weeks. Three groups follow: weight,
 * HC and Length. Each group has a base value plus four companions suffixed 1, 2, _1 and _2. All
 * fields are plain get/set pairs with no parsing or checks, and each stays null until set.
 */
package com.dortalia.neonatal;

public class ChartRefValueGC {
	private String weeks;
	private String weight;
	/**
	 * The weight companions use the prefix wt rather than weight, while the HC and Length
	 * companions keep their group's full name.
	 */
	private String wt1;
	private String wt2;
	private String wt_1;
	private String wt_2;
	private String HC;
	private String HC1;
	private String HC2;
	private String HC_1;
	private String HC_2;
	private String Length;
	private String Length1;
	private String Length2;
	private String Length_1;
	
	private String Length_2;
	/**
	 * Getter and setter names append the field name exactly as written, so the casing differs
	 * between groups, for example getweeks and getHC.
	 */
	public String getweeks() {
		return weeks;
	}
	public void setweeks(String weeks) {
		this.weeks = weeks;
	}
	public String getweight() {
		return weight;
	}
	public void setweight(String weight) {
		this.weight = weight;
	}
	public String getwt1() {
		return wt1;
	}
	public void setwt1(String wt1) {
		this.wt1 = wt1;
	}
	public String getwt2() {
		return wt2;
	}
	public void setwt2(String wt2) {
		this.wt2 = wt2;
	}
	public String getwt_1() {
		return wt_1;
	}
	public void setwt_1(String wt_1) {
		this.wt_1 = wt_1;
	}
	public String getwt_2() {
		return wt_2;
	}
	public void setwt_2(String wt_2) {
		this.wt_2 = wt_2;
	}
	public String getHC() {
		return HC;
	}
	public void setHC(String HC) {
		this.HC = HC;
	}
	public String getHC1() {
		return HC1;
	}
	public void setHC1(String HC1) {
		this.HC1 = HC1;
	}
	public String getHC2() {
		return HC2;
	}
	public void setHC2(String HC2) {
		this.HC2 = HC2;
	}
	public String getHC_1() {
		return HC_1;
	}
	public void setHC_1(String HC_1) {
		this.HC_1 = HC_1;
	}
	public String getHC_2() {
		return HC_2;
	}
	public void setHC_2(String HC_2) {
		this.HC_2 = HC_2;
	}
	public String getLength() {
		return Length;
	}
	public void setLength(String Length) {
		this.Length = Length;
	}
	public String getLength1() {
		return Length1;
	}
	public void setLength1(String Length1) {
		this.Length1 = Length1;
	}
	public String getLength2() {
		return Length2;
	}
	public void setLength2(String Length2) {
		this.Length2 = Length2;
	}
	public String getLength_1() {
		return Length_1;
	}
	public void setLength_1(String Length_1) {
		this.Length_1 = Length_1;
	}
	public String getLength_2() {
		return Length_2;
	}
	public void setLength_2(String Length_2) {
		this.Length_2 = Length_2;
	}
	
}
