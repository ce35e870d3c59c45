/*
 * Shows each MyFamilyBean as a card with a member count, an add button and a nested vertical list
 * of its members, built with FamilyMemberAdapter2. Taps on the add button and on a member, and
 * long presses on the card, are forwarded to a FamilyActionListener. Each callback carries the
 * family they belong to.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.FamilyBinding;
import com.obdavia.hospital.patient.bean.MyFamilyBean;
import com.obdavia.hospital.patient.bean.MyFamilyMemberBean;
import com.melvarex.base.widget.rv.ZAdapter;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.List;

public class MyFamilyAdapter extends ZAdapter {

    public interface FamilyActionListener {
        void onFamilyClick(MyFamilyBean family);

        void onMemberClick(MyFamilyBean family, MyFamilyMemberBean member);

        void onFamilyLongClick(MyFamilyBean family);
    }

    private FamilyActionListener listener;

    public void setListener(FamilyActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindItem((FamilyBinding) binding, position);
    }

    public MyFamilyAdapter(Context context, List datas) {
        super(context, datas);
    }

    public void bindItem(FamilyBinding familyBinding, int position) {
        final MyFamilyBean bean = (MyFamilyBean) mDatas.get(position);
        familyBinding.setFamily(bean);
        // listFamilyMember must not be null. Its size feeds the count text, and the same list
        // backs the nested adapter and the member lookup on tap.
        final List<MyFamilyMemberBean> members = bean.listFamilyMember;
        familyBinding.countView.setText("家庭成员  (" + members.size() + "人)");

        String isFamilyHead = bean.isFamilyHead;
        // Only an explicit "0" hides the add button. Null, empty or any other value shows it.
        if (!TextUtils.isEmpty(isFamilyHead) && isFamilyHead.equals("0")) {
            familyBinding.addView.setVisibility(View.GONE);
        } else {
            familyBinding.addView.setVisibility(View.VISIBLE);
        }

        familyBinding.addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The add button reports through onFamilyClick and passes the whole family.
                    listener.onFamilyClick(bean);
                }
            }
        });

        // A new layout manager and child adapter are created on every bind. A recycled card
        // therefore always shows the members of the family now at this position.
        familyBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        FamilyMemberAdapter2 adapter = new FamilyMemberAdapter2(mContext, members);
        familyBinding.recyclerView.setAdapter(adapter);
        familyBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                if (listener != null) {
                    // getAdapterPosition indexes into members, the same list given to the child
                    // adapter, so the member passed on matches the tapped row.
                    listener.onMemberClick(bean, members.get(holder.getAdapterPosition()));
                }
            }
        });

        // Both the card wrapper and the count text handle long presses. Returning true consumes
        // the event, so no click follows it.
        familyBinding.wrapperLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onFamilyLongClick(bean);
                }
                return true;
            }
        });
        familyBinding.countView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onFamilyLongClick(bean);
                }
                return true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_family;
    }
}
