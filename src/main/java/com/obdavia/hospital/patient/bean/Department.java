/*
 * Recursive department node whose list field holds child Department objects; the fields use boxed
 * types, so any of them may be null.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.ArrayList;

public class Department extends BaseModel {
    public ArrayList<Department> list;
    public Long id;
    public String name;
    public Integer parentId;
    public String image;
    public Integer isDisplay;

    public Integer departmentsId;
    public Integer hasChildren;//包含子级 1:是 0:否-1:叶子节点

    public Boolean isSelcted;

}
