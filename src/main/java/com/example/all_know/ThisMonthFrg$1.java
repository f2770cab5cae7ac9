package com.example.all_know;

import android.content.Context;

import com.example.enity.MyMainPgInfo;
import com.example.enity.MyMainPgItem;
import com.example.impl.httpListener;
import com.vallelia.util.gsonUtil;

class ThisMonthFrg$1 extends httpListener {
  final ThisMonthFrg frg;
  
  final boolean isrefresh;
  
  ThisMonthFrg$1(ThisMonthFrg frg, Context context, boolean showDialog, boolean isrefresh) {
    super(context, showDialog);
    this.frg = frg;
    this.isrefresh = isrefresh;
  }
  
  @Override
  public void doSuccess(String data, String name, String info, String status) {
    MyMainPgInfo myMainPgInfo = gsonUtil.getInstance().json2Bean(data, MyMainPgInfo.class);
    if (this.isrefresh)
      ThisMonthFrg._access$000(this.frg).clear(); 
    ThisMonthFrg._access$102(this.frg, myMainPgInfo.getResult());
    for (int j = 0; j < ThisMonthFrg._access$100(this.frg).size(); j++)
      ((MyMainPgItem)ThisMonthFrg._access$100(this.frg).get(j)).setShareParame("1"); 
    ThisMonthFrg._access$000(this.frg).addAll(ThisMonthFrg._access$100(this.frg));
  }
}
