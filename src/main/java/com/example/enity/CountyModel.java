/*
 * Leaf of the address tree, holding only a county name.
 */
package com.example.enity;

public class CountyModel {
	private String county;

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}
}
