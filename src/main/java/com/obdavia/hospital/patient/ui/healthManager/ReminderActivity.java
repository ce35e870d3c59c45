/*
 * Builds a medication-reminder screen whose user inputs all end up in the shared params map.
 * onCreate loads the cached User and an optional DrugReminderItemBean from the "bean" extra, then
 * seeds params and stacks the optional top, bottom and time-plan views into the wrapper layout.
 * The date pickers write startTime/endTime, and the check boxes write isLongTerm/isEveryDay. The
 * weekday and interval dialogs write custom/intervals, and choosing one schedule mode clears the
 * others in both params and the Zebra rows. Passing a bean makes the screen read-only, so no
 * listeners are attached, while subclasses may override getTitleText, createTopView and
 * createBottomView.
 */
package com.obdavia.hospital.patient.ui.healthManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.WrapperBinding;
import com.obdavia.hospital.patient.bean.DrugReminderItemBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.bean.MuiltyChooseBean;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.dialog.DatePickDialog;
import com.melvarex.base.widget.dialog.MuiltyChooseListDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReminderActivity extends BaseActivity<WrapperBinding>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    protected User user;
    protected DrugReminderItemBean reminderBean;
    /**
     * Stays false for a new reminder; initParams sets it to true whenever an existing bean was
     * passed in.
     */
    protected boolean readOnly;  //默认读写

    protected LayoutInflater inflater;
    /**
     * Formats millisecond timestamps for display only as year, month and day with Chinese unit
     * characters; params keep the raw long values.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Assigned in createTimePlanView and later read by onCheckedChanged and the dialog callbacks,
     * so those callbacks depend on that view having been built first.
     */
    private CheckBox everyDayCheckBox;  //存在全局变量-》方便随即切

    //根据组件 确定 需要存入到服务器的数据
    protected Map<String, Object> params = new HashMap<>();
    /**
     * Both rows are assigned in createTimePlanView; their displayed text doubles as the state that
     * onCheckedChanged checks before allowing every-day to be unchecked.
     */
    private Zebra customZebra;
    private Zebra intervalZebra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded before initParams, which reads user.userId.
        user = mCacheUtils.getModel(User.class);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            reminderBean = (DrugReminderItemBean) bundle.getSerializable("bean");
        }

        // Runs before any view exists, so the map is filled before a listener can overwrite a key.
        initParams(reminderBean);

        // Must be set before createTimePlanView, which inflates its layout with it.
        inflater = LayoutInflater.from(this);

        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.titleBar.setTitle(getTitleText());

        // The method is called once to test for null and again to get the view that is added.
        if (createTopView() != null) {
            mBinding.wrapperLayout.addView(createTopView());
        }
        if (createBottomView() != null) {
            mBinding.wrapperLayout.addView(createBottomView());
        }
        //创建时间计划
        if (createTimePlanView()!= null) {
            mBinding.wrapperLayout.addView(createTimePlanView());
        }
    }

    /**
     * 初始化要上传的数据
     */
    private void initParams(DrugReminderItemBean reminderBean) {
        // 只读模式没保存按钮
        params.put("userId", user.userId);
        // A new reminder starts and ends now, defaults to the every-day mode, and uses createType
        // 2; isLongTerm stays absent until the long-term box is toggled.
        if (reminderBean == null) {
            long curTime = new Date().getTime();
            params.put("startTime", curTime);
            params.put("endTime", curTime);
            //每天还是自定义 必须填写
            params.put("isEveryDay", 1);//默认为每天 1
            params.put("createType", 2);
        } else {
            // An existing reminder always opens read-only, with its stored times, mode and
            // createType copied into params.
            readOnly = true;
            params.put("startTime", reminderBean.startTime);
            params.put("endTime", reminderBean.endTime);
            params.put("isEveryDay", reminderBean.isEveryDay);
            params.put("createType", reminderBean.createType);
        }

        //设置保存按钮是否可见
        if (readOnly) {
            mBinding.titleBar.setOptionInfo("");
        } else {
            mBinding.titleBar.setOptionInfo("保存");
        }
    }

    /**
     * 时间计划 View
     */
    public View createTimePlanView() {
        View view = inflater.inflate(R.layout.reminder_view_time_plan, null);
        final TextView tvBeginTime = view.findViewById(R.id.tv_begain_time);
        final TextView tvEndTime = view.findViewById(R.id.tv_end_time);
        CheckBox longTimeCheckBox= view.findViewById(R.id.cb_long_time);

        everyDayCheckBox = view.findViewById(R.id.cb_every_day);
        customZebra = view.findViewById(R.id.zr_custom);
        intervalZebra = view.findViewById(R.id.zr_interval);

        // The shown dates mirror the startTime/endTime that initParams put into params for the
        // same case.
        if (reminderBean == null) {
            long curTime = new Date().getTime();
            tvBeginTime.setText(dateFormat.format(curTime));
            tvEndTime.setText(dateFormat.format(curTime));
        } else {
            //已有的提醒 时间 长期
            tvBeginTime.setText(dateFormat.format(reminderBean.startTime));
            tvEndTime.setText(dateFormat.format(reminderBean.endTime));

            // Only value 1 ticks the box; other values leave it unchecked.
            if(reminderBean.isLongTerm==1)
            {
                longTimeCheckBox.setChecked(true);
            }
            // These setChecked calls happen before listeners are attached below, so they do not
            // fire onCheckedChanged or alter params.
            everyDayCheckBox.setChecked(reminderBean.isEveryDay == 1 ? true : false);
            customZebra.setOptionInfo(reminderBean.custom);
            intervalZebra.setOptionInfo(reminderBean.intervals);

            if(readOnly)
            {
                longTimeCheckBox.setEnabled(false);
                everyDayCheckBox.setEnabled(false);
            }
        }

        //非只读时才可编辑
        if (!readOnly) {
            tvBeginTime.setOnClickListener(this);
            tvEndTime.setOnClickListener(this);
            longTimeCheckBox.setOnCheckedChangeListener(this);
            everyDayCheckBox.setOnCheckedChangeListener(this);
            customZebra.setOnClickListener(this);
            intervalZebra.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onOption() {
        // Delegates to BaseActivity without adding anything.
        super.onOption();
    }

    /**
     * 切换CheckBox 针对每天
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_long_time:
                // Checked stores 1 and unchecked stores 2, not 0.
                params.put("isLongTerm", isChecked ? 1 : 2);
                break;
            case R.id.cb_every_day:
                // Checking every-day switches to that mode by clearing both the weekday list and
                // the interval in params and on screen.
                if (isChecked) {
                    params.put("isEveryDay", 1);
                    params.put("intervals", "");
                    intervalZebra.setOptionInfo("");
                    params.put("custom", "");
                    customZebra.setOptionInfo("");
                } else {
                    // Unchecking is allowed only if a weekday list or an interval is already
                    // shown; otherwise the box snaps back.
                    if (!TextUtils.isEmpty(customZebra.getOptionInfo())
                            || !TextUtils.isEmpty(intervalZebra.getOptionInfo())) {
                        params.put("isEveryDay", 0);
                    } else {
                        // This re-enters onCheckedChanged with isChecked true, which puts
                        // isEveryDay 1 again and clears the already-empty rows.
                        everyDayCheckBox.setChecked(true);
                        toast("每天或者自定义时间至少填选一个");
                    }
                }
                break;
        }
    }

    /**
     * Set only when a start date is picked on this screen; until then it is 0, so any end time at
     * or after 0 passes the check in the end-date callback.
     */
    private long mBeginTime; //临时数据

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_begain_time:
                final TextView tvBeginTime = (TextView) v;
                new DatePickDialog(this) {
                    @Override
                    public String getTitle() {
                        return "选择起始时间";
                    }
                }.setOnDatePickDialogListener(new DatePickDialog.OnDatePickDialogListener() {
                    @Override
                    public void onSure(String time, long tapLong) {
                        mBeginTime = tapLong;
                        params.put("startTime", tapLong);
                        tvBeginTime.setText(time);
                    }
                });
                break;
            case R.id.tv_end_time:
                final TextView tvEndTime = (TextView) v;
                new DatePickDialog(this) {
                    @Override
                    public String getTitle() {
                        return "选择结束时间";
                    }
                }.setOnDatePickDialogListener(new DatePickDialog.OnDatePickDialogListener() {
                    @Override
                    public void onSure(String time, long tapLong) {
                        // The end date is rejected, leaving params and the label unchanged, if it
                        // falls before the start picked on this screen.
                        if (tapLong < mBeginTime) {
                            toast("结束时间必须比开始时间晚");
                        } else {
                            params.put("endTime", tapLong);
                            tvEndTime.setText(time);
                        }
                    }
                });
                break;
            //标题：自定义 or 间隔
            case R.id.zr_custom:
                final Zebra customZebra = (Zebra) v;
                //设置集合数据
                final List<MuiltyChooseBean> datas = new ArrayList<>();
                // Seven unselected entries from Monday to Sunday are rebuilt on every click, so
                // earlier choices are not pre-selected in the dialog.
                for (int i = 0; i < 7; i++) {
                    MuiltyChooseBean muiltyChooseBean = new MuiltyChooseBean();
                    muiltyChooseBean.isChoose = false;
                    switch (i) {
                        case 0:
                            muiltyChooseBean.name = "星期一";
                            break;
                        case 1:
                            muiltyChooseBean.name = "星期二";
                            break;
                        case 2:
                            muiltyChooseBean.name = "星期三";
                            break;
                        case 3:
                            muiltyChooseBean.name = "星期四";
                            break;
                        case 4:
                            muiltyChooseBean.name = "星期五";
                            break;
                        case 5:
                            muiltyChooseBean.name = "星期六";
                            break;
                        case 6:
                            muiltyChooseBean.name = "星期日";
                            break;
                    }
                    datas.add(muiltyChooseBean);
                }
                //初始化弹窗
                MuiltyChooseListDialog muiltyChooseListDialog =
                        new MuiltyChooseListDialog(this) {
                            @Override
                            public List<MuiltyChooseBean> getDatas() {
                                return datas;
                            }
                        };
                muiltyChooseListDialog.setOnMuiltyChooseListener(new MuiltyChooseListDialog.OnMuiltyChooseListener() {
                    @Override
                    public void onMuiltyChoose(List<MuiltyChooseBean> selectedData, List<Integer> listSelectedIndex) {
                        // Joins the chosen names with commas; for example, picking Monday and
                        // Wednesday gives "星期一,星期三" with no trailing comma.
                        StringBuffer stringBuffer = new StringBuffer();
                        int length = selectedData.size();
                        for (int i = 0; i < length; i++) {
                            stringBuffer.append(selectedData.get(i).name);
                            //除了最后一个
                            if (i != length - 1) {
                                stringBuffer.append(",");
                            }
                        }
                        String customInfo = stringBuffer.toString();
                        // An empty selection leaves params and all rows unchanged.
                        if (!TextUtils.isEmpty(customInfo)) {
                            params.put("custom", customInfo);
                            // The weekday text is set before the box is unchecked, so the check in
                            // onCheckedChanged sees non-empty text and accepts the uncheck instead
                            // of reverting it.
                            customZebra.setOptionInfo(customInfo);

                            //间隔清空
                            params.put("intervals", "");
                            intervalZebra.setOptionInfo("");
                            everyDayCheckBox.setChecked(false);
                            // Overwrites the value that onCheckedChanged just stored for this key.
                            params.put("isEveryDay", "0");
                        }
                    }
                });
                break;
            case R.id.zr_interval:
                final Zebra intervalZebra = (Zebra) v;
                // The chosen label itself, for example "间隔2天", is stored as intervals; the
                // position is not used.
                final List<String> intervals = Arrays.asList("间隔1天", "间隔2天", "间隔3天");
                SimpleListDialog simpleListDialog =
                        new SimpleListDialog(this) {
                            @Override
                            public List<String> getContents() {
                                return intervals;
                            }
                        };
                simpleListDialog.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String content, int position) {
                        params.put("intervals", content);
                        // The interval is shown before the box is unchecked, so onCheckedChanged
                        // finds non-empty interval text and lets every-day turn off.
                        intervalZebra.setOptionInfo(content);

                        //自定义时间清空
                        params.put("custom", "");
                        // The qualifier reaches the field because the local customZebra declared
                        // in the zr_custom case is still in scope across the whole switch block.
                        ReminderActivity.this.customZebra.setOptionInfo("");

                        //每天的开关也重置
                        everyDayCheckBox.setChecked(false);
                        params.put("isEveryDay", "0");
                    }
                });
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reminder;
    }

    /**
     * Default title; subclasses may override it.
     */
    public String getTitleText() {
        return "提醒";
    }

    /**
     * 上方界面的view
     */
    public View createTopView() {
        // Returning null makes onCreate add no top view.
        return null;
    }

    /**
     * 下方界面的view
     */
    public View createBottomView() {
        // Returning null makes onCreate add no bottom view.
        return null;
    }
}
