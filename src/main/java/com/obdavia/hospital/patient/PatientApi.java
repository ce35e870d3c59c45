/*
 * Declares, as a Retrofit service interface, the HTTP endpoints the patient app calls. Each
 * abstract method pairs a request shape with a reply type. The request is a GET with query
 * strings, a form-encoded POST with single fields or a field map, or a multipart upload. The reply
 * is always wrapped in ResponseModel and delivered through an RxJava Observable. Retrofit builds
 * the implementation at run time from the annotations, so the methods keep no state and share
 * none. Most paths are fixed and relative to the base URL. Methods that take an @Url argument let
 * the caller supply the whole address, so links chosen at run time can be fetched with the same
 * reply types.
 */
package com.obdavia.hospital.patient;

import com.obdavia.hospital.patient.bean.AlertBean;
import com.obdavia.hospital.patient.bean.AppSign;
import com.obdavia.hospital.patient.bean.AppSignRecord;
import com.obdavia.hospital.patient.bean.ApplyBean;
import com.obdavia.hospital.patient.bean.Area;
import com.obdavia.hospital.patient.bean.AskJoinBean;
import com.obdavia.hospital.patient.bean.Baby;
import com.obdavia.hospital.patient.bean.Banner;
import com.obdavia.hospital.patient.bean.BloodPressRecodBean;
import com.obdavia.hospital.patient.bean.BloodSugarActivityBean;
import com.obdavia.hospital.patient.bean.BloodSugarRecordBean;
import com.obdavia.hospital.patient.bean.BloodTotalBean;
import com.obdavia.hospital.patient.bean.Bullet;
import com.obdavia.hospital.patient.bean.CategoryBean;
import com.obdavia.hospital.patient.bean.CcbUrlBean;
import com.obdavia.hospital.patient.bean.ChinaAraeBean;
import com.obdavia.hospital.patient.bean.ChooseHospitalBean;
import com.obdavia.hospital.patient.bean.CommentWrapperBean;
import com.obdavia.hospital.patient.bean.ConfirmDocAdviceBean;
import com.obdavia.hospital.patient.bean.ConsultFormListBean;
import com.obdavia.hospital.patient.bean.Consultation;
import com.obdavia.hospital.patient.bean.ContentBean;
import com.obdavia.hospital.patient.bean.ContentUrlBean;
import com.obdavia.hospital.patient.bean.ConversationUserBean;
import com.obdavia.hospital.patient.bean.CreateEegOrderBean;
import com.obdavia.hospital.patient.bean.CreateOrderBean;
import com.obdavia.hospital.patient.bean.DXcoinBean;
import com.obdavia.hospital.patient.bean.Department;
import com.obdavia.hospital.patient.bean.DepartmentBean;
import com.obdavia.hospital.patient.bean.DeskBean;
import com.obdavia.hospital.patient.bean.DoctorBasicInfo;
import com.obdavia.hospital.patient.bean.DoctorDetail;
import com.obdavia.hospital.patient.bean.DoctorWorkTeamInfoBean;
import com.obdavia.hospital.patient.bean.Drug;
import com.obdavia.hospital.patient.bean.DrugEvaluate;
import com.obdavia.hospital.patient.bean.DrugInfo;
import com.obdavia.hospital.patient.bean.DrugReminderItemBean;
import com.obdavia.hospital.patient.bean.DrugType;
import com.obdavia.hospital.patient.bean.DxCoinDetailBean;
import com.obdavia.hospital.patient.bean.EduArticle;
import com.obdavia.hospital.patient.bean.EegOrderBean;
import com.obdavia.hospital.patient.bean.EegOrderDetailBean;
import com.obdavia.hospital.patient.bean.EegPriceBean;
import com.obdavia.hospital.patient.bean.EvaluateDoctorCountBean;
import com.obdavia.hospital.patient.bean.Expert;
import com.obdavia.hospital.patient.bean.ExpertDetail;
import com.obdavia.hospital.patient.bean.FamilyDocOrderBean;
import com.obdavia.hospital.patient.bean.FamilyDocQyBean;
import com.obdavia.hospital.patient.bean.FamilyDocServiceContentBean;
import com.obdavia.hospital.patient.bean.FamilyDoctorTeamBean;
import com.obdavia.hospital.patient.bean.FamilyTeamMemBean;
import com.obdavia.hospital.patient.bean.FamousClinic;
import com.obdavia.hospital.patient.bean.FamousDep;
import com.obdavia.hospital.patient.bean.FamousDepDetailBean;
import com.obdavia.hospital.patient.bean.FamousDoc;
import com.obdavia.hospital.patient.bean.FeedBack;
import com.obdavia.hospital.patient.bean.FeedBackDetail;
import com.obdavia.hospital.patient.bean.FocusCategoryBean;
import com.obdavia.hospital.patient.bean.FreeDiagnosisSettingBean;
import com.obdavia.hospital.patient.bean.FunctionBean;
import com.obdavia.hospital.patient.bean.GlanceBean;
import com.obdavia.hospital.patient.bean.GroupMemberBean;
import com.obdavia.hospital.patient.bean.GuideBean;
import com.obdavia.hospital.patient.bean.H5UrlBean;
import com.obdavia.hospital.patient.bean.HealthCheckBean;
import com.obdavia.hospital.patient.bean.HealthRecDetailBean;
import com.obdavia.hospital.patient.bean.HealthRecordBean;
import com.obdavia.hospital.patient.bean.HearlingCheckBean;
import com.obdavia.hospital.patient.bean.HeartRateHistory;
import com.obdavia.hospital.patient.bean.HomeCareBean;
import com.obdavia.hospital.patient.bean.HomeCareOrderBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.HospitalFloorDetail;
import com.obdavia.hospital.patient.bean.HospitalProfileBean;
import com.obdavia.hospital.patient.bean.HospitalUnionBean;
import com.obdavia.hospital.patient.bean.IndexNavBean;
import com.obdavia.hospital.patient.bean.IndexNoticeBean;
import com.obdavia.hospital.patient.bean.IndividuationBean;
import com.obdavia.hospital.patient.bean.Info;
import com.obdavia.hospital.patient.bean.InfoCategory;
import com.obdavia.hospital.patient.bean.InfusionIdbean;
import com.obdavia.hospital.patient.bean.InitGroupBean;
import com.obdavia.hospital.patient.bean.InjectionIdBean;
import com.obdavia.hospital.patient.bean.InviteMemberBean;
import com.obdavia.hospital.patient.bean.IsInitBean;
import com.obdavia.hospital.patient.bean.JZBean;
import com.obdavia.hospital.patient.bean.JhCreditCardBean;
import com.obdavia.hospital.patient.bean.KFisOnlineBean;
import com.obdavia.hospital.patient.bean.LastRecordInfoBean;
import com.obdavia.hospital.patient.bean.LayOutWidget;
import com.obdavia.hospital.patient.bean.LikeTypeBean;
import com.obdavia.hospital.patient.bean.LmjChargeProjectBean;
import com.obdavia.hospital.patient.bean.LmjDepartmentBean;
import com.obdavia.hospital.patient.bean.LmjDoctorBean;
import com.obdavia.hospital.patient.bean.LmjDrugBean;
import com.obdavia.hospital.patient.bean.LungCapacity;
import com.obdavia.hospital.patient.bean.MedicalRecBean;
import com.obdavia.hospital.patient.bean.Module1301070Bean;
import com.obdavia.hospital.patient.bean.Module1301080Bean;
import com.obdavia.hospital.patient.bean.MsgCountInfoBean;
import com.obdavia.hospital.patient.bean.MyDocBean;
import com.obdavia.hospital.patient.bean.MyDoctor;
import com.obdavia.hospital.patient.bean.MyFamilyBean;
import com.obdavia.hospital.patient.bean.MyInviteBean;
import com.obdavia.hospital.patient.bean.MyInviteInfoBean;
import com.obdavia.hospital.patient.bean.MyServiceBean;
import com.obdavia.hospital.patient.bean.NearbyHospitalBean;
import com.obdavia.hospital.patient.bean.NumBadgeBean;
import com.obdavia.hospital.patient.bean.OffLineReconsultTimeItemBean;
import com.obdavia.hospital.patient.bean.OfflineReconsultDetailTime;
import com.obdavia.hospital.patient.bean.OnLineDoctor;
import com.obdavia.hospital.patient.bean.OneBuyOrderBean;
import com.obdavia.hospital.patient.bean.OpinionIdBean;
import com.obdavia.hospital.patient.bean.OrderIdBean;
import com.obdavia.hospital.patient.bean.OrderNumBean;
import com.obdavia.hospital.patient.bean.OutLinkBean;
import com.obdavia.hospital.patient.bean.PatientDocumentUrlBean;
import com.obdavia.hospital.patient.bean.PayBean;
import com.obdavia.hospital.patient.bean.PayStateBean;
import com.obdavia.hospital.patient.bean.PedoMeterBean;
import com.obdavia.hospital.patient.bean.PhoneBean;
import com.obdavia.hospital.patient.bean.PlatFamilyBean;
import com.obdavia.hospital.patient.bean.Position;
import com.obdavia.hospital.patient.bean.RecomDoctor;
import com.obdavia.hospital.patient.bean.RecordIdBean;
import com.obdavia.hospital.patient.bean.RegisterKeyBean;
import com.obdavia.hospital.patient.bean.RemindIdbean;
import com.obdavia.hospital.patient.bean.ReservationBean;
import com.obdavia.hospital.patient.bean.ReservationInfoBean;
import com.obdavia.hospital.patient.bean.SecretaryBean;
import com.obdavia.hospital.patient.bean.ShareUrl;
import com.obdavia.hospital.patient.bean.ShiftConsultBean;
import com.obdavia.hospital.patient.bean.ShiftConsultDetailBean;
import com.obdavia.hospital.patient.bean.ShiftConsultHistoryBean;
import com.obdavia.hospital.patient.bean.ShiftHospitalBean;
import com.obdavia.hospital.patient.bean.SignForecast;
import com.obdavia.hospital.patient.bean.TcBean;
import com.obdavia.hospital.patient.bean.TcisCFBean;
import com.obdavia.hospital.patient.bean.ThirdBannerBean;
import com.obdavia.hospital.patient.bean.ToDoItem;
import com.obdavia.hospital.patient.bean.TokenBean;
import com.obdavia.hospital.patient.bean.TraggerBean;
import com.obdavia.hospital.patient.bean.TribeBean;
import com.obdavia.hospital.patient.bean.UnionDoctor;
import com.obdavia.hospital.patient.bean.UnionHospitalDetailBean;
import com.obdavia.hospital.patient.bean.UnionHospitalItemBean;
import com.obdavia.hospital.patient.bean.UploadPortraitBean;
import com.obdavia.hospital.patient.bean.UrlBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.UserHealthRecordsIdBean;
import com.obdavia.hospital.patient.bean.UserIdentifyBean;
import com.obdavia.hospital.patient.bean.VaccineDetailBean;
import com.obdavia.hospital.patient.bean.WLGhSuccessBean;
import com.obdavia.hospital.patient.bean.WLdepBean;
import com.obdavia.hospital.patient.bean.WLghBean;
import com.obdavia.hospital.patient.bean.WLghOrderBean;
import com.obdavia.hospital.patient.bean.WLghOrderDetailBean;
import com.obdavia.hospital.patient.bean.WlGhDocBean;
import com.obdavia.hospital.patient.bean.WorkRoomBean;
import com.obdavia.hospital.patient.bean.WorkRoomOrderBean;
import com.obdavia.hospital.patient.bean.YdCardBean;
import com.melvarex.base.bean.ImageUploadBean;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.upgrade.ApkUpdate;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Declaring the methods is enough: a Retrofit instance turns this interface into a working client.
 * Each returned Observable sends its request only when it is subscribed, so an Observable that is
 * never subscribed sends nothing, and one subscribed twice sends the request twice. Several
 * methods share a path and differ only in their arguments or reply type. user/userHealthRecords
 * serves list, detail, operate and save calls, told apart by the parameter value or by the map
 * supplied. doctorUser/opinionCollection backs five methods whose action depends wholly on the map
 * the caller builds, and nothing on the client side checks that map.
 */
public interface PatientApi {


    @FormUrlEncoded
    @POST("user/isOnline/v1")
    Observable<ResponseModel<List<KFisOnlineBean>>> checkOnlineStatus(
            @Field("listMobile") String accIds, @Field("userType") String tyoe);
    /**
     * 列出我们的孩子
     */
    @GET("babyVaccine/listMyBaby/v1")
    Observable<ResponseModel<ArrayList<Baby>>> listMyBabies(
            @Query("user_id") String user_id
    );

    /**
     * 药品评价列表查询
     */
    @FormUrlEncoded
    @POST("drugs/listDrugsEvaluate/v1")
    Observable<ResponseModel<List<DrugEvaluate>>> listDrugEvaluates(
            @FieldMap Map<String, Object> params);

    /**
     * 列出疫苗的接种本
     */
    @GET("babyVaccine/listVaccinationBook/v1")
    Observable<ResponseModel<ArrayList<JZBean>>> listVaccinationBooks(
            @Query("baby_id") String baby_id
    );

    /**
     * 立即预约免费诊断服务
     */
    @FormUrlEncoded
    @POST("freeDiagnosis/createFreeDiagnosisOrder/v1")
    Observable<ResponseModel<Void>> createFreeDiagnosisOrder(
            @Field("diagnosisSettingId") String diagnosisSettingId,
            @Field("userId") String userId);

    /**
     * 查询医学科普信息
     */
    @FormUrlEncoded
    @POST("doctorPageInfo/listEducationArticle/v1")
    Observable<ResponseModel<List<EduArticle>>> listEducationArticles(
            @FieldMap Map<String, Object> params);

    /**
     * 查询已预约的疫苗地址
     */
    @GET("babyVaccine/listMyReservation/v1")
    Observable<ResponseModel<ArrayList<ReservationBean>>> listMyReservations(
            @Query("user_id") String user_id);

    /**
     * 列出科室的普通挂号
     */
    @GET("wHIS/listDoctor")
    Observable<ResponseModel<WlGhDocBean>> listHospitalDoctors(
            @Query("hospitalId") String hospitalId,
            @Query("depId") String depId);

    /**
     * 医生基础信息
     */
    @FormUrlEncoded
    @POST("doctorPageInfo/getDoctorBasicInfo/v1")
    Observable<ResponseModel<DoctorBasicInfo>> getDoctorBasicInfo(
            @FieldMap Map<String, Object> params);

    /**
     * 删除预约
     */
    @FormUrlEncoded
    @POST("babyVaccine/delReservation/v1")
    Observable<ResponseModel<Void>> deleteReservation(
            @Field("reservation_id") String reservation_id);

    /**
     * 我的挂号详情
     */
    @GET("wHIS/myTreatOrderInfo")
    Observable<ResponseModel<WLghOrderDetailBean>> getMyTreatOrderInfo(
            @Query("hospitalId") String hospitalId,
            @Query("treatId") String treatId);

    /**
     * 布局获取接口
     */
    @FormUrlEncoded
    @POST("dynamicForm/getLayOutWidget/v1")
    Observable<ResponseModel<LayOutWidget>> getLayOutWidget(
            @FieldMap Map<String, Object> params);

    /**
     * 删除孩子
     */
    @FormUrlEncoded
    @POST("babyVaccine/delBaby/v1")
    Observable<ResponseModel<Void>> deleteBaby(
            @Field("baby_id") String baby_id
    );

    /**
     * 医学科普信息分享
     */
    @FormUrlEncoded
    @POST("doctorPageInfo/getArticleByArticleids/v1")
    Observable<ResponseModel<ShareUrl>> getArticlesByIds(
            @FieldMap Map<String, Object> params);

    /**
     * 查询预约详情
     */
    @FormUrlEncoded
    @POST("babyVaccine/getReservationInfo/v1")
    Observable<ResponseModel<ReservationInfoBean>> getReservationInfo(
            @Field("reservation_id") String reservation_id);

    /**
     * 增加点击次数
     */
    @FormUrlEncoded
    @POST("doctorUser/addOnclickCount/v1")
    Observable<ResponseModel<Void>> addOnclickCount(
            @FieldMap Map<String, Object> params);
    @GET
    Observable<ResponseModel<List<ThirdBannerBean>>> loadThirdBanners(@Url String url);

    /**
     * 查询联盟医院医生信息列表
     */
    @GET("hospitalUnion/listDoctorByHospitalUnion/v1")
    Observable<ResponseModel<List<UnionDoctor>>> listUnionDoctors(
            @QueryMap Map<String, Object> params);
    /**
     * Uses the same caller-supplied-address pattern as loadThirdBanners, with Module1301070Bean as
     * the list element, so the reply shape is fixed entirely by that bean type. Because the
     * address only arrives at run time, the compiler cannot check it. A string that cannot be
     * turned into a request address fails when the request runs, and that failure reaches the
     * subscriber through the Observable's error path. Each subscription issues a fresh GET, so
     * subscribing again repeats the request instead of reusing an earlier reply.
     */
    @GET
    Observable<ResponseModel<List<Module1301070Bean>>> loadModule1301070(@Url String url);

    /**
     * 新增患者心率
     */
    @FormUrlEncoded
    @POST("chronicDisease/createHeartRate/v1")
    Observable<ResponseModel<Void>> createHeartRate(
            @FieldMap Map<String, Object> params);

    /**
     * Differs from loadModule1301070 only in its element type, Module1301080Bean. Both methods
     * take nothing but a String address, so the compiler will not catch one module's address being
     * passed to the other method. In that case the body is converted into the wrong bean type,
     * which either fails with an error or yields objects whose fields were never filled. No header
     * and no query parameters are added, so the url must be complete as given.
     */
    @GET
    Observable<ResponseModel<List<Module1301080Bean>>> loadModule1301080(@Url String url);

    /**
     * 查询患者当天心率历史记录
     */
    @FormUrlEncoded
    @POST("chronicDisease/listHeartRateForAllDay/v1")
    Observable<ResponseModel<List<HeartRateHistory>>> listHeartRateForAllDay(
            @FieldMap Map<String, Object> params);

    /**
     * Unlike the neighbouring address-driven loaders, this one expects a single YdCardBean inside
     * ResponseModel rather than a list. If the server answers this address with a JSON array, or
     * with a shape that does not match the bean, conversion fails and the Observable reports an
     * error instead of emitting. No hospital or user identifier is added here, so any such value
     * must already be part of the url passed in.
     */
    @GET
    Observable<ResponseModel<YdCardBean>> loadYdCard(@Url String url);

    /**
     * 删除患者心率
     */
    @FormUrlEncoded
    @POST("chronicDisease/delHeartRate/v1")
    Observable<ResponseModel<Void>> deleteHeartRate(
            @FieldMap Map<String, Object> params);

    /**
     * 查询消息中心未读条数
     */
    @FormUrlEncoded
    @POST("menuBadge/msgCountInfo/v1")
    Observable<ResponseModel<MsgCountInfoBean>> getMsgCountInfo(
            @Field("userOrDoctorId") String userId);

    /**
     * 查询患者最后一条心率
     */
    @FormUrlEncoded
    @POST("chronicDisease/listLastHeartRate/v1")
    Observable<ResponseModel<List<HeartRateHistory>>> listLastHeartRates(
            @FieldMap Map<String, Object> params);
    @GET
    @Headers("duration:6")
    Observable<ResponseModel<List<RecomDoctor>>> loadRecomDoctors(@Url String url);

    /**
     * 新增患者听力信息
     */
    @FormUrlEncoded
    @POST("chronicDisease/createHearing/v1")
    Observable<ResponseModel<Void>> createHearing(
            @FieldMap Map<String, Object> params);
    @GET
    @Headers("duration:6")
    Observable<ResponseModel<List<OutLinkBean>>> loadOutLinks(
            @Url String url);

    /**
     * 新增患者肺活量
     */
    @FormUrlEncoded
    @POST("chronicDisease/createLungCapacity/v1")
    Observable<ResponseModel<Void>> createLungCapacity(
            @FieldMap Map<String, Object> params);

    /**
     * 查询联盟医院医院列表
     */
    @GET("hospitalUnion/listHospitalByUnionId/v1")
    Observable<ResponseModel<List<UnionHospitalItemBean>>> listHospitalByUnionId(@Query
                                                                                         ("unionId")
                                                                                         String hospitalUnionId);

    /**
     * 查询患者最后一次肺活量
     */
    @FormUrlEncoded
    @POST("chronicDisease/listLastLungCapacity/v1")
    Observable<ResponseModel<List<LungCapacity>>> listLastLungCapacity(
            @FieldMap Map<String, Object> params);

    /**
     * 查询联盟医院详情信息
     */
    @GET("hospitalUnion/getHospitalInfo/v1")
    Observable<ResponseModel<UnionHospitalDetailBean>> getUnionHospitalInfo(@Query("hospitalId") String hospitalId);

    /**
     * 查询患者当天肺活量历史记录
     */
    @FormUrlEncoded
    @POST("chronicDisease/listLungCapacityForAllDay/v1")
    Observable<ResponseModel<List<LungCapacity>>> listLungCapacityForAllDay(
            @FieldMap Map<String, Object> params);

    /**
     * 获取最后一条具体记录信息
     */
    @FormUrlEncoded
    @POST("chronicDisease/getLastRecordInfo/v1")
    Observable<ResponseModel<LastRecordInfoBean>> getLastRecordInfo(@Field
                                                                            ("userId") String userId);

    /**
     * 删除肺活量
     */
    @FormUrlEncoded
    @POST("chronicDisease/delLungCapacity/v1")
    Observable<ResponseModel<Void>> deleteLungCapacity(
            @FieldMap Map<String, Object> params);

    /**
     * 查询当天血糖记录
     */
    @GET("chronicDisease/listTodayBloodsugarRecord/v1")
    Observable<ResponseModel<BloodSugarActivityBean>> listTodayBloodSugarRecord(@Query("userId") String userId);

    /**
     * 创建预约
     */
    @FormUrlEncoded
    @POST("linMujia/main/createReserve/v1")
    Observable<ResponseModel<Void>> createClinicReserve(
            @FieldMap Map<String, Object> params);

    /**
     * 删除听力
     */
    @FormUrlEncoded
    @POST("chronicDisease/delHearing/v1")
    Observable<ResponseModel<Void>> deleteHearing(
            @Field("hearingId") String hearingId);

    /**
     * 添加家庭成员
     */
    @FormUrlEncoded
    @POST("family/addFamilyMember/v1")
    Observable<ResponseModel<Void>> addFamilyMember(
            @FieldMap Map<String, Object> params);

    /**
     * 获取科室关联的医生列表
     */
    @FormUrlEncoded
    @POST("linMujia/main/listDocotorByDept/v1")
    Observable<ResponseModel<List<LmjDoctorBean>>> listDoctorsByDept(
            @Field("deptId") String deptId);

    /**
     * 查询申请的申请信息
     */
    @FormUrlEncoded
    @POST("family/listCheckForApply/v1")
    Observable<ResponseModel<List<AskJoinBean>>> listCheckForApply(
            @FieldMap Map<String, Object> params);

    /**
     * 名医-名医列表
     */
    @GET
    @Headers("duration:6")
    Observable<ResponseModel<List<FamousDoc>>> loadFamousDoctors(@Url String url);

    /**
     * 查询在线医生列表
     */
    @FormUrlEncoded
    @POST("doctorUser/listDoctor/v1")
    Observable<ResponseModel<List<OnLineDoctor>>> listOnlineDoctors(@FieldMap Map<String,Object> params);

    /**
     * 名医-名科
     */
    @GET
    @Headers("duration:6")
    Observable<ResponseModel<List<FamousDep>>> loadFamousDeps(@Url String url);

    /**
     * 申请医院
     */
    @FormUrlEncoded
    @POST("doctorUser/hospitalApply/v1")
    Observable<ResponseModel<Void>> applyHospital(@FieldMap Map<String,Object> params);

    /**
     * 名医-名门诊
     */
    @GET
    @Headers("duration:6")
    Observable<ResponseModel<List<FamousClinic>>> loadFamousClinics(@Url String url);

    /**
     * 签到得积分
     */
    @FormUrlEncoded
    @POST("appSign/addAppSign/v1")
    Observable<ResponseModel<AppSign>> addAppSign(@FieldMap Map<String,Object> params);

    /**
     * 加载快讯
     */
    @GET
    @Headers("duration:6")
    Observable<ResponseModel<List<Bullet>>> loadBullets(@Url String url);

    /**
     * 查询签到记录
     */
    @FormUrlEncoded
    @POST("appSign/listMyAppSign/v1")
    Observable<ResponseModel<AppSignRecord>> listMyAppSign(@FieldMap Map<String,Object> params);

    /**
     * 名医-名科查询科室详细信息
     */
    @GET("doctor/getHopitalInfoById/v1")
    @Headers("duration:60")
    Observable<ResponseModel<FamousDepDetailBean>> getHospitalInfoById(@Query("hospitalId") String hospitalId);

    /**
     * 查询待办事项列表
     */
    @FormUrlEncoded
    @POST("doctorUser/listToDoItem/v1")
    Observable<ResponseModel<List<ToDoItem>>> listToDoItems(@FieldMap Map<String,Object> params);

    /**
      查询我的家庭列表
     */
    @FormUrlEncoded
    @POST("family/listMyFamily/v1")
    Observable<ResponseModel<List<MyFamilyBean>>> listMyFamily(@Field("userId") String userId);

    /**
     * 完成待办事项
     */
    @FormUrlEncoded
    @POST("doctorUser/finishToDoItem/v1")
    Observable<ResponseModel<Void>> finishToDoItem(@FieldMap Map<String,Object> params);

    /**
     * 查询邀请成员的信息
     */
    @FormUrlEncoded
    @POST("family/getUserInfoByMobile/v1")
    Observable<ResponseModel<InviteMemberBean>> getUserInfoByMobile(@Field("mobile") String phone);

    /**
     * 保存工作室医生自我实名认证信息
     */
    @FormUrlEncoded
    @POST("furong/familyDoctor/saveUserAuthenticationInfo/v1")
    Observable<ResponseModel<RecordIdBean>> saveUserAuthenticationInfo(@FieldMap Map<String,Object> params);

    /**
     * 查询地区
     */
    @GET("yczlData/areaProfile/v1")
    Observable<ResponseModel<List<Area>>> listAreaProfiles();

    /**
     * 查询联盟医院列表
     */
    @GET("hospitalUnion/listHospitalUnion/v1")
    Observable<ResponseModel<List<HospitalUnionBean>>> listHospitalUnions(@Query("page") int page, @Query("pSize") int pageSize);

    /**
     * 查询患者最近的听力记录
     */
    @FormUrlEncoded
    @POST("chronicDisease/listLastHearing/v1")
    Observable<ResponseModel<List<HearlingCheckBean>>> listLastHearing(@Field("size") int size, @Field("userOrDoctorId") String userId);

    /**
     * 确认在线支付结果
     */
    @FormUrlEncoded
    @POST("doctorUser/confirmPay")
    Observable<ResponseModel<Void>> confirmPay(@Field("projectType") int projectType,
                                               @Field("orderNumber") String orderNumber,
                                               @Field("orderSum") String orderSum,
                                               @Field("payType") int payType);

    /**
     * 创建图文或电话订单
     */
    @FormUrlEncoded
    @POST("doctorUser/creatOrder")
    Observable<ResponseModel<CreateOrderBean>> createOrder(@Field("projectType") int projectType,
                                                           @Field("userId") String userId,
                                                           @Field("hospitalId") String hospitalId,
                                                           @Field("doctorId") String doctorId);

    /**
     * 查询患者当天听力历史记录
     */
    @FormUrlEncoded
    @POST("chronicDisease/listHearingForAllDay/v1")
    Observable<ResponseModel<List<HearlingCheckBean>>> listHearingForAllDay(@Field("dayTime")
                                                                            long dayTime,
                                                                            @Field("userOrDoctorId")
                                                                            String userId);

    /**
     * Android 版本查询
     */
    @GET("doctorUser/versionControl")
    Observable<ResponseModel<ApkUpdate>> getApkVersion(@Query("name") String name);

    /**
     * 查询某个患者的健康档案
     */
    @GET("user/userHealthRecords")
    Observable<ResponseModel<List<HealthRecordBean>>> listUserHealthRecords
    (@Query("userId") String userId, @Query("parameter") int parameter);

    /**
     * 查询我的家庭医生
     */
    @FormUrlEncoded
    @POST("familyDoctor/listFamilyUserOrder/v1")
    Observable<ResponseModel<List<FamilyDocQyBean>>> listFamilyUserOrder(@Field("userId") String userId, @Field("page") int page, @Field("pSize") int pSize);

    /**
     * 查询科普文章列表
     */
    @FormUrlEncoded
    @POST("doctorUser/listArticle/v1")
    Observable<ResponseModel<List<Info>>> listArticles(@Field("categoryId") String categoryId,
                                                       @Field("pageNum") int pageNum,
                                                       @Field("pageSize") int pageSize,
                                                       @Field("userOrDoctorId") String userOrDoctorId);

    /**
     * 查看某个人的某个健康档
     */
    @FormUrlEncoded
    @POST("user/userHealthRecords")
    Observable<ResponseModel<HealthRecDetailBean>> getUserHealthRecordDetail(@Field("userId") String userId,
                                                                             @Field("parameter") int paramter,
                                                                             @Field("userHealthRecordsId") String userHealthRecordId);

    /**
     * 查询某家医院 OP门诊一览
     */
    @GET("user/hospitalOutpatient")
    Observable<ResponseModel<List<GlanceBean>>> listHospitalOutpatient(@Query("hospitalId") String hospitalId,
                                                                             @Query("creatTime") String creatTime);


    /**
     * 登录/注册
     */
    @FormUrlEncoded
    @POST("register/login")
    Observable<ResponseModel<TokenBean>> login(@Field("mobile") String mobile,
                                               @Field("password") String password,
                                               @Field("type") int type);

    /**
     * 我的团队
     */
    @GET("familyDoctor/listFamilyDoctorTeam/v1")
    Observable<ResponseModel<List<FamilyDoctorTeamBean>>> listFamilyDoctorTeam(@Query("hospitalId") String hospitalId, @Query("userId") String userId, @Query("p") int page, @Query("pSize") int pSize);

    /**
     * 查询医生线下出诊时间
     */
    @GET("againCure/listDoctorOfflineCureSchedule/v1")
    @Headers("duration:1")
    Observable<ResponseModel<List<OfflineReconsultDetailTime>>> listDoctorOfflineCureSchedule(@Query("doctorId") String doctorId,
                                                                                              @Query("userId") String userId,
                                                                                              @Query("dayTime") long dayTime);

    /**
     * 修改用户当日的步数
     */
    @FormUrlEncoded
    @POST("analyzeStep/updateStepData/v1")
    Observable<ResponseModel<Void>> updateStepData(@Field("userOrDoctorId") String userOrDoctorId,
                                                   @Field("userType") String userType,
                                                   @Field("analyzeDate") long analyzeDate,
                                                   @Field("stepCount") int stepCount);

    /**
     * 校验手机验证码
     */
    @FormUrlEncoded
    @POST("register/verification/v2")
    Observable<ResponseModel<Void>> verifyRegisterCode(@Field("mobile") String mobile,
                                                       @Field("identifying") String identifying,
                                                       @Field("encrypted") String encrypted);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("doctorUser/passwordInfo")
    Observable<ResponseModel<Void>> resetPassword(@Field("mobile") String mobile,
                                                  @Field("password") String password,
                                                  @Field("VerificationCode") String code,
                                                  @Field("type") int type);

    /**
     * 预约挂号
     */
    @FormUrlEncoded
    @POST("user/hangNumber")
    Observable<ResponseModel<Void>> createHangNumber(@Field("userId") String userId,
                                                     @Field("hospitalId") String hospitalId,
                                                     @Field("name") String name,
                                                     @Field("age") int age,
                                                     @Field("gender") int gender,
                                                     @Field("mobile") String mobile,
                                                     @Field("departmentsId") String departmentsId);
    /**
     * 根据医院id 列出菜单
     */
    @GET("doctor/getListMenu/v1")
    Observable<ResponseModel<List<FunctionBean>>> listHomeMenus(
            @Query("hospitalId") String hospitalId,
            @Query("userOrDoctorId") String userOrDoctorId,
            @Query("menuParentId") String menuParentId,
            @Query("queryType") int queryType,
            @Query("isMainMenu") boolean isMainMenu,
            @Query("showType") int showType);

    /**
     * 家庭成员邀请通过(扫描二维码成为家庭成员)
     */
    @GET
    Observable<ResponseModel<Void>> joinFamilyByInvite(@Url String url,
                                                       @Query("userId") String userId,
                                                       @Query("inviteCode") String inviteCode,
                                                       @Query("recordKey") String registerKey);

    /**
     * 根据Url 实现动态菜单
     */
    @GET
    @Headers("duration:6")
    Observable<ResponseModel<List<FunctionBean>>> listMenuByUrl(@Url String url,
                                                                @Query("hospitalId") String hospitalId,
                                                                @Query("userOrDoctorId") String userOrDoctorId,
                                                                @Query("menuParentId") String menuParentId,
                                                                @Query("queryType") int queryType,
                                                                @Query("isMainMenu") boolean isMainMenu);

    /**
     * 创建脑电订单
     */
    @FormUrlEncoded
    @POST("ehReport/createEhReportOrder/v1")
    Observable<ResponseModel<CreateEegOrderBean>> createEhReportOrder(@Field("hospitalId") String hospitalId,
                                                                      @Field("userId") String userId,
                                                                      @Field("userName") String userName,
                                                                      @Field("sex") String sex,
                                                                      @Field("birthDate") String birthDate);


    /**
     * 根据url 创建群聊
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseModel<InitGroupBean>> initGroupByUrl(@Url String url,
                                                            @Field("imUserIds") String imUserIds,
                                                            @Field("createrId") String createrId,
                                                            @Field("groupName") String groupName,
                                                            @Field("groupImageId") String groupImageId,
                                                            @Field("groupType") String groupType);

    /**
     * 注册用户
     */
    @FormUrlEncoded
    @POST("register/userRegister")
    Observable<ResponseModel<Void>> registerUser(@Field("mobile") String mobile,
                                                 @Field("password") String password,
                                                 @Field("VerificationCode") String code,
                                                 @Field("inviteCode") String inviteCode,
                                                 @Field("deviceId") String deviceId,
                                                 @Field("registerKey") String registerKey,
                                                 @Field("recordKey") String registerRecord);

    /**
     * 支付第一步请求后获取支付方式--获取请求参数
     */
    @FormUrlEncoded
    @POST("pay/payWay")
    Observable<ResponseModel<PayBean>> payWay(@Field("orderNumber") String orderNumber,
                                              @Field("payUserId") String payerId,
                                              @Field("payType") String payType,
                                              @Field("bankPay") String bankPayId,
                                              @Field("payProject") String payProject,
                                              @Field("orderSum") String orderSum,
                                              @Field("remark") String remark,
                                              @Field("hospitalId") String hospitalId);

    /**
     * 医院切换
     */
    @GET("doctorUser/changeHospital/v1")
    Observable<ResponseModel<List<FunctionBean>>> changeHospital(@Query("userId") String userOrDoctorId,
                                                                 @Query("imUserId") String imUserId,
                                                                 @Query("hospitalId") String hospitalId,
                                                                 @Query("isShowHomeMenu") boolean isShowHomeMenu);

    /**
     * 医院简介信息
     */
    @GET
    Observable<ResponseModel<HospitalProfileBean>> getHospitalProfileByUrl(@Url String url,
                                                                           @Query("hospitalId") String hospitalId,
                                                                           @Query("isSimple") boolean isSimple);

    /**
     * 表单提交
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseModel<Void>> postFormByUrl(@Url String url,
                                                  @FieldMap Map<String, Object> params);

    /**
     * 上传头像
     */
    @Multipart
    @POST("doctorUser/doctorUserIcon")
    Observable<ResponseModel<UploadPortraitBean>> uploadDoctorIcon(@Query("userId") String userId,
                                                                   @Part MultipartBody.Part part);

    /**
     * 医院简介信息
     */
    @GET("doctorUser/getHospitalBasicInfo/v1")
    Observable<ResponseModel<HospitalProfileBean>> getHospitalBasicInfo(
            @Query("hospitalId") String hospitalId,
            @Query("isSimple") boolean isSimple);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("doctorUser/updatePassword")
    Observable<ResponseModel<Void>> updatePassword(@FieldMap HashMap<String, Object> params);

    /**
     * 查询在线专家
     */
    @FormUrlEncoded
    @POST("yczlData/listYCZLDoctor/v1")
    Observable<ResponseModel<ArrayList<Expert>>> listExperts(@FieldMap Map<String, Object> params);

    /**
     * 上传
     */
    @Multipart
    @POST("image/upload")
    Observable<ResponseModel<List<ImageUploadBean>>> uploadImages(@QueryMap Map<String, Object> userId,
                                                                  @PartMap Map<String, RequestBody> files);

    /**
     * 查询附近医院
     */
    @FormUrlEncoded
    @POST("doctor/listHospitalLocation/v1")
    Observable<ResponseModel<NearbyHospitalBean>> listNearbyHospitals(@Field("isShowMgrInfo")
                                                                      boolean isShowMgrInfo,
                                                                      @Field("longitude")
                                                                      String longitude,
                                                                      @Field("latitude")
                                                                      String latitude,
                                                                      @Field("page")
                                                                      int page,
                                                                      @Field("pSize")
                                                                      int pageSize);

    /**
     * 确认免费诊断订单
     */
    @FormUrlEncoded
    @POST("freeDiagnosis/confirmFreeDiagnosisOrder/v1")
    Observable<ResponseModel<Void>> confirmFreeDiagnosisOrder(@Field("orderId") String orderId);

    /**
     * 查询脑电解读费用
     */
    @GET("ehReport/getEhReportCost/v1")
    Observable<ResponseModel<EegPriceBean>> getEhReportCost(@Query("hospitalId") String hospitalId);

    /**
     * 查询脑电解读订单详情
     */
    @GET("ehReport/ehReportOrderInfo/v1")
    Observable<ResponseModel<EegOrderDetailBean>> getEhReportOrderInfo(@Query("ehReportOrderId") String ehReportOrderId);

    /**
     * 查询我的家庭医生列表
     */
    @GET("user/listMyFamilyDoctor/v1")
    Observable<ResponseModel<List<OnLineDoctor>>> listMyFamilyDoctors(@Query("userId") String userId);

    /**
     * 查询转诊详情
     */
    @GET("doctorTransfer/getDoctorTransferInfo/v1")
    Observable<ResponseModel<ShiftConsultDetailBean>> getDoctorTransferInfo(@Query("transferId") String transferId);

    /**
     * 查询挂号科室
     */
    @GET("wHIS/listMainDep")
    Observable<ResponseModel<List<WLdepBean>>> listMainDeps(@Query("hospitalId") String hospitalId);

    /**
     * 删除家庭成员
     */
    @FormUrlEncoded
    @POST("family/delFamilyMember/v1")
    Observable<ResponseModel<Void>> deleteFamilyMember(@Field("familyMemberId") String familyMemberId);

    /**
     * 创建家庭医生订单
     */
    @FormUrlEncoded
    @POST("furong/familyDoctor/createFamilyDoctorOrder/v1")
    Observable<ResponseModel<OrderIdBean>> createFurongFamilyDoctorOrder(@FieldMap Map<String, Object> params);

    /**
     * 删除家庭
     */
    @FormUrlEncoded
    @POST("family/delFamily/v1")
    Observable<ResponseModel<Void>> deleteFamily(@Field("familyId") String familyId);

    /**
     * 创建线下复诊订单
     */
    @FormUrlEncoded
    @POST("againCure/createOfflineCureOrder/v1")
    Observable<ResponseModel<OrderNumBean>> createOfflineCureOrder(@FieldMap Map<String, Object> params);

    /**
     * 根据会话ID查询用户或医生信息
     */
    @FormUrlEncoded
    @POST("doctorUser/getUserOrDoctorInfoByImUserId/v1")
    Observable<ResponseModel<ConversationUserBean>> getUserOrDoctorInfoByImUserId(@Field("imUserId") String imUserId);

    /**
     * 创建医嘱
     */
    @FormUrlEncoded
    @POST("againCure/createDoctorAdvice/v1")
    Observable<ResponseModel<ShiftConsultBean>> createDoctorAdvice(@FieldMap Map<String, Object> params);

    /**
     * 取消网点申请
     */
    @FormUrlEncoded
    @POST("doctorUser/cancelOutletsApply/v1")
    Observable<ResponseModel<Void>> cancelOutletsApply(@Field("id") String id);

    /**
     * 确认医嘱信息
     */
    @FormUrlEncoded
    @POST("againCure/confirmDoctorAdviceInfo/v1")
    Observable<ResponseModel<ConfirmDocAdviceBean>> confirmDoctorAdviceInfo(@FieldMap Map<String, Object> params);

    /**
     * 查询我的积分
     */
    @FormUrlEncoded
    @POST("appSign/getMyDXcion/v1")
    Observable<ResponseModel<DXcoinBean>> getMyDxCoin(@Field("userOrDoctorId") String userOrDoctorId);

    /**
     * 修改用户基本信息
     */
    @FormUrlEncoded
    @POST("user/updateUserBascInfo/v1")
    Observable<ResponseModel<Void>> updateUserBasicInfo(@FieldMap Map<String, Object> params);

    /**
     * 签到预告
     */
    @FormUrlEncoded
    @POST("appSign/appSignForecast/v1")
    Observable<ResponseModel<SignForecast>> getAppSignForecast(@Field("userOrDoctorId") String userOrDoctorId);

    /**
     * 评价医生
     */
    @FormUrlEncoded
    @POST("evaluate/addEvaluateForDoctor/v1")
    Observable<ResponseModel<Void>> addEvaluateForDoctor(@FieldMap Map<String, Object> params);

    /**
     * 查询患者文档地址
     */
    @FormUrlEncoded
    @POST("patientManager/getPatientDocumentUrl/v1")
    Observable<ResponseModel<PatientDocumentUrlBean>> getPatientDocumentUrl(@Field("patientDocumentId") String patientDocumentId);

    /**
     * 评价医院
     */
    @FormUrlEncoded
    @POST("evaluate/addEvaluateForHospital/v1")
    Observable<ResponseModel<Void>> addEvaluateForHospital(@FieldMap Map<String, Object> params);

    /**
     * 删除家庭医生订单
     */
    @FormUrlEncoded
    @POST("furong/familyDoctor/delFamilyOrder/v1")
    Observable<ResponseModel<Void>> deleteFurongFamilyOrder(@Field("orderId") String orderId);

    /**
     * 新增转诊
     */
    @FormUrlEncoded
    @POST("doctorTransfer/addDoctorTransfer/v1")
    Observable<ResponseModel<Void>> addDoctorTransfer(@FieldMap Map<String, String> params);

    /**
     * 查询医生团队信息
     */
    @GET("furong/familyDoctor/listFamilyDoctorMember/v1")
    Observable<ResponseModel<List<FamilyTeamMemBean>>> listFurongFamilyDoctorMembers(@Query("teamId") String teamId);

    /**
     * 查询实名认证信息
     */
    @FormUrlEncoded
    @POST("furong/familyDoctor/getUserSelfAuthenticationInfo/v1")
    Observable<ResponseModel<UserIdentifyBean>> getFurongUserSelfAuthenticationInfo(@Field("userId") String userId);

    /**
     * 查看他人家庭身份认证
     */
    @GET("furong/familyDoctor/getUserFamilyAuthenticationInfo/v1")
    Observable<ResponseModel<UserIdentifyBean>> getFurongUserFamilyAuthenticationInfo(@Query("recordId") String recordId);

    /**
     * 查询团队服务包
     */
    @GET("furong/familyDoctor/listTeamPackage/v1")
    Observable<ResponseModel<FamilyDocServiceContentBean>> listFurongTeamPackage(@Query("teamId") String teamId);

    /**
     * 查询家庭医生协议
     */
    @GET("furong/familyDoctor/getFamilyDoctorProtocol/v1")
    Observable<ResponseModel<ContentBean>> getFurongFamilyDoctorProtocol(@Query("hospitalId") String hospitalId);

    /**
     * 查询家庭医生订单详情
     */
    @FormUrlEncoded
    @POST("furong/familyDoctor/getFamilyUserOrderInfo/v1")
    Observable<ResponseModel<FamilyDocOrderBean>> getFurongFamilyUserOrderInfo(@Field("orderId") String orderId);

    /**
     * 查询重点人群分类
     */
    @FormUrlEncoded
    @POST("furong/familyDoctor/listFocusCategory/v1")
    Observable<ResponseModel<List<FocusCategoryBean>>> listFocusCategories(@Field("hospitalId") String hospitalId);

    /**
     * 查询我的自定义菜单
     */
    @GET("customMenu/listMyCustomMenu/v1")
    Observable<ResponseModel<List<DeskBean>>> listMyCustomMenus(@Query("userOrDoctorId") String userOrDoctorId);

    /**
     * 查询医生线下出诊概览
     */
    @GET("againCure/overLookDoctorOfflineCureSchedule/v1")
    @Headers("duration:1")
    Observable<ResponseModel<List<OffLineReconsultTimeItemBean>>> overlookDoctorOfflineCureSchedule(@Query("doctorId") String doctorId);

    /**
     * 查询下级地区
     */
    @GET("doctorUser/listChinaArea/v1")
    @Headers("duration:10")
    Observable<ResponseModel<List<ChinaAraeBean>>> listChinaAreas(@Query("areaParentId") String areaParentId);

    /**
     * 查询医院默认地区
     */
    @GET("doctorUser/defaultChinaAreaForHospital/v1")
    @Headers("duration:10")
    Observable<ResponseModel<List<ChinaAraeBean>>> getDefaultChinaAreaForHospital(@Query("hospitalId") String hospitalId);

    /**
     * 获取建行地址
     */
    @FormUrlEncoded
    @POST("pay/transformCCBUrl/v1")
    Observable<ResponseModel<CcbUrlBean>> transformCcbUrl(@Field("userOrDoctorId") String userOrDoctorId);

    /**
     * 查询是否为初始密码
     */
    @GET("doctorUser/isInitPassword")
    Observable<ResponseModel<IsInitBean>> isInitPassword(@Query("userOrDoctorId") String userOrDoctorId);

    /**
     * 查询医生个性化建议
     */
    @GET("patientManager/getSendDoctorAloneAdvice/v1")
    Observable<ResponseModel<IndividuationBean>> getSendDoctorAloneAdvice(@Query("toItemId") String toItemId);

    /**
     * 查询医生评价总数
     */
    @GET("evaluate/evaluateForDoctorCount/v1")
    Observable<ResponseModel<EvaluateDoctorCountBean>> getEvaluateForDoctorCount(@Query("doctorId") String doctorId);

    /**
     * 查询医生专家团队信息
     */
    @GET("againCure/getDoctorExpertTeamInfo/v1")
    Observable<ResponseModel<DoctorWorkTeamInfoBean>> getDoctorExpertTeamInfo(@Query("doctorId") String doctorId);

    /**
     * 查询医生免费诊断设置
     */
    @GET("freeDiagnosis/getDoctorFreeDiagnosisSetting/v1")
    Observable<ResponseModel<FreeDiagnosisSettingBean>> getDoctorFreeDiagnosisSetting(@Query("doctorId") String doctorId);

    /**
     * 查询免费诊断订单详情
     */
    @GET("freeDiagnosis/getFreeDiagnosisOrderInfo/v1")
    Observable<ResponseModel<FreeDiagnosisSettingBean>> getFreeDiagnosisOrderInfo(@Query("orderId") String orderId);

    /**
     * 查询科室
     */
    @GET("yczlData/departmentsProfile/v1")
    Observable<ResponseModel<List<Department>>> listDepartmentProfiles();

    /**
     * 查询医嘱医院
     */
    @GET("againCure/listDoctorAdviceHospital/v1")
    Observable<ResponseModel<List<ShiftHospitalBean>>> listDoctorAdviceHospitals(@Query("page") int page,
                                                                         @Query("pSize") int pageSize);

    /**
     * 查询支付状态
     */
    @FormUrlEncoded
    @POST("pay/payState")
    Observable<ResponseModel<PayStateBean>> getPayState(@Field("orderNumber") String orderNumber);

    /**
     * 医院导航
     */
    @GET("user/hospitalDetails")
    Observable<ResponseModel<GuideBean>> getHospitalGuide(@Query("hospitalId") String hospitalId,
                                                 @Query("type") int type);

    /**
     * 分页加载外链
     */
    @GET
    @Headers("duration:6")
    Observable<ResponseModel<List<OutLinkBean>>> loadOutLinksByPage(@Url String url,
                                                           @Query("page") int page,
                                                           @Query("pSize") int pageSize);

    /**
     * 操作某个健康档案
     */
    @FormUrlEncoded
    @POST("user/userHealthRecords")
    Observable<ResponseModel<Void>> operateUserHealthRecord(@Field("userId") String userId,
                                                   @Field("parameter") int parameter,
                                                   @Field("userHealthRecordsId") String userHealthRecordId);

    /**
     * 预约体检
     */
    @FormUrlEncoded
    @POST("user/addhealthyCheckup")
    Observable<ResponseModel<Void>> addHealthyCheckup(@Field("checkupId") String checkupId,
                                             @Field("userId") String userId);

    /**
     * 查询医院文章
     */
    @GET("doctorUser/article")
    Observable<ResponseModel<List<Info>>> listHospitalArticles(@Query("hospitalId") String hospitalId,
                                                      @Query("groupId") String groupId,
                                                      @Query("pageNum") int pageNum);

    /**
     * 查询用户问卷列表
     */
    @FormUrlEncoded
    @POST("doctorPageInfo/listUserQuestionnaire/v1")
    Observable<ResponseModel<List<ConsultFormListBean>>> listUserQuestionnaires(@Field("userId") String userId,
                                                                       @Field("doctorId") String doctorId,
                                                                       @Field("page") int page,
                                                                       @Field("pSize") int pageSize);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("register/login/v3")
    Observable<ResponseModel<User>> loginByVerificationCode(@Field("mobile") String mobile,
                                                   @Field("type") String type,
                                                   @Field("verificationCode") String verificationCode);

    /**
     * 申请加入家庭
     */
    @FormUrlEncoded
    @POST("family/applyJoinFamily/v1")
    Observable<ResponseModel<Void>> applyJoinFamily(@Field("userId") String userId,
                                           @Field("familyId") String familyId,
                                           @Field("mobile") String mobile,
                                           @Field("relation") String relation);

    /**
     * 获取应用配置地址
     */
    @GET("doctorUser/getAppConfigUrl/v1")
    Observable<ResponseModel<H5UrlBean>> getAppConfigUrl(@Query("doctorOrUserId") String doctorOrUserId,
                                                @Query("service_key") String serviceKey,
                                                @Query("app_type") String appType,
                                                @Query("app_version") String appVersion,
                                                @Query("platform_type") String platformType,
                                                @Query("user_type") String userType);

    /**
     * 保存血糖记录
     */
    @FormUrlEncoded
    @POST("chronicDisease/saveBloodsugarRecord/v1")
    Observable<ResponseModel<Void>> saveBloodSugarRecord(@FieldMap HashMap<String, Object> params);

    /**
     * 查询专家详情
     */
    @GET("yczlData/findDoctorDetails/v1")
    Observable<ResponseModel<ExpertDetail>> findDoctorDetails(@QueryMap Map<String, Object> params);

    /**
     * 查询职称
     */
    @GET("yczlData/positionalTitlesProfile/v1")
    Observable<ResponseModel<List<Position>>> listPositionalTitles();

    /**
     * 删除图片
     */
    @FormUrlEncoded
    @POST("image/delete")
    Observable<ResponseModel<Void>> deleteImage(@Field("uploadId") String uploadId);

    /**
     * 医院楼层详情
     */
    @GET("user/hospitalDetails")
    Observable<ResponseModel<List<HospitalFloorDetail>>> listHospitalFloorDetails(@Query("hospitalId") String hospitalId,
                                                                         @Query("type") int type);

    /**
     * 查询药品
     */
    @FormUrlEncoded
    @POST("linMujia/main/listDrug/v1")
    Observable<ResponseModel<List<LmjDrugBean>>> listClinicDrugs(@Field("drugName") String drugName,
                                                        @Field("page") int page,
                                                        @Field("pSize") int pageSize);

    /**
     * 查询群成员
     */
    @GET("rongYun/groupMember")
    Observable<ResponseModel<GroupMemberBean>> getGroupMembers(@Query("groupType") String groupType,
                                                      @Query("groupId") String groupId);

    /**
     * 关注医生
     */
    @FormUrlEncoded
    @POST("user/userFocus")
    Observable<ResponseModel<Void>> focusDoctor(@Field("doctorId") String doctorId,
                                       @Field("userId") String userId,
                                       @Field("type") int type);

    /**
     * 查询血糖记录
     */
    @FormUrlEncoded
    @POST("chronicDisease/listBloodsugarRecord/v1")
    Observable<ResponseModel<List<BloodSugarRecordBean>>> listBloodSugarRecords(@Field("userId") String userId,
                                                                       @Field("timePeriod") String timePeriod,
                                                                       @Field("page") int page,
                                                                       @Field("pSize") int pageSize);

    /**
     * 查询医生详情
     */
    @GET("user/doctorDetails")
    Observable<ResponseModel<DoctorDetail>> getDoctorDetails(@Query("doctorId") String doctorId,
                                                    @Query("userId") String userId,
                                                    @Query("socialId") String socialId);

    /**
     * 校验家庭邀请码
     */
    @FormUrlEncoded
    @POST("family/checkInviteCode/v1")
    Observable<ResponseModel<Void>> checkInviteCode(@Field("userId") String userId,
                                           @Field("userId") String inviteUserId,
                                           @Field("mobile") String mobile,
                                           @Field("inviteCode") String inviteCode);

    /**
     * 创建群聊
     */
    @FormUrlEncoded
    @POST("againCure/initGroup/v1")
    Observable<ResponseModel<InitGroupBean>> initGroup(@Field("doctorId") String doctorId,
                                              @Field("imUserIds") String imUserIds,
                                              @Field("createrId") String createrId,
                                              @Field("groupName") String groupName,
                                              @Field("groupImageId") String groupImageId,
                                              @Field("groupType") String groupType);

    /**
     * 保存血压记录
     */
    @FormUrlEncoded
    @POST("chronicDisease/saveBloodPressureRecord/v1")
    Observable<ResponseModel<Void>> saveBloodPressureRecord(@FieldMap HashMap<String, Object> params);

    /**
     * 记录登录时间
     */
    @FormUrlEncoded
    @POST("register/loginTime/v1")
    Observable<ResponseModel<Void>> recordLoginTime(@FieldMap Map<String, Object> params);

    /**
     * 查询社区分类
     */
    @GET("doctorUser/getCommunityClass/v1")
    Observable<ResponseModel<List<InfoCategory>>> listCommunityClasses();

    /**
     * 查询登录用户信息
     */
    @FormUrlEncoded
    @POST("register/loginInfo")
    Observable<ResponseModel<User>> getLoginInfo(@Field("userId") String userId);

    /**
     * 查询轮播图
     */
    @GET("doctorUser/slideshowInfo")
    @Headers("duration:30")
    Observable<ResponseModel<List<Banner>>> listBanners(@Query("hospitalId") String hospitalId,
                                               @Query("type") int type);

    /**
     * 查询收费项目
     */
    @FormUrlEncoded
    @POST("linMujia/main/listFeeItem/v1")
    Observable<ResponseModel<List<LmjChargeProjectBean>>> listClinicFeeItems(@Field("itemName") String itemName,
                                                                    @Field("page") int page,
                                                                    @Field("pSize") int pageSize);

    /**
     * 查询自定义菜单信息
     */
    @GET("customMenu/listCustomMenuInfo/v1")
    Observable<ResponseModel<List<FunctionBean>>> listCustomMenuInfo(@Query("menuType") String menuType,
                                                            @Query("userType") String userType);

    /**
     * 关注医生
     */
    @FormUrlEncoded
    @POST("user/userFocus/v1")
    Observable<ResponseModel<Void>> focusDoctorV1(@Field("doctorId") String doctorId,
                                         @Field("userId") String userId,
                                         @Field("type") int type);

    /**
     * 查询血压记录
     */
    @FormUrlEncoded
    @POST("chronicDisease/listBloodPressureRecord/v1")
    Observable<ResponseModel<List<BloodPressRecodBean>>> listBloodPressureRecords(@Field("userId") String userId,
                                                                         @Field("timePeriod") String timePeriod,
                                                                         @Field("page") int page,
                                                                         @Field("pSize") int pageSize);

    /**
     * 查询群列表
     */
    @GET("rongYun/groupList")
    Observable<ResponseModel<List<TribeBean>>> listGroups(@Query("groupType") String groupType,
                                                 @Query("hospitalId") String hospitalId,
                                                 @Query("imUserId") String imUserId);

    /**
     * 拖动自定义菜单
     */
    @FormUrlEncoded
    @POST("customMenu/dragCustomMenu/v1")
    Observable<ResponseModel<Void>> dragCustomMenu(@Field("groupId") String groupId,
                                          @Field("groupMenuId") String groupMenuId,
                                          @Field("prevGroupMenuId") String prevGroupMenuId,
                                          @Field("nextGroupMenuId") String nextGroupMenuId);

    /**
     * 创建挂号
     */
    @FormUrlEncoded
    @POST("wHIS/createDoctorTreatSign")
    Observable<ResponseModel<WLGhSuccessBean>> createDoctorTreatSign(@FieldMap HashMap<String, String> params);

    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @POST("doctorUser/doctorUserInfo")
    Observable<ResponseModel<Void>> updateDoctorUserInfo(@FieldMap Map<String, Object> params);

    /**
     * 查询定位医院
     */
    @GET("doctorUser/positioningHospital")
    Observable<ResponseModel<List<ChooseHospitalBean>>> listPositioningHospitals();

    /**
     * 查询资讯分类
     */
    @GET("doctorUser/categories")
    Observable<ResponseModel<List<InfoCategory>>> listCategories(@Query("hospitalId") String hospitalId);

    /**
     * 查询输液提醒列表
     */
    @GET("user/listInfusionRemind/v1")
    Observable<ResponseModel<List<DrugReminderItemBean>>> listInfusionReminds(@Query("userId") String userId,
                                                                     @Query("page") int page);

    /**
     * 药品评价点赞
     */
    @GET("drugs/addEvaluateLike/v1")
    Observable<ResponseModel<LikeTypeBean>> addEvaluateLike(@Query("userId") String userId,
                                                   @Query("evaluateId") String evaluateId);

    /**
     * 查询我的邀请列表
     */
    @GET("register/getMyInviteList/v1")
    Observable<ResponseModel<List<MyInviteBean>>> getMyInviteList(@Query("selfInviteCode") String selfInviteCode,
                                                         @Query("queryType") String queryType,
                                                         @Query("page") int page);

    /**
     * 查询我的医院申请
     */
    @FormUrlEncoded
    @POST("doctorUser/listMyHospitalApply/v1")
    Observable<ResponseModel<List<ApplyBean>>> listMyHospitalApplies(@Field("applyId") String applyId,
                                                            @Field("applyClass") String applyClass,
                                                            @Field("page") int page,
                                                            @Field("pSize") int pageSize);

    /**
     * 修改接种日期
     */
    @GET("babyVaccine/changeVaccinationDate/v1")
    Observable<ResponseModel<Void>> changeVaccinationDate(@Query("baby_id") String baby_id,
                                                 @Query("vaccination_book_id") String vaccination_book_id,
                                                 @Query("vaccination_date") String vaccination_date);

    /**
     * 加载角标数
     */
    @GET
    @Headers("duration:1")
    Observable<ResponseModel<NumBadgeBean>> loadNumBadge(@Url String url,
                                                @Query("userOrDoctorId") String userOrDoctorId,
                                                @Query("userType") String userType,
                                                @Query("hospitalId") String hospitalId);

    /**
     * 保存健康档案
     */
    @FormUrlEncoded
    @POST("user/userHealthRecords")
    Observable<ResponseModel<UserHealthRecordsIdBean>> saveUserHealthRecord(@FieldMap Map<String, Object> params);

    /**
     * 查询默认医院
     */
    @GET("doctorUser/defaultHospital")
    Observable<ResponseModel<Hospital>> getDefaultHospital();

    /**
     * 查询我的医生
     */
    @GET("user/myDoctor")
    Observable<ResponseModel<List<MyDoctor>>> listMyDoctors(@Query("userId") String userId);

    /**
     * 查询服药提醒列表
     */
    @GET("user/listMyPharmacyRemind/v1")
    Observable<ResponseModel<List<DrugReminderItemBean>>> listMyPharmacyReminds(@Query("userId") String userId,
                                                                       @Query("page") int page);

    /**
     * 查询我的上门服务订单
     */
    @FormUrlEncoded
    @POST("user/listMyUserService/v1")
    Observable<ResponseModel<List<HomeCareOrderBean>>> listMyUserServices(@Field("userId") String userId,
                                                                 @Field("page") int page,
                                                                 @Field("pSize") int pageSize);

    /**
     * 加载轮播图
     */
    @GET
    @Headers("duration:6")
    Observable<ResponseModel<List<Banner>>> loadBanners(@Url String url, @Query("hospitalId") String hospitalId);

    /**
     * 修改接种状态
     */
    @GET("babyVaccine/changeVaccinationState/v1")
    Observable<ResponseModel<Void>> changeVaccinationState(@Query("baby_id") String baby_id,
                                                  @Query("vaccine_id") String vaccine_id,
                                                  @Query("state") int state);

    /**
     * 查询积分消费明细
     */
    @FormUrlEncoded
    @POST("appSign/listDXcionConsumeDetail/v1")
    Observable<ResponseModel<List<DxCoinDetailBean>>> listDxCoinConsumeDetails(@Field("userOrDoctorId") String userOrDoctorId,
                                                                      @Field("consumeType") String consumeType,
                                                                      @Field("page") int page,
                                                                      @Field("pSize") int pageSize);

    /**
     * 查询疫苗详情
     */
    @GET("babyVaccine/getVaccineInfo/v1")
    Observable<ResponseModel<VaccineDetailBean>> getVaccineInfo(@Query("user_id") String user_id,
                                                       @Query("vaccine_id") String vaccine_id,
                                                       @Query("baby_id") String baby_id);

    /**
     * 查询医生信息
     */
    @FormUrlEncoded
    @POST("user/doctorInfo")
    Observable<ResponseModel<List<OnLineDoctor>>> listDoctorInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取注册key
     */
    @GET("register/getRegisterKey/v1")
    Observable<ResponseModel<RegisterKeyBean>> getRegisterKey();

    /**
     * 查询绑定医院列表安卓
     */
    @FormUrlEncoded
    @POST("doctorUser/positioningHospital")
    Observable<ResponseModel<List<Hospital>>> listHospitalsByInfo(@Field("info")
                                                                   String info);

    /**
     * 查询当前应用Tab
     */
    @FormUrlEncoded
    @POST("dynamicForm/listAppTab/v2")
    Observable<ResponseModel<List<IndexNavBean>>> listAppTabs(@Field("hospitalId") String hospitalId, @Field("userType") int userType);

    /**
     * 查询我的家庭医生
     */
    @FormUrlEncoded
    @POST("furong/familyDoctor/listFamilyUserOrder/v1")
    Observable<ResponseModel<List<FamilyDocQyBean>>> listFamilyUserOrderV1(@Field("userId") String userId, @Field("page") int page, @Field("pSize") int pSize);

    /**
     * 加载资讯
     */
    @GET
    @Headers("duration:6")
    Observable<ResponseModel<List<Info>>> loadInfos(@Url String url, @Query("hospitalId")
            String hospitalId);

    /**
     * 查询模块版本
     */
    @GET("dynamicForm/listModuleDetail/v1")
    @Headers("duration:1")
    Observable<ResponseModel<List<TraggerBean>>> listModuleDetails(
            @Query("userId") String userId,
            @Query("hospitalId") String hospitalId,
            @Query("templateGroup") int templateGroup);

    /**
     * 查询患者已开通的团队
     */
    @GET("furong/familyDoctor/listFamilyDoctorTeam/v1")
    Observable<ResponseModel<List<FamilyDoctorTeamBean>>> listFamilyDoctorTeamV1(@Query("hospitalId") String hospitalId,
                                                                                 @Query("userId") String userId, @Query("p") int page, @Query("pSize") int pSize);

    /**
     * 新建家庭
     */
    @FormUrlEncoded
    @POST("family/createFamily/v1")
    Observable<ResponseModel<Void>> createFamily(@Field("familyName") String familyName,
                                                 @Field("userId") String userId,
                                                 @Field("createrType") String createrType);

    /**
     * 查询科室
     */
    @FormUrlEncoded
    @POST("doctorUser/departmentsInfo")
    Observable<ResponseModel<List<DepartmentBean>>> listDepartmentsInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取注册key
     */
    @GET("register/getRegisterKey/v2")
    Observable<ResponseModel<RegisterKeyBean>> getRegisterKeyV2();

    /**
     * 查询签约秘书二维码
     */
    @GET("user/secretaryInfo")
    Observable<ResponseModel<SecretaryBean>> getSecretaryInfo(@Query("hospitalId") String hospitalId);

    /**
     * 查询某个人的所有健康档案
     */
    @GET("user/userHealthRecords")
    Observable<ResponseModel<List<HealthRecordBean>>> listUserHealthRecordsByParam(@Query("userId") String userId, @Query("parameter") int parameter);

    /**
     * 查询家庭医生签约
     */
    @FormUrlEncoded
    @POST("furong/familyDoctor/listFamilyUserOrderByIDNumber/v1")
    Observable<ResponseModel<List<FamilyDocQyBean>>> listFamilyUserOrderByIdNumber(@Field("IDNumber") String mobile, @Field("page") int page, @Field("pSize") int pSize);

    /**
     * 根据用户ID 或者会话ID查询图文教程
     */
    @GET
    @Headers("duration:6")
    Observable<ResponseModel<List<Info>>> loadInfosByUser(@Url String url, @Query("userOrDoctorId") String userOrDoctorId);

    /**
     * 根据页面ID查询页面推荐专家信息---专家智库
     */
    @GET
    @Headers("duration:6")
    Observable<ResponseModel<List<RecomDoctor>>> loadRecomDoctorsByPage(@Url String url,
                                                                        @Query("hospitalId") String hospitalId,
                                                                        @Query("pageNum") int pageNum);

    /**
     * 我的医生--首页医生
     */
    @GET("againCure/listMyDoctor/v1")
    Observable<ResponseModel<List<MyDocBean>>> listMyDocs(@Query("userId") String userId,
                                                          @Query("hospitalId") String hospitalId,
                                                          @Query("page") int page,
                                                          @Query("pSize") int pageSize);

    /**
     * 根据用户Id 或者家庭成员 获取相关健康档案
     */
    @FormUrlEncoded
    @POST("family/queryUserHealthRecords/v1")
    Observable<ResponseModel<HealthRecDetailBean>> queryUserHealthRecords(@Field("userId") String userId,
                                                                          @Field("familyId") String familyId,
                                                                          @Field("proxyId") String proxyId);

    /**
     * 新增标记
     */
    @FormUrlEncoded
    @POST("user/userService")
    Observable<ResponseModel<InjectionIdBean>> getUserService(@FieldMap Map<String, Object> params);

    /**
     * 查询科室
     */
    @GET("linMujia/main/listDept/v1")
    Observable<ResponseModel<List<LmjDepartmentBean>>> listClinicDepts();

    /**
     * 查询套餐列表
     */
    @GET("user/comboList")
    Observable<ResponseModel<List<TcBean>>> listComboPackages(@Query("hospitalId") String hospitalId);

    /**
     * 设置每日目标
     */
    @FormUrlEncoded
    @POST("analyzeStep/settingTargetStep/v1")
    Observable<ResponseModel<Void>> settingTargetStep(@Field("userOrDoctorId") String userId,
                                                      @Field("targetStep") int targetStep);

    /**
     * 查询购买的套餐
     */
    @GET("againCure/listMyservice/v2")
    Observable<ResponseModel<List<MyServiceBean>>> listMyServices(@Query("userId") String userId,
                                                                  @Query("page") int page,
                                                                  @Query("pSize") int pageSize);
    /**
     * 查询内置电话
     */
    @GET
    @Headers("duration:6")
    Observable<ResponseModel<PhoneBean>> loadPhone(@Url String url, @Query("hospitalId")
            String hospitalId);

    /**
     * 查询转诊医院
     */
    @GET("doctorTransfer/listHospitalForTransfer/v1")
    Observable<ResponseModel<List<HospitalProfileBean>>> listHospitalForTransfer(@Query("longitude") String longitude,
                                                                        @Query("latitude") String latitude,
                                                                        @Query("page") int page,
                                                                        @Query("pSize") int pageSize);
    /**
     * 问诊卡查看某个人
     */
    @FormUrlEncoded
    @POST("family/listInterrogationSingle/v1")
    Observable<ResponseModel<List<MedicalRecBean>>> listInterrogationSingle(@Field("userId") String userId,
                                                                            @Field("familyId") String familyId,
                                                                            @Field("proxyId") String proxyId);
    /**
     * 提交意见
     */
    @FormUrlEncoded
    @POST("doctorUser/opinionCollection")
    Observable<ResponseModel<OpinionIdBean>> collectOpinion(@FieldMap Map<String, Object> params);

    /**
     * 查询所有医院分组
     */
    @GET("doctorUser/listHospitalGroup/v1")
    Observable<ResponseModel<List<CategoryBean>>> listHospitalGroups();

    /**
     * 上门服务
     */
    @GET("user/visitingService")
    Observable<ResponseModel<List<HomeCareBean>>> listVisitingService(@Query("hospitalId") String hospitalId);

    /**
     * 根据分组查询医院
     */
    @GET("doctorUser/listHospitalByGroupId/v1")
    @Headers("duration:10")
    Observable<ResponseModel<List<Hospital>>> listHospitalByGroupId(@Query("hospitalGroupId") String hospitalGroupId,
                                                                    @Query("pageNum") int pageNum,
                                                                    @Query("pageSize") int pageSize);

    /**
     * 医院通知
     */
    @GET
    @Headers("duration:6")
    Observable<ResponseModel<List<IndexNoticeBean>>> loadIndexNotices(@Url String url, @Query
            ("hospitalId") String hospitalId);

    /**
     * 查询我的挂号
     */
    @GET("wHIS/listMyTreatOrder")
    Observable<ResponseModel<List<WLghOrderBean>>> listMyTreatOrders(@Query("hospitalId") String hospitalId,
                                                                     @Query("userId") String userId,
                                                                     @Query("page") int page,
                                                                     @Query("pSize") int pageSize);

    /**
     * 查询我的步数数据
     */
    @FormUrlEncoded
    @POST("analyzeStep/listMyStepData/v1")
    Observable<ResponseModel<PedoMeterBean>> listMyStepData(@Field("userOrDoctorId") String userId,
                                                            @Field("queryType") String queryType,
                                                            @Field("queryTime") String queryTime);
    /**
     * 查询意见反馈列表
     */
    @FormUrlEncoded
    @POST("doctorUser/opinionCollection")
    Observable<ResponseModel<List<FeedBack>>> listOpinionFeedback(@FieldMap Map<String, Object> params);

    /**
     * 查询一站式服务
     */
    @GET("pay/getOnePayContent/v1")
    Observable<ResponseModel<ContentUrlBean>> getOnePayContent();

    /**
     * 查询消息通知
     */
    @GET("doctorUser/notice")
    @Headers("duration:30")
    Observable<ResponseModel<List<IndexNoticeBean>>> listNotices(@Query("hospitalId") String hospitalId);

    /**
     * 查询医生评价列表
     */
    @GET("evaluate/listEvaluateForDoctor/v1")
    Observable<ResponseModel<CommentWrapperBean>> listEvaluateForDoctor(@Query("doctorId") String doctorId,
                                                                              @Query("page") int page,
                                                                              @Query("pSize") int pageSize);

    /**
     * 查询血糖所有类型记录总数
     */
    @FormUrlEncoded
    @POST("chronicDisease/countBloodsugarRecord/v1")
    Observable<ResponseModel<BloodTotalBean>> countBloodSugarRecord(@Field("userId") String
                                                                          userId,
                                                                          @Field("timePeriod")
                                                                           String timePeriod);

    /**
     * 查询号源详细信息
     */
    @GET("wHIS/getDoctorListCourceNumber")
    Observable<ResponseModel<List<WLghBean>>> getDoctorCourseNumbers(@Query("hospitalId") String hospitalId,
                                                                      @Query("doctorId") String doctorId,
                                                                      @Query("day") String day);

    /**
     * 查询意见详情
     */
    @FormUrlEncoded
    @POST("doctorUser/opinionCollection")
    Observable<ResponseModel<FeedBackDetail>> getOpinionDetail(@FieldMap Map<String, Object> params);

    /**
     * 查询特色团检
     */
    @GET("user/healthyCheckupList")
    Observable<ResponseModel<List<HealthCheckBean>>> listHealthyCheckups(@Query("hospitalId")
                                                                                 String hospitalId);

    /**
     * 查询医院评价列表
     */
    @GET("evaluate/listEvaluateForHospital/v1")
    Observable<ResponseModel<CommentWrapperBean>> listEvaluateForHospital(@Query("hospitalId")
                                                                           String userOrDoctorId,
                                                                          @Query("page") int page,
                                                                          @Query("pSize") int pageSize);
    /**
     * 查询血压所有类型记录总数
     */
    @FormUrlEncoded
    @POST("chronicDisease/countBloodPressureRecord/v1")
    Observable<ResponseModel<BloodTotalBean>> countBloodPressureRecord(@Field("userId") String
                                          userId, @Field("timePeriod") String timePeriod);

    /**
     * 删除反馈
     */
    @FormUrlEncoded
    @POST("doctorUser/opinionCollection")
    Observable<ResponseModel<Void>> cancelOpinion(@FieldMap Map<String, Object> params);


    /**
     *  服务指南
     */
    @GET("doctorUser/serviceGuidelines")
    Observable<ResponseModel<UrlBean>> getServiceGuidelines(@Query("type") String androds);

    /**
     * 查脑电解读列表
     */
    @GET("ehReport/listEhReportOrder/v1")
    Observable<ResponseModel<List<EegOrderBean>>> listEhReportOrders(
            @Query("userId") String userOrDoctorId,
            @Query("page") int page,
            @Query("pSize") int pageSize);

    /**
     * 删除测量值
     */
    @FormUrlEncoded
    @POST("chronicDisease/delRecord/v1")
    Observable<ResponseModel<Void>> deleteRecord(@Field("recordId") String id, @Field("category")
            String category);

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST("doctorUser/opinionCollection")
    Observable<ResponseModel<Void>> submitOpinion(@FieldMap Map<String, Object> params);

    /**
     * 医院分享页
     */
    @GET("user/hospitalSharePage")
    @Headers("duration:600")
    Observable<ResponseModel<UrlBean>> getHospitalSharePage( @Query("hospitalId") String
                                                                         hospitalId);
    /*
     * 查询转诊记录
     */
    @GET("doctorTransfer/listDoctorTransfer/v1")
    Observable<ResponseModel<List<ShiftConsultHistoryBean>>> listDoctorTransfers(
            @Query("userId") String userOrDoctorId,
            @Query("page") int page,
            @Query("pSize") int pageSize);

    /**
     *  查询用户对医院评价总数
     */
    @GET
    @Headers("duration:6")
    Observable<ResponseModel<CommentWrapperBean>> loadEvaluations(
            @Url String url, @Query("hospitalId") String hospitalId );

    /**
     *  创建输液提醒
     */
    @FormUrlEncoded
    @POST("user/infusionRemind")
    Observable<ResponseModel<InfusionIdbean>> createInfusionRemind(
            @FieldMap Map<String, Object> params);
    /*
     * 通过手机号查询问诊单
     */
    @GET("user/userInterrogationSingle/list")
    @Headers("duration:30")
    Observable<ResponseModel<List<MedicalRecBean>>> listInterrogationByMobile(
            @Query("mobile") String mobile
    );

    /**
     * 查询家庭列表
     */
    @FormUrlEncoded
    @POST("family/listFamily/v1")
    Observable<ResponseModel<List<PlatFamilyBean>>> listFamilies(
            @Field("familyName") String keyWords,
            @Field("page") int page,
            @Field("pSize") int pageSize );

    /**
     * 处理申请
     */
    @FormUrlEncoded
    @POST("family/checkApply/v1")
    Observable<ResponseModel<Void>> checkApply(@Field("applyId") String applyId,
                                               @Field("applyState") String applyState);

    /**
     *  创建服药提醒
     */
    @FormUrlEncoded
    @POST("user/pharmacyRemind")
    Observable<ResponseModel<RemindIdbean>> createPharmacyRemind(
            @FieldMap Map<String, Object> params);

    /**
     * 我的邀请码
     */
    @GET("register/getMyInviteInfo/v1")
    Observable<ResponseModel<MyInviteInfoBean>> getMyInviteInfo(@Query("userId") String userId);

    /**
     * 释放
     */
    @FormUrlEncoded
    @POST("familyDoctor/releaseOrder/v1")
    Observable<ResponseModel<Void>> releaseFamilyDoctorOrder(@Field("orderId") String orderId,
                                                           @Field("releaseReason") String releaseReason
    );

    /**
     * 保存工作室医生自我实名认证信息
     */
    @FormUrlEncoded
    @POST("familyDoctor/saveUserAuthenticationInfo/v1")
    Observable<ResponseModel<RecordIdBean>> saveFamilyDoctorAuthentication(@FieldMap Map<String,Object> params);

    /**
     * 删除输液提醒
     */
    @FormUrlEncoded
    @POST("user/deleteInfusionRemind/v1")
    Observable<ResponseModel<Void>> deleteInfusionRemind(@Field("infusionId") String infusionId);

    /**
     * 释放
     */
    @FormUrlEncoded
    @POST("furong/familyDoctor/releaseOrder/v1")
    Observable<ResponseModel<Void>> releaseFurongOrder(@Field("orderId") String orderId,
                                                       @Field("releaseReason")
                                                               String releaseReason
    );

    /**
     * 创建家庭医生订单
     */
    @FormUrlEncoded
    @POST("familyDoctor/createFamilyDoctorOrder/v1")
    Observable<ResponseModel<OrderIdBean>> createFamilyDoctorOrderV1(@FieldMap Map<String,Object>
                                                                              params);

    /**
     * 删除服药详情
     */
    @FormUrlEncoded
    @POST("user/deletePharmacyRemind/v1")
    Observable<ResponseModel<Void>> deletePharmacyRemind(@Field("pharmacyId") String pharmacyId);

    /**
     * 工作室检查是否重复签约
     */
    @FormUrlEncoded
    @POST("furong/familyDoctor/checkDoubleSign/v1")
    Observable<ResponseModel<TcisCFBean>> checkDoubleSign(@Field("family") String str,
                                                        @Field("packageId") String packageId);
    /**
     * 添加孩子
     */
    @FormUrlEncoded
    @POST("babyVaccine/addBaby/v1")
    Observable<ResponseModel<Void>> addBaby(
            @FieldMap Map<String, Object> params);

    /**
     * 获取我的提醒列表
     */
    @GET("user/getMyRemind/v1")
    Observable<ResponseModel<List<AlertBean>>> getMyRemind(@Query("userId") String userId);

    /**
     * 加载医院信用卡
     */
    @GET
    @Headers("duration:6")
    Observable<ResponseModel<JhCreditCardBean>> loadCreditCardInfo(@Url String url,
                                                                   @Query("hospitalId")
                                                                           String hospitalId);

    /**
     * 编辑孩子详情
     */
    @FormUrlEncoded
    @POST("babyVaccine/editBaby/v1")
    Observable<ResponseModel<Void>> editBaby(
            @FieldMap Map<String, Object> params);

    /**
     * 删除家庭医生订单
     */
    @FormUrlEncoded
    @POST("familyDoctor/delFamilyOrder/v1")
    Observable<ResponseModel<Void>> deleteFamilyDoctorOrder(@Field("orderId") String orderId);
    /**
     * 查询资源菜单列表--大类页面
     */
    @GET("customMenu/listResourceMenu/v1")
    Observable<ResponseModel<List<FunctionBean>>> listResourceMenu(@Query("userOrDoctorId") String userOrDoctorId,
                                                                   @Query("useType") String useType);

    /**
     * 创建疫苗预约
     */
    @FormUrlEncoded
    @POST("babyVaccine/saveReservation/v1")
    Observable<ResponseModel<Void>> saveReservation(
            @FieldMap Map<String, Object> params);

    /**
     * 查询医生团队信息
     */
    @GET("familyDoctor/listFamilyDoctorMember/v1")
    Observable<ResponseModel<List<FamilyTeamMemBean>>> listFamilyDoctorMembersV1(@Query
                                                                                        ("teamId")
                                                                                        String teamId);


    /**
     * 自定义菜单添加
     */
    @FormUrlEncoded
    @POST("customMenu/addCustomMenu/v1")
    Observable<ResponseModel<Void>> addCustomMenu(@Field("groupId") String groupId,
                                                  @Field("menuId") String menuId);


    /**
     * 查询药品类型
     */
    @FormUrlEncoded
    @POST("drugs/listDrugType/v1")
    Observable<ResponseModel<List<DrugType>>> listDrugTypes(
            @FieldMap Map<String, Object> params);

    /**
     * 查询实名认证信息
     */
    @GET("familyDoctor/getUserSelfAuthenticationInfo/v1")
    Observable<ResponseModel<UserIdentifyBean>> getUserSelfAuthenticationInfoV1(@Query("userId")
                                                                                        String userId);
    /**
     * 删除自定义菜单
     */
    @FormUrlEncoded
    @POST("customMenu/delCustomMenu/v1")
    Observable<ResponseModel<Void>> deleteCustomMenu(@Field("groupId") String groupId,
                                                  @Field("menuId") String menuId);

    /**
     * 查询药品
     */
    @FormUrlEncoded
    @POST("drugs/listDrugs/v1")
    Observable<ResponseModel<List<Drug>>> listDrugs(
            @FieldMap Map<String, Object> params);

    /**
     * 查看他人家庭身份认证
     */
    @GET("familyDoctor/getUserFamilyAuthenticationInfo/v1")
    Observable<ResponseModel<UserIdentifyBean>> getUserFamilyAuthenticationInfoV1(@Query
                                                                                        ("recordId")
                                                                                        String recordId);


    /*
     *查询具体套餐使用情况
     */
    @FormUrlEncoded
    @POST("againCure/getDoctorAgainCureConfig/v1")
    Observable<ResponseModel<WorkRoomBean>> getDoctorAgainCureConfig(@Field
                                                                           ("doctorId") String doctorId,
                                                                      @Field("userId") String userId);
    /**
     * 查询药品留言
     */
    @FormUrlEncoded
    @POST("drugs/listDrugLeaveMessage/v1")
    Observable<ResponseModel<List<Consultation>>> listDrugLeaveMessages(
            @FieldMap Map<String, Object> params);
    /*
     * 查询家庭医生更改服务包的内容
     */
    @GET("familyDoctor/listTeamPackage/v1")
    Observable<ResponseModel<FamilyDocServiceContentBean>> listTeamPackageV1(@Query("teamId")
                                                                   String teamId);


    /*
     * 线上服务订单主体
     */
    @FormUrlEncoded
    @POST("againCure/getOrderInfo/v1")
    Observable<ResponseModel<WorkRoomOrderBean>> getOrderInfo(@Field("serviceType")
                                                                    String service_type,
                                                               @Field("orderId") String orderId);

    /**
     * 添加药品留言
     */
    @FormUrlEncoded
    @POST("drugs/addDrugLeaveMessage/v1")
    Observable<ResponseModel<Void>> addDrugLeaveMessage(
            @FieldMap Map<String, Object> params);

    /*
     *查询家庭医生协议
     */
    @GET("familyDoctor/getFamilyDoctorProtocol/v1")
    Observable<ResponseModel<ContentBean>> getFamilyDoctorProtocolV1(@Query("hospitalId")
                                                            String hospitalId);

    /*
     * 创建线上问诊订单
     */
    @FormUrlEncoded
    @POST("againCure/createOnlineCureOrder/v1")
    Observable<ResponseModel<OrderNumBean>> createOnlineCureOrder(
            @Field("doctorId") String doctorId,
            @Field("userId") String userId);

    /**
     * 添加药品评论
     */
    @FormUrlEncoded
    @POST("drugs/addDrugsEvaluate/v1")
    Observable<ResponseModel<Void>> addDrugsEvaluate(
            @FieldMap Map<String, Object> params);
    /**
     * 查询家庭医生订单详情
     */
    @GET("familyDoctor/getFamilyUserOrderInfo/v1")
    Observable<ResponseModel<FamilyDocOrderBean>> getFamilyUserOrderInfoV1( @Query
                                                                                    ("orderId")
                                                                                    String orderId);

    /*
     * 创建一站式购买订单
     */
    @FormUrlEncoded
    @POST("pay/createOnePayOrder/v1")
    Observable<ResponseModel<OneBuyOrderBean>> createOnePayOrder(
            @Field("userOrDoctorId") String mobile,
            @Field("hospitalId") String hospitalId);

    /**
     * 查询某个药品
     */
    @FormUrlEncoded
    @POST("drugs/getDrugsInfo/v1")
    Observable<ResponseModel<DrugInfo>> getDrugsInfo(
            @FieldMap Map<String, Object> params);
}
