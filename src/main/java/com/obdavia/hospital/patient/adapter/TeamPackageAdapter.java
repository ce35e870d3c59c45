/*
 * Lists team packages, each bound to its bean with a price label. Checkbox taps are reported to a
 * single PackageCheckListener together with the tapped bean. The adapter keeps no checked state of
 * its own.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TeamPackageBaseBinding;
import com.obdavia.hospital.patient.bean.TeamPackageBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class TeamPackageAdapter extends ZAdapter<TeamPackageBean, TeamPackageBaseBinding> {

    /**
     * Read when a tap happens, so setting it after rows are bound still takes effect. While it is
     * null, taps are ignored.
     */
    private PackageCheckListener listener;

    public interface PackageCheckListener{
        void onPackageChecked(boolean isChecked,TeamPackageBean item);
    }

    public void setListener(PackageCheckListener listener) {
        this.listener = listener;
    }

    public TeamPackageAdapter(Context context, List<TeamPackageBean> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fm_tc;
    }

    @Override
    public void onBind(TeamPackageBaseBinding binding, int position) {
        bindPackage(binding,position);
    }

    public void bindPackage(final TeamPackageBaseBinding binding,int position){
        final TeamPackageBean teamPackage = mDatas.get(position);

        binding.setTeamPackage(teamPackage);
        // The price is shown in parentheses, followed by the currency character.
        binding.priceText.setText("("+teamPackage.price+"元)");
        binding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener==null){
                    return;
                }
                // The checkbox has already toggled by the time its click listener runs, so the
                // value passed is the new state.
                listener.onPackageChecked(binding.checkBox.isChecked(),teamPackage);
            }
        });
    }
}
