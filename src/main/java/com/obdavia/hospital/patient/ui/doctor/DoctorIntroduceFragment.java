/*
 * Shows a doctor's introduction as a vertical list of titled text entries. The doctor id comes
 * from the fragment arguments in onCreate. Each onResume requests the doctor's basic info,
 * rebuilds the shared introduces list that the adapter from onViewCreated reads, and refreshes the
 * adapter. On error the list is reset to two titled entries with empty text and the message is
 * toasted.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.IntroduceAdapter;
import com.obdavia.hospital.patient.binding.AbstractListBinding;
import com.obdavia.hospital.patient.bean.DoctorBasicInfo;
import com.obdavia.hospital.patient.bean.Introduce;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorIntroduceFragment extends BaseFragment<AbstractListBinding> {
    /**
     * Key under which a tapped row's Introduce entry is put into a Bundle.
     */
    public static String BUNDLE_KEY_INTRODUCE = "BUNDLE_INTRODUCE";
    private String doctorId = "";
    private IntroduceAdapter adapter;
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter notified, so
     * this instance must not be reassigned.
     */
    private List<Introduce> introduces=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.doctor_introduce_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created with a
        // "doctorId" argument.
        doctorId=getArguments().getString("doctorId");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter=new IntroduceAdapter(mActivity,introduces);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter(){
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                Bundle bundle=new Bundle();
                // The adapter position indexes the same introduces list the adapter shows, so it
                // maps directly to the tapped entry.
                bundle.putSerializable(BUNDLE_KEY_INTRODUCE,introduces.get(vh.getAdapterPosition()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs on every resume, so returning to this fragment reloads the
        // introduction.
        Map<String,Object> params=new HashMap<>();
        params.put("doctorId",doctorId);

        api.getDoctorBasicInfo(params).compose(mRxHelper.apply()).subscribe(new RxObserver(){
            @Override
            public void subscribe(Disposable d) {
                // Kept in the shared composite so the request can be disposed together with the
                // fragment's other subscriptions.
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Object o) {
                DoctorBasicInfo info= (DoctorBasicInfo) o;
                showInfo(info);
            }

            public void showInfo(DoctorBasicInfo info){
                // Clearing first stops repeated resumes from stacking duplicates; the two fixed
                // entries always come first, then any extra entries from doctor_more.
                introduces.clear();
                introduces.add(new Introduce("简要介绍",info.doctor_introduction));
                introduces.add(new Introduce("获得荣誉",info.doctor_achievement));
                if(info.doctor_more!=null){
                    introduces.addAll(info.doctor_more);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String s) {
                // The fallback keeps two titled rows with empty text so the list is not blank
                // after a failed load.
                introduces.clear();
                introduces.add(new Introduce("我的介绍",""));
                introduces.add(new Introduce("获得荣誉",""));
                adapter.notifyDataSetChanged();
                showToast(s);
            }
        });
    }
}
