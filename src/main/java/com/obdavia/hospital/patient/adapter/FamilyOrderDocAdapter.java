/*
 * Lists doctors. Each row binds a ListFamilyDocBena, loads the avatar with a default image and
 * shows an introduction made from a coloured label and the skilled text. Taps on the wrapper and
 * department views call the listener's primary and secondary callbacks with the bean and the
 * position captured at bind time.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ListFamilyDocItemBinding;
import com.obdavia.hospital.patient.bean.ListFamilyDocBena;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class FamilyOrderDocAdapter extends ZAdapter<ListFamilyDocBena,ListFamilyDocItemBinding> {
    public FamilyOrderDocAdapter(Context context, List<ListFamilyDocBena> mDatas) {
        super(context, mDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_famliy_order_doc;
    }

    @Override
    public void onBind(ListFamilyDocItemBinding binding, final int position) {
        final ListFamilyDocBena bean = mDatas.get(position);
        binding.setListFamilyDocBean(bean);
        GlideUtils.show(mContext,binding.avatar,bean.thumbnailIcon,R.mipmap.head_portrait02);

        // A fresh builder each bind yields an accent-coloured "介绍:" label followed by the plain
        // skilled text in one CharSequence.
        cn.iwgang.simplifyspan.SimplifySpanBuild builder = new cn.iwgang.simplifyspan.SimplifySpanBuild("");
        cn.iwgang.simplifyspan.SimplifySpanBuild spannableBuilder = builder.
                append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit("介绍:", mContext.getResources().getColor(R.color.colorAccent))).
                append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(bean.skilled));
        CharSequence charSequence = spannableBuilder.build();
        binding.consult.setText(charSequence);

        binding.department.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onSecondaryClick(bean,position);
                }
            }
        });

        // This handler checks the bean for null as well as the listener; the department handler
        // checks only the listener.
        binding.wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null&&bean!=null){
                    listener.onPrimaryClick(bean,position);
                }
            }
        });
    }

    public void setListener(FamilyOrderDocListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setListener is called; clicks do nothing while it is null.
     */
    private FamilyOrderDocListener listener;

    public interface FamilyOrderDocListener{
        void onPrimaryClick(ListFamilyDocBena bean,int position);
        void onSecondaryClick(ListFamilyDocBena bean,int position);
    }
}
