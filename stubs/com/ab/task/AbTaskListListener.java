/*
 * Stand-in for AndBase's AbTaskListListener (com.ab.task): what an AbTask runs.
 * getList() runs on a background thread, update(list) then gets its result on the main thread.
 */
package com.ab.task;

import java.util.List;

public abstract class AbTaskListListener {

	/** 后台线程执行,返回结果列表 */
	public abstract List<?> getList();

	/** 主线程执行,拿到getList()的结果 */
	public abstract void update(List<?> paramList);
}
