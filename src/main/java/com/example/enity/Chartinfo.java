/*
 * One chart point: a numeric amount for a date string, serializable so it can travel in an Intent.
 */
package com.example.enity;

import java.io.Serializable;

/**
 * 一天的收益
 */
public class Chartinfo implements Serializable {
	private double amount;
	private String date;

	public double getAmount() {
		return amount;
	}

	public String getDate() {
		return date;
	}
}
