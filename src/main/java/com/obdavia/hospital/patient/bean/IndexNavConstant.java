/*
 * Defines int codes for named entries: 1 to 5 and 7 to 9, with 6 left unassigned.
 */
package com.obdavia.hospital.patient.bean;

/**
 * 说明 与服务器做交互
 */
public interface IndexNavConstant {

    int INDEX=1;
    int FIND=2;
    int YYQ=3;
    int ME=4;
    int MESSAGE=5;
    int GY=7;
    int SHOPPING=8;
    int CONVENIENCE=9;

}
