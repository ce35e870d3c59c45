/*
 * Shows a refreshable, paged list of doctors in one of two modes picked by the "checkPlatDoc"
 * argument. In platform mode loadDoctors pages listOnlineDoctors by an optional name and diffs
 * refreshed pages against the current rows. Otherwise it queries listDoctorInfo with the search
 * filters and puts a section header row in front of the results, while loadFamilyDoctors puts the
 * user's family doctors, under their own header, at the top. Both loaders and the adapter share
 * doctorList, and pageNum, refreshing and hasMoreData carry paging state from the swipe, pull and
 * load-more triggers to the responses. Row actions follow or unfollow a doctor once a login token
 * exists, and open a doctor's home page; in platform mode this can first offer to switch the
 * cached current hospital.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.OnlineDoctorAdapter;
import com.obdavia.hospital.patient.binding.RefreshListBaseBinding3;
import com.obdavia.hospital.patient.bean.ChangeHospitalEvent;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.OnLineDoctor;
import com.obdavia.hospital.patient.bean.SearchDoctorParam;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.rv.DiffCallback;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The binding type supplies the refreshLayout and recyclerView that the paging code and both
 * loaders drive.
 */
public class FindDoctorFragment extends BaseFragment<RefreshListBaseBinding3> {

    /**
     * Read from the "bean" argument. Outside platform mode a null value stops loadDoctors before
     * any request. Platform mode reads only its info field.
     */
    private SearchDoctorParam searchParam;
    /**
     * The one list the adapter was built over. Loaders change it in place with clear, addAll and
     * removal so the adapter keeps seeing it. It is created in onViewCreated, before the first
     * load.
     */
    private List<OnLineDoctor> doctorList;

    /**
     * One-based page counter. A refresh resets it to 1 and load-more raises it before the request.
     * A failed load-more lowers it again, so the same page is asked for next time. Platform mode
     * sends it as "page", the other mode as "pageNum".
     */
    public int pageNum = 1;
    /**
     * Cleared when a response holds fewer than 10 rows and set again on every refresh; loadMore
     * sends a request only while it is true.
     */
    private boolean hasMoreData = true;
    /**
     * Tells the response handlers whether to replace the list (true) or append the page (false);
     * it starts true so the first load replaces.
     */
    public boolean refreshing = true;

    /**
     * Both models come from the cache in onCreate. currentHospital is replaced when the user
     * agrees to switch to a doctor's hospital.
     */
    private User currentUser;
    private Hospital currentHospital;
    private OnlineDoctorAdapter doctorAdapter;
    /**
     * True selects the platform-doctor query. It also turns on the hospital check in onDetail and
     * turns off the family-doctor rows.
     */
    private boolean isCheckPlatDoc;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_doctor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when no user is cached; loadFamilyDoctors returns early in that case.
        currentUser = mCacheUtils.getModel(User.class);
        currentHospital = mCacheUtils.getModel(Hospital.class);
        // The fragment must be created with an arguments Bundle, since it is read here without a
        // null check.
        Bundle args = getArguments();
        searchParam = (SearchDoctorParam) args.getSerializable("bean");
        isCheckPlatDoc = args.getBoolean("checkPlatDoc");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before the adapter below is built over it and before the first loadDoctors call
        // at the end of this method.
        doctorList = new ArrayList<>();

        // A swipe starts a full reload: back to page 1 in replace mode with paging re-enabled.
        // Outside platform mode the family doctors are fetched again too.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                refreshing = true;
                hasMoreData = true;
                loadDoctors();

                if (!isCheckPlatDoc) {
                    loadFamilyDoctors();
                }
            }
        });

        doctorAdapter = new OnlineDoctorAdapter(mActivity, doctorList);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(doctorAdapter);
        // Pull-to-refresh repeats the swipe reset. Load-more asks for the next page in append
        // mode.
        binding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                pageNum = 1;
                refreshing = true;
                hasMoreData = true;
                loadDoctors();

                if (!isCheckPlatDoc) {
                    loadFamilyDoctors();
                }
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // Example: after page 2 has loaded, pageNum becomes 3 for this request. If the
                // last page was already short, only a toast is shown and nothing is sent.
                if (hasMoreData) {
                    pageNum++;
                    refreshing = false;
                    loadDoctors();
                } else {
                    showToast("暂无更多数据~");
                }
            }
        });

        doctorAdapter.setOnDoctorActionListener(new OnlineDoctorAdapter.OnDoctorActionListener() {
            @Override
            public void onFollow(OnLineDoctor doctor, int position) {

                // Without a stored token the user is sent to login and nothing is sent.
                if (TextUtils.isEmpty(SpUtils.getToken(mActivity))) {
                    navigateTo(LoginActivity.class);
                } else {
                    // Action code 1 is what the follow path passes; the unfollow path passes 2 to
                    // the same call.
                    api.focusDoctor(doctor.doctorId, currentUser.userId, 1)
                            .compose(mRxHelper.apply())
                            .subscribe(new RxObserver<Void>() {
                                @Override
                                public void next(Void v) {

                                }

                                @Override
                                public void subscribe(Disposable d) {
                                    mCompositeDisposable.add(d);
                                }

                                @Override
                                public void error(String msg) {
                                    showToast(msg);
                                    Bundle args = new Bundle();
                                    args.putString("doctorId", doctor.doctorId);
                                    navigateWithArgs(FocusDoctorProfileActivity.class, args);

                                }

                                @Override
                                public void complete() {
                                    super.complete();
                                    showToast("关注成功");
                                    doctor.isUserFocus = "1";
                                    doctorAdapter.notifyItemChanged(position);
                                }
                            });
                }
            }

            @Override
            public void onUnfollow(OnLineDoctor doctor, int position) {
                if (TextUtils.isEmpty(SpUtils.getToken(mActivity))) {
                    navigateTo(LoginActivity.class);
                } else {
                    // Same request as following, with action code 2.
                    api.focusDoctor(doctor.doctorId, currentUser.userId, 2)
                            .compose(mRxHelper.apply())
                            .subscribe(new RxObserver<Void>() {
                                @Override
                                public void next(Void v) {

                                }

                                @Override
                                public void subscribe(Disposable d) {
                                    mCompositeDisposable.add(d);
                                }

                                @Override
                                public void error(String msg) {
                                    showToast(msg);
                                }

                                @Override
                                public void complete() {
                                    super.complete();
                                    showToast("取消关注成功");
                                    doctor.isUserFocus = "0";
                                    doctorAdapter.notifyItemChanged(position);
                                }
                            });
                }
            }

            @Override
            public void onDetail(OnLineDoctor doctor, int position) {
                // In platform mode a doctor may belong to a hospital other than the current one.
                if (isCheckPlatDoc) {
                    String hospitalId = doctor.hospitalId;

                    // An empty hospitalId, or one equal to the current hospital's, opens the home
                    // page at once. Any other id goes to the switch prompt.
                    if (TextUtils.isEmpty(hospitalId) || hospitalId.equals(currentHospital.hospitalId)) {

                        String doctorId = doctor.doctorId;
                        String imUserId = doctor.imUserId;
                        String trueName = doctor.trueName;
                        String departmentsName = doctor.departmentsName;
                        String positionaltitlesName = doctor.positionaltitlesName;
                        String thumbnailIcon = doctor.thumbnailIcon;
                        // This set of seven keys (doctorId, imUserId, trueName, departmentsName,
                        // positionaltitlesName, thumbnailIcon, hospital) is built in three places
                        // and read by DoctorHomePageActivity. The three copies must stay the same.
                        Bundle bundle = new Bundle();
                        bundle.putString("doctorId", doctorId);
                        bundle.putString("imUserId", imUserId);
                        bundle.putString("trueName", trueName);
                        bundle.putString("departmentsName", departmentsName);
                        bundle.putString("positionaltitlesName", positionaltitlesName);
                        bundle.putString("thumbnailIcon", thumbnailIcon);
                        bundle.putString("hospital", doctor.hospitalName);
                        navigateWithArgs(DoctorHomePageActivity.class, bundle);

                    } else {
                        // The doctor belongs to another hospital: ask before switching the current one
                        final AlertDialog dialog = new AlertDialog(mActivity) {
                            @Override
                            public String getContent() {
                                if (!TextUtils.isEmpty(doctor.hospitalName)) {
                                    return "是否切换到该医生的所在的" + doctor.hospitalName;
                                } else {
                                    return "是否切换到该医生的所在的医院";
                                }
                            }
                        };
                        // Touching outside the dialog does not close it, so only the sure or
                        // cancel handler dismisses it.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                            @Override
                            public void onSure() {
                                dialog.dismiss();

                                // The new hospital is built from the doctor's id and name. It
                                // becomes the current field and is written to the cache before the
                                // ChangeHospitalEvent is posted. Only then does the doctor's home
                                // page open.
                                Hospital newHospital = new Hospital(doctor.hospitalId, doctor.hospitalName);
                                currentHospital = newHospital;
                                mCacheUtils.putModel(newHospital);
                                EventBus.getDefault().post(new ChangeHospitalEvent(newHospital));

                                String doctorId = doctor.doctorId;
                                String imUserId = doctor.imUserId;
                                String trueName = doctor.trueName;
                                String departmentsName = doctor.departmentsName;
                                String positionaltitlesName = doctor.positionaltitlesName;
                                String thumbnailIcon = doctor.thumbnailIcon;
                                Bundle bundle = new Bundle();
                                bundle.putString("doctorId", doctorId);
                                bundle.putString("imUserId", imUserId);
                                bundle.putString("trueName", trueName);
                                bundle.putString("departmentsName", departmentsName);
                                bundle.putString("positionaltitlesName", positionaltitlesName);
                                bundle.putString("thumbnailIcon", thumbnailIcon);
                                bundle.putString("hospital", doctor.hospitalName);
                                navigateWithArgs(DoctorHomePageActivity.class, bundle);
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling keeps the current hospital and opens nothing.
                                dialog.dismiss();
                            }
                        });
                    }
                } else {
                    // Outside platform mode the doctor's home page opens whatever the doctor's
                    // hospital is.
                    String doctorId = doctor.doctorId;
                    String imUserId = doctor.imUserId;
                    String trueName = doctor.trueName;
                    String departmentsName = doctor.departmentsName;
                    String positionaltitlesName = doctor.positionaltitlesName;
                    String thumbnailIcon = doctor.thumbnailIcon;
                    Bundle bundle = new Bundle();
                    bundle.putString("doctorId", doctorId);
                    bundle.putString("imUserId", imUserId);
                    bundle.putString("trueName", trueName);
                    bundle.putString("departmentsName", departmentsName);
                    bundle.putString("positionaltitlesName", positionaltitlesName);
                    bundle.putString("thumbnailIcon", thumbnailIcon);
                    bundle.putString("hospital", doctor.hospitalName);
                    navigateWithArgs(DoctorHomePageActivity.class, bundle);
                }
            }
        });

        // First load. Family doctors are fetched in parallel only outside platform mode.
        loadDoctors();

        if (!isCheckPlatDoc) {
            loadFamilyDoctors();
        }
    }

    /**
     * Fetches the user's family doctors and places them, under a header row, at the top of
     * doctorList in front of any rows already there. It sends no request when no user is cached.
     */
    private void loadFamilyDoctors() {
        if (currentUser == null) {
            return;
        }
        api.listMyFamilyDoctors(currentUser.userId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<OnLineDoctor>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        // Shows the refresh spinner while the request runs; next and error hide
                        // it.
                        binding.refreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void next(List<OnLineDoctor> list) {
                        binding.refreshLayout.setRefreshing(false);

                        List<OnLineDoctor> tempList = new ArrayList<>();
                        // Rows with an empty doctorId are dropped. Kept rows are flagged isFd so
                        // takeFamilyRows can find and move them later.
                        for (OnLineDoctor doctor : list) {
                            if (!TextUtils.isEmpty(doctor.doctorId)) {
                                doctor.isFd = true;
                                tempList.add(doctor);
                            }
                        }

                        // The header is added only when at least one family doctor remains. For
                        // example, 2 family doctors insert 3 rows at index 0: header, doctor,
                        // doctor. They go in front of whatever doctorList holds when this response
                        // arrives, after any family rows already there are removed.
                        takeFamilyRows();
                        if (tempList.size() > 0) {
                            // Section header placed before the family doctors
                            OnLineDoctor familyLable = new OnLineDoctor();
                            familyLable.isLable = true;
                            familyLable.lableName = "我的家庭医生";
                            tempList.add(0, familyLable);

                            doctorList.addAll(0, tempList);
                        }
                        // A full redraw, because rows may have been both removed and inserted at
                        // the top.
                        doctorAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String msg) {
                        // On failure only the spinner and a toast change; rows already shown stay.
                        binding.refreshLayout.setRefreshing(false);
                        showToast(msg);
                    }
                });
    }

    /**
     * Removes from doctorList, in place, every family doctor row and the family header, and
     * returns them in their order. The iterator's remove allows deleting while walking the list.
     * loadFamilyDoctors throws the result away before inserting fresh rows. A loadDoctors refresh
     * puts the result back in front of the new page.
     */
    private List<OnLineDoctor> takeFamilyRows() {
        List<OnLineDoctor> familyRows = new ArrayList<>();
        Iterator<OnLineDoctor> it = doctorList.iterator();
        while (it.hasNext()) {
            OnLineDoctor doctor = it.next();
            if (Boolean.TRUE.equals(doctor.isFd)
                    || (Boolean.TRUE.equals(doctor.isLable) && "我的家庭医生".equals(doctor.lableName))) {
                familyRows.add(doctor);
                it.remove();
            }
        }
        return familyRows;
    }

    /**
     * Loads one page into doctorList. In replace mode it swaps the rows; otherwise it appends. The
     * request and the page handling depend on isCheckPlatDoc.
     */
    public void loadDoctors() {
        HashMap<String, Object> paramsMap = new HashMap<>();

        // Platform mode: the name filter is optional and each page asks for 50 rows.
        if (isCheckPlatDoc) {
            if (!TextUtils.isEmpty(searchParam.info)) {
                paramsMap.put("doctorName", searchParam.info);
            }
            paramsMap.put("userId", currentUser.userId);
            paramsMap.put("page", pageNum);
            paramsMap.put("pSize", 50);
            api.listOnlineDoctors(paramsMap)
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver<List<OnLineDoctor>>() {
                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                            binding.refreshLayout.setRefreshing(true);
                        }

                        @Override
                        public void next(List<OnLineDoctor> list) {
                            binding.refreshLayout.setRefreshing(false);
                            // A page with fewer than 10 rows marks the end of the data for later
                            // loadMore calls.
                            if (list.size() < 10) {
                                hasMoreData = false;
                            }
                            if (refreshing) {
                                // An empty refreshed page clears the list and redraws everything
                                // instead of diffing.
                                if(list.size()==0){
                                    doctorList.clear();
                                    doctorList.addAll(list);
                                    doctorAdapter.notifyDataSetChanged();
                                }else{
                                    // The diff compares the rows shown now with the new page. Rows
                                    // count as the same item when their doctorId matches, and as
                                    // the same content when trueName, thumbnailIcon,
                                    // departmentsName, positionaltitlesName and skilled all match.
                                    DiffCallback callback = new DiffCallback(doctorList, list) {
                                        @Override
                                        public boolean isSameContent(Object oldObj, Object newObj) throws Exception {
                                            return isSameDoctorContent((OnLineDoctor) oldObj, (OnLineDoctor) newObj);
                                        }

                                        @Override
                                        public boolean isSameItem(Object oldObj, Object newObj) throws Exception {
                                            return isSameDoctor((OnLineDoctor) oldObj, (OnLineDoctor) newObj);
                                        }


                                        public boolean isSameDoctor(OnLineDoctor oldDoctor, OnLineDoctor newDoctor) {
                                            return oldDoctor.doctorId.equals(newDoctor.doctorId);
                                        }

                                        public boolean isSameDoctorContent(OnLineDoctor oldDoctor, OnLineDoctor newDoctor) {
                                            return oldDoctor.trueName.equals(newDoctor.trueName)
                                                    && oldDoctor.thumbnailIcon.equals(newDoctor.thumbnailIcon)
                                                    && oldDoctor.departmentsName.equals(newDoctor.departmentsName)
                                                    && oldDoctor.positionaltitlesName.equals(newDoctor.positionaltitlesName)
                                                    && oldDoctor.skilled.equals(newDoctor.skilled);
                                        }
                                    };
                                    // The diff is computed from the current contents, so it must
                                    // run before doctorList is cleared and refilled with the new
                                    // page.
                                    DiffUtil.calculateDiff(callback).dispatchUpdatesTo(doctorAdapter);
                                    doctorList.clear();
                                    doctorList.addAll(list);
                                }
                            } else {
                                if (list.size() > 0) {
                                    // Example: with 50 rows shown and 50 arriving, the adapter is
                                    // told of 50 rows inserted from position 50.
                                    int positionStart = doctorList.size();
                                    doctorList.addAll(list);
                                    doctorAdapter.notifyItemRangeInserted(positionStart, list.size());
                                } else {
                                    // An empty page in append mode leaves the list as it is and
                                    // only shows a toast.
                                    showToast("暂无更多内容");
                                }
                            }
                        }

                        @Override
                        public void error(String msg) {
                            binding.refreshLayout.setRefreshing(false);
                            // Only a failed load-more lowers pageNum again; a refresh stays on
                            // page 1.
                            if (!refreshing) {
                                pageNum--;
                            }
                        }
                    });

            return;
        }

        // Outside platform mode no search parameters means no request.
        if (searchParam == null) return;

        // This request sends "pageNum" and no page size; the 10-row check below still decides the
        // last page.
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("userId", currentUser.userId);

        // The hospital filter is optional and applies alongside the text query or the other
        // filters.
        if (!TextUtils.isEmpty(searchParam.hospitalId)) {
            paramsMap.put("hospitalId", searchParam.hospitalId);
        }

        // A free-text query replaces the department and title filters
        if (!TextUtils.isEmpty(searchParam.info)) {
            paramsMap.put("info", searchParam.info);
        } else {
            if (!TextUtils.isEmpty(searchParam.departmentId)) {
                paramsMap.put("departmentsId", searchParam.departmentId);
            }
            if (!TextUtils.isEmpty(searchParam.positionId)) {
                paramsMap.put("positionaltitlesId", searchParam.positionId);
            }
        }

        api.listDoctorInfo(paramsMap)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<OnLineDoctor>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        binding.refreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void next(List<OnLineDoctor> list) {
                        binding.refreshLayout.setRefreshing(false);
                        // Fewer than 10 rows marks the last page, as in platform mode.
                        if (list.size() < 10) {
                            hasMoreData = false;
                        }

                        if (refreshing) {
                            // Section header placed before the institution's doctors
                            OnLineDoctor mechanismLable = new OnLineDoctor();
                            mechanismLable.isLable = true;
                            mechanismLable.lableName = "机构医生";
                            // The header is inserted into the server's own list, so that list must
                            // be mutable. After a refresh, this header row follows any family rows.
                            list.add(0, mechanismLable);

                            // Family rows already present survive the refresh. Example: a family
                            // header and 2 doctors plus 12 new rows give 3 family rows, the header
                            // and 12 doctors, 16 rows in all.
                            List<OnLineDoctor> familyRows = takeFamilyRows();
                            doctorList.clear();
                            doctorList.addAll(familyRows);
                            doctorList.addAll(list);
                            doctorAdapter.notifyDataSetChanged();
                        } else {
                            // Appended pages get no header row and trigger a full redraw.
                            doctorList.addAll(list);
                            doctorAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        binding.refreshLayout.setRefreshing(false);
                        // As in platform mode, only a failed load-more steps pageNum back.
                        if (!refreshing) {
                            pageNum--;
                        }
                    }
                });

    }
}
