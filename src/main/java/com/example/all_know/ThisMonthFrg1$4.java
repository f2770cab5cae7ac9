package com.example.all_know;

import com.ab.task.AbTaskListListener;
import com.ab.util.AbToastUtil;
import com.example.enity.MyMainPgItem;

import java.util.List;

class ThisMonthFrg1$4 extends AbTaskListListener {
  final ThisMonthFrg1 frg;
  
  ThisMonthFrg1$4(ThisMonthFrg1 frg) {
    super();
    this.frg = frg;
  }
  
  @Override
  public List<?> getList() {
    try {
      Thread.sleep(1000L);
      ThisMonthFrg1._access$208(this.frg);
      ThisMonthFrg1._access$400(this.frg, ThisMonthFrg1._access$300(this.frg), false);
    } catch (Exception e) {
      ThisMonthFrg1._access$210(this.frg);
      ThisMonthFrg1._access$100(this.frg).clear();
      AbToastUtil.showToastInThread(this.frg.getActivity(), e.getMessage());
    } 
    return ThisMonthFrg1._access$100(this.frg);
  }
  
  @Override
  public void update(List<?> paramList) {
    List<MyMainPgItem> newList = (List<MyMainPgItem>)paramList;
    if (newList != null && newList.size() > 0)
      newList.clear(); 
    ThisMonthFrg1._access$700(this.frg).onFooterLoadFinish();
  }
}
