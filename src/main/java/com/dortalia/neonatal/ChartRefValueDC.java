/*
 * Holds one row of chart reference values as strings: an age plus eight values whose field names
 * carry the numbers 500 to 2500. Each field has a plain getter and setter with no parsing,
 * validation or conversion, so callers must convert the text to numbers themselves.
 */
package com.dortalia.neonatal;

public class ChartRefValueDC {
	private String Age;
	/**
	 * Each weight_ field is null until its setter runs. Accessor names use a lowercase "get"/"set"
	 * followed by the field name as written.
	 */
	private String weight_500;
	private String weight_1000;
	private String weight_1250;
	private String weight_1500;
	private String weight_1750;
	private String weight_2000;
	private String weight_2250;
	private String weight_2500;
	public String getAge() {
		return Age;
	}
	public void setAge(String age) {
		Age = age;
	}
	public  String getweight_500() {
		return weight_500;
	}
	public void setweight_500(String weight_500) {
		this.weight_500 = weight_500;
	}
	public  String getweight_1000() {
		return weight_1000;
	}
	public void setweight_1000(String weight_1000) {
		this.weight_1000 = weight_1000;
	}
	public  String getweight_1250() {
		return weight_1250;
	}
	public void setweight_1250(String weight_1250) {
		this.weight_1250 = weight_1250;
	}
	public  String getweight_1500() {
		return weight_1500;
	}
	public void setweight_1500(String weight_1500) {
		this.weight_1500 = weight_1500;
	}
	public  String getweight_1750() {
		return weight_1750;
	}
	public void setweight_1750(String weight_1750) {
		this.weight_1750 = weight_1750;
	}
	public  String getweight_2000() {
		return weight_2000;
	}
	public void setweight_2000(String weight_2000) {
		this.weight_2000 = weight_2000;
	}
	public  String getweight_2250() {
		return weight_2250;
	}
	public void setweight_2250(String weight_2250) {
		this.weight_2250 = weight_2250;
	}
	public  String getweight_2500() {
		return weight_2500;
	}
	public void setweight_2500(String weight_2500) {
		this.weight_2500 = weight_2500;
	}

	
	
}
