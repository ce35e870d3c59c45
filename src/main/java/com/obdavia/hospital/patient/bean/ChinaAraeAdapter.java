/*
 * List adapter that shows ChinaAraeBean items in rows built from the item_china_arae layout.
 * ZAdapter supplies each row's AreaItemBinding, and onBind hands the bean at that position to it.
 */
package com.obdavia.hospital.patient.bean;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.AreaItemBinding;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class ChinaAraeAdapter extends ZAdapter<ChinaAraeBean, AreaItemBinding> {
  public ChinaAraeAdapter(Context context, List<ChinaAraeBean> datas) {
    super(context, datas);
  }

  @Override public void onBind(AreaItemBinding binding, int pos) {
    binding.setAreaBean(mDatas.get(pos));
  }

  /**
   * Every row uses this layout, so it must declare the areaBean variable that onBind sets.
   */
  @Override public int getLayoutId() {
    return R.layout.item_china_arae;
  }
}
