/*
 * Read-only pair of strings, alipayNm and alipayAct.
 */
package com.example.enity;

/**
 * 支付宝账户
 */
public class UserBankInfo {
	private String alipayNm;
	private String alipayAct;

	public String getAlipayNm() {
		return alipayNm;
	}

	public String getAlipayAct() {
		return alipayAct;
	}
}
