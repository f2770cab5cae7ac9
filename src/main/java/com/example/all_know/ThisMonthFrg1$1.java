package com.example.all_know;

import android.content.Context;

import com.example.enity.MyMainPgInfo;
import com.example.enity.MyMainPgItem;
import com.example.impl.httpListener;
import com.vallelia.util.gsonUtil;

class ThisMonthFrg1$1 extends httpListener {
  final ThisMonthFrg1 frg;
  
  final boolean isrefresh;
  
  ThisMonthFrg1$1(ThisMonthFrg1 frg, Context context, boolean showDialog, boolean isrefresh) {
    super(context, showDialog);
    this.frg = frg;
    this.isrefresh = isrefresh;
  }
  
  @Override
  public void doSuccess(String data, String name, String info, String status) {
    MyMainPgInfo myMainPgInfo = gsonUtil.getInstance().json2Bean(data, MyMainPgInfo.class);
    if (this.isrefresh)
      ThisMonthFrg1._access$000(this.frg).clear(); 
    ThisMonthFrg1._access$102(this.frg, myMainPgInfo.getResult());
    this.frg.sharecount = gsonUtil.getInstance().getValue(data, "totalCount").toString().replace(".0", "");
    for (int j = 0; j < ThisMonthFrg1._access$100(this.frg).size(); j++)
      ((MyMainPgItem)ThisMonthFrg1._access$100(this.frg).get(j)).setShareParame("1"); 
    ThisMonthFrg1._access$000(this.frg).addAll(ThisMonthFrg1._access$100(this.frg));
  }
}
