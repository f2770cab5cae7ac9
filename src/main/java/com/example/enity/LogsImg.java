/*
 * Read-only pair of a logo reference and a name.
 */
package com.example.enity;

public class LogsImg {
	private String logo;
	private String name;

	public String getLogo() {
		return logo;
	}

	public String getName() {
		return name;
	}
}
