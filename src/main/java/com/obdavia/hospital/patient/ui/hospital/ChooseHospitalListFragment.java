/*
 * Shows hospitals from the positioning list endpoint in an expandable list with a letter side bar,
 * and acts on the user's choice according to the isFirst and isRegister flags read from the
 * fragment arguments. The loaded list is grouped before display: one index bean is added for each
 * distinct pinyin value, and the whole list is then sorted by pinyin. The sorted list is kept in
 * hospitalList and also feeds the adapter, so group positions from clicks index straight into it.
 * A pick either opens the main screen (first launch or registration) or hands the hospital back to
 * the host activity as its result, and a search screen can also supply the result through request
 * code 1.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HospitalListAdapter2;
import com.obdavia.hospital.patient.binding.SideBarBinding;
import com.obdavia.hospital.patient.bean.ChangeHospitalEvent;
import com.obdavia.hospital.patient.bean.ChooseHospitalBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.RegisterChangeHospital;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.base.widget.SideBar;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChooseHospitalListFragment  extends BaseFragment<SideBarBinding> {
    /**
     * Read from the "isFirst" argument; true means the list is shown on first launch, so a pick
     * opens the main screen instead of returning a result.
     */
    private boolean isFirst;
    /**
     * Read from the "isRegister" argument and used only when isFirst is false; it is also
     * forwarded to the search screen.
     */
    private boolean isRegister;
    /**
     * Stays null until a non-empty list has loaded, which is why the side bar listener checks it.
     */
    private HospitalListAdapter2 adapter;
    /**
     * The same sorted list handed to the adapter; child clicks use groupPosition as an index into
     * it.
     */
    private List<ChooseHospitalBean> hospitalList;
    public static String[] INDEX_LETTERS = new String[]{"OffLineMsgBean", "B", "C", "D", "E",
            "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments!=null){
            isFirst = arguments.getBoolean("isFirst");
            isRegister = arguments.getBoolean("isRegister");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used to start the search screen below, so a confirmed search
        // result is passed on unchanged as this screen's result. The cast requires the host to be
        // ChooseHospitalActivity.
        if (resultCode==Activity.RESULT_OK){
            if (requestCode==1){
                //搜索添加
                ChooseHospitalActivity activity = (ChooseHospitalActivity) getActivity();
                activity.setResult(Activity.RESULT_OK,data);
                activity.finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_hospital_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.letterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On first launch the search screen is opened without waiting for a result;
                // otherwise it is opened for request code 1 so onActivityResult can forward its
                // answer.
                if (isFirst){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFirst",true);
                    navigateWithArgs(SearchHospitalActivity.class,bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFirst",false);
                    bundle.putBoolean("isRegister",isRegister);
                    navigateForResult(SearchHospitalActivity.class,1,bundle);
                }
            }
        });
        binding.sideBar.setTextView(binding.emptyText);
        binding.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Touches that arrive before the list has loaded are ignored.
                if (adapter == null) {
                    return;
                }
                int position = adapter.getPositionForLetter(s.charAt(0));
                // A position of -1 means no row exists for that letter, and the list does not
                // scroll.
                if (position != -1) {
                    binding.expandableList.setSelection(position);
                }
            }
        });
        binding.expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                ChooseHospitalActivity activity = (ChooseHospitalActivity) getActivity();
                // Group positions line up with the sorted list, and each group bean holds its own
                // nested hospitalList, which childPosition indexes.
                Hospital hospital = hospitalList.get(groupPosition).hospitalList.get(childPosition);
                // The change event is posted on every pick, whichever branch runs next.
                EventBus.getDefault().post(new ChangeHospitalEvent(hospital));
                if (isFirst){
                    mCacheUtils.putModel(hospital);
                    // Clearing IS_FIRST makes this the only pick that goes through the
                    // first-launch path.
                    SpUtils.set(mActivity, SpUtils.ValueType.BOOLEAN,"IS_FIRST",false);
                    navigateTo(MainActivity.class);
                    activity.finish();
                }else if (isRegister){
                    mCacheUtils.putModel(hospital);
                    // The cached marker with flag "register" is stored next to the hospital, and
                    // the hospital also travels to MainActivity under "hospitalByRegister".
                    RegisterChangeHospital changeHospital = new RegisterChangeHospital();
                    changeHospital.flag = "register";
                    mCacheUtils.putModel(changeHospital);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("hospitalByRegister",hospital);
                    navigateWithArgs(MainActivity.class,bundle);
                    activity.finish();
                }else {
                    Hospital lastHospital = mCacheUtils.getModel(Hospital.class);
                    // Both branches return the hospital as the result. The cache is updated only
                    // when a hospital was already cached and its hospitalId differs, so with no
                    // cached hospital nothing is stored here.
                    if (lastHospital!=null&&!lastHospital.hospitalId.equals(hospital.hospitalId)){
                        mCacheUtils.putModel(hospital);
                        Intent intent = new Intent();
                        intent.putExtra("hospital",hospital);
                        activity.setResult(Activity.RESULT_OK,intent);
                        activity.finishLayout();
                    }else {
                        Intent intent = new Intent();
                        intent.putExtra("hospital",hospital);
                        activity.setResult(Activity.RESULT_OK,intent);
                        activity.finishLayout();
                    }
                }
                return false;
            }
        });
        api.listPositioningHospitals()
                .compose(mRxHelper.<List<ChooseHospitalBean>>apply())
                .map(new Function<List<ChooseHospitalBean>, List<ChooseHospitalBean>>() {
                    @Override
                    public List<ChooseHospitalBean> apply(List<ChooseHospitalBean> beans) throws Exception {
                        //相同字母的字母为一组
                        if (beans.size() == 0) {
                            return beans;
                        }
                        // Keying the map by pinyin removes duplicates, so one index bean is made
                        // per distinct value; a null pinyin is also accepted by HashMap as a key.
                        Map<String, String> map = new HashMap();
                        for (ChooseHospitalBean bean : beans) {
                            String pinyin = bean.pinyin;
                            map.put(pinyin, pinyin);
                        }
                        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                        while (it.hasNext()) {
                            String value = it.next().getValue();
                            ChooseHospitalBean sideBean = new ChooseHospitalBean();
                            sideBean.isIndex = true;
                            sideBean.areaName = value;
                            sideBean.index = value;
                            sideBean.pinyin = value;
                            // Each index bean goes to the front, ahead of every hospital bean.
                            // Collections.sort is stable, so after sorting each index bean stays
                            // just before the beans sharing its pinyin. For example, hospitals
                            // with pinyin B, A, B become A-index, A, B-index, B, B. This also
                            // requires the list from the API to be mutable.
                            beans.add(0, sideBean);
                        }
                        Collections.sort(beans, new Comparator<ChooseHospitalBean>() {
                            @Override
                            public int compare(ChooseHospitalBean hosptialBean, ChooseHospitalBean t1) {
                                return comparePinyin(hosptialBean, t1);
                            }

                            private int comparePinyin(ChooseHospitalBean lhs, ChooseHospitalBean rhs) {
                                String leftPinyin = lhs.pinyin;
                                String rightPinyin = rhs.pinyin;
                                try {
                                    // If either pinyin is null, compareTo throws; the exception is
                                    // swallowed and the pair counts as equal.
                                    return leftPinyin.compareTo(rightPinyin);
                                } catch (Exception e) {
                                }
                                return 0;
                            }
                        });
                        return beans;
                    }
                }).subscribe(new RxObserver<List<ChooseHospitalBean>>() {
            @Override
            public void next(List<ChooseHospitalBean> bean) {
                showHospitals(bean);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void error(String error) {
                showToast(error);
            }

            protected void showHospitals(List<ChooseHospitalBean> groupHospitalList) {
                // An empty result leaves hospitalList and adapter as they were, so the list keeps
                // showing nothing.
                if (groupHospitalList.size()==0) return;
                hospitalList = groupHospitalList;
                adapter = new HospitalListAdapter2(mActivity,groupHospitalList);
                binding.expandableList.setAdapter(adapter);
            }
        });
    }
}
