/*
 * Gathers the H5 service addresses used across the app, one field per service. Every nested type
 * has the same two strings, service_url and service_remark, so any entry is read the same way. The
 * separate types only decide which field each object may be assigned to. A field stays null until
 * it is assigned.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class H5UrlBean extends BaseModel {
    public RferralUrlBean referralUrl;  //": {转诊h5地址
    public AppRtcUrl appRtcUrl;   //": {音视频相关配置
    public UserHelpUrl userHelpUrl;//": {患者帮助
    public CommunityUrlBean communityUrl;//": {社区就诊人申请
    public SchoolUrlBean schoolUrl;//": {健康学校首页的URL
    public MangovUrlBean mangovUrl;//": {疾病管理的URL
    /**
     * Typed as RferralUrlBean, so it holds the same two strings as referralUrl.
     */
    public RferralUrlBean hospitalSetUrl;//": {综合设置
    public PartnerUrl partnerUrl;//": {就诊人健康
    /**
     * These four uncommented fields follow the same url-and-remark shape as the others.
     */
    public OnlineTrainUrl onlineTrainUrl;
    public RechargeUrl rechargeUrl;
    public MallUrl mallUrl;
    public MallMeiNianUrl mallMeiNianUrl;

    /**
     * The nested types are static and extend BaseModel, so each can be created and parsed without
     * an H5UrlBean instance.
     */
    public static class CommunityUrlBean extends BaseModel {
        public String service_url;
        public String service_remark;
    }

    public static class RferralUrlBean extends BaseModel {
        public String service_url;
        public String service_remark;
    }

    public static class UserHelpUrl extends BaseModel {
        public String service_url;
        public String service_remark;
    }

    public static class AppRtcUrl extends BaseModel {
        public String service_url;
        public String service_remark;
    }

    public static class MangovUrlBean extends BaseModel {
        public String service_url;
        public String service_remark;
    }

    public static class SchoolUrlBean extends BaseModel {
        public String service_url;
        public String service_remark;
    }

    public static class HospitalSetUrlBean extends BaseModel {
        public String service_url;
        public String service_remark;
    }

    public static class PartnerUrl extends BaseModel {
        public String service_url;
        public String service_remark;
    }

    public static class OnlineTrainUrl extends BaseModel {
        public String service_url;
        public String service_remark;
    }

    public static class MallUrl extends BaseModel {
        public String service_url;
        public String service_remark;
    }

    public static class MallMeiNianUrl extends BaseModel {
        public String service_url;
        public String service_remark;
    }

    public static class RechargeUrl extends BaseModel {
        public String service_url;
        public String service_remark;
    }
}
