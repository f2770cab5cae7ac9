/*
 * Base fragment that adds a reusable toast and a shortcut for starting an activity. The toast
 * method keeps one Toast and replaces its text on each call, and it ignores null or empty
 * messages.
 */
package com.vallelia.base;

import android.content.Intent;
import android.widget.Toast;

import com.ab.fragment.AbFragment;

public class baseFrg extends AbFragment{
	private android.widget.Toast toast = null;
    /**
	 * 显示Toast
	 *@param msg 要显示字符串
	 */
	public void toast(String msg){
		if (msg!=null&&!msg.equals("")) {
			if(toast == null){
				toast = Toast.makeText(getActivity(), msg,Toast.LENGTH_SHORT);
			}else{
				toast.setText(msg );
			}
			toast.show();
		}
	}
	protected void intentAct(Class<?> clas){
		Intent intent=new Intent(getActivity(),clas);
		startActivity(intent);

	}
}
