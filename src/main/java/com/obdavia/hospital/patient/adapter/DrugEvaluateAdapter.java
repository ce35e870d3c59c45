/*
 * Binds drug review rows showing the reviewer's avatar, name, review text and like count, with a
 * thumbs-up icon reflecting whether the user has liked it. onBind casts to
 * DoctorLikeItemBaseBinding and delegates to bindItem. Tapping the icon passes the review and its
 * position to an optional OnLikeClickListener, which decides what a like does.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DoctorLikeItemBaseBinding;
import com.obdavia.hospital.patient.bean.DrugEvaluate;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class DrugEvaluateAdapter extends ZAdapter {

    private OnLikeClickListener listener;

    public void setOnLikeClickListener(OnLikeClickListener listener) {
        this.listener = listener;
    }

    public DrugEvaluateAdapter(Context context, List datas) {
        super(context, datas);
    }

    public void bindItem(DoctorLikeItemBaseBinding intentBinding, final int position) {
        final DrugEvaluate evaluate = (DrugEvaluate) mDatas.get(position);
        intentBinding.nameView.setText(TextUtils.isEmpty(evaluate.userName) ? "" : evaluate.userName);
        intentBinding.contentView.setText(TextUtils.isEmpty(evaluate.evaluateContent) ? "" : evaluate.evaluateContent);
        // The like count is shown as the string it arrives as.
        intentBinding.countView.setText(TextUtils.isEmpty(evaluate.likeCount) ? "" : evaluate.likeCount);

        GlideUtils.show(mContext, intentBinding.headView, evaluate.userImageUrl, R.mipmap.head_portrait01);

        // Only "0" shows the off icon; any other value shows the on icon.
        if (evaluate.isLikeed.equals("0")) {
            intentBinding.likeView.setImageResource(R.mipmap.thumbs_up_off);
        } else {
            intentBinding.likeView.setImageResource(R.mipmap.thumbs_up_on);
        }

        // The review and position are captured at bind time.
        intentBinding.likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until a listener is registered.
                if (listener == null) return;
                listener.onLikeClick(evaluate, position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_evaluate_layout;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindItem((DoctorLikeItemBaseBinding) binding, position);
    }

    /**
     * Gets the tapped review and its row position.
     */
    public interface OnLikeClickListener {
        void onLikeClick(DrugEvaluate evaluate, int position);
    }
}
