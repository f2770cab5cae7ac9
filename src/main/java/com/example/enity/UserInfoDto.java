/*
 * Read-only profile fields, all strings, birthday included, so no date parsing happens here.
 * Occupation and hobby each come with a paired key field, occupationKey and hobbysKey, beside the
 * text value.
 */
package com.example.enity;

public class UserInfoDto {
	private String sex;
	private String birthday;
	private String fullNm;
	private String homeAddrAreas;
	private String occupation;
	private String occupationKey;
	private String hobby;
	private String hobbysKey;

	public String getSex() {
		return sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getFullNm() {
		return fullNm;
	}

	public String getHomeAddrAreas() {
		return homeAddrAreas;
	}

	public String getOccupation() {
		return occupation;
	}

	public String getOccupationKey() {
		return occupationKey;
	}

	public String getHobby() {
		return hobby;
	}

	public String getHobbysKey() {
		return hobbysKey;
	}
}
