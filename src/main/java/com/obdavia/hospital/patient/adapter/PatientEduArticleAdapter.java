/*
 * Fills article rows by putting title, hospital, category and doctor on four numbered text views.
 * The bean itself is not handed to the layout binding.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ItemTextBinding;
import com.obdavia.hospital.patient.bean.EduArticle;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class PatientEduArticleAdapter extends ZAdapter {


    public PatientEduArticleAdapter(Context mContext, List mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_patient_edu_article_layout;
    }

    @Override
    public void onBind(android.databinding.ViewDataBinding mBinding, int position) {
        bindArticle((ItemTextBinding) mBinding, position);
    }

    public void bindArticle(ItemTextBinding binding, int position) {
        EduArticle article = (EduArticle) mDatas.get(position);
        // Each field falls back to 未填写 (not filled in) on its own when it is null or empty. Title
        // goes to fourthView, hospital to thirdView, category to firstView and doctor to
        // secondView.
        binding.fourthView.setText(TextUtils.isEmpty(article.title) ? "未填写" : article.title);
        binding.thirdView.setText(TextUtils.isEmpty(article.hospitalName) ? "未填写" : article.hospitalName);
        binding.firstView.setText(TextUtils.isEmpty(article.categoryName) ? "未填写" : article.categoryName);
        binding.secondView.setText(TextUtils.isEmpty(article.doctorName) ? "未填写" : article.doctorName);
    }
}
