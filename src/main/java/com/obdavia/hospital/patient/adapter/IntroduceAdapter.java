/*
 * Binds Introduce rows into a title and content pair, placing more_title in the content view and
 * more_info in the title view.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.BaseTitleContentBinding;
import com.obdavia.hospital.patient.bean.Introduce;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class IntroduceAdapter extends ZAdapter<Introduce,BaseTitleContentBinding> {
    public IntroduceAdapter (Context context, List<Introduce> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId () {
        return R.layout.item_introduce_layout;
    }

    @Override
    public void onBind (BaseTitleContentBinding binding, int position) {
        Introduce data = mDatas.get(position);
        binding.content.setText(data.more_title);
        // A null or empty more_info becomes an empty string, so the title view is cleared rather
        // than keeping a recycled row's text.
        binding.title.setText(TextUtils.isEmpty(data.more_info)?"":data.more_info);
    }
}
