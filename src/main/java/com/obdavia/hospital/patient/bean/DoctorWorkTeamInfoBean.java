/*
 * A work team with its id, name and leader id, plus its members as DoctorWorkTeamBean entries and
 * an int member count.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.ArrayList;

public class DoctorWorkTeamInfoBean extends BaseModel {
    public ArrayList<DoctorWorkTeamBean> teamMemeber;
    public String teamId;   //团队Id
    public String teamName;     //团队名称
    public String teamLeaderId;     //团队长Id
    public int teamMemeberCount;     //团队类型人数
}
