/*
 * Fills family-member rows in two steps: the member bean goes to the layout's data binding, then
 * age, sex and a round text avatar are set by hand. The avatar font size is read once in the
 * constructor and reused for every row.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.FamilyMemberBinding;
import com.obdavia.hospital.patient.bean.MyFamilyMemberBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class FamilyMemberAdapter2 extends ZAdapter {

    private int textTitleSize;

    public FamilyMemberAdapter2(Context mContext, List mDatas) {
        super(mContext, mDatas);
        // The text_title dimension is converted to whole pixels and used as the avatar's font
        // size.
        textTitleSize = mContext.getResources().getDimensionPixelSize(R.dimen.text_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_family_member;
    }

    @Override
    public void onBind(android.databinding.ViewDataBinding mBinding, int position) {
        bindFamilyMember((FamilyMemberBinding) mBinding, position);
    }

    public void bindFamilyMember(FamilyMemberBinding binding, int position) {
        MyFamilyMemberBean member = (MyFamilyMemberBean) mDatas.get(position);
        binding.setMember(member);
        String userAge = member.userAge;
        // An empty or null age clears the view; otherwise the suffix 岁 is appended, so "30" shows
        // as 30岁.
        if (TextUtils.isEmpty(userAge)) {
            binding.ageView.setText("");
        } else {
            binding.ageView.setText(userAge + "岁");
        }

        String userSex = member.userSex;
        // Code "1" shows 男, any other non-empty code shows 女, and a missing code defaults to 男.
        if (!TextUtils.isEmpty(userSex)){
            binding.sexView.setText(userSex.equals("1") ? "男" : "女");
        }else {
            binding.sexView.setText("男");
        }

        // Concatenation yields a String even when relation is null, so the equals checks below
        // cannot throw.
        String relation = "" + member.relation;
        com.amulyakhare.textdrawable.TextDrawable builder;
        // Either 自己 or 我 counts as the member themself and is drawn as 我 on one colour; any other
        // relation text is drawn as it is on a second colour.
        if (relation.equals("自己") || relation.equals("我")) {
            builder = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig().fontSize(textTitleSize).endConfig().buildRound("我", Color.parseColor("#119B22"));
        } else {
            builder = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig().fontSize(textTitleSize).endConfig().buildRound(relation, Color.parseColor("#FF8800"));
        }
        binding.avatarView.setImageDrawable(builder);
    }
}
