/*
 * A flat, serializable row that several lists share. Each list reads only the fields it needs, and
 * fields that a response lacks stay null. Every value except the checked flag is a string, amounts
 * included, so callers format or parse them themselves.
 */
package com.example.enity;

import java.io.Serializable;

/**
 * 文章、抢单、消息、转账记录的一行
 */
public class MyMainPgItem implements Serializable {
	private String id;
	private String title;
	private String origin;
	private String pushTime;
	private String pic;
	/**
	 * isToShare and shareParame are the only string fields with setters, so they alone can change
	 * after the row is built.
	 */
	private String isToShare;
	private String shareParame;
	/**
	 * The only non-string field; it starts false, ischecked() reads it and setIschecked writes it.
	 */
	private boolean ischecked;
	private String saveAppPath;
	/**
	 * GoogleCardsAdapter1 shows this with 元 appended, without parsing it.
	 */
	private String amount;
	private String articleHitsNum;
	private String readNum;
	private String pushTimeEnd;
	private String myAmount;
	private String icon;
	/**
	 * GoogleCardsAdapter1 shows this text in its status column.
	 */
	private String content;
	private String fromMember;
	/**
	 * Shown as given by GoogleCardsAdapter1; no date parsing happens anywhere in this class.
	 */
	private String date;
	private String totalAmount;
	private String cumulativeAmount;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getOrigin() {
		return origin;
	}

	public String getPushTime() {
		return pushTime;
	}

	public String getPic() {
		return pic;
	}

	public String getIsToShare() {
		return isToShare;
	}

	public void setIsToShare(String isToShare) {
		this.isToShare = isToShare;
	}

	public String getShareParame() {
		return shareParame;
	}

	public void setShareParame(String shareParame) {
		this.shareParame = shareParame;
	}

	public boolean ischecked() {
		return ischecked;
	}

	public void setIschecked(boolean ischecked) {
		this.ischecked = ischecked;
	}

	public String getSaveAppPath() {
		return saveAppPath;
	}

	public String getAmount() {
		return amount;
	}

	public String getArticleHitsNum() {
		return articleHitsNum;
	}

	public String getReadNum() {
		return readNum;
	}

	public String getPushTimeEnd() {
		return pushTimeEnd;
	}

	public String getMyAmount() {
		return myAmount;
	}

	public String getIcon() {
		return icon;
	}

	public String getContent() {
		return content;
	}

	public String getFromMember() {
		return fromMember;
	}

	public String getDate() {
		return date;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public String getCumulativeAmount() {
		return cumulativeAmount;
	}
}
