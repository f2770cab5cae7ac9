/*
 * A text item with a checked flag; only the flag can be changed.
 */
package com.example.enity;

public class GridViewTestData {
	private String testtext;
	private boolean ischeck;

	public String getTesttext() {
		return testtext;
	}

	public boolean isIscheck() {
		return ischeck;
	}

	public void setIscheck(boolean ischeck) {
		this.ischeck = ischeck;
	}
}
