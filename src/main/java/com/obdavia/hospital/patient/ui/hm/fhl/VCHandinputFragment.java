/*
 * Lets a user enter a vital capacity reading by hand on four digit wheels and posts it to the
 * server. onCreate reads the cached User once. Without that user the name field is not prefilled
 * and the save button does nothing. The save click builds the number and checks the name and the
 * value, then saveLungCapacity sends them. Only a completed request moves on through openHistory
 * to the history screen, which also closes the host activity.
 */
package com.obdavia.hospital.patient.ui.hm.fhl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.binding.AbstractTimePickerFormBinding;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VCHandinputFragment extends BaseFragment<AbstractTimePickerFormBinding> {

    /**
     * The ten digit strings shared by all four wheels. Each item's index equals its digit, and the
     * save handler relies on that.
     */
    private List<String> wheelData;
    private User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wheelData = new ArrayList<>();
        //每个滚轮可选的数字0-9
        for (int i = 0; i < 10; i++) {
            wheelData.add(i + "");
        }
        binding.wheelPicker1.setData(wheelData);
        binding.wheelPicker2.setData(wheelData);
        binding.wheelPicker3.setData(wheelData);
        binding.wheelPicker4.setData(wheelData);

        //显示姓名，姓名为空时显示手机号
        if (user != null) {
            // Falls back to the mobile number when trueName is empty, so the name field starts
            // filled for users who never set a name.
            binding.zebraInput.setContent(TextUtils.isEmpty(user.trueName) ? user.mobile : user.trueName);
        }

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null) return;
                //四个滚轮依次组成四位数的肺活量
                String result = binding.wheelPicker1.getCurrentItemPosition() + ""
                        + binding.wheelPicker2.getCurrentItemPosition() + ""
                        + binding.wheelPicker3.getCurrentItemPosition() + ""
                        + binding.wheelPicker4.getCurrentItemPosition();
                // Wheel positions are read as digits, most significant first: positions 1, 2, 5, 0
                // give "1250" and then 1250. Leading zeros drop out when parsed, so "0800" becomes
                // 800, and the possible range is 0 to 9999.
                int lungValue = Integer.parseInt(result);
                String userOrDoctorName = binding.zebraInput.getContent();
                // Rejects an empty field and a field that still holds the prompt text, which is
                // the same text the toast shows.
                if (TextUtils.isEmpty(userOrDoctorName) || "请输入姓名".equals(userOrDoctorName)) {
                    showToast("请输入姓名");
                    return;
                }

                // All four wheels at zero counts as no value entered. The string is "0000" only
                // when the parsed number is 0.
                if ("0000".equals(result)) {
                    showToast("请输入肺活量大小");
                    return;
                }
                // userType is always sent as 2 from this screen.
                saveLungCapacity(userOrDoctorName, lungValue, user.userId, 2);
            }
        });
    }

    /**
     * Posts one reading as a parameter map. The dialog appears once subscribed. An error shows the
     * message and leaves the user on the form, while completion dismisses the dialog and leaves
     * through openHistory. The next callback does nothing with its Void value.
     */
    public void saveLungCapacity(String trueName, int lungValue, String userOrDoctorId, int userType) {
        final HoldOnDialog dialog = new HoldOnDialog(mActivity);
        dialog.setTipMessage("保存中");
        Map<String, Object> params = new HashMap<>();
        params.put("trueName", trueName);
        params.put("lungValue", lungValue);
        params.put("userOrDoctorId", userOrDoctorId);
        params.put("userType", userType);

        api.createLungCapacity(params)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<Void>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        dialog.show();
                    }

                    @Override
                    public void next(Void result) {
                        handleResult(result);
                    }

                    public void handleResult(Void data) {
                    }

                    @Override
                    public void error(String message) {
                        showToast(message);
                        dialog.dismiss();
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        dialog.dismiss();
                        openHistory();
                    }
                });
    }

    public void openHistory() {
        navigateTo(VCHistoryActivity.class);
        // Finishing the host activity takes the entry form off the back stack, so going back from
        // the history does not return to it.
        mActivity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.vc_handinput_fragment;
    }


}
