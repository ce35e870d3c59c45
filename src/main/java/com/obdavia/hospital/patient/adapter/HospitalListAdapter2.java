/*
 * Feeds an expandable list of hospitals grouped by area, with letter index rows mixed in among the
 * groups. Each ChooseHospitalBean is either an index row (isIndex, type 1) that shows its index
 * text and has no children, or an area group (type 2) whose hospitalList supplies the children.
 * getPositionForLetter maps a letter code to a group position to scroll to.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.ChooseHospitalBean;
import com.obdavia.hospital.patient.bean.Hospital;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package com.obdavia.hospital.patient.adapter
 */

public class HospitalListAdapter2 extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the list as given, or an empty list when null was passed.
     */
    private List<ChooseHospitalBean> groups;


    public HospitalListAdapter2(Context context,List<ChooseHospitalBean> groups){
        if (groups == null){
            groups = new ArrayList<>();
        }

        this.context = context;
        this.groups = groups;
        inflater = LayoutInflater.from(this.context);
    }


    /**
     * Compares the first character of each group's pinyin with the code and keeps the last match,
     * or -1 if none match. For example, pinyin starting with A, B, B and code 'B' give 2. Every
     * group needs a non-empty pinyin.
     */
    public int getPositionForLetter(int letterCode){
        int index = -1;
        for (int i=0;i<groups.size();i++){
            if (groups.get(i).pinyin.toCharArray()[0] == letterCode){
                index = i;
            }
        }
        return index;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Returns 1 for index rows and 2 for area groups; getGroupTypeCount returns 2 to cover
        // both.
        return groups.get(groupPosition).isIndex ? 1 : 2;
    }

    @Override
    public int getGroupTypeCount() {
        return 2;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Index rows report no children, so they never expand.
        if (getGroupType(groupPosition) == 2){
            return groups.get(groupPosition).hospitalList.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (getGroupType(groupPosition) == 2){
            return groups.get(groupPosition).areaName;
        }else {
            return groups.get(groupPosition).index;
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Index rows have no child object, so null is returned for them.
        return getGroupType(groupPosition) == 2 ? groups.get(groupPosition).hospitalList.get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ChooseHospitalBean groupBean = groups.get(groupPosition);
        switch (getGroupType(groupPosition)) {
            case 1:
                // A new view is inflated on every call, and convertView is never reused.
                convertView = inflater.inflate(R.layout.item_choose_hospital_index, parent, false);
                TextView tv_index = (TextView) convertView.findViewById(R.id.tv);
                tv_index.setText(groupBean.index);
                break;
            case 2:
                convertView = inflater.inflate(R.layout.item_choose_hospital_group, parent, false);
                TextView tv_office = (TextView) convertView.findViewById(R.id.tv);
                tv_office.setText(groupBean.areaName);
                // Only groups with hospitals change colour when expanded; empty groups keep the
                // colour set by the layout.
                if (groupBean.hospitalList.size() > 0) {
                    if (isExpanded) {
                        tv_office.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    } else {
                        tv_office.setTextColor(context.getResources().getColor(R.color.colorTitleText));
                    }
                }
                break;
        }
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // This is only reached for area groups, because index rows report zero children.
        Hospital hospitalBean = groups.get(groupPosition).hospitalList.get(childPosition);

        switch (getGroupType(groupPosition)) {
            case 2:
                convertView = inflater.inflate(R.layout.item_choose_hospital_child, parent, false);
                TextView tv_doc = (TextView) convertView.findViewById(R.id.tv);
                tv_doc.setText(hospitalBean.hospitalName);
                break;
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable, so the list can deliver child click events.
        return true;
    }
}
