package com.melvarex.im.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a group's members split into a doctor list and a user list.
 */
public class ImGroupMemberBean implements Serializable {
    public List<ImDoctorUserBean> doctorList;
    public List<ImDoctorUserBean> userList;
}
