/*
 * Fetches the data for each home-page module type and hands it to that module's view. Most load
 * methods turn the module's TraggerBean into a request URL with buildUrl, call one PatientApi
 * endpoint, compose rxHelper's transformer onto it and subscribe an RxObserver. That observer's
 * next pushes the result into the view, and its error logs the message, with many loaders also
 * telling the view the module is empty. Every subscription is added to the shared
 * CompositeDisposable, so one dispose() call cancels all outstanding requests. loadWebUrl and
 * loadSimpleLinks make no request: one passes the built URL straight on, the other reads its links
 * from the bean's extendAttr JSON. Several loaders trim or rewrite data before the view sees it,
 * capping lists at five, reformatting dates, clamping column counts to 1–4 and appending query
 * parameters to link URLs.
 */
package com.obdavia.hospital.patient.ui.module;

import android.text.TextUtils;

import com.obdavia.hospital.patient.PatientApi;
import com.obdavia.hospital.patient.bean.Banner;
import com.obdavia.hospital.patient.bean.Bullet;
import com.obdavia.hospital.patient.bean.CcbUrlBean;
import com.obdavia.hospital.patient.bean.CommentWrapperBean;
import com.obdavia.hospital.patient.bean.ExtendAttr1301040;
import com.obdavia.hospital.patient.bean.FamousClinic;
import com.obdavia.hospital.patient.bean.FamousDep;
import com.obdavia.hospital.patient.bean.FamousDoc;
import com.obdavia.hospital.patient.bean.FunctionBean;
import com.obdavia.hospital.patient.bean.HospitalProfileBean;
import com.obdavia.hospital.patient.bean.IndexNoticeBean;
import com.obdavia.hospital.patient.bean.Info;
import com.obdavia.hospital.patient.bean.JhCreditCardBean;
import com.obdavia.hospital.patient.bean.Module1301070Bean;
import com.obdavia.hospital.patient.bean.Module1301080Bean;
import com.obdavia.hospital.patient.bean.MsgCountInfoBean;
import com.obdavia.hospital.patient.bean.OutLinkBean;
import com.obdavia.hospital.patient.bean.PhoneBean;
import com.obdavia.hospital.patient.bean.RecomDoctor;
import com.obdavia.hospital.patient.bean.RowColumBean;
import com.obdavia.hospital.patient.bean.SimpleLinkBean;
import com.obdavia.hospital.patient.bean.ThirdBannerBean;
import com.obdavia.hospital.patient.bean.TraggerBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.YdCardBean;
import com.google.gson.Gson;
import com.melvarex.base.RxObserver;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.utils.CacheUtils;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.utils.StringUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Holds no per-module state: each load method builds its own observer that captures the target
 * view and the shared disposables, so one presenter can serve many modules at once.
 */
public class ModulePresenter {
    /**
     * Each network loader calls one endpoint on this interface, except loadCreditCard, which calls
     * two.
     */
    private PatientApi api;
    /**
     * Its apply() transformer is composed onto every network request before the observer
     * subscribes.
     */
    private RxHelper rxHelper;
    /**
     * Read and written only by loadCreditCard, which takes the cached User from it and stores the
     * returned CcbUrlBean in it.
     */
    private CacheUtils cacheUtils;
    /**
     * Each observer adds its Disposable here on subscribe so that dispose() can cancel it; most
     * subscribe callbacks check it for null before adding.
     */
    private CompositeDisposable disposables;

    /**
     * The CompositeDisposable is used as given, so any other holder of it shares its lifetime with
     * these requests.
     */
    public ModulePresenter(PatientApi apiService, RxHelper mRxHelper, CacheUtils cacheUtils, CompositeDisposable disposables) {
        this.api = apiService;
        this.rxHelper = mRxHelper;
        this.cacheUtils = cacheUtils;
        this.disposables = disposables;
    }

    /**
     * 加载轮播图数据
     */
    public void loadBanners(final TraggerBean bean, String hosId, final Module100 view) {
        // buildUrl appends the bean's query parameters; the host id is sent as a separate argument
        // to the endpoint.
        String dataUrl = buildUrl(bean);
        RxObserver<List<Banner>> observer = new RxObserver<List<Banner>>() {
            @Override
            public void next(List<Banner> banners) {
                setBanners(banners);
            }

            @Override
            public void subscribe(Disposable d) {
                // Registering the Disposable lets dispose() cancel the request if it is still
                // pending.
                if (disposables != null) disposables.add(d);
            }

            public void setBanners(List<Banner> banners) {
                if (view != null) view.setDatas(banners);
            }

            @Override
            public void error(String msg) {
                // The failure is only logged; the view is not told about it.
                LogUtils.logInfo(msg);
            }
        };
        api.loadBanners(dataUrl, hosId).compose(rxHelper.apply()).subscribe(observer);
    }

    /**
     * 加载通知数据
     */
    public void loadNotices(final TraggerBean bean, String hosId, final Module200 view) {
        String dataUrl = buildUrl(bean);
        RxObserver<List<IndexNoticeBean>> observer = new RxObserver<List<IndexNoticeBean>>() {
            @Override
            public void next(List<IndexNoticeBean> indexNoticeBeans) {
                setNotices(indexNoticeBeans);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }


            public void setNotices(List<IndexNoticeBean> indexNoticeBeans) {
                if (view != null) view.setDatas(indexNoticeBeans);
            }


            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
            }
        };
        // Notices reach the view as received, with no cap or filtering, and errors are only
        // logged.
        api.loadIndexNotices(dataUrl, hosId).compose(rxHelper.apply()).subscribe(observer);
    }

    /**
     * 加载热线数据
     */
    public void loadPhone(final TraggerBean bean, String hosId, final Module400 view) {
        String dataUrl = buildUrl(bean);
        RxObserver<PhoneBean> observer = new RxObserver<PhoneBean>() {
            @Override
            public void next(PhoneBean phoneBean) {
                setPhone(phoneBean);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            public void setPhone(PhoneBean phoneBean) {
                if (view != null) view.setDatas(phoneBean);
            }


            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
            }
        };
        // A single PhoneBean, not a list, is delivered to the view.
        api.loadPhone(dataUrl, hosId).compose(rxHelper.apply()).subscribe(observer);
    }

    /**
     * 加载首页功能数据
     */
    public void loadFunctions(final TraggerBean bean, String hosId, String appChannel, final Module500 view) {
        String dataUrl = buildUrl(bean);
        RxObserver<List<FunctionBean>> observer = new RxObserver<List<FunctionBean>>() {
            @Override
            public void next(List<FunctionBean> functionBeans) {
                setFunctions(functionBeans);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            public void setFunctions(List<FunctionBean> functionBeans) {
                if (view != null) view.setDatas(functionBeans);
            }

            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
            }
        };
        // The three trailing arguments are fixed values passed through to listMenuByUrl together
        // with the app channel and host id.
        api.listMenuByUrl(dataUrl, appChannel, hosId, "1", 2, false).compose(rxHelper.apply()).subscribe(observer);
    }


    /**
     * 加载推荐医生
     */
    public void loadRecomDoctors(final TraggerBean bean, String hosId, final Module700 view) {
        String dataUrl = buildUrl(bean);
        RxObserver<List<RecomDoctor>> observer = new RxObserver<List<RecomDoctor>>() {
            @Override
            public void next(List<RecomDoctor> recomDoctors) {
                setDoctors(recomDoctors);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            public void setDoctors(List<RecomDoctor> recomDoctors) {
                if (view != null) view.setDatas(recomDoctors);
            }

            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
                // Unlike the banner, notice, phone and function loaders, a failed doctor load
                // tells the view to treat the module as empty.
                view.notifyIsEmptyModule();
            }
        };
        // Page 1 is requested from the paged endpoint, and the map step after rxHelper's
        // transformer caps what the observer receives at five doctors.
        api.loadRecomDoctorsByPage(dataUrl, hosId, 1).compose(rxHelper.apply()).map(new Function<List<RecomDoctor>, List<RecomDoctor>>() {
            @Override
            public List<RecomDoctor> apply(List<RecomDoctor> recomDoctors) throws Exception {
                return limitDoctors(recomDoctors);
            }

            /**
             * 限制推荐医生个数
             */
            private List<RecomDoctor> limitDoctors(List<RecomDoctor> docms) throws Exception {
                // Returns a subList view of the first five, backed by the original list; for
                // example 8 doctors give items 0–4, while five or fewer pass through unchanged.
                if (docms.size() > 5) return docms.subList(0, 5);
                else return docms;
            }
        }).subscribe(observer);
    }

    /**
     * 加载医生列表
     */
    public void loadDoctorList(final TraggerBean bean, final Module800 view) {
        // Uses the unpaged endpoint with no host id and no size cap, unlike loadRecomDoctors.
        String dataUrl = buildUrl(bean);
        RxObserver<List<RecomDoctor>> observer = new RxObserver<List<RecomDoctor>>() {
            @Override
            public void next(List<RecomDoctor> recomDoctors) {
                setDoctors(recomDoctors);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }


            public void setDoctors(List<RecomDoctor> recomDoctors) {
                if (view != null) view.setDatas(recomDoctors);
            }


            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
                // This loader, like the out-link, info, more-link, famous-*, bullet and comment
                // loaders, reports a failure by emptying the module.
                view.notifyIsEmptyModule();
            }
        };
        api.loadRecomDoctors(dataUrl).compose(rxHelper.apply()).subscribe(observer);
    }


    /**
     * 加载外链数据
     */
    public void loadOutLinks(final TraggerBean bean, final String id, final Module900 view) {
        // The column count comes from the bean's extendAttr JSON and the links come from the
        // network; the view receives both together.
        String extendAttr = bean.extendAttr;
        // This default stays in place when extendAttr is missing, is not valid JSON or lacks
        // colspan, because any exception in the parse is swallowed.
        String columNum = "1";
        try {
            Gson gson = new Gson();
            RowColumBean columBean = gson.fromJson(extendAttr, RowColumBean.class);
            columNum = columBean.colspan;
        } catch (Exception e) {
        }
        int colmn = 1;
        try {
            // Clamped into 1..4: "6" gives 4, "0" or "-3" gives 1, and a non-numeric or null value
            // makes parseInt throw, which keeps 1.
            colmn = Integer.parseInt(columNum);
            if (colmn > 4) colmn = 4;
            if (colmn == 0 || colmn < 0) colmn = 1;
        } catch (Exception e) {
        }
        // Copied to a final local so the anonymous observer can capture it.
        final int colspan = colmn;
        String apiUrl = buildUrl(bean);
        // The same URL used for the request is handed to the view as its "more" link.
        final String moreUrl = apiUrl;
        RxObserver<List<OutLinkBean>> observer = new RxObserver<List<OutLinkBean>>() {
            @Override
            public void next(List<OutLinkBean> outLinkBeans) {
                setLinks(outLinkBeans);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            public void setLinks(List<OutLinkBean> outLinkBeans) {
                // Rewrites each link's URL in place before the list reaches the view; the id
                // argument fills both the userId and the id values.
                for (OutLinkBean outLinkBean : outLinkBeans) {
                    // data_query_param用于判断需要添加什么参数
                    String dataQueryParam = outLinkBean.dataQueryParam;
                    StringBuffer sb = new StringBuffer();
                    String link_url = outLinkBean.link_url;
                    sb.append(link_url);
                    // Parameters are appended only when data_query_param is non-empty, and each
                    // key is matched by substring, so "userId" also matches "id": param
                    // "app,userId", id 42 and link "h/p" give "h/p?app=user&userId=42&id=42".
                    if (!TextUtils.isEmpty(dataQueryParam)) {
                        sb.append("?");
                        if (dataQueryParam.contains("app")) {
                            sb.append("app=user&");
                        }
                        if (dataQueryParam.contains("version")) {
                            sb.append("version=1&");
                        }
                        if (dataQueryParam.contains("userId")) {
                            sb.append("userId=" + id + "&");
                        }
                        if (dataQueryParam.contains("id")) {
                            sb.append("id=" + id + "&");
                        }
                        // Drops the last character, which is the trailing "&" after the final
                        // pair, or the lone "?" when no key matched, restoring the original URL.
                        outLinkBean.link_url = sb.substring(0, sb.length() - 1);
                    }
                    // Any URL containing "mangov" is flagged through isMongo, whether or not
                    // parameters were added.
                    if (outLinkBean.link_url.contains("mangov")) {
                        outLinkBean.isMongo = true;
                    }
                }
                // Links are rewritten even when the view is null; the title, more-URL and data are
                // set only after every link is done.
                if (view != null) {
                    view.setMoreTitle(bean.template_name);
                    view.setMoreUrl(moreUrl);
                    view.setDatas(outLinkBeans, colspan);
                }
            }

            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
                view.notifyIsEmptyModule();
            }
        };
        api.loadOutLinks(apiUrl).compose(rxHelper.apply()).subscribe(observer);
    }

    /**
     * 加载信息列表
     */
    public void loadInfos(final TraggerBean bean, String hosId, final Module1000 view) {
        String dataUrl = buildUrl(bean);
        RxObserver<List<Info>> observer = new RxObserver<List<Info>>() {
            @Override
            public void next(List<Info> infos) {
                setInfos(infos);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            public void setInfos(List<Info> infos) {
                if (view != null) view.setDatas(infos);
            }

            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
                view.notifyIsEmptyModule();
            }
        };
        // Keeps at most the first five infos and replaces each createDate with
        // StringUtils.getTimeNoHour's result, changing the Info objects in place.
        api.loadInfos(dataUrl, hosId).compose(rxHelper.apply()).map(new Function<List<Info>, List<Info>>() {
            @Override
            public List<Info> apply(List<Info> infoList) throws Exception {
                int size = infoList.size();
                // size > 5 ? 5 : size keeps subList in range: 3 items give 0..3 and 12 items give
                // 0..5.
                List<Info> infos = infoList.subList(0, size > 5 ? 5 : size);
                for (Info info : infos) {
                    String date = info.createDate;
                    info.createDate = StringUtils.getTimeNoHour(date);
                }
                return infos;
            }
        }).subscribe(observer);
    }

    /**
     * 加载信息列表
     */
    public void loadInfoList(final TraggerBean bean, String hosId, final Module1103080 view) {
        String dataUrl = buildUrl(bean);
        RxObserver<List<Info>> observer = new RxObserver<List<Info>>() {
            @Override
            public void next(List<Info> infos) {
                setInfos(infos);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            public void setInfos(List<Info> infos) {
                if (view != null) view.setDatas(infos);
            }

            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
            }
        };
        // Same trimming and date reformatting as loadInfos, but against the per-user endpoint, and
        // a failure is only logged rather than emptying the module.
        api.loadInfosByUser(dataUrl, hosId).compose(rxHelper.apply()).map(new Function<List<Info>, List<Info>>() {
            @Override
            public List<Info> apply(List<Info> infoList) throws Exception {
                int size = infoList.size();
                List<Info> infos = infoList.subList(0, size > 5 ? 5 : size);
                for (Info info : infos) {
                    String date = info.createDate;
                    info.createDate = StringUtils.getTimeNoHour(date);
                }
                return infos;
            }
        }).subscribe(observer);
    }

    /**
     * 加载更多外链
     */
    public void loadMoreLinks(final TraggerBean bean, final Module1100 view) {
        // moreUrl is kept without paging so that the view's "more" link points at the full list.
        final String moreUrl = buildUrl(bean);
        // Paging is joined with "&", so this expects buildUrl to have produced a query already:
        // "a/b?x=1" becomes "a/b?x=1&page=1&pSize=5".
        String dataUrl = moreUrl + "&page=" + 1 + "&pSize=" + 5;
        RxObserver<List<OutLinkBean>> observer = new RxObserver<List<OutLinkBean>>() {
            @Override
            public void next(List<OutLinkBean> outLinkBeans) {
                setLinks(outLinkBeans);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            public void setLinks(List<OutLinkBean> outLinkBeans) {
                if (view != null) {
                    view.setMoreUrl(moreUrl);
                    view.setMoreTitle(bean.template_name);
                    view.setDatas(outLinkBeans);
                }
            }

            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
                view.notifyIsEmptyModule();
            }
        };
        api.loadOutLinks(dataUrl).compose(rxHelper.apply()).subscribe(observer);
    }

    /**
     * 加载知名医生信息
     */
    public void loadFamousDocs(final TraggerBean bean, final Module1103010 view) {
        String dataUrl = buildUrl(bean);
        RxObserver<List<FamousDoc>> observer = new RxObserver<List<FamousDoc>>() {
            @Override
            public void next(List<FamousDoc> famousDocs) {
                setDocs(famousDocs);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            public void setDocs(List<FamousDoc> famousDocs) {
                // Passes bean.dataUrl, the raw path without the query that buildUrl adds,
                // alongside the list; the clinic and department loaders below do the same.
                if (view != null) view.setDatas(famousDocs, bean.dataUrl);
            }

            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
                view.notifyIsEmptyModule();
            }
        };
        api.loadFamousDoctors(dataUrl).compose(rxHelper.apply()).subscribe(observer);
    }

    /**
     * 加载明星特色
     */
    public void loadFamousClinics(final TraggerBean bean, final Module1103020 view) {
        String dataUrl = buildUrl(bean);
        RxObserver<List<FamousClinic>> observer = new RxObserver<List<FamousClinic>>() {
            @Override
            public void next(List<FamousClinic> famousClinics) {
                setClinics(famousClinics);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            public void setClinics(List<FamousClinic> famousClinics) {
                if (view != null) view.setDatas(famousClinics, bean.dataUrl);
            }

            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
                view.notifyIsEmptyModule();
            }
        };
        api.loadFamousClinics(dataUrl).compose(rxHelper.apply()).subscribe(observer);
    }

    /**
     * 加载明星科室
     */
    public void loadFamousDeps(final TraggerBean bean, final Module1103030 view) {
        String dataUrl = buildUrl(bean);
        RxObserver<List<FamousDep>> observer = new RxObserver<List<FamousDep>>() {
            @Override
            public void next(List<FamousDep> famousDeps) {
                setDeps(famousDeps);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            public void setDeps(List<FamousDep> famousDeps) {
                if (view != null) view.setDatas(famousDeps, bean.dataUrl);
            }

            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
                view.notifyIsEmptyModule();
            }
        };
        api.loadFamousDeps(dataUrl).compose(rxHelper.apply()).subscribe(observer);
    }

    /**
     * 加载弹幕
     */
    public void loadBullets(final TraggerBean bean, final Module1103040 view) {
        String dataUrl = buildUrl(bean);
        RxObserver<List<Bullet>> observer = new RxObserver<List<Bullet>>() {
            @Override
            public void next(List<Bullet> bullets) {
                setBullets(bullets);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            public void setBullets(List<Bullet> bullets) {
                if (view != null) view.setDatas(bullets);
            }

            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
                view.notifyIsEmptyModule();
            }
        };
        // Bullets are fetched by URL only; no host id is sent.
        api.loadBullets(dataUrl).compose(rxHelper.apply()).subscribe(observer);
    }


    /**
     * 加载评论列表
     */
    public void loadComments(final TraggerBean bean, String hosId, final Module1103100 view) {
        String dataUrl = buildUrl(bean);
        RxObserver<CommentWrapperBean> observer = new RxObserver<CommentWrapperBean>() {

            @Override
            public void next(CommentWrapperBean commentsBeans) {
                setComments(commentsBeans);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }


            public void setComments(CommentWrapperBean commentsBeans) {
                if (view != null) view.setDatas(commentsBeans);
            }


            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
                view.notifyIsEmptyModule();
            }
        };
        // The whole wrapper object is passed to the view, not a list.
        api.loadEvaluations(dataUrl, hosId).compose(rxHelper.apply()).subscribe(observer);
    }

    /**
     * 加载信用卡数据
     */
    public void loadCreditCard(final TraggerBean bean, String hosId, final Module1103070 view) {
        String dataUrl = buildUrl(bean);
        // Unlike most loaders, both observers in this method report errors to the view through
        // getDataError instead of logging them.
        final RxObserver<JhCreditCardBean> cardObserver = new RxObserver<JhCreditCardBean>() {
            @Override
            public void next(JhCreditCardBean jhCreditCardBean) {
                setCard(jhCreditCardBean);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            public void setCard(JhCreditCardBean jhCreditCardBean) {
                if (view != null) view.setDatas(jhCreditCardBean);
            }

            @Override
            public void error(String msg) {
                if (view != null) view.getDataError(msg);
            }
        };
        // The card request is issued before the user check, so card data loads even when no user
        // is cached.
        api.loadCreditCardInfo(dataUrl, hosId).compose(rxHelper.apply()).subscribe(cardObserver);
        User user = cacheUtils.getModel(User.class);
        // Without a cached User there is no userId for the second request, so only the card data
        // is fetched.
        if (user == null) return;
        RxObserver<CcbUrlBean> ccbUrlObserver = new RxObserver<CcbUrlBean>() {
            @Override
            public void next(CcbUrlBean ccbUrlBean) {
                setCcbUrl(ccbUrlBean);
            }

            @Override
            public void subscribe(Disposable d) {
                disposables.add(d);
            }

            public void setCcbUrl(CcbUrlBean ccbUrlBean) {
                // The result is cached before the view receives it, so cacheUtils holds the latest
                // CcbUrlBean.
                cacheUtils.putModel(ccbUrlBean);
                if (view != null) view.setCcbUrlData(ccbUrlBean);
            }

            @Override
            public void error(String msg) {
                if (view != null) view.getDataError(msg);
            }
        };
        // Subscribed separately from the card request, with its own observer and error path.
        api.transformCcbUrl(user.userId).compose(rxHelper.apply()).subscribe(ccbUrlObserver);
    }

    /**
     * 加载webUrl
     */
    public void loadWebUrl(final TraggerBean bean, final Module1301020 view) {
        // No request is made: the built URL itself is the module's content and goes straight to
        // the view.
        String dataUrl = buildUrl(bean);
        if (view != null) view.setUrl(dataUrl);
    }

    /**
     * 加载外链2
     */
    public void loadSimpleLinks(final TraggerBean bean, final String id, final Module1301040 view) {
        // Everything comes from the bean's extendAttr JSON; no request is made.
        String extendAttr = bean.extendAttr;
        try {
            Gson gson = new Gson();
            ExtendAttr1301040 attr = gson.fromJson(extendAttr, ExtendAttr1301040.class);
            // Clamped to 1..4 as in loadOutLinks, but here a missing or non-numeric colspan throws
            // into the catch below and the module is reported empty instead of falling back to 1.
            int columNum = Integer.parseInt(attr.colspan);
            if (columNum > 4) columNum = 4;
            if (columNum == 0 || columNum < 0) columNum = 1;
            List<SimpleLinkBean> datas = attr.data;
            // An absent or empty data list marks the module empty and returns before the loop.
            if ((datas == null || datas.size() == 0) && view != null) {
                view.notifyIsEmptyModule();
                return;
            }
            // Each link gets the same parameter appending and "mangov" flagging as in
            // loadOutLinks.
            for (SimpleLinkBean linkBean : datas) {
                // data_query_param用于判断需要添加什么参数
                String dataQueryParam = linkBean.dataQueryParam;
                StringBuffer sb = new StringBuffer();
                String link_url = linkBean.link_url;
                sb.append(link_url);
                if (!TextUtils.isEmpty(dataQueryParam)) {
                    sb.append("?");
                    if (dataQueryParam.contains("app")) {
                        sb.append("app=user&");
                    }
                    if (dataQueryParam.contains("version")) {
                        sb.append("version=1&");
                    }
                    if (dataQueryParam.contains("userId")) {
                        sb.append("userId=" + id + "&");
                    }
                    if (dataQueryParam.contains("id")) {
                        sb.append("id=" + id + "&");
                    }
                    linkBean.link_url = sb.substring(0, sb.length() - 1);
                }
                if (linkBean.link_url.contains("mangov")) {
                    linkBean.isMongo = true;
                }
                if (view != null) view.setDatas(datas, columNum);
            }
        } catch (Exception e) {
            // Any failure lands here and empties the module, including bad JSON, a null parse
            // result or colspan, and a non-numeric colspan.
            if (view != null) view.notifyIsEmptyModule();
        }
    }

    /**
     * 加载第三方轮播图
     */
    public void loadThirdBanners(final TraggerBean bean, final Module1301060 view) {
        String dataUrl = buildUrl(bean);
        RxObserver<List<ThirdBannerBean>> observer = new RxObserver<List<ThirdBannerBean>>() {
            @Override
            public void next(List<ThirdBannerBean> thirdBannerBeans) {
                setBanners(thirdBannerBeans);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            public void setBanners(List<ThirdBannerBean> thirdBannerBeans) {
                // A null list is ignored rather than passed to the view.
                if (view != null && thirdBannerBeans != null) view.setDatas(thirdBannerBeans);
            }

            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
            }
        };
        api.loadThirdBanners(dataUrl).compose(rxHelper.apply()).subscribe(observer);
    }

    /**
     * 加载金刚区数据
     */
    public void loadGridItems(final TraggerBean bean, final Module1301070 view) {
        String dataUrl = buildUrl(bean);
        RxObserver<List<Module1301070Bean>> observer = new RxObserver<List<Module1301070Bean>>() {
            @Override
            public void next(List<Module1301070Bean> module1301070Beans) {
                setItems(module1301070Beans);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            public void setItems(List<Module1301070Bean> module1301070Beans) {
                if (view != null && module1301070Beans != null) view.setDatas(module1301070Beans);
            }

            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
            }
        };
        api.loadModule1301070(dataUrl).compose(rxHelper.apply()).subscribe(observer);
    }

    /**
     * 加载其他金刚区数据
     */
    public void loadOtherItems(final TraggerBean bean, final Module1301080 view) {
        // Differs from loadGridItems only in endpoint, bean type and view; it also ignores a null
        // list and logs failures.
        String dataUrl = buildUrl(bean);
        RxObserver<List<Module1301080Bean>> observer = new RxObserver<List<Module1301080Bean>>() {
            @Override
            public void next(List<Module1301080Bean> module1301080Beans) {
                setItems(module1301080Beans);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            public void setItems(List<Module1301080Bean> module1301080Beans) {
                if (view != null && module1301080Beans != null) view.setDatas(module1301080Beans);
            }

            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
            }

            @Override
            public void complete() {
                // Calling super keeps RxObserver's own completion handling; the override only adds
                // a log line.
                super.complete();
                LogUtils.logInfo("complete");
            }
        };
        api.loadModule1301080(dataUrl).compose(rxHelper.apply()).subscribe(observer);
    }

    /**
     * 加载医院概况
     */
    public void loadProfile(TraggerBean bean, String hosId, final Module1301090 view) {
        String dataUrl = buildUrl(bean);
        RxObserver<HospitalProfileBean> observer = new RxObserver<HospitalProfileBean>() {

            @Override
            public void next(HospitalProfileBean hSummaryBeans) {
                setProfile(hSummaryBeans);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            public void setProfile(HospitalProfileBean hSummaryBeans) {
                // A null profile is skipped, a failure is only logged, and completion logs
                // "complete".
                if (view != null && hSummaryBeans != null) view.setDatas(hSummaryBeans);
            }

            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
            }

            @Override
            public void complete() {
                super.complete();
                LogUtils.logInfo("complete");
            }
        };
        // The trailing false is a fixed flag passed through to getHospitalProfileByUrl.
        api.getHospitalProfileByUrl(dataUrl, hosId, false).compose(rxHelper.apply()).subscribe(observer);
    }

    /**
     * 加载移动卡数据-应用第三方
     */
    public void loadYdCard(TraggerBean bean, String hosId, final Module1301060 view) {
        // The request goes to this fixed relative path rather than to one built from the bean.
        String dataUrl = "doctor/chinaMobileBusiness/v1";
        RxObserver<YdCardBean> observer = new RxObserver<YdCardBean>() {
            @Override
            public void next(YdCardBean ydCardBean) {
                setCard(ydCardBean);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            public void setCard(YdCardBean ydCardBean) {
                if (view != null && ydCardBean != null) view.setDatas(ydCardBean);
            }

            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
            }

            @Override
            public void complete() {
                super.complete();
            }
        };
        api.loadYdCard(dataUrl).compose(rxHelper.apply()).subscribe(observer);
    }

    /**
     * 加载移动卡数据-应用第三方
     */
    public void loadYdCardAlt(TraggerBean bean, String hosId, final Module4000040 view) {
        // Same fixed-path request as loadYdCard, but it delivers to a Module4000040 view instead
        // of a Module1301060 view.
        String dataUrl = "doctor/chinaMobileBusiness/v1";
        RxObserver<YdCardBean> observer = new RxObserver<YdCardBean>() {
            @Override
            public void next(YdCardBean ydCardBean) {
                setCard(ydCardBean);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            public void setCard(YdCardBean ydCardBean) {
                if (view != null && ydCardBean != null) view.setDatas(ydCardBean);
            }

            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
            }

            @Override
            public void complete() {
                super.complete();
            }
        };
        api.loadYdCard(dataUrl).compose(rxHelper.apply()).subscribe(observer);
    }

    /**
     * 加载消息数量数据
     */
    public void loadMsgCount(String url, final Module1301090 view) {
        RxObserver<MsgCountInfoBean> observer = new RxObserver<MsgCountInfoBean>() {
            @Override
            public void next(MsgCountInfoBean msgCountInfos) {
                setMsgCount(msgCountInfos);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            public void setMsgCount(MsgCountInfoBean msgCountInfos) {
                // Calls setMsgCount on the profile view rather than setDatas, so message counts
                // and profile data share one Module1301090 view type.
                if (view != null && msgCountInfos != null) view.setMsgCount(msgCountInfos);
            }

            @Override
            public void error(String msg) {
                LogUtils.logInfo(msg);
            }

            @Override
            public void complete() {
                super.complete();
                LogUtils.logInfo("complete");
            }
        };
        // The URL is used exactly as the caller passes it; buildUrl is not applied.
        api.getMsgCountInfo(url).compose(rxHelper.apply()).subscribe(observer);
    }

    /**
     * 拼接数据请求地址
     */
    private String buildUrl(TraggerBean bean) {
        // A null bean yields an empty URL rather than an exception.
        if (bean == null) return "";
        String dataUrl = bean.dataUrl;
        StringBuffer urlBuilder = new StringBuffer(dataUrl);
        String dataQueryParam = bean.dataQueryParam;
        // dataQueryParam is appended after "?" as given, except for the literal placeholder
        // "template_key=?", which is replaced with the bean's template_key: dataUrl "api/x" with
        // key "k9" gives "api/x?template_key=k9", param "a=1" gives "api/x?a=1", and an empty
        // param leaves "api/x".
        if (!TextUtils.isEmpty(dataQueryParam)) {
            if (dataQueryParam.equals("template_key=?")) {
                urlBuilder.append("?");
                urlBuilder.append("template_key=" + bean.template_key);
            } else {
                urlBuilder.append("?");
                urlBuilder.append(dataQueryParam);
            }
        }
        return urlBuilder.toString();
    }

    /**
     * Disposes the shared CompositeDisposable and cancels every pending request; in RxJava,
     * anything added to it afterwards is disposed at once, so loads started after this call never
     * deliver.
     */
    public void dispose() {
        if (disposables != null) disposables.dispose();
    }
}
