/*
 * Renders the footer module: a tips line, a fallback text, a phone link and a wrapper that
 * forwards taps to the listener. isCanGo returns false, so when the base class shows the title it
 * adds no "next" icon and disables title taps.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.obdavia.hospital.patient.R;

/**
 * 底线
 */
public class ModuleBottom extends ModuleView {
    private TextView mTextView;
    private TextView mTvTop;
    private TextView mTel;
    private LinearLayout mLayout;
    private ModuleView2 mModuleListener;

    public void setModuleListener(ModuleView2 moduleListener) {
        mModuleListener = moduleListener;
    }

    public ModuleBottom(Context context) {
        super(context);
    }

    @Override
    public void setModuleHeight(int height) {

    }

    @Override
    public View getContentView() {
        View view = mInflater.inflate(R.layout.module_bottom, null);
        mTextView = view.findViewById(R.id.tv_tips);
        mTvTop = view.findViewById(R.id.tv_top);
        mTel = view.findViewById(R.id.tv_tel);
        mLayout = view.findViewById(R.id.ll_wrapper);
        mTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed tel: URI with ACTION_VIEW from the module's context.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:0000-00000000"));
                mContext.startActivity(intent);
            }
        });
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the wrapper only asks the listener to hide loading; with no listener set
                // nothing happens.
                if (mModuleListener != null) {
                    mModuleListener.hideLoading();
                }
            }
        });
        return view;
    }

    @Override
    protected boolean isCanGo() {
        return false;
    }

    /**
     * A non-empty msg fills tv_tips with the head text, msg in the accent color, the count of
     * comma-separated parts in orange, and the tail. For example, "a,b,c" gives a count of 3, and
     * "a,b," gives 2 because String.split drops trailing empty strings. A null or empty msg only
     * sets tv_top and leaves tv_tips untouched.
     */
    public void setTips(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            String[] split = msg.split(",");
            String head = "已为您准备好";
            String tips = "" + msg;
            String count = "" + split.length;
            String tail = "项新功能,点击更新可用！";
            CharSequence stringBuilder = new SimplifySpanBuild(head)
                    .append(new SpecialTextUnit(tips, getResources().getColor(R.color.colorAccent)))
                    .append(new SpecialTextUnit(count, getResources().getColor(R.color.colorOrange)))
                    .append(new SpecialTextUnit(tail)).build();
            mTextView.setText(stringBuilder);
        } else {
            mTvTop.setText("我是有底线的");
        }
    }
}
