/*
 * A selectable option with a name, an id and a checked flag, all mutable; ischeck reads the flag
 * and setIscheck writes it.
 */
package com.example.enity;

/**
 * 兴趣爱好选项
 */
public class HobbyDtl {
	private String hobbyname;
	private String hobbyId;
	private boolean ischeck;

	public String getHobbyname() {
		return hobbyname;
	}

	public void setHobbyname(String hobbyname) {
		this.hobbyname = hobbyname;
	}

	public String getHobbyId() {
		return hobbyId;
	}

	public void setHobbyId(String hobbyId) {
		this.hobbyId = hobbyId;
	}

	public boolean ischeck() {
		return ischeck;
	}

	public void setIscheck(boolean ischeck) {
		this.ischeck = ischeck;
	}
}
