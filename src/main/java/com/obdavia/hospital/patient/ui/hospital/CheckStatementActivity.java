/*
 * Form for a check-report lookup by patient name and outpatient number. Each row's click case
 * builds an InputDialog whose listener writes non-empty input into that row's hint info. The check
 * button reads both hint values back as the query fields. After validation it shows a wait dialog
 * that a one-second timer closes.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ZebraFormBaseBinding;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.InputDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 类描述：检查报告查询
 */
public class CheckStatementActivity extends BaseActivity<ZebraFormBaseBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);

        // onClick dispatches on the view ids zr_name, zr_no and bt_check; a registered view with
        // any other id falls through the switch and does nothing.
        mBinding.nameZebra.setOnClickListener(this);
        mBinding.numberZebra.setOnClickListener(this);

        mBinding.checkButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zr_name:
                InputDialog nameDialog = new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "姓名";
                    }
                };
                nameDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String text) {
                        // Empty input is ignored, so a value entered earlier stays.
                        if (!TextUtils.isEmpty(text)) {
                            mBinding.nameZebra.setHintInfo(text);
                        }
                    }
                });
                break;
            case R.id.zr_no:
                InputDialog noDialog = new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "门诊号";
                    }
                };
                noDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String text) {
                        if (!TextUtils.isEmpty(text)) {
                            mBinding.numberZebra.setHintInfo(text);
                        }
                    }
                });
                break;
            case R.id.bt_check:


                // The hint info of each row serves as its stored value.
                String name = mBinding.nameZebra.getHintInfo();
                String number = mBinding.numberZebra.getHintInfo();
                // Name is checked first, so with both fields empty only the name prompt appears.
                if (TextUtils.isEmpty(name)) {
                    toast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(number)) {
                    toast("请输入门诊号");
                    return;
                }

                final HoldOnDialog dialog = new HoldOnDialog(this);
                dialog.setTipMessage("查询中..");
                dialog.show();
                // The timer emits once after one second, and observeOn moves the callback to the
                // main thread, where the dialog is dismissed and the toast shown. The message is
                // the same for every input.
                Observable.timer(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long value) throws Exception {
                                dialog.dismiss();
                                toast("查询无结果！");
                            }
                        });
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_statement;
    }
}
