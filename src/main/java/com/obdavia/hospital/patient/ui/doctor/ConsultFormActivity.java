/*
 * Shows a consultation form fetched from the server, lets the user fill it in and attach images,
 * and posts the answers. onCreate needs a ConsultFormListBean under "bean" with a non-empty
 * formKey. loadForm fetches the layout, and showLayout flattens its groups into the adapter's
 * widget list. Picked images are compressed and their paths are attached to the widget that last
 * asked for a file. The title-bar option first checks required fields and uploads any attached
 * images, then calls submit with the joined upload ids; submit posts the answers, broadcasts
 * UploadConsultFormSuccessEvent and closes the screen.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.WidgetAdapter;
import com.obdavia.hospital.patient.binding.RecyclerBaseBinding;
import com.obdavia.hospital.patient.bean.ConsultFormAnswerBean;
import com.obdavia.hospital.patient.bean.ConsultFormListBean;
import com.obdavia.hospital.patient.bean.LayOutWidget;
import com.obdavia.hospital.patient.bean.UploadConsultFormSuccessEvent;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.Widget;
import com.obdavia.hospital.patient.bean.WidgetGroup;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.bean.ImageUploadBean;
import com.melvarex.base.image.advanceLuban.Luban;
import com.melvarex.base.utils.ImagePickerUtils;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ConsultFormActivity extends BaseActivity<RecyclerBaseBinding> {

    /**
     * Flat list shown by the adapter: each group contributes a header Widget built from its name,
     * followed by its own widgets.
     */
    private List<Widget> widgets = new ArrayList<>();
    /**
     * Compressed image paths from every pick accumulate here; this same list object is assigned to
     * currentWidget.localPaths and used for previews.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * The widget that last requested a file; onOption uploads only this widget's localPaths.
     */
    private Widget currentWidget;

    private Gson gson = new Gson();
    /**
     * Null until loadForm succeeds, and onOption does nothing while it is null.
     */
    private LayOutWidget layout;
    private WidgetAdapter adapter;
    private HoldOnDialog dialog;

    private ConsultFormListBean formBean;
    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_form;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);
        Bundle bundle = getIntent().getExtras();
        formBean = (ConsultFormListBean) bundle.getSerializable("bean");

        // Without a formKey no layout can be requested, so the screen closes at once.
        if (TextUtils.isEmpty(formBean.formKey)) {
            toast("模板参数错误");
            finishLayout();
            return;
        }

        dialog = new HoldOnDialog(this);
        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new WidgetAdapter(widgets, this);
        adapter.setFileActionListener(new WidgetAdapter.FileActionListener() {
            @Override
            public void onFileAdd(int position, Widget widget) {
                ConsultFormActivity.this.currentWidget = widget;
                // Request code 101 is the only one onActivityResult acts on.
                goForResult(ImageGridActivity.class, 101);
            }

            @Override
            public void onFileItemClick(int position, Widget widget) {
                // The preview covers all accumulated images and opens at the tapped position.
                ArrayList<ImageItem> data = new ArrayList<>();
                for (String imagePath : imagePaths) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = imagePath;
                    data.add(imageItem);
                }
                ImagePickerUtils.preview(ConsultFormActivity.this, position, data);
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
        loadForm();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker signals success with its own result code; the selected images are read from
        // mImagePicker, and the returned Intent is only checked for null.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            if (requestCode == 101) {
                ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
                if (images != null && images.size() > 0) {

                    List<File> files = new ArrayList<>();
                    for (ImageItem item : images) {
                        files.add(new File(item.path));
                    }
                    compressImages(files);
                }
            }
        }
    }

    private void loadForm() {
        Map<String, Object> params = new HashMap<>();
        params.put("formKey", formBean.formKey);
        mApi.getLayOutWidget(params).compose(mRxHelper.<LayOutWidget>apply()).subscribe(new RxObserver<LayOutWidget>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(LayOutWidget layOutWidget) {
                handleLayout(layOutWidget);
            }

            public void handleLayout(LayOutWidget layOutWidget) {
                showLayout(layOutWidget);
            }

            @Override
            public void error(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Header widgets take the group name, and the title bar shows the layout name when one is
     * given.
     */
    public void showLayout(LayOutWidget layout) {
        this.layout = layout;
        if (null != layout && !TextUtils.isEmpty(layout.layOutName)) {
            mBinding.titleBar.setTitle(layout.layOutName);
        }
        if (layout.listGroup != null && layout.listGroup.size() > 0) {
            for (WidgetGroup item : layout.listGroup) {
                widgets.add(new Widget(item.groupName));
                if (item.listWidget != null && item.listWidget.size() > 0) {
                    widgets.addAll(item.listWidget);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 压缩图片
     */
    private void compressImages(List<File> files) {
        // Compression runs at THIRD_GEAR, and results are observed on the main thread because the
        // callbacks touch the dialog and the adapter.
        Luban.compress(mApp, files).putGear(Luban.THIRD_GEAR).asListObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<List<File>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        dialog.setTipMessage("压缩中..");
                        dialog.show();
                    }

                    @Override
                    public void next(List<File> list) {
                        handleCompressed(list);
                    }

                    public void handleCompressed(List<File> list) {
                        dialog.dismiss();

                        if (null != list && list.size() > 0) {

                            // Paths are appended only while a widget is current; the shared list
                            // is then bound to that widget and the adapter redrawn.
                            if (null != currentWidget) {
                                for (File file : list) {
                                    imagePaths.add(file.getAbsolutePath());
                                }
                            }
                        }
                        currentWidget.localPaths = imagePaths;
                        LogUtils.logInfo(widgets.size() + "");
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String message) {
                        toast("压缩图片失败,请重试");
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    public void onOption() {
        super.onOption();
        // Required fields are checked first. If the current widget holds images, they are uploaded
        // and submit runs from the upload callback; otherwise submit runs with an empty answer.
        if (null != layout && validateRequired(widgets)) {
            if (null != layout && null != currentWidget && null != currentWidget.localPaths && currentWidget.localPaths.size() > 0) {
                uploadImages(currentWidget.localPaths);
            } else {
                submit("");
            }
        }
    }

    /**
     * Builds one answer per widget from layout.listGroup rather than the flat widgets field, so
     * group headers are not sent. Widgets with inputType "6" take answer_content, when it is
     * non-empty, and all others take their value. The answers go to the layout's postUrl as a JSON
     * string under listAnswer, together with formId and userId.
     */
    public void submit(String answer_content) {
        List<ConsultFormAnswerBean> beans = new ArrayList<>();
        List<WidgetGroup> widgets = layout.listGroup;
        for (int i = 0; i < widgets.size(); i++) {
            List<Widget> widgetList = widgets.get(i).listWidget;
            for (int j = 0; widgetList != null && j < widgetList.size(); j++) {
                ConsultFormAnswerBean bean = new ConsultFormAnswerBean();
                Widget widget = widgetList.get(j);
                bean.item_id = widget.id;
                if (widget.inputType.equals("6")) {
                    if (!TextUtils.isEmpty(answer_content)) {
                        bean.answer_content = answer_content;
                    }
                } else {
                    bean.answer_content = widget.value;
                }

                beans.add(bean);
            }
        }

        String json = gson.toJson(beans);
        LogUtils.logInfo(json);

        Map<String, Object> params = new HashMap<>();
        params.put("formId", formBean.formId);
        params.put("userId", user.userId);
        params.put("listAnswer", json);
        mApi.postFormByUrl(layout.postUrl, params).compose(mRxHelper.<Void>apply()).subscribe(new RxObserver<Void>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Void aVoid) {
                handleSubmit(aVoid);
            }

            public void handleSubmit(Void aVoid) {

            }

            @Override
            public void error(String msg) {
                toast(msg);
            }

            // Success is handled on completion, since the Void response carries nothing: it
            // notifies listeners, shows a toast and closes the screen.
            @Override
            public void complete() {
                super.complete();
                EventBus.getDefault().post(new UploadConsultFormSuccessEvent());
                toast("保存成功");
                finishLayout();
            }
        });
    }

    public void uploadImages(List<String> paths) {
        Map<String, RequestBody> map = new LinkedHashMap<>();
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The key closes the part name's quote and adds a fileName attribute; for example, i =
            // 0 at millis 1000 gives file";fileName="1000_questionnaireAnswer0.jpeg. The index
            // keeps keys distinct within one call, and LinkedHashMap keeps the files in order.
            String key = "file\";fileName=\"" + System.currentTimeMillis() + "_questionnaireAnswer" + i + ".jpeg";
            map.put(key, requestBody);
        }

        Map<String, Object> params = new HashMap<>();
        // formId is sent as sessionId, along with the fixed feature tag questionnaireAnswer.
        params.put("sessionId", formBean.formId);
        params.put("feature", "questionnaireAnswer");
        mApi.uploadImages(params, map).compose(mRxHelper.<List<ImageUploadBean>>apply()).subscribe(new RxObserver<List<ImageUploadBean>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                dialog.setTipMessage("上传中..");
                dialog.show();
            }

            @Override
            public void next(List<ImageUploadBean> list) {
                handleUpload(list);
            }

            public void handleUpload(List<ImageUploadBean> imageUploadBeans) {
                dialog.dismiss();
                // The success event is posted here, before the answers are submitted, and submit's
                // completion posts it again.
                EventBus.getDefault().post(new UploadConsultFormSuccessEvent());

                // Upload ids are joined with commas and the trailing comma is cut; ids a and b
                // give "a,b", which submit sends for inputType "6" widgets.
                StringBuffer localPaths = new StringBuffer();
                for (int i = 0; i < imageUploadBeans.size(); i++) {
                    localPaths.append(imageUploadBeans.get(i).uploadId).append(",");
                }
                String substring = localPaths.substring(0, localPaths.length() - 1);
                LogUtils.logInfo("substring  :" + substring);
                submit(substring);
            }

            @Override
            public void error(String message) {
                // A failed upload closes the form without submitting the answers.
                finishLayout();
                dialog.dismiss();
                toast("图片上传失败,请稍后重试");
            }
        });
    }

    /**
     * Only widgets with a non-empty extendAttr are checked. isRequired "1" with an empty value
     * fails: the widget's errorHint is shown and the loop stops at the first failure. An attribute
     * that fails to parse or lacks isRequired throws and is caught, so that widget counts as
     * optional.
     */
    private boolean validateRequired(List<Widget> list) {
        boolean isValid = true;
        for (Widget widget : list) {
            if (!TextUtils.isEmpty(widget.extendAttr)) {
                try {
                    JSONObject jsonObject = new JSONObject(widget.extendAttr);
                    String isRequired = jsonObject.getString("isRequired");

                    if ("1".equals(isRequired) && TextUtils.isEmpty(widget.value)) {
                        isValid = false;
                        toast("" + widget.errorHint);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isValid;
    }
}
