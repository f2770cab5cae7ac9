/*
 * Read-only wrapper holding a single UserInfoDto.
 */
package com.example.enity;

/**
 * 个人信息
 */
public class UserFrgData {
	private UserInfoDto userInfoDto;

	public UserInfoDto getUserInfoDto() {
		return userInfoDto;
	}
}
