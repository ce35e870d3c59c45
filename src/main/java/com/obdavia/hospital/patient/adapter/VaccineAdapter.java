/*
 * Shows a vaccination schedule as a two-level list. Each JZBean row shows its vaccine_months label
 * above a nested vertical RecyclerView, where a VaccineContentAdapter lists that row's vaccines.
 * Clicks inside the nested list are forwarded outward through OnVaccinationListener. Status clicks
 * also carry the outer row position, so the caller can find both the group and the vaccine.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.JZBean;
import com.obdavia.hospital.patient.bean.ListVaccinationBean;
import com.melvarex.base.widget.DropChooseLayout;

import java.util.List;

public class VaccineAdapter extends RecyclerView.Adapter<VaccineAdapter.VaccinationHolder> {

	private LayoutInflater inflater;
	private Context context;
	private List<JZBean> items;
	/**
	 * This field is read when a nested click happens, not when the row is bound, so it can be set
	 * after binding and still take effect.
	 */
	private OnVaccinationListener listener;

	public void setListener(OnVaccinationListener listener) {
		this.listener = listener;
	}

	public VaccineAdapter(Context context, List<JZBean>items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public VaccinationHolder createHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_jz, parent, false);
		return new VaccinationHolder(view);
	}

	/**
	 * Each bind creates a new layout manager and a new VaccineContentAdapter for the nested list,
	 * so the nested rows always match the current bean. The final position captured here is the
	 * outer index passed on to onStatusClick.
	 */
	public void bindHolder(VaccinationHolder holder, final int position) {
		JZBean bean = items.get(position);
		holder.monthText.setText(bean.vaccine_months);
		holder.vaccineList.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
		VaccineContentAdapter vaccineContentAdapter = new VaccineContentAdapter(context,bean.listVaccination);
		holder.vaccineList.setAdapter(vaccineContentAdapter);
		vaccineContentAdapter.setListener(new VaccineContentAdapter.OnVaccineListener() {
			@Override
			public void onStatusClick(int pos, DropChooseLayout dropLayout) {
				if (listener != null){
					listener.onStatusClick(position,pos,dropLayout);
				}
			}

			@Override
			public void onItemClick(ListVaccinationBean bean) {
				if (listener != null){
					listener.onVaccineClick(bean);
				}
			}
		});

	}

	@Override
	public VaccinationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent,viewType);
	}

	@Override
	public void onBindViewHolder(VaccinationHolder holder, int position) {
		bindHolder(holder,position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public class VaccinationHolder extends RecyclerView.ViewHolder {
		public TextView monthText;
		public RecyclerView vaccineList;

		public VaccinationHolder(View itemView) {
			super(itemView);
			monthText = itemView.findViewById(R.id.tv);
			vaccineList = itemView.findViewById(R.id.rv);
		}
	}

	public interface OnVaccinationListener {
		/**
		 * adapterPosition is the outer group index, and pos is the index inside that group's
		 * listVaccination. For example, (1, 2) means the third vaccine of the second group.
		 */
		void onStatusClick(int adapterPosition,int pos, DropChooseLayout dropLayout);

		void onVaccineClick(ListVaccinationBean bean);
	}

}
