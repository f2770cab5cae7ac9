/*
 * Read-only holder for a list of MyHobbyItem entries, each a code paired with a value; nothing
 * here sets the fields.
 */
package com.example.all_know;

import java.util.List;

/**
 * 分类列表（职业、兴趣爱好）的数据
 */
public class MyInfoFrg {
	private List<MyHobbyItem> result;

	public List<MyHobbyItem> getResult() {
		return result;
	}

	public static class MyHobbyItem {
		private String code;
		private String value;

		public String getCode() {
			return code;
		}

		public String getValue() {
			return value;
		}
	}
}
