/*
 * Bottom sheet that lets the user pick a blood sugar reading and the time slot it belongs to,
 * using three wheels for the whole part, one decimal digit and the slot label. initDatas fills the
 * wheel lists before they are handed to the pickers, and the constructor shows the dialog at full
 * screen width. On confirm, the selected positions are mapped back through the same lists into a
 * reading string and a label for OnBloodSugarListener. The static TITLES and TITLE_VALUES arrays
 * are parallel, and getTitle and getTitleValue convert between a label and its code by index.
 */
package com.melvarex.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.melvarex.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 血糖标判
 */

public class BloodSugarDialog extends Dialog implements View.OnClickListener{
    private WheelPicker mWheel1;
    private WheelPicker mWheel2;
    private WheelPicker mWheel3;
    private TextView mSure;
    private TextView mCancle;
    private TextView mTitle;
    private List<String>datas1 = new ArrayList<>();
    private List<String> datas2= new ArrayList<>();
    private List<String> datas3= new ArrayList<>();
    /**
     * Parallel to TITLE_VALUES: the label at each index belongs to the code at the same index, so
     * both arrays must keep the same length and order.
     */
    public static final String[] TITLES = new String[]{ "凌晨", "空腹","早餐前","早餐后","午餐前", "午餐后", "晚餐前","晚餐后","睡前" };
    public static final String[] TITLE_VALUES = new String[]{ "0", "10","20","30","40","50","60","70","80" };

    public BloodSugarDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public BloodSugarDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_blood_sugar);
        // Must run before the setData calls below, otherwise the wheels receive empty lists.
        initDatas();
        mSure = (TextView) findViewById(R.id.tv_sure);
        mCancle = (TextView) findViewById(R.id.tv_cancel);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mSure.setOnClickListener(this);
        mCancle.setOnClickListener(this);
        mWheel1 = (WheelPicker) findViewById(R.id.wp1);
        mWheel2 = (WheelPicker) findViewById(R.id.wp2);
        mWheel3 = (WheelPicker) findViewById(R.id.wp3);
        mWheel1.setData(datas1);
        mWheel2.setData(datas2);
        mWheel3.setData(datas3);

        // Each of the three wheel listeners only handles onWheelSelected, writing the settled
        // position back as that wheel's selected position, which onClick later reads through
        // getSelectedItemPosition.
        mWheel1.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                mWheel1.setSelectedItemPosition(position);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });

        mWheel2.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                mWheel2.setSelectedItemPosition(position);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });

        mWheel3.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                mWheel3.setSelectedItemPosition(position);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });

        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        attributes.width = displayMetrics.widthPixels;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        show();
    }

    private OnBloodSugarListener mOnBloodSugarListener;

    public void setOnBloodSugarListener(OnBloodSugarListener listener) {
        mOnBloodSugarListener = listener;
    }

    /**
     * Linear search of TITLE_VALUES that returns an empty string for a null, empty or unknown
     * code; for example "30" is found at index 3 and yields the fourth entry of TITLES.
     */
    public static String getTitle(String titleValue) {
        if(TextUtils.isEmpty(titleValue)){
            return "";
        }
        int index = -1;
        for (int i = 0; i < TITLE_VALUES.length; i++) {
            if(TITLE_VALUES[i].equals(titleValue)){
                index = i;
                break;
            }
        }
        return index == -1 ? "" : TITLES[index];
    }

    /**
     * Inverse of getTitle: finds the label in TITLES and returns the code at the same index, or an
     * empty string when the label is null, empty or not listed.
     */
    public static String getTitleValue(String title) {
        if(TextUtils.isEmpty(title)){
            return "";
        }
        int index = -1;
        for (int i = 0; i < TITLES.length; i++) {
            if(TITLES[i].equals(title)){
                index = i;
                break;
            }
        }
        return index == -1 ? "" : TITLE_VALUES[index];
    }


    /**
     * The whole-number wheel gets 0 to 30 and the decimal wheel 0 to 9, so readings range from 0.0
     * to 30.9 in steps of 0.1.
     */
    private void initDatas() {
        for (int i = 0; i < 31; i++) {
            datas1.add(""+i);
            if (i<10)datas2.add(""+i);
        }
        for (String title : TITLES) {
            datas3.add(title);
        }
    }

    @Override
    public void onClick(View v) {
        // This returns before checking which button was pressed, so with no listener set both
        // confirm and cancel clicks are ignored.
        if (mOnBloodSugarListener == null) return;
        if (v.getId() == R.id.tv_sure) {
            int position1 = mWheel1.getSelectedItemPosition();
            int position2 = mWheel2.getSelectedItemPosition();
            int position3 = mWheel3.getSelectedItemPosition();
            // Joins the two numeric wheels with a dot, so positions 7 and 5 give "7.5". The slot
            // is passed as its display label, not its code; getTitleValue converts it.
            String bloodSugar = datas1.get(position1)+"."+datas2.get(position2);
            String title = datas3.get(position3);
            mOnBloodSugarListener.onCheckSuccess(bloodSugar, title);
            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    public interface OnBloodSugarListener {
        void onCheckSuccess(String bloodSugar, String title);
    }
}
