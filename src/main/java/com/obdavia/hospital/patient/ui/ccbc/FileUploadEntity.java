/*
 * Parameters of a file upload request; HttpXutils sends each non-null public field under its own
 * name.
 */
package com.obdavia.hospital.patient.ui.ccbc;

public class FileUploadEntity extends BaseReq {
    public String USERID;
    public String BRANCHID;
    public String TXCODE;
    public String File_Date;
    public String CCB_IBSVersion;
    public String ACTION;
    public String File_Nm;
}
