/*
 * Read-only income summary: the remainder, total and today's amount as strings, plus two Chartinfo
 * series. It is serializable so that it can be put whole into an Intent or Bundle.
 */
package com.example.enity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的收益：余额、累计、今日，7 天和 30 天收益
 */
public class MyIncomeInfo implements Serializable {
	private String remainder;
	private String total;
	private String todayAmount;
	private List<Chartinfo> lineChart1;
	private List<Chartinfo> lineChart2;

	public String getRemainder() {
		return remainder;
	}

	public String getTotal() {
		return total;
	}

	public String getTodayAmount() {
		return todayAmount;
	}

	public List<Chartinfo> getLineChart1() {
		return lineChart1;
	}

	public List<Chartinfo> getLineChart2() {
		return lineChart2;
	}
}
