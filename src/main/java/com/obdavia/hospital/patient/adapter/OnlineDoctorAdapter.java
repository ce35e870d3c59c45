/*
 * Shows a mixed list of online doctors in which section labels and doctor cards share one
 * RecyclerView. getItemViewType picks LABEL or DOCTOR from each item's isLable flag.
 * onCreateViewHolder inflates the matching layout into a LabelViewHolder or DoctorViewHolder, and
 * onBindViewHolder fills it. Doctor cards show name, title, department, avatar and a coloured
 * prefix before the skills text, plus a follow button. The follow button and the card body report
 * follow, unfollow or detail actions with the doctor and position to an optional
 * OnDoctorActionListener.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.OnLineDoctor;
import com.melvarex.base.utils.GlideUtils;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OnlineDoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;

    /**
     * The list is held as passed in, not copied.
     */
    private List<OnLineDoctor> mDatas;

    /**
     * View-type codes returned by getItemViewType and switched on when creating and binding
     * holders.
     */
    private static final int LABEL = 1;
    private static final int DOCTOR = 2;
    private OnDoctorActionListener mDoctorActionListener;

    public OnlineDoctorAdapter(Context context, List<OnLineDoctor> datas) {
        mContext = context;
        mDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnDoctorActionListener(OnDoctorActionListener doctorActionListener) {
        mDoctorActionListener = doctorActionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // Only LABEL and DOCTOR produce a holder; any other type returns null.
        switch (viewType) {
            case LABEL:
                view = mLayoutInflater.inflate(R.layout.item_online_lable, parent, false);
                holder = new LabelViewHolder(view);
                break;
            case DOCTOR:
                view = mLayoutInflater.inflate(R.layout.item_doctor_online, parent, false);
                holder = new DoctorViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OnLineDoctor doctor = mDatas.get(position);
        // The view type is recomputed from the item, so holder casts match the holder
        // onCreateViewHolder built for it.
        switch (getItemViewType(position)) {
            case LABEL:
                LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
                labelViewHolder.labelText.setText(doctor.lableName + "");
                break;
            case DOCTOR:
                final DoctorViewHolder viewHolder = (DoctorViewHolder) holder;
                // The follow state is captured at bind time, and the click below uses that
                // captured value to choose follow or unfollow.
                final String focusState = doctor.isUserFocus;
                String name = TextUtils.isEmpty(doctor.trueName) ? "未填写" : doctor.trueName;
                viewHolder.nameText.setText(name);
                String positionalTitle = TextUtils.isEmpty(doctor.positionaltitlesName) ? "未填写" : doctor.positionaltitlesName;
                viewHolder.positionText.setText(positionalTitle);
                String department = TextUtils.isEmpty(doctor.departmentsName) ? "未填写" : doctor.departmentsName;
                viewHolder.departmentText.setText(department);
                GlideUtils.show(mContext, viewHolder.avatar, doctor.thumbnailIcon, R.mipmap.head_portrait02);
                // Builds a spanned text whose prefix is drawn in the accent colour, followed by
                // the skills text in the default style.
                viewHolder.skilledText.setText(new SimplifySpanBuild("")
                        .append(new SpecialTextUnit("擅长:", mContext.getResources().getColor(R.color.colorAccent)))
                        .append(new SpecialTextUnit(doctor.skilled)).build());
                // Only "1" counts as followed; null or other values show the follow label.
                if (focusState != null && focusState.equals("1")) {
                    viewHolder.focusButton.setText("已关注");
                } else {
                    viewHolder.focusButton.setText("关注");
                }
                viewHolder.focusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks do nothing until a listener is registered.
                        if (mDoctorActionListener == null || doctor == null) return;
                        if (focusState != null && focusState.equals("1")) {
                            mDoctorActionListener.onUnfollow(doctor, position);
                        } else {
                            mDoctorActionListener.onFollow(doctor, position);
                        }
                    }
                });
                // A tap anywhere on the card body asks the listener to open the doctor's details.
                viewHolder.wrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDoctorActionListener == null || doctor == null) return;
                        mDoctorActionListener.onDetail(doctor, position);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        OnLineDoctor doctor = mDatas.get(position);
        if (doctor.isLable) {
            return LABEL;
        } else {
            return DOCTOR;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Holds the views of a section-header row.
     */
    public static class LabelViewHolder extends RecyclerView.ViewHolder {

        public TextView labelText;
        public ImageView icon;
        public ConstraintLayout labelLayout;

        public LabelViewHolder(View itemView) {
            super(itemView);
            labelText = itemView.findViewById(R.id.tv);
            icon = itemView.findViewById(R.id.iv);
            labelLayout = itemView.findViewById(R.id.cl);
        }
    }

    /**
     * Holds the views of a doctor card. The avatar and the label icon both use the same view id,
     * but in different layouts.
     */
    public static class DoctorViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatar;
        public TextView nameText;
        public TextView focusButton;
        public TextView positionText;
        public TextView departmentText;
        public TextView skilledText;
        public LinearLayout wrapper;

        public DoctorViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv);
            nameText = itemView.findViewById(R.id.tv_name);
            focusButton = itemView.findViewById(R.id.tv_focus);
            positionText = itemView.findViewById(R.id.tv_position);
            departmentText = itemView.findViewById(R.id.tv_department);
            skilledText = itemView.findViewById(R.id.tv_skilled);
            wrapper = itemView.findViewById(R.id.ll_wrapper);
        }
    }

    /**
     * Receives follow, unfollow and detail-open requests for a doctor; the adapter does not change
     * the follow state itself.
     */
    public interface OnDoctorActionListener {

        void onFollow(OnLineDoctor doctor, int position);

        void onUnfollow(OnLineDoctor doctor, int position);

        void onDetail(OnLineDoctor doctor, int position);
    }
}
