/*
 * Read-only wrapper that exposes a single UserBankInfo.
 */
package com.example.enity;

public class MemberInfo {
	private UserBankInfo userBankInfo;

	public UserBankInfo getUserBankInfo() {
		return userBankInfo;
	}
}
