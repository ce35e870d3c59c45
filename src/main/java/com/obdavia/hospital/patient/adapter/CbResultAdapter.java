/*
 * Draws a list of CbBean results, each row a status icon framed by a top and a bottom divider.
 * onBind picks divider visibility from the row's place in the list, divider colour from the
 * darkBackground flag fixed at construction, and the icon from the bean's testing, tested and
 * right flags. Taps on the icon go to the optional OnItemClickListener with the bean and its
 * position.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DividerItemBinding;
import com.obdavia.hospital.patient.bean.CbBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class CbResultAdapter extends ZAdapter<CbBean, DividerItemBinding> {

    private boolean darkBackground;

    public interface OnItemClickListener {
        void onItemClick(CbBean cb,int position);
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public CbResultAdapter(Context context, List<CbBean> mDatas, boolean darkBackground) {
        super(context, mDatas);
        this.darkBackground = darkBackground;
    }

    @Override
    public void onBind(DividerItemBinding binding, int position) {
        // The first row hides its top divider and the last row hides its bottom one, so a
        // single-row list hides both. INVISIBLE keeps the divider's space, so every row stays the
        // same height.
        if (position == 0){
            binding.topDivider.setVisibility(View.INVISIBLE);
        }else {
            binding.topDivider.setVisibility(View.VISIBLE);
        }
        if (position == getItemCount() - 1){
            binding.bottomDivider.setVisibility(View.INVISIBLE);
        }else {
            binding.bottomDivider.setVisibility(View.VISIBLE);
        }

        if (darkBackground) {
            binding.topDivider.setBackgroundColor(mContext.getResources().getColor(R.color.colorBlack));
            binding.bottomDivider.setBackgroundColor(mContext.getResources().getColor(R.color.colorBlack));
        } else {
            binding.topDivider.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
            binding.bottomDivider.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }

        final CbBean item = mDatas.get(position);

        boolean isRight = item.isRight;
        boolean isTesting  = item.isTesting;
        boolean isTested = item.isTested;

        // isTesting wins over isTested, so a bean with both set still shows the red point. Only
        // tested beans show correct or error, chosen by isRight; all others show the white point.
        if (isTesting){
            binding.iconView.setImageResource(R.drawable.point_red);
        }else if (isTested){
            if (isRight){
                binding.iconView.setImageResource(R.mipmap.correct);
            }else {
                binding.iconView.setImageResource(R.mipmap.error);
            }
        }else {
            binding.iconView.setImageResource(R.drawable.point_white);
        }



        // The position is the one captured at bind time. The listener is checked on each click, so
        // setting it later still works for rows already bound.
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick(item,position);
                }
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.item_cb;
    }
}
