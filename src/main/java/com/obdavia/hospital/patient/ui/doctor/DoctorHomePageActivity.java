/*
 * Shows a doctor's home page: a header, four tabbed fragments, a chat button and a comment-count
 * link. onCreate takes one of two paths. Without an "imUserId" extra it builds the doctor record
 * from the other extras and renders it at once. With one, it asks the server who owns that IM id
 * and renders only when the answer is a doctor, filling a missing record from the extras. Both
 * paths store the record in userData and pass it to showDoctor, which rejects an empty doctor id,
 * builds the tabs and click handlers, and then loads the comment count.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DoctorProfileBaseBinding;
import com.obdavia.hospital.patient.bean.ConversationUserBean;
import com.obdavia.hospital.patient.bean.EvaluateDoctorCountBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.comment.CommentListActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.im.IM;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生主页
 */

public class DoctorHomePageActivity extends BaseActivity<DoctorProfileBaseBinding> {

    /**
     * IM id of the doctor from the launching extras. It is empty when the page is opened from
     * doctor data alone, and the chat button then reports the doctor's login as expired.
     */
    private String imUserId;
    /**
     * Doctor record rendered by showDoctor and read afterwards by loadEvaluateCount for the doctor
     * id.
     */
    private ConversationUserBean.UserDataBean userData;
    private ConsultFormFragment consultFormFragment;
    private WorkRoomFragement workRoomFragment;
    private DoctorIntroduceFragment doctorIntroduceFragment;
    private PatientEduArticleFragment patientEduArticleFragment;

    /**
     * Logged-in user cached at creation; the chat button needs its IM id before starting a
     * conversation.
     */
    private User user;

    /**
     * Both callers pass userData itself, so the parameter and the field refer to the same record
     * here.
     */
    private void showDoctor(ConversationUserBean.UserDataBean usrData) {
        if (usrData == null) return;
        final String trueName = usrData.trueName;
        final String doctorId = usrData.doctorId;

        // An empty doctor id can't drive the tabs or the comment count, so the screen shows a
        // toast and closes.
        if(TextUtils.isEmpty(doctorId)){
            Toast.makeText(mApp,"该医生账号异常",Toast.LENGTH_SHORT).show();
            finishLayout();
            return;
        }

        mBinding.tvName.setText(trueName);
        mBinding.tvDepartment.setText(userData.departmentsName);
        mBinding.tvHospital.setText(userData.hospitalName);

        GlideUtils.show(this,mBinding.ivHead,userData.thumbnailIcon,R.mipmap.head_portrait02);

        // One bundle holding the doctor id, name and IM id is set as the arguments of all four
        // fragments.
        Bundle bundle = new Bundle();
        bundle.putString("doctorId",doctorId);
        bundle.putString("doctorName",userData.trueName);

        bundle.putString("doctorImUserId",imUserId);
        workRoomFragment = new WorkRoomFragement();
        doctorIntroduceFragment = new DoctorIntroduceFragment();
        consultFormFragment = new ConsultFormFragment();
        patientEduArticleFragment = new PatientEduArticleFragment();
        workRoomFragment.setArguments(bundle);
        doctorIntroduceFragment.setArguments(bundle);
        consultFormFragment.setArguments(bundle);
        patientEduArticleFragment.setArguments(bundle);

        // Insertion order must match titles: the fragment at position 0 gets the first title, and
        // so on for all four.
        fragments.add(workRoomFragment);
        fragments.add(doctorIntroduceFragment);
        fragments.add(consultFormFragment);
        fragments.add(patientEduArticleFragment);

        // The adapter reads the fragments list and the titles array by position, so both must keep
        // the same length.
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Linking the tab layout to the pager takes each tab's text from getPageTitle.
        mBinding.tablayout.setupWithViewPager(mBinding.viewPager);

        mBinding.tvConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the current user's IM id and the doctor's are needed. The user's is checked
                // first, and its absence is shown as an expired session.
                if(user == null || TextUtils.isEmpty(user.imUserId)){
                    toast("您的会话已过期、请重新登陆！");
                    return;
                }
                if(!TextUtils.isEmpty(imUserId)){
                    // The chat title falls back to the doctor's IM id when the doctor has no name.
                    IM.getInstance().startPrivateChat(DoctorHomePageActivity.this,
                            imUserId,
                            usrData.trueName != null ? usrData.trueName : imUserId,
                            usrData.thumbnailIcon);
                }else {
                    // Without the doctor's IM id, the message names the doctor, or a generic word
                    // when the name is empty.
                    String toName = TextUtils.isEmpty(usrData.trueName) ?
                            "对方" : usrData.trueName;
                    toast(toName + "登陆过期");
                }
            }
        });
        mBinding.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The comment list gets the doctor id under the key "docotrId" with type 1, and
                // opens only through goNeedLogin.
                bundle.putString("docotrId",doctorId);
                bundle.putInt("type",1);
                goNeedLogin(CommentListActivity.class,bundle);
            }
        });
        // Runs last, once userData holds a doctor id that passed the check above.
        loadEvaluateCount();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);

        Bundle extras = getIntent().getExtras();
        // Missing extras close the page at once, since there is nothing to show.
        if(extras != null){
            imUserId = extras.getString("imUserId");
            if(TextUtils.isEmpty(imUserId)){
                //不需要从网络加载，直接显示即可
                userData = new ConversationUserBean.UserDataBean();

                userData.doctorId =  extras.getString("doctorId");
                userData.trueName =   extras.getString("trueName");
                userData.departmentsName =  extras.getString("departmentsName");
                userData.positionaltitlesName =  extras.getString("positionaltitlesName");

                String hospital =  extras.getString("hospital");
                if(TextUtils.isEmpty(hospital)){
                    // The cached Hospital's name fills in when no hospital extra is given, so a
                    // Hospital model is expected in the cache.
                    hospital = mCacheUtils.getModel(Hospital.class).hospitalName;
                }

                userData.hospitalName = hospital;

                showDoctor(userData);
            }else {
                //获取该用户
                loadConversationUser(imUserId, extras);
            }
        }else {
            finishLayout();
        }
    }

    /**
     * Looks up the owner of an IM id. The launching extras are kept so that a doctor reply without
     * details can still be rendered from them.
     */
    private void loadConversationUser(String imUserId, final Bundle bundle) {
        mApi.getUserOrDoctorInfoByImUserId(imUserId)
                .compose(mRxHelper.<ConversationUserBean>apply())
                .subscribe(new RxObserver<ConversationUserBean>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(ConversationUserBean conversationUserBean) {
                        showConversation(conversationUserBean);
                    }

                    @Override
                    public void error(String msg) {
                        DoctorHomePageActivity.this.toast(msg);
                    }

                    private void showConversation(ConversationUserBean userBean) {
                        String userType = userBean.userType;
                        // userData is overwritten with the reply before the type is checked, even
                        // when the owner turns out not to be a doctor.
                        userData = userBean.userData;

                        // A missing type, or any type other than "2", leaves the page without a
                        // rendered doctor.
                        if(TextUtils.isEmpty(userType)) return;

                        //用户类型 2：医生
                        if(userType.equals("2")){
                            // A doctor reply without a record is rebuilt from the extras, the same
                            // way as the path in onCreate that has no IM id.
                            if(userData == null){
                                userData = new ConversationUserBean.UserDataBean();

                                userData.doctorId =   bundle.getString("doctorId");
                                userData.trueName =   bundle.getString("trueName");
                                userData.departmentsName =   bundle.getString("departmentsName");
                                userData.positionaltitlesName =   bundle.getString("positionaltitlesName");

                                String hospital =   bundle.getString("hospital");
                                if(TextUtils.isEmpty(hospital)){
                                    hospital = mCacheUtils.getModel(Hospital.class).hospitalName;
                                }

                                userData.hospitalName = hospital;

                                showDoctor(userData);

                            }else {
                                showDoctor(userData);
                            }
                        }
                    }
                });

    }

    //----加载评论总数
    private void loadEvaluateCount() {
        String docotrId = userData.doctorId;
        // With no doctor id there is nothing to count, so no request is made.
        if(TextUtils.isEmpty(docotrId)) return;
        mApi.getEvaluateForDoctorCount(docotrId)
                .compose(mRxHelper.<EvaluateDoctorCountBean>apply())
                .subscribe(new RxObserver<EvaluateDoctorCountBean>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(EvaluateDoctorCountBean evaluateDoctorCountBean) {
                        showCount(evaluateDoctorCountBean);
                    }

                    // Load failures are ignored, so the comment label keeps its existing text.
                    @Override
                    public void error(String msg) {
                    }

                    private void showCount(EvaluateDoctorCountBean evaluateDoctorCountBean) {
                        // A count of 12 shows as "评论(12)".
                        mBinding.tvComment.setText("评论(" + evaluateDoctorCountBean.evaluateDoctorCount+ ")");
                    }
                });
    }

    /**
     * Created with the activity, so it already exists when showDoctor fills it; holds the tab
     * fragments in tab order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles indexed by pager position; there must be one entry per fragment.
     */
    private String[] titles = new String[]{"工作室","医生介绍","问诊表","患教文章"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_home_page;
    }
}
