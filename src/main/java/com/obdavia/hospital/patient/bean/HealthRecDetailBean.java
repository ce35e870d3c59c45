package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 *  "card": "card",//个人ID
    	"age": 1,//年龄
    	"gender": "gender",//性别
    	"education": "education",//教育程度
    	"nativePlace": "nativePlace",//籍贯
    	"creatTime": 1239347453,//修改时间
    	"name": "张三",//姓名
    	"relation": "relation",//关系
    	"isDoctorUpdate": "你",//是否医生修改,是Y
    	"updateBy": "",//更新人 如果是自己本人则为空
    	"allergy": "",//过敏物
    	"delFlag": "",//删除标志
    	"hearing": "听力,
    	"vision": "视力",
    	"vaccination": "接种疫苗",
    	"hospitalization": "住院原因",
    	"transfusion": "输血原因",
    	"trauma": "外伤原因",
    	"diseaseHistory": "传染病",
    	"surgery": "手术史",
    	"fertility": "生育情况",
    	"familyHistory": "家族病",
    	"dangerous": "危险源",
    	"foot": "足",
    	"mammaryGland": "乳腺",
    	"vulva": "外阴",
    	"vagina": "阴道",
    	"palace": "宫颈",
    	"urineAnalysis": "尿常规",
    	"dangerous1": "危险源",
    	"toilet": "厕所类型",
    	"kitchen": "厨房",
    	"fuelType": "厨房燃料",
    	"animalColumn": "禽畜栏",
    	"drinkingWater": "饮用水",
    	"smoking": "吸烟",
    	"drinking": "饮酒",
    	"exercise": "锻炼",
    	"age": 1,
    	"relation": "关系"
 */

public class HealthRecDetailBean extends BaseModel {
    /**
     * Every field is a String, age included, though the sample above shows age and creatTime as
     * numbers. Parse them before any arithmetic.
     */
    public String id;
    public String userId;
    public String userHealthRecordsId;
    public String card;//身份证
    public String tel;//电话
    public String age;//年龄
    public String gender;//性别
    public String nativePlace;//籍贯
    public String blood;//血型
    public String national;//民族
    public String marital;//婚姻状况
    public String education;//教育程度
    public String workUnits;//工作单位
    /**
     * Separate from updateTime. It is spelled creatTime, as in the sample above.
     */
    public String creatTime;//创建时间
    public String name;//姓名
    public String relation;//关系
    public String updateBy;//修改人
    public String updateTime;//修改时间
    public String delFlag;//删除类型
    public String createBy;//创建人
    /**
     * A String flag; the sample above uses Y to mean a doctor made the change.
     */
    public String isDoctorUpdate;//是否医生修改
    public String isDoctorView;//是否医生浏览
    public String sportFunc;//运动功能
    public String hearing;//听力
    public String vision;//视力
    public String ophthalmology;
    public String vaccination;//接种疫苗
    public String hospitalization;//住院
    public String transfusion;//输血史
    public String trauma;//外伤史
    public String diseaseHistory;//既往病史
    public String surgery;//手术史
    public String allergy;//过敏史
    public String usagedrug;
    public String fertility;//月经史、生育史
    public String familyHistory;//家族史
    public String dangerous;//危险源
    public String foot;//足
    public String mammaryGland;//乳腺
    public String vulva;//外阴


    public String vagina;//阴道
    /**
     * palace and cervical are separate fields despite sharing a label. Setting one leaves the
     * other null.
     */
    public String palace;//宫颈
    public String cervical;//宫颈
    public String urineAnalysis;//尿常规
    /**
     * Independent of dangerous; both are kept and neither overwrites the other.
     */
    public String dangerous1;//副危险源
    public String toilet;//厕所
    public String kitchen;//厨房
    public String fuelType;//燃料类型
    public String animalColumn;//禽畜栏
    public String drinkingWater;//饮用水
    public String environment;//环境
    public String smoking;//吸烟
    public String drinking;//饮酒
    public String exercise;//锻炼
    public String other;



}
