/*
 * Turns HTTP result callbacks into short toast messages. A failure shows its info text only when
 * the listener was built with the dialog flag set. A server error shows any non-empty info
 * whatever the flag. Success and local errors do nothing.
 */
package com.example.impl;

import android.content.Context;
import android.widget.Toast;

import com.vallelia.IdoHttpUtil.OnHttpResListener;

public class httpListener implements OnHttpResListener {

	private Context context = null;
	private boolean isshowdialog = false;

	public httpListener(Context context, boolean isshowdialog) {
		this.context = context;
		this.isshowdialog = isshowdialog;
	}

	@Override
	public void doSuccess(String data, String name, String info,
			String status) {
		
	}

	@Override
	public void doFailure(String data, String name, String info,
			String status) {
		if(isshowdialog)
		{
			Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void serveError(String info, String name) {

			// An empty info string counts as nothing to report, so no toast is shown for it.
			if(!"".equals(info))
			{
				Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
			}

	}

	@Override
	public void localError(String info, String name) {
		
	}

}
