/*
 * Read-only response holding a list of MyMainPgItem rows and a list of strings.
 */
package com.example.enity;

import java.util.List;

/**
 * 文章列表（result）和推送标签（tags）
 */
public class MyMainPgInfo {
	private List<MyMainPgItem> result;
	private List<String> tags;

	public List<MyMainPgItem> getResult() {
		return result;
	}

	public List<String> getTags() {
		return tags;
	}
}
