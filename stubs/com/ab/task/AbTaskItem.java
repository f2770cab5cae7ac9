/*
 * Stand-in for AndBase's AbTaskItem (com.ab.task): one job for AbTask, holding its listener.
 */
package com.ab.task;

public class AbTaskItem {
	private AbTaskListListener listener;

	public AbTaskListListener getListener() {
		return listener;
	}

	public void setListener(AbTaskListListener listener) {
		this.listener = listener;
	}
}
