/*
 * One read-only banner entry: a name, a picture reference and a url.
 */
package com.example.enity;

/**
 * 横幅广告
 */
public class AddImage {
	private String name;
	private String pic;
	private String url;

	public String getName() {
		return name;
	}

	public String getPic() {
		return pic;
	}

	public String getUrl() {
		return url;
	}
}
