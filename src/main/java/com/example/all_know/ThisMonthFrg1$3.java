package com.example.all_know;

import com.ab.task.AbTaskListListener;
import com.ab.util.AbLogUtil;
import com.ab.util.AbToastUtil;
import com.example.enity.MyMainPgItem;

import java.util.List;

class ThisMonthFrg1$3 extends AbTaskListListener {
  final ThisMonthFrg1 frg;
  
  ThisMonthFrg1$3(ThisMonthFrg1 frg) {
    super();
    this.frg = frg;
  }
  
  @Override
  public List<?> getList() {
    try {
      Thread.sleep(1000L);
      ThisMonthFrg1._access$202(this.frg, 1);
      ThisMonthFrg1._access$400(this.frg, ThisMonthFrg1._access$300(this.frg), true);
    } catch (Exception exception) {
      AbToastUtil.showToastInThread(this.frg.getActivity(), exception.getMessage());
    }
    return ThisMonthFrg1._access$100(this.frg);
  }
  
  @Override
  public void update(List<?> paramList) {
    AbLogUtil.d(this.frg.getActivity(), "返回", true);
    List<MyMainPgItem> templist = (List<MyMainPgItem>)paramList;
    ThisMonthFrg1._access$000(this.frg).clear();
    if (templist != null && templist.size() > 0) {
      ThisMonthFrg1._access$000(this.frg).addAll(templist);
      ThisMonthFrg1._access$000(this.frg).notifyDataSetChanged();
      templist.clear();
    } 
    ThisMonthFrg1._access$700(this.frg).onHeaderRefreshFinish();
  }
}
