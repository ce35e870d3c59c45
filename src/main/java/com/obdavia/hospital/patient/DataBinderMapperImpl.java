/*
 * Connects Android data binding to this app's binding classes. A static block fills two maps
 * through add: one from tag text to layout id, and one from layout id to a constructor reference.
 * getDataBinder finds the constructor by id, checks that the root view's tag names that same
 * layout, and builds the binding. Variable ids are turned back into names from a fixed array. The
 * base adapters mapper is returned as a dependency.
 */
package com.obdavia.hospital.patient;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.obdavia.hospital.patient.binding.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's data-binding mapper: each layout's root tag "layout/<name>_0" to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The constructor shape shared by every registered binding class. Because of it, each class
     * can be registered with a method reference such as LoginBindingImpl::new.
     */
    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * Declared above the static block on purpose. Java runs static initialisers in textual order,
     * so both maps already exist when the block's add calls run; moved below, add would meet null
     * maps and throw. The maps are filled only during class initialisation, which the JVM runs
     * once under a lock, and are only read afterwards.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();
    /**
     * Keyed by layout id alone. An id missing here makes getDataBinder return null before anything
     * else is checked.
     */
    private static final Map<Integer, Factory> FACTORIES = new HashMap<>();
    /**
     * Variable names indexed by numeric id, with "_all" at 0. The 25 entries cover ids 0 to 24;
     * for example, id 22 is "bean" and id 6 is "optionValue". The lookup goes by position only, so
     * reordering the array changes the name every later id returns.
     */
    private static final String[] BR_NAMES = {"_all", "area", "medical", "item", "string", "sports", "optionValue", "drug", "tc", "doctor", "feed", "glance", "tribe", "record", "name", "doc", "comment", "step", "consult", "position", "detail", "department", "bean", "care", "info"};

    /**
     * Registers one layout in both maps. The key wraps the name as "layout/" + name + "_0", so
     * "activity_login" is stored as "layout/activity_login_0". Both maps are HashMaps, so a
     * repeated name or id silently replaces the earlier entry and the last add wins.
     */
    private static void add(String name, int layoutId, Factory factory) {
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
        // If two names shared an id, both tags would map to that id and share whichever factory
        // was put last.
        FACTORIES.put(layoutId, factory);
    }

    static {
        // The entries run in alphabetical order of layout name, but order has no effect on lookup.
        // Each name string must match its R.layout field exactly, because getDataBinder compares
        // the root view's tag with the key built from this string. A different spelling would
        // leave the factory reachable by id while every tag check for it fails. Here, for example,
        // "layout/activity_add_baby_0" maps to R.layout.activity_add_baby, and that id maps to
        // ProfileEditBinding2's constructor.
        add("activity_add_baby", R.layout.activity_add_baby, ProfileEditBinding2::new);
        add("activity_add_family_member", R.layout.activity_add_family_member, PatientAddBinding::new);
        add("activity_add_member", R.layout.activity_add_member, ZebraContactBinding::new);
        add("activity_app_share", R.layout.activity_app_share, ShareBindingImpl::new);
        add("activity_app_sms_share", R.layout.activity_app_sms_share, ChatInputBindingImpl::new);
        add("activity_apply", R.layout.activity_apply, CertificationBinding::new);
        add("activity_apply_card", R.layout.activity_apply_card, ApplyFormBinding::new);
        add("activity_appointment_vaccine", R.layout.activity_appointment_vaccine, BabyFormBinding::new);
        add("activity_arae", R.layout.activity_arae, ListPageBindingImpl::new);
        add("activity_asked_join_list", R.layout.activity_asked_join_list, ListPageBinding::new);
        add("activity_blood_press", R.layout.activity_blood_press, ConsultFormBinding3::new);
        add("activity_blood_press_record", R.layout.activity_blood_press_record, TitleRecyclerBinding3::new);
        add("activity_blood_suagr_record", R.layout.activity_blood_suagr_record, TitleStatsBinding::new);
        add("activity_blood_sugar", R.layout.activity_blood_sugar, HealthCheckFormBinding::new);
        add("activity_camera", R.layout.activity_camera, CameraBinding::new);
        add("activity_category_hospital", R.layout.activity_category_hospital, TitleRefreshRecyclerBinding::new);
        add("activity_cb_result", R.layout.activity_cb_result, TitleListDetailBinding::new);
        add("activity_check_statement", R.layout.activity_check_statement, ZebraFormBinding::new);
        add("activity_choose_hospital", R.layout.activity_choose_hospital, TabPagerBinding::new);
        add("activity_choose_shift_hospital", R.layout.activity_choose_shift_hospital, RefreshListBinding::new);
        add("activity_circle", R.layout.activity_circle, WebViewBinding::new);
        add("activity_cloud_medic", R.layout.activity_cloud_medic, ConsultBinding::new);
        add("activity_comment", R.layout.activity_comment, PostCommentBinding::new);
        add("activity_commit_feed_back", R.layout.activity_commit_feed_back, EditFormBinding::new);
        add("activity_consult", R.layout.activity_consult, TitleOnlyFrameBinding::new);
        add("activity_consult_form", R.layout.activity_consult_form, TitleRecyclerBinding::new);
        add("activity_contact_kf", R.layout.activity_contact_kf, ContactInfoBinding::new);
        add("activity_dash_board_result", R.layout.activity_dash_board_result, DashBoardBinding::new);
        add("activity_desk", R.layout.activity_desk, RefreshRecyclerBinding::new);
        add("activity_doctor_comment_list", R.layout.activity_doctor_comment_list, FabRefreshListBinding::new);
        add("activity_doctor_detail", R.layout.activity_doctor_detail, DoctorInfoBinding::new);
        add("activity_doctor_home_page", R.layout.activity_doctor_home_page, DoctorProfileBinding::new);
        add("activity_doctor_on_line", R.layout.activity_doctor_on_line, SearchPagerBinding::new);
        add("activity_doctor_team", R.layout.activity_doctor_team, SrlRecyclerBinding::new);
        add("activity_doctor_work_team", R.layout.activity_doctor_work_team, PlainRecyclerBinding::new);
        add("activity_drug", R.layout.activity_drug, DropDownSearchBindingImpl::new);
        add("activity_drug_detail", R.layout.activity_drug_detail, DrugDetailBindingImpl::new);
        add("activity_drug_reminder", R.layout.activity_drug_reminder, RecyclerPageBindingImpl::new);
        add("activity_drug_reminder_list", R.layout.activity_drug_reminder_list, RefreshListBindingImpl::new);
        add("activity_dx_coin", R.layout.activity_dx_coin, CoinHeaderBindingImpl::new);
        add("activity_dx_coin_detail", R.layout.activity_dx_coin_detail, CoinListBindingImpl::new);
        add("activity_edit_health_record", R.layout.activity_edit_health_record, ContactEditBindingImpl::new);
        add("activity_eeg", R.layout.activity_eeg, BannerPageBindingImpl::new);
        add("activity_eeg_detail", R.layout.activity_eeg_detail, PatientDetailBinding::new);
        add("activity_eeg_pay", R.layout.activity_eeg_pay, PayConfirmBinding::new);
        add("activity_expert_detail", R.layout.activity_expert_detail, DoctorProfileBinding2::new);
        add("activity_family_doc_order", R.layout.activity_family_doc_order, AppointmentDetailBinding::new);
        add("activity_family_doc_service", R.layout.activity_family_doc_service, AppointmentStepBinding::new);
        add("activity_family_doc_treaty", R.layout.activity_family_doc_treaty, WebPageBinding::new);
        add("activity_family_member", R.layout.activity_family_member, RefreshListBinding3::new);
        add("activity_famous_dep_detail", R.layout.activity_famous_dep_detail, DepartmentBinding::new);
        add("activity_famous_doctor", R.layout.activity_famous_doctor, RecyclerTitleBindingImpl::new);
        add("activity_fd_web", R.layout.activity_fd_web, WebViewBindingImpl::new);
        add("activity_feed_back_detail", R.layout.activity_feed_back_detail, CommentDetailBindingImpl::new);
        add("activity_feedback_list", R.layout.activity_feedback_list, RecyclerCommitBindingImpl::new);
        // FrameBindingImpl is also registered for activity_me. Sharing a factory is fine because
        // the tag check compares layout ids, not binding classes.
        add("activity_find", R.layout.activity_find, FrameBindingImpl::new);
        add("activity_find_expert", R.layout.activity_find_expert, SearchBarBindingImpl::new);
        add("activity_focus_doctor_profile", R.layout.activity_focus_doctor_profile, FormBindingImpl::new);
        add("activity_gh", R.layout.activity_gh, RecordFormBindingImpl::new);
        add("activity_gh_detail", R.layout.activity_gh_detail, PayDetailBindingImpl::new);
        add("activity_gh_list", R.layout.activity_gh_list, RecyclerRefreshBindingImpl::new);
        add("activity_glance", R.layout.activity_glance, CalendarRecyclerBindingImpl::new);
        add("activity_golden_check", R.layout.activity_golden_check, SearchRecyclerBindingImpl::new);
        add("activity_golden_check_detail", R.layout.activity_golden_check_detail, TitleBarBindingImpl::new);
        add("activity_group_member", R.layout.activity_group_member, DoubleRecyclerBindingImpl::new);
        add("activity_guide", R.layout.activity_guide, TabPagerBindingImpl::new);
        add("activity_health_check", R.layout.activity_health_check, ListBindingImpl::new);
        add("activity_health_check2", R.layout.activity_health_check2, DropChooseFormBindingImpl::new);
        add("activity_health_check3", R.layout.activity_health_check3, VitalSignsBindingImpl::new);
        add("activity_health_manager", R.layout.activity_health_manager, TitleRecyclerBinding2::new);
        add("activity_health_monitoring", R.layout.activity_health_monitoring, TitleRecyclerFormBinding::new);
        add("activity_health_record_base_info", R.layout.activity_health_record_base_info, DropChooseFormBinding2::new);
        add("activity_health_record_category", R.layout.activity_health_record_category, ZebraSettingBinding::new);
        add("activity_health_record_detail", R.layout.activity_health_record_detail, EditTextFormBinding::new);
        add("activity_health_record_list", R.layout.activity_health_record_list, ButtonRecyclerBinding::new);
        add("activity_health_record_live_style", R.layout.activity_health_record_live_style, DropChooseSurveyBinding::new);
        add("activity_health_supervise", R.layout.activity_health_supervise, LinearLayoutsBinding::new);
        add("activity_health_tools", R.layout.activity_health_tools, CalculateScrollBinding::new);
        add("activity_hearl_result", R.layout.activity_hearl_result, LineChartInputBinding::new);
        add("activity_hearling_check", R.layout.activity_hearling_check, PlaybackBinding::new);
        add("activity_hearling_record", R.layout.activity_hearling_record, RecordListBinding2::new);
        add("activity_heart_rate_check", R.layout.activity_heart_rate_check, TabPagerBinding3::new);
        add("activity_heart_rate_des", R.layout.activity_heart_rate_des, SingleTextBinding2::new);
        add("activity_heart_rate_history", R.layout.activity_heart_rate_history, BarChartListBinding::new);
        add("activity_heart_rate_result", R.layout.activity_heart_rate_result, SubmitFormBinding::new);
        add("activity_heath_check", R.layout.activity_heath_check, ImageTextMenuBinding::new);
        add("activity_home_care", R.layout.activity_home_care, OrderListBinding::new);
        add("activity_hospital_profile", R.layout.activity_hospital_profile, DepartmentDetailBinding::new);
        add("activity_hospital_union", R.layout.activity_hospital_union, RefreshListBinding4::new);
        add("activity_hospital_union_detail", R.layout.activity_hospital_union_detail, MessageListBinding::new);
        add("activity_identify", R.layout.activity_identify, RegisterFormBinding::new);
        add("activity_individuation", R.layout.activity_individuation, VoiceRecordBinding::new);
        add("activity_info", R.layout.activity_info, TabPagerBinding4::new);
        add("activity_ingredient", R.layout.activity_ingredient, ReportDetailBinding::new);
        add("activity_injection", R.layout.activity_injection, PatientDetailBindingImpl::new);
        add("activity_invite_member_by_mobile", R.layout.activity_invite_member_by_mobile, PatientAskBindingImpl::new);
        add("activity_join_family", R.layout.activity_join_family, SearchListBindingImpl::new);
        add("activity_jr", R.layout.activity_jr, BankCardBindingImpl::new);
        add("activity_jws", R.layout.activity_jws, RecordFormBindingImpl2::new);
        add("activity_lmj_comment", R.layout.activity_lmj_comment, RatingBindingImpl::new);
        add("activity_lmj_doctor_list", R.layout.activity_lmj_doctor_list, RefreshListBindingImpl2::new);
        // Worked path: a root tagged "layout/activity_login_0" and requested with
        // R.layout.activity_login finds this factory. getLayoutId turns the tag back into the same
        // id, so LoginBindingImpl is built from the component and that root.
        add("activity_login", R.layout.activity_login, LoginBindingImpl::new);
        add("activity_main", R.layout.activity_main, MallNavBinding::new);
        // Second registration of FrameBindingImpl. Each of the two layouts keeps its own key and
        // id, so a root from one still fails the tag check when requested as the other.
        add("activity_me", R.layout.activity_me, FrameBindingImpl::new);
        add("activity_medical_history", R.layout.activity_medical_history, EditFormBinding2::new);
        add("activity_medical_rec_list", R.layout.activity_medical_rec_list, EmptyListBinding::new);
        add("activity_medical_record", R.layout.activity_medical_record, MedicalRecBinding::new);
        add("activity_message_center", R.layout.activity_message_center, TitleRefreshListBinding::new);
        add("activity_more_clinic_dep", R.layout.activity_more_clinic_dep, SwipeListBinding::new);
        add("activity_more_desk", R.layout.activity_more_desk, RecyclerViewBinding::new);
        add("activity_more_famous_depatment", R.layout.activity_more_famous_depatment, SwipeRecyclerBinding::new);
        add("activity_more_function", R.layout.activity_more_function, TitleRecyclerBindingImpl::new);
        add("activity_more_out_link", R.layout.activity_more_out_link, RefreshRecyclerBindingImpl::new);
        add("activity_more_union_doctor", R.layout.activity_more_union_doctor, SearchListBindingImpl2::new);
        add("activity_my_appointment", R.layout.activity_my_appointment, RefreshRecyclerTitleBindingImpl::new);
        add("activity_my_consult", R.layout.activity_my_consult, RefreshRecyclerSwipeBindingImpl::new);
        add("activity_my_doctor", R.layout.activity_my_doctor, ActionListBindingImpl::new);
        add("activity_my_doctor_and_service", R.layout.activity_my_doctor_and_service, TabsViewPagerBindingImpl::new);
        add("activity_my_family", R.layout.activity_my_family, ProfileListBindingImpl::new);
        add("activity_my_invite", R.layout.activity_my_invite, InviteScrollBindingImpl::new);
        add("activity_nearby_hospital", R.layout.activity_nearby_hospital, ViewPagerTitleBindingImpl::new);
        add("activity_nearby_hospital_detail", R.layout.activity_nearby_hospital_detail, MapBindingImpl::new);
        add("activity_notice_list", R.layout.activity_notice_list, ARecyclerBindingImpl::new);
        add("activity_off_line_consult_order", R.layout.activity_off_line_consult_order, AppointmentFormBindingImpl::new);
        add("activity_off_line_re_consult", R.layout.activity_off_line_re_consult, PatientInfoBindingImpl::new);
        add("activity_off_line_reconsult_time_list", R.layout.activity_off_line_reconsult_time_list, ZRecyclerBindingImpl::new);
        add("activity_offline_reconsult_choose_time", R.layout.activity_offline_reconsult_choose_time, RecyclerButtonBindingImpl::new);
        add("activity_on_line_consult_order", R.layout.activity_on_line_consult_order, ZebraNameCostBindingImpl::new);
        add("activity_on_line_reconsult", R.layout.activity_on_line_reconsult, ZebraNameCostAltBindingImpl::new);
        add("activity_one_buy", R.layout.activity_one_buy, WebViewBindingImpl2::new);
        add("activity_order_department", R.layout.activity_order_department, ARecyclerPlainBindingImpl::new);
        add("activity_order_gh", R.layout.activity_order_gh, AppointmentListBindingImpl::new);
        add("activity_order_list", R.layout.activity_order_list, RefreshRecyclerBindingImpl2::new);
        add("activity_order_lmj_department", R.layout.activity_order_lmj_department, RefreshListBindingImpl3::new);
        add("activity_order_register", R.layout.activity_order_register, PatientInfoFormBindingImpl::new);
        add("activity_order_web", R.layout.activity_order_web, ProgressWebBindingImpl::new);
        add("activity_order_yz", R.layout.activity_order_yz, DoctorScheduleBindingImpl::new);
        add("activity_patient_edu_article_detail", R.layout.activity_patient_edu_article_detail, WebProgressBindingImpl::new);
        add("activity_pedo_meter", R.layout.activity_pedo_meter, TabPagerBindingImpl2::new);
        add("activity_personal_info", R.layout.activity_personal_info, ProfileEditBindingImpl::new);
        add("activity_qr_scan", R.layout.activity_qr_scan, ScanBindingImpl::new);
        add("activity_quick_order", R.layout.activity_quick_order, VoiceBindingImpl::new);
        add("activity_qy_list", R.layout.activity_qy_list, RecyclerListBindingImpl::new);
        add("activity_register", R.layout.activity_register, RegisterBindingImpl::new);
        add("activity_registration", R.layout.activity_registration, PayInfoBindingImpl::new);
        add("activity_reminder", R.layout.activity_reminder, WrapperBindingImpl::new);
        add("activity_reset_pwd", R.layout.activity_reset_pwd, ChangePwdBindingImpl::new);
        add("activity_search_hospital", R.layout.activity_search_hospital, SearchBinding::new);
        add("activity_setting", R.layout.activity_setting, SettingsBinding::new);
        add("activity_shift_consult", R.layout.activity_shift_consult, PersonalInfoBinding::new);
        add("activity_shift_consult_detail", R.layout.activity_shift_consult_detail, ContentBinding::new);
        add("activity_shift_consult_history", R.layout.activity_shift_consult_history, RefreshBinding::new);
        add("activity_shift_consult_hospital", R.layout.activity_shift_consult_hospital, EditBinding::new);
        add("activity_shift_hospital_list", R.layout.activity_shift_hospital_list, ConstraintRefreshBinding::new);
        add("activity_shift_hospital_order", R.layout.activity_shift_hospital_order, ConsultFormBindingImpl::new);
        add("activity_show_charge_project", R.layout.activity_show_charge_project, SwipeRecyclerBindingImpl::new);
        add("activity_show_drugs", R.layout.activity_show_drugs, SwipeRecyclerLayoutBindingImpl::new);
        add("activity_sign", R.layout.activity_sign, SignatureBindingImpl::new);
        add("activity_sign_explain", R.layout.activity_sign_explain, TitleOnlyBindingImpl::new);
        add("activity_sign_jb", R.layout.activity_sign_jb, CalendarBindingImpl::new);
        add("activity_sport_style_list", R.layout.activity_sport_style_list, ListBindingImpl2::new);
        add("activity_tc", R.layout.activity_tc, NextStepBindingImpl::new);
        add("activity_team", R.layout.activity_team, ConsultListBindingImpl::new);
        add("activity_tips", R.layout.activity_tips, UpdateTipsBindingImpl::new);
        add("activity_todo", R.layout.activity_todo, TabPagerBindingImpl3::new);
        add("activity_tool_list", R.layout.activity_tool_list, RecyclerTitleBindingImpl2::new);
        add("activity_tribe", R.layout.activity_tribe, RecyclerTitleAltBindingImpl::new);
        add("activity_union_doctor_detail", R.layout.activity_union_doctor_detail, DoctorInfoBindingImpl::new);
        add("activity_union_hospital_detail", R.layout.activity_union_hospital_detail, ZebraFormBindingImpl::new);
        add("activity_union_hospital_lsit", R.layout.activity_union_hospital_lsit, SwipeRecyclerBindingImpl2::new);
        add("activity_user_profile", R.layout.activity_user_profile, ProfileBindingImpl::new);
        add("activity_vaccine", R.layout.activity_vaccine, FrameBackBindingImpl::new);
        add("activity_vaccine_detail", R.layout.activity_vaccine_detail, OrderListBindingImpl::new);
        add("activity_vaccine_list", R.layout.activity_vaccine_list, SwipeListBindingImpl::new);
        add("activity_vc_history", R.layout.activity_vc_history, DateChartBinding::new);
        add("activity_vcresult", R.layout.activity_vcresult, HeartRateBinding::new);
        add("activity_vip_service", R.layout.activity_vip_service, RecyclerTitleBinding4::new);
        add("activity_vision", R.layout.activity_vision, TabPagerBinding7::new);
        add("activity_vision_check_result", R.layout.activity_vision_check_result, TitleTextBinding::new);
        add("activity_vital_capacity", R.layout.activity_vital_capacity, TabLayoutBinding::new);
        add("activity_web", R.layout.activity_web, WebPageBinding2::new);
        add("activity_yz_detail", R.layout.activity_yz_detail, ZebraDateBinding::new);
        // From here on the names no longer start with "activity_", but the key rule is unchanged;
        // for example, this one is stored as "layout/consult_form_fragment_0".
        add("consult_form_fragment", R.layout.consult_form_fragment, RefreshListBinding7::new);
        add("doctor_introduce_fragment", R.layout.doctor_introduce_fragment, ListBinding3::new);
        add("drug_consultation_fragment", R.layout.drug_consultation_fragment, ZxRefreshBindingImpl::new);
        add("drug_evaluate_layout", R.layout.drug_evaluate_layout, PjRefreshBindingImpl::new);
        add("drug_fragment", R.layout.drug_fragment, RecyclerRefreshBindingImpl2::new);
        add("drug_instructions_fragment", R.layout.drug_instructions_fragment, WebViewBindingImpl3::new);
        // The "fragment_" names follow. This one becomes "layout/fragment_a_0" and is checked
        // against R.layout.fragment_a like any other entry.
        add("fragment_a", R.layout.fragment_a, AddBabyBindingImpl::new);
        add("fragment_apk_down", R.layout.fragment_apk_down, QrCardBindingImpl::new);
        add("fragment_b", R.layout.fragment_b, PortraitPagerBindingImpl::new);
        add("fragment_bb", R.layout.fragment_bb, VaccineCardBindingImpl::new);
        add("fragment_category", R.layout.fragment_category, SrlRecyclerBindingImpl::new);
        add("fragment_choose_hospital_list", R.layout.fragment_choose_hospital_list, SearchListBinding4::new);
        add("fragment_comment", R.layout.fragment_comment, VideoListBinding::new);
        add("fragment_consult_guide", R.layout.fragment_consult_guide, WebViewBinding5::new);
        add("fragment_convenience", R.layout.fragment_convenience, ViewPagerBinding::new);
        add("fragment_find", R.layout.fragment_find, SegmentTabBinding::new);
        add("fragment_find_doctor", R.layout.fragment_find_doctor, RefreshListBinding8::new);
        add("fragment_floor_guide", R.layout.fragment_floor_guide, BannerListBinding::new);
        add("fragment_function", R.layout.fragment_function, RecyclerBinding2::new);
        add("fragment_hand_input", R.layout.fragment_hand_input, HeartRateFormBinding::new);
        add("fragment_heart_rate_check", R.layout.fragment_heart_rate_check, HeartRateMonitorBinding::new);
        add("fragment_hospital_introduce", R.layout.fragment_hospital_introduce, BannerWebBindingImpl::new);
        add("fragment_hospital_union", R.layout.fragment_hospital_union, RecyclerRefreshBindingImpl3::new);
        add("fragment_index", R.layout.fragment_index, HomeFragmentBindingImpl::new);
        add("fragment_info", R.layout.fragment_info, TabPagerBindingImpl4::new);
        add("fragment_info_category", R.layout.fragment_info_category, RecyclerSwipeBindingImpl::new);
        add("fragment_module_index", R.layout.fragment_module_index, MainHeaderBindingImpl::new);
        add("fragment_module_wrapper", R.layout.fragment_module_wrapper, ScrollSearchBindingImpl::new);
        add("fragment_more", R.layout.fragment_more, HomeMenuBinding::new);
        add("fragment_my_doctor_service", R.layout.fragment_my_doctor_service, SwipeRecyclerFrameBinding::new);
        add("fragment_nearby_hospital_list", R.layout.fragment_nearby_hospital_list, SwipeRecyclerLinearBinding::new);
        add("fragment_nearby_hospital_map", R.layout.fragment_nearby_hospital_map, MapSearchBinding::new);
        add("fragment_personal_center", R.layout.fragment_personal_center, PersonalCenterBinding::new);
        add("fragment_to_do", R.layout.fragment_to_do, SwipeRefreshRecyclerBinding::new);
        add("fragment_vision_check", R.layout.fragment_vision_check, VisionTextBinding::new);
        add("fragment_vision_color_blind", R.layout.fragment_vision_color_blind, WheelPickerDialogBinding::new);
        add("fragment_vision_sg", R.layout.fragment_vision_sg, RadioGroupBinding::new);
        add("fragment_vision_table", R.layout.fragment_vision_table, ImageViewerBinding::new);
        add("fragment_work_room", R.layout.fragment_work_room, ServiceCategoryBindingImpl::new);
        // These "frfd_" layouts are registered apart from the similarly named "activity_" ones
        // above, each with its own id and factory; for example, PatientEditBindingImpl here versus
        // PatientAddBinding for activity_add_family_member.
        add("frfd_activity_add_family_member", R.layout.frfd_activity_add_family_member, PatientEditBindingImpl::new);
        add("frfd_activity_family_doc_order", R.layout.frfd_activity_family_doc_order, ConsultDetailBindingImpl::new);
        add("frfd_activity_identify", R.layout.frfd_activity_identify, PatientAddBindingImpl::new);
        add("frfd_activity_qy_list", R.layout.frfd_activity_qy_list, OrderListBindingImpl2::new);
        add("frfd_activity_team", R.layout.frfd_activity_team, ConsultTypeBindingImpl::new);
        // The "item_" names start here and follow the same key and id rules as the entries above.
        add("item_appoinment_layout", R.layout.item_appoinment_layout, ReservationItemBindingImpl::new);
        add("item_ask_join", R.layout.item_ask_join, AskJoinItemBindingImpl::new);
        add("item_blood_press_record", R.layout.item_blood_press_record, BloodPressRecordListBindingImpl::new);
        add("item_blood_sugar_record", R.layout.item_blood_sugar_record, BloodSugarRecordListBindingImpl::new);
        add("item_blool_press_tj", R.layout.item_blool_press_tj, BloodPressTjItemBindingImpl::new);
        add("item_buiding_1", R.layout.item_buiding_1, RecyclerListBindingImpl2::new);
        add("item_bullet", R.layout.item_bullet, BulletItemBindingImpl::new);
        add("item_category", R.layout.item_category, ZebraBindingImpl::new);
        add("item_category_hospital", R.layout.item_category_hospital, HospitalItemBindingImpl::new);
        add("item_cb", R.layout.item_cb, DividerItemBindingImpl::new);
        add("item_certifaction", R.layout.item_certifaction, ImageTextItemBinding2::new);
        add("item_checkbox", R.layout.item_checkbox, EditDeleteBinding::new);
        add("item_china_arae", R.layout.item_china_arae, AreaItemBindingImpl::new);
        add("item_comment", R.layout.item_comment, DoctorDetailBindingImpl::new);
        add("item_consult_form", R.layout.item_consult_form, ConsultFormBindingImpl2::new);
        add("item_consultation_layout", R.layout.item_consultation_layout, CommentBindingImpl::new);
        add("item_department", R.layout.item_department, DepartmentItemBindingImpl::new);
        add("item_doctor_work_team", R.layout.item_doctor_work_team, DoctorWorkTeamItemBinding::new);
        add("item_drug_answer_layout", R.layout.item_drug_answer_layout, QaAnswerItemBinding::new);
        add("item_drug_layout", R.layout.item_drug_layout, DrugItemBinding::new);
        add("item_drug_list", R.layout.item_drug_list, DrugReminderItemBinding::new);
        add("item_drug_reminder", R.layout.item_drug_reminder, DrugReminderBinding::new);
        add("item_drugtype_layout", R.layout.item_drugtype_layout, TextItemBinding::new);
        add("item_dxcoin_detail", R.layout.item_dxcoin_detail, DxCoinDetailBinding::new);
        add("item_eeg_order", R.layout.item_eeg_order, OrderItemBinding::new);
        add("item_evaluate_layout", R.layout.item_evaluate_layout, DoctorLikeItemBinding::new);
        add("item_family_doc_order", R.layout.item_family_doc_order, FamilyItemBindingImpl::new);
        add("item_family_doctor_team", R.layout.item_family_doctor_team, FamilyDoctorTeamItemBindingImpl::new);
        add("item_family_member", R.layout.item_family_member, HealthRecordItemBindingImpl::new);
        add("item_famliy_order_doc", R.layout.item_famliy_order_doc, ListFamilyDocItemBindingImpl::new);
        add("item_famous_department", R.layout.item_famous_department, FamousDepItemBindingImpl::new);
        add("item_famous_detail_doctor", R.layout.item_famous_detail_doctor, FamousDepDoctorItemBindingImpl::new);
        add("item_famous_doctor", R.layout.item_famous_doctor, FamousDocItemBindingImpl::new);
        add("item_famous_hospital", R.layout.item_famous_hospital, FamousClinicImageItemBinding::new);
        add("item_famous_more_hospital", R.layout.item_famous_more_hospital, FamousClinicItemBinding2::new);
        add("item_fd_qy", R.layout.item_fd_qy, FamilyDocItemBinding::new);
        add("item_feed_back", R.layout.item_feed_back, FeedBackItemBinding::new);
        add("item_feedback_comment", R.layout.item_feedback_comment, FeedBackCommentItemBinding::new);
        add("item_find_area", R.layout.item_find_area, AreaItemBinding2::new);
        add("item_find_department", R.layout.item_find_department, DepartmentItemBinding2::new);
        add("item_find_expert", R.layout.item_find_expert, ExpertItemBinding::new);
        add("item_find_position", R.layout.item_find_position, PositionItemBinding::new);
        add("item_fm_order_service", R.layout.item_fm_order_service, PackageTextBinding::new);
        add("item_fm_tc", R.layout.item_fm_tc, TeamPackageCheckBinding::new);
        add("item_gh", R.layout.item_gh, SimpleItemBinding::new);
        add("item_gh_time", R.layout.item_gh_time, TimeWeekBinding::new);
        add("item_glance", R.layout.item_glance, GlanceBinding::new);
        add("item_golden_check", R.layout.item_golden_check, GoldenCheckBinding::new);
        add("item_group_member", R.layout.item_group_member, DoctorUserBinding::new);
        add("item_health_check", R.layout.item_health_check, HealthCheckBinding::new);
        add("item_health_manager", R.layout.item_health_manager, HealthManagerItemBinding::new);
        add("item_health_monitor", R.layout.item_health_monitor, HealthMonitorBinding::new);
        add("item_health_record", R.layout.item_health_record, HealthRecordBinding::new);
        add("item_hearling_record", R.layout.item_hearling_record, HearlingCheckBinding::new);
        add("item_heart_rate_history", R.layout.item_heart_rate_history, HeartRateRecordBinding::new);
        add("item_home_care", R.layout.item_home_care, HomeCareBinding::new);
        add("item_home_care_adapter", R.layout.item_home_care_adapter, HomeCareOrderBinding::new);
        add("item_hospital_profile_banner", R.layout.item_hospital_profile_banner, SingleImageBinding::new);
        add("item_hospital_union", R.layout.item_hospital_union, HospitalUnionBinding::new);
        add("item_index_nav", R.layout.item_index_nav, BadgeBinding::new);
        add("item_index_notice", R.layout.item_index_notice, IndexNoticeBinding::new);
        add("item_index_recom_doctor", R.layout.item_index_recom_doctor, RecomDoctorBinding::new);
        add("item_info", R.layout.item_info, InfoBinding::new);
        add("item_insurance_layout", R.layout.item_insurance_layout, TextItemBinding2::new);
        add("item_introduce_layout", R.layout.item_introduce_layout, TitleContentBinding::new);
        add("item_list_hospital_mgrinfo", R.layout.item_list_hospital_mgrinfo, DoctorProfileBinding3::new);
        add("item_lmj_charge_project", R.layout.item_lmj_charge_project, ChargeProjectBinding::new);
        add("item_lmj_department", R.layout.item_lmj_department, DepartmentBinding2::new);
        add("item_lmj_doctor", R.layout.item_lmj_doctor, DoctorBinding::new);
        add("item_medical_rec", R.layout.item_medical_rec, MedicalRecItemBinding::new);
        add("item_message_center", R.layout.item_message_center, MessageItemBinding::new);
        // The digits are simply part of the layout name and carry into the key unchanged:
        // "layout/item_module_1301070_0".
        add("item_module_1301070", R.layout.item_module_1301070, TitleImageItemBinding::new);
        add("item_module_1301080", R.layout.item_module_1301080, ImageTextBinding::new);
        add("item_more_desk", R.layout.item_more_desk, OptionItemBinding::new);
        add("item_more_outlink", R.layout.item_more_outlink, OutLinkItemBinding::new);
        add("item_muti_check", R.layout.item_muti_check, CheckItemBinding::new);
        add("item_my_consult", R.layout.item_my_consult, ConsultItemBinding2::new);
        add("item_my_doctor", R.layout.item_my_doctor, DoctorInfoBindingImpl2::new);
        add("item_my_family", R.layout.item_my_family, FamilyBindingImpl::new);
        add("item_my_family_member", R.layout.item_my_family_member, FamilyMemberBindingImpl::new);
        add("item_my_invite", R.layout.item_my_invite, InviteBindingImpl::new);
        add("item_my_service", R.layout.item_my_service, OrderBindingImpl::new);
        add("item_nearby_hospital", R.layout.item_nearby_hospital, HospitalLocationBindingImpl::new);
        add("item_offline_reconsult_detail_time", R.layout.item_offline_reconsult_detail_time, ScheduleBindingImpl::new);
        add("item_offline_reconsult_time_list", R.layout.item_offline_reconsult_time_list, DateBindingImpl::new);
        add("item_outlink", R.layout.item_outlink, OutLinkBindingImpl::new);
        add("item_patient_edu_article_layout", R.layout.item_patient_edu_article_layout, DepartmentCardBinding::new);
        add("item_pedometer", R.layout.item_pedometer, TimeStepBinding::new);
        add("item_person_center_tools", R.layout.item_person_center_tools, ImageTextBinding2::new);
        add("item_plat_family", R.layout.item_plat_family, FamilyBinding2::new);
        add("item_price_layout", R.layout.item_price_layout, TextBinding::new);
        add("item_radio", R.layout.item_radio, EditBinding2::new);
        add("item_recom_doctor", R.layout.item_recom_doctor, DoctorBinding2::new);
        add("item_reminder_add_drug", R.layout.item_reminder_add_drug, DrugBinding::new);
        add("item_reminder_sport", R.layout.item_reminder_sport, SportsBinding::new);
        add("item_search_hospital", R.layout.item_search_hospital, HospitalItemBinding2::new);
        add("item_shift_consult_history", R.layout.item_shift_consult_history, TimeHospitalBinding::new);
        add("item_shift_hospital_list", R.layout.item_shift_hospital_list, HospitalDetailBinding::new);
        add("item_show_drugs", R.layout.item_show_drugs, DrugItemBinding2::new);
        add("item_simplelink", R.layout.item_simplelink, LinkItemBinding::new);
        add("item_single_check", R.layout.item_single_check, OptionItemBinding2::new);
        add("item_sport_style", R.layout.item_sport_style, SportStyleItemBinding::new);
        add("item_step", R.layout.item_step, StepItemBinding::new);
        add("item_tc", R.layout.item_tc, TcItemBinding::new);
        add("item_team", R.layout.item_team, ItemFamilyTeamMemBindingImpl::new);
        add("item_third_banner", R.layout.item_third_banner, ItemImageBindingImpl::new);
        add("item_todo_layout", R.layout.item_todo_layout, ItemRecordBindingImpl::new);
        add("item_tribe", R.layout.item_tribe, TribeItemBindingImpl::new);
        add("item_union_doctor", R.layout.item_union_doctor, UnionDoctorItemBindingImpl::new);
        add("item_union_hospitallist", R.layout.item_union_hospitallist, UnionHospitalItemBindingImpl::new);
        add("item_vaccien_detail", R.layout.item_vaccien_detail, VaccineDetailItemBindingImpl::new);
        add("item_vc_history", R.layout.item_vc_history, DeleteItemBindingImpl::new);
        add("item_vip_service", R.layout.item_vip_service, VipServiceItemBindingImpl::new);
        add("item_vision_check", R.layout.item_vision_check, VisionCheckItemBindingImpl::new);
        add("item_wl_doc", R.layout.item_wl_doc, DoctorItemBindingImpl::new);
        add("item_wl_gh_order", R.layout.item_wl_gh_order, RecordItemBinding::new);
        // The last few names sort after "item_" and are registered the same way.
        add("patient_edt_article_fragment", R.layout.patient_edt_article_fragment, RecyclerRefreshBinding::new);
        add("vc_fragment", R.layout.vc_fragment, ChartImageBinding::new);
        // Last registration. After the block ends, the maps are only read.
        add("vc_handinput_fragment", R.layout.vc_handinput_fragment, TimePickerFormBinding::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id with no registered factory returns null before the tag is even read, so views from
        // layouts not listed here cause no exception in this method.
        Factory factory = FACTORIES.get(layoutId);
        if (factory == null) {
            return null;
        }
        // The tag is the only link from the inflated view back to a layout key. A root with no tag
        // is treated as an error rather than as an unknown layout.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Rejects a view inflated from one layout but bound as another. For example, a root tagged
        // "layout/activity_me_0" and requested with R.layout.activity_find resolves to
        // activity_me's id, which differs, so this throws even though both layouts use
        // FrameBindingImpl. An unknown tag resolves to 0, and resource ids are nonzero, so it
        // never matches.
        if (getLayoutId(tag.toString()) != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        // The factory receives exactly the component and view this method was given.
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Every id gets null from the array form, so no layout is bound from several root views
        // here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both end as 0. The null check comes before unboxing,
        // because unboxing a missing entry would throw a NullPointerException.
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Ids outside 0..24 return null instead of throwing ArrayIndexOutOfBoundsException; for
        // example, both -1 and 25 give null.
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call, holding one new instance of the base adapters mapper
        // alongside this one.
        List<DataBinderMapper> result = new ArrayList<>(1);
        // The fully qualified name is needed because the library's mapper has the same simple name
        // as this class.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
