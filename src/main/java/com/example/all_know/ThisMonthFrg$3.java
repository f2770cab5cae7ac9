package com.example.all_know;

import com.ab.task.AbTaskListListener;
import com.ab.util.AbToastUtil;
import com.example.enity.MyMainPgItem;

import java.util.List;

class ThisMonthFrg$3 extends AbTaskListListener {
  final ThisMonthFrg frg;
  
  ThisMonthFrg$3(ThisMonthFrg frg) {
    super();
    this.frg = frg;
  }
  
  @Override
  public List<?> getList() {
    try {
      Thread.sleep(1000L);
      ThisMonthFrg._access$208(this.frg);
      ThisMonthFrg._access$400(this.frg, ThisMonthFrg._access$300(this.frg), false);
    } catch (Exception e) {
      ThisMonthFrg._access$210(this.frg);
      ThisMonthFrg._access$100(this.frg).clear();
      AbToastUtil.showToastInThread(this.frg.getActivity(), e.getMessage());
    } 
    return ThisMonthFrg._access$100(this.frg);
  }
  
  @Override
  public void update(List<?> paramList) {
    List<MyMainPgItem> newList = (List<MyMainPgItem>)paramList;
    if (newList != null && newList.size() > 0)
      newList.clear(); 
    ThisMonthFrg._access$500(this.frg).onFooterLoadFinish();
  }
}
