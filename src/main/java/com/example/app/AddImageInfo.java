/*
 * Read-only wrapper around a result list of AddImage entries.
 */
package com.example.app;

import com.example.enity.AddImage;

import java.util.List;

/**
 * 首页横幅广告列表
 */
public class AddImageInfo {
	private List<AddImage> result;

	public List<AddImage> getResult() {
		return result;
	}
}
