/*
 * Shows a health-check form whose eleven results live in one HealthRecDetailBean, lets the user
 * change them and sends them to the server. onCreate reads the intent extras, picks the mode from
 * operation, wires click handlers and fills the views from the bean when one was passed. Each
 * choice the user makes in onClick writes the same string into both its view and its bean field,
 * so the bean always matches what is shown. save reads only that bean, posts it with the user and
 * record ids, and on success broadcasts the bean over EventBus and closes the screen.
 */
package com.obdavia.hospital.patient.ui.healthRecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DropChooseFormBinding;
import com.obdavia.hospital.patient.bean.HealthRecDetailBean;
import com.obdavia.hospital.patient.bean.RefreshHealthRecDetailBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.UserHealthRecordsIdBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.ListPopWindow;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.InputDialog;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HealthCheckActivity extends BaseActivity<DropChooseFormBinding> implements View.OnClickListener {

    /**
     * The form's single source of truth; it is never null after onCreate because an empty bean
     * replaces a missing one.
     */
    private HealthRecDetailBean detailBean;
    /**
     * Mode flag from the intent: 1 starts from an empty form and skips the bean check and
     * fillViews, 3 disables editing, and any other value edits the passed bean; it is also sent as
     * "parameter".
     */
    private int operation;
    private User user;
    /**
     * Record id from the intent; it is sent as userHealthRecordsId only when non-empty.
     */
    private String recordId;
    /**
     * Passed through unchanged from the intent extras into the save request.
     */
    private String doctorView;
    private String doctorUpdate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_check2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cached user supplies the userId that save sends.
        user = mCacheUtils.getModel(User.class);
        //operation 为 3 时仅查看，控件不可点击
        Bundle extras = getIntent().getExtras();
        // getExtras() must not be null here, so callers have to start this screen with at least
        // one extra.
        doctorView = extras.getString("isDoctorView");
        doctorUpdate = extras.getString("isDoctorUpdate");
        operation = extras.getInt("operation");
        detailBean = (HealthRecDetailBean) extras.getSerializable("bean");
        recordId = extras.getString("id");
        // Any mode other than 1 needs a bean to show; finishLayout does not return from onCreate,
        // so the steps below still run on an empty bean.
        if (operation != 1 && detailBean == null) {
            finishLayout();
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        // In mode 3 no handlers are attached, so the rows stay inert and only the title bar
        // reacts.
        if (operation != 3) {
            mBinding.dropChooseRx.setOnClickListener(this);
            mBinding.dropChooseYdb.setOnClickListener(this);
            mBinding.dropChooseNj.setOnClickListener(this);
            mBinding.dropChooseZbdmbd.setOnClickListener(this);
            mBinding.dropChooseTl.setOnClickListener(this);
            mBinding.dropChooseYdgn.setOnClickListener(this);
            mBinding.dropChooseGj.setOnClickListener(this);
            mBinding.dropChooseGt.setOnClickListener(this);
            mBinding.dropChooseWy.setOnClickListener(this);
            mBinding.dropChooseYd.setOnClickListener(this);
            mBinding.sideZebra.setOnClickListener(this);
            mBinding.button.setOnClickListener(this);
        } else {
            mBinding.saveWrapper.setVisibility(View.GONE);
        }
        // Mode 1, or a missing bean, gets a blank bean so the popup handlers and save can write
        // fields without null checks on the bean.
        if (detailBean == null) {
            detailBean = new HealthRecDetailBean();
        }
        // fillViews is skipped in mode 1 because a blank bean has nothing to show.
        if (operation != 1) {
            fillViews();
        }
    }

    /**
     * Copies each bean field into its matching row; vision goes into the hint of sideZebra rather
     * than its text.
     */
    private void fillViews() {
        mBinding.dropChooseYdb.setText(detailBean.ophthalmology);
        mBinding.dropChooseNj.setText(detailBean.urineAnalysis);
        mBinding.dropChooseZbdmbd.setText(detailBean.foot);
        mBinding.dropChooseRx.setText(detailBean.mammaryGland);
        mBinding.dropChooseTl.setText(detailBean.hearing);
        mBinding.dropChooseYdgn.setText(detailBean.sportFunc);
        mBinding.dropChooseWy.setText(detailBean.vulva);
        mBinding.dropChooseYd.setText(detailBean.vagina);
        mBinding.dropChooseGj.setText(detailBean.cervical);
        mBinding.dropChooseGt.setText(detailBean.palace);
        mBinding.sideZebra.setHintInfo(detailBean.vision);
    }

    /**
     * Every case below follows one pattern: a fixed list of options is shown in a ListPopWindow
     * under the tapped row, and the chosen position is looked up in that same list, so the index
     * always fits the list the user saw.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_save:
                save();
                break;
            case R.id.dc_zbdmbd:
                // The options list is final so the anonymous popup and listener can capture it.
                final List<String> sticks = Arrays.asList("有博动", "无博动");
                ListPopWindow listPopWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return sticks;
                    }
                };
                // The popup is shown before its listener is set; a pick can only arrive after a
                // tap, so the listener is in place by then.
                listPopWindow.showPopWindow(this, mBinding.dropChooseZbdmbd);
                listPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Example: tapping the second entry gives position 1, so sticks.get(1)
                        // becomes both the row text and detailBean.foot.
                        String sss = sticks.get(position);
                        mBinding.dropChooseZbdmbd.setText(sss);
                        detailBean.foot = sss;
                    }
                });
                break;
            case R.id.dc_yd:
                final List<String> sugars = Arrays.asList("有异味", "无异味");
                ListPopWindow sugarsPopWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return sugars;
                    }
                };
                sugarsPopWindow.showPopWindow(this, mBinding.dropChooseYd);
                sugarsPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int position) {
                        String ss = sugars.get(position);
                        mBinding.dropChooseYd.setText(ss);
                        detailBean.vagina = ss;
                    }
                });
                break;
            case R.id.dc_tl:
                final List<String> hearings = Arrays.asList("正常", "非正常");
                ListPopWindow hearingsPopWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return hearings;
                    }
                };
                hearingsPopWindow.showPopWindow(this, mBinding.dropChooseTl);
                hearingsPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int position) {
                        String d = hearings.get(position);
                        mBinding.dropChooseTl.setText(d);
                        detailBean.hearing = d;
                    }
                });
                break;
            case R.id.dc_wy:
                // This list has five entries, so positions 0 to 4 are valid here, unlike the
                // two-entry lists of the other rows.
                final List<String> culdocentesiss = Arrays.asList("未婚", "已婚未产", "已婚已产", "经未产", "其他(异常)");
                ListPopWindow culdocentesissPopWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return culdocentesiss;
                    }
                };
                culdocentesissPopWindow.showPopWindow(this, mBinding.dropChooseWy);
                culdocentesissPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int position) {
                        String s = culdocentesiss.get(position);
                        mBinding.dropChooseWy.setText(s);
                        detailBean.vulva = s;
                    }
                });
                break;
            case R.id.dc_ydb:
                // Here the "无" option comes first, so position 0 stores it, which is the reverse
                // order of the lists for some other rows.
                final List<String> ophthalmologyExaminations = Arrays.asList("无", "有");
                ListPopWindow ophthalmologyExaminationsPopWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return ophthalmologyExaminations;
                    }
                };
                ophthalmologyExaminationsPopWindow.showPopWindow(this, mBinding.dropChooseYdb);
                ophthalmologyExaminationsPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int position) {
                        String s = ophthalmologyExaminations.get(position);
                        mBinding.dropChooseYdb.setText(s);
                        detailBean.ophthalmology = s;
                    }
                });
                break;
            case R.id.dc_ydgn:
                final List<String> examinations = Arrays.asList("正常", "非正常");
                ListPopWindow sportFuncPopWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return examinations;
                    }
                };
                sportFuncPopWindow.showPopWindow(this, mBinding.dropChooseYdgn);
                sportFuncPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int position) {
                        String s = examinations.get(position);
                        mBinding.dropChooseYdgn.setText(s);
                        detailBean.sportFunc = s;
                    }
                });
                break;
            // Vision is free text, so it uses an input dialog instead of a fixed list; the entered
            // string goes into the hint and detailBean.vision.
            case R.id.zr_sl:
                InputDialog inputDialog = new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "视力";
                    }
                };
                inputDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String s) {
                        mBinding.sideZebra.setHintInfo(s);
                        detailBean.vision = s;
                    }
                });
                break;
            case R.id.dc_rx:
                final List<String> bs = Arrays.asList("无异常", "有异常");
                ListPopWindow breastsPopWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return bs;
                    }
                };
                breastsPopWindow.showPopWindow(this, mBinding.dropChooseRx);
                breastsPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int position) {
                        String s = bs.get(position);
                        mBinding.dropChooseRx.setText(s);
                        detailBean.mammaryGland = s;
                    }
                });
                break;
            case R.id.dc_nj:
                // Example: choosing position 0 stores "阴性" in both dropChooseNj and
                // detailBean.urineAnalysis.
                final List<String> urines = Arrays.asList("阴性", "阳性");
                ListPopWindow urinesPopWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return urines;
                    }
                };
                urinesPopWindow.showPopWindow(this, mBinding.dropChooseNj);
                urinesPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int position) {
                        String s = urines.get(position);
                        mBinding.dropChooseNj.setText(s);
                        detailBean.urineAnalysis = s;
                    }
                });
                break;
            case R.id.dc_gt:
                final List<String> diseases = Arrays.asList("有压痛", "无压痛");
                ListPopWindow diseasesPopWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return diseases;
                    }
                };
                diseasesPopWindow.showPopWindow(this, mBinding.dropChooseGt);
                diseasesPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int position) {
                        String s = diseases.get(position);
                        mBinding.dropChooseGt.setText(s);
                        detailBean.palace = s;
                    }
                });
                break;
            case R.id.dc_gj:
                final List<String> criticalDiseases = Arrays.asList("有糜烂", "无糜烂");
                ListPopWindow criticalDiseasesPopWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return criticalDiseases;
                    }
                };
                criticalDiseasesPopWindow.showPopWindow(this, mBinding.dropChooseGj);
                criticalDiseasesPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int position) {
                        String s = criticalDiseases.get(position);
                        mBinding.dropChooseGj.setText(s);
                        detailBean.cervical = s;
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from the bean, not from the views, which is why every handler above
     * updates the bean as well.
     */
    private void save() {
        final HoldOnDialog holdOnDialog = new HoldOnDialog(this);
        holdOnDialog.setTipMessage("保存中..");
        Map<String, Object> params = new HashMap<>();
        // user must have been cached before this screen opens, since userId is read without a null
        // check.
        params.put("userId", user.userId);
        params.put("parameter", operation);
        params.put("isDoctorView", doctorView);
        params.put("isDoctorUpdate", doctorUpdate);
        if (!TextUtils.isEmpty(recordId)) {
            params.put("userHealthRecordsId", recordId);
        }
        // A null field is left out of the map, while an empty string is still sent; a field the
        // user never touched is therefore not sent at all.
        if (detailBean.ophthalmology != null) {
            params.put("ophthalmology", detailBean.ophthalmology);
        }
        if (detailBean.foot != null) {
            params.put("foot", detailBean.foot);
        }
        if (detailBean.hearing != null) {
            params.put("hearing", detailBean.hearing);
        }
        if (detailBean.vision != null) {
            params.put("vision", detailBean.vision);
        }
        if (detailBean.sportFunc != null) {
            params.put("sportFunc", detailBean.sportFunc);
        }
        if (detailBean.urineAnalysis != null) {
            params.put("urineAnalysis", detailBean.urineAnalysis);
        }
        if (detailBean.mammaryGland != null) {
            params.put("mammaryGland", detailBean.mammaryGland);
        }
        if (detailBean.vulva != null) {
            params.put("vulva", detailBean.vulva);
        }
        if (detailBean.palace != null) {
            params.put("palace", detailBean.palace);
        }
        if (detailBean.cervical != null) {
            params.put("cervical", detailBean.cervical);
        }
        if (detailBean.vagina != null) {
            params.put("vagina", detailBean.vagina);
        }

        // mRxHelper.apply() is composed before subscribing, and the observer's callbacks below
        // drive the waiting dialog and the screen's exit.
        mApi.saveUserHealthRecord(params).compose(mRxHelper.apply()).subscribe(new RxObserver(){

            @Override
            public void next(Object o) {
                // The response is cast to UserHealthRecordsIdBean before being handed on; onSaved
                // then ignores its contents.
                onSaved((UserHealthRecordsIdBean) o);
            }

            @Override
            public void subscribe(Disposable d) {
                // The subscription is added to the activity's composite so it can be disposed with
                // the screen, and the dialog appears only once the request has actually started.
                mCompositeDisposable.add(d);
                holdOnDialog.show();
            }

            public void onSaved(UserHealthRecordsIdBean userHealthRecordsIdBean) {
                holdOnDialog.dismiss();
                // Listeners receive the same bean instance that was saved, so they can refresh
                // without reloading it from the server.
                EventBus.getDefault().post(new RefreshHealthRecDetailBean(detailBean));
                // The screen closes only after the event has been posted.
                finishLayout();
            }

            // On failure the message is shown, the dialog is dismissed and the screen still
            // closes, so the user's edits are not kept here.
            @Override
            public void error(String msg) {
                toast(msg);
                holdOnDialog.dismiss();
                finishLayout();
            }
        });
    }
}
