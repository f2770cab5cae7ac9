package com.vallelia.IdoHttpUtil;

/**
 * 
 * 请求回调接口。
 * 
 * 
 */
public interface OnHttpResListener {
	/**
	 * 失败的回调
	 * */
	public void doFailure(String messageCode, String messageValue,
			String messageInfo, String tag);

	/**
	 * 成功的回调
	 * */
	public void doSuccess(String messageCode, String messageValue,
			String messageInfo, String tag);

	/**
	 * 本地端错误的回调
	 * */
	public void localError(String messageCode, String messageValue);

	/**
	 * 服务器端错误的回调
	 * */
	public void serveError(String messageCode, String messageValue);
}
