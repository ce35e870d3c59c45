/*
 * Centered dialog that shows the list returned by the subclass's getDatas in a ListView through
 * MuiltyChooseAdapter, sized to three quarters of the screen width and shown at once. The same
 * list instance is given to the adapter, and on confirm the dialog scans it for beans whose
 * isChoose flag is set. The chosen beans and their list indices are reported together to
 * OnMuiltyChooseListener, then the dialog is dismissed.
 */
package com.melvarex.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.melvarex.base.R;
import com.melvarex.base.adapter.MuiltyChooseAdapter;
import com.melvarex.base.bean.MuiltyChooseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 多项选择
 */

public abstract class MuiltyChooseListDialog extends Dialog implements View.OnClickListener{
    private ListView mListView;
    private List<MuiltyChooseBean> mChooseBeanList;
    private MuiltyChooseAdapter mMuiltyChooseAdapter;
    private TextView mCancel;
    private TextView mSure;
    private MuiltyChooseListDialog.OnMuiltyChooseListener mOnMuiltyChooseListener;
    /**
     * mSelectedList and mPositionList are filled in step, so index k of both refers to the same
     * chosen item.
     */
    private List<MuiltyChooseBean> mSelectedList;
    private List<Integer> mPositionList = new ArrayList<>();

    public MuiltyChooseListDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public MuiltyChooseListDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_muilty_choose);
        mSelectedList = new ArrayList<>();
        mListView = (ListView) findViewById(R.id.lv);
        // getDatas is called during construction, before subclass constructor bodies run, and the
        // returned list is used directly by both the dialog and the adapter.
        mChooseBeanList = getDatas();
        mMuiltyChooseAdapter = new MuiltyChooseAdapter(context,mChooseBeanList);
        mListView.setAdapter(mMuiltyChooseAdapter);
        mCancel = (TextView) findViewById(R.id.tv_cancel);
        mSure = (TextView) findViewById(R.id.tv_sure);
        mCancel.setOnClickListener(this);
        mSure.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        attributes.width = displayMetrics.widthPixels*3/4;
        window.setAttributes(attributes);
        show();
    }

    public void setOnMuiltyChooseListener(OnMuiltyChooseListener listener) {
        mOnMuiltyChooseListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_sure) {
            if (mOnMuiltyChooseListener != null ) {
                // Scans in list order, so positions come out ascending: flags set on items 0 and 2
                // give positions [0, 2] and the matching beans in the same order.
                for (int i = 0; i < mChooseBeanList.size(); i++) {
                    MuiltyChooseBean muiltyChooseBean = mChooseBeanList.get(i);
                    if (muiltyChooseBean.isChoose){
                        mSelectedList.add(muiltyChooseBean);
                        mPositionList.add(i);
                    }
                }
               mOnMuiltyChooseListener.onMuiltyChoose(mSelectedList,mPositionList);
            }
            dismiss();
        }
    }

    public interface OnMuiltyChooseListener {
        void onMuiltyChoose(List<MuiltyChooseBean> chosenBeans, List<Integer> positions );
    }

    public abstract List<MuiltyChooseBean> getDatas();
}
