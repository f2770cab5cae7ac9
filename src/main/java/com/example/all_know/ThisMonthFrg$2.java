package com.example.all_know;

import com.ab.task.AbTaskListListener;
import com.ab.util.AbLogUtil;
import com.ab.util.AbToastUtil;
import com.example.enity.MyMainPgItem;

import java.util.List;

class ThisMonthFrg$2 extends AbTaskListListener {
  final ThisMonthFrg frg;
  
  ThisMonthFrg$2(ThisMonthFrg frg) {
    super();
    this.frg = frg;
  }
  
  @Override
  public List<?> getList() {
    try {
      Thread.sleep(1000L);
      ThisMonthFrg._access$202(this.frg, 1);
      ThisMonthFrg._access$400(this.frg, ThisMonthFrg._access$300(this.frg), true);
    } catch (Exception exception) {
      AbToastUtil.showToastInThread(this.frg.getActivity(), exception.getMessage());
    }
    return ThisMonthFrg._access$100(this.frg);
  }
  
  @Override
  public void update(List<?> paramList) {
    AbLogUtil.d(this.frg.getActivity(), "返回", true);
    List<MyMainPgItem> templist = (List<MyMainPgItem>)paramList;
    ThisMonthFrg._access$000(this.frg).clear();
    if (templist != null && templist.size() > 0) {
      ThisMonthFrg._access$000(this.frg).addAll(templist);
      ThisMonthFrg._access$000(this.frg).notifyDataSetChanged();
      templist.clear();
    } 
    ThisMonthFrg._access$500(this.frg).onHeaderRefreshFinish();
  }
}
