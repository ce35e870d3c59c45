/*
 * Astigmatism self-check: on confirm, it reads which of two radio buttons is checked and builds a
 * sure-only AlertDialog with the matching verdict, or shows a toast asking for an answer when
 * neither is checked.
 */
package com.obdavia.hospital.patient.ui.hm;

import android.os.Bundle;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.RadioGroupBaseBinding;
import com.melvarex.base.widget.dialog.AlertDialog;

/**
 * 散光
 */
public class VisionSgCheckFragment extends BaseFragment<RadioGroupBaseBinding> {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first button leads to the message saying the user is suspected of having
                // astigmatism.
                if (binding.radioButton1.isChecked()) {
                    // The anonymous subclass supplies the text and, through isOnlySure, asks for a
                    // single confirm action.
                    AlertDialog dialog = new AlertDialog(mActivity) {
                        @Override
                        public String getContent() {
                            return "您疑是有散光";
                        }

                        @Override
                        public boolean isOnlySure() {
                            return true;
                        }
                    };
                    // Both callbacks just dismiss the dialog, so confirming and cancelling end the
                    // same way.
                    dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                        @Override
                        public void onSure() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
                } else if (binding.radioButton2.isChecked()) {
                    // The second button leads to the message saying the user does not have
                    // astigmatism.
                    AlertDialog dialog = new AlertDialog(mActivity) {
                        @Override
                        public String getContent() {
                            return "您没有散光";
                        }

                        @Override
                        public boolean isOnlySure() {
                            return true;
                        }
                    };
                    dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                        @Override
                        public void onSure() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // With neither option checked, the toast asks the user to select an answer.
                    showToast("请选择答案");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vision_sg;
    }
}
