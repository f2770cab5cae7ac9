/*
 * Shared Gson wrapper, created lazily by a synchronized getInstance, that maps JSON to a given
 * class or reads one top-level key of a JSON object.
 */
package com.vallelia.util;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Json 解析
 */
public class gsonUtil {
	private static gsonUtil instance;
	private Gson gson = new Gson();

	public static synchronized gsonUtil getInstance() {
		if (instance == null) {
			instance = new gsonUtil();
		}
		return instance;
	}

	public <T> T json2Bean(String json, Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}

	/** 取 json 第一层的值，数字为 Double */
	public Object getValue(String json, String key) {
		Map<?, ?> map = gson.fromJson(json, Map.class);
		return map == null ? null : map.get(key);// 空内容没有值
	}
}
