/*
 * Lets a patient place a quick order by attaching a voice recording, images, or both, and sends it
 * to the server. Images arrive through onActivityResult from the picker and its preview screen,
 * which keep selectedImages for the grid and imageFiles for upload in step; the recording comes
 * from a record dialog whose VoiceManager callbacks set voiceFile. On submit, onClick picks one of
 * three Rx chains by which attachments are present. Each chain uploads its files with
 * uploadImages, collects the returned uploadId values and passes them with fields of the cached
 * user and hospital to getUserService, then calls finishLayout on both success and error.
 */
package com.obdavia.hospital.patient.ui.homecare;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.VoiceBinding;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.InjectionIdBean;
import com.obdavia.hospital.patient.bean.User;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.adapter.ImgUploadAdapter;
import com.melvarex.base.bean.ImageUploadBean;
import com.melvarex.base.image.advanceLuban.Luban;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.upgrade.ApkUpdateUtils;
import com.melvarex.base.utils.VoiceManager;
import com.melvarex.base.widget.VoiceLineView;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class QuickOrderActivity extends BaseActivity<VoiceBinding> implements View.OnClickListener {
	private Dialog recordDialog;
	private User user;
	private Hospital hospital;
	private ImageView voiceIcon;
	private VoiceLineView voiceLine;
	private TextView lengthText;
	private ImageView playPauseIcon;
	private ImageView completeIcon;
	private AnimationDrawable playAnimation;
	private VoiceManager voiceManager;
	private String voiceLength;
	/**
	 * Set only when a recording finishes and cleared by the delete confirmation; a non-null value
	 * means the order includes voice.
	 */
	private File voiceFile;
	private ImgUploadAdapter imageAdapter;
	/**
	 * Kept in step with imageFiles: both grow together after a pick and both are rebuilt after a
	 * preview.
	 */
	private ArrayList<ImageItem>selectedImages=new ArrayList<>();
	private List<File> imageFiles=new ArrayList<>();
	private String emptyString="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once here; every submit chain later builds the order from userId, gender, trueName
		// or mobile, and hospitalId.
		user=mCacheUtils.getModel(User.class);
		hospital=mCacheUtils.getModel(Hospital.class);
		mBinding.titleBar.setOnTitleBarListener(this);
		mBinding.voiceIcon.setOnClickListener(this);
		mBinding.voiceLayout.setOnClickListener(this);
		mBinding.sureButton.setOnClickListener(this);
		mBinding.deleteIcon.setOnClickListener(this);
		imageAdapter=new ImgUploadAdapter(this,selectedImages);
		mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this,4));
		mBinding.recyclerView.setAdapter(imageAdapter);
		imageAdapter.setOnImgUploadListener(new ImgUploadAdapter.OnImgUploadListener() {
			@Override
			public void onAdd() {
				mImagePicker.setMultiMode(true);
				Intent intent = new Intent(QuickOrderActivity.this, ImageGridActivity.class);
				// Request code 1001 is matched with result code RESULT_CODE_ITEMS in onActivityResult.
				startActivityForResult(intent, 1001);
			}

			@Override
			public void onImgItemClick(int position) {
				Intent intent = new Intent(QuickOrderActivity.this, ImagePreviewDelActivity.class);
				intent.putExtra("selected_image_position", position);
				intent.putExtra("extra_from_items",true);
				intent.putExtra("extra_image_items",selectedImages);
				// Request code 1003 is matched with result code RESULT_CODE_BACK in onActivityResult.
				startActivityForResult(intent, 1003);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A pick appends to what is already selected, so repeated picks accumulate; each picked
		// path becomes a File for upload.
		if (requestCode == 1001 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
			ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
			int size=images.size();
			if (images != null && size!= 0){
				for (ImageItem item:images){
					File file=new File(item.path);
					imageFiles.add(file);
				}
				selectedImages.addAll(images);
				imageAdapter.notifyDataSetChanged();
			}

		}else if (requestCode == 1003 && resultCode == ImagePicker.RESULT_CODE_BACK) {
			if (data != null) {
				ArrayList<ImageItem> images = (ArrayList<ImageItem>)data.getSerializableExtra("extra_image_items");
				if (images != null) {
					// The preview screen returns the whole list left after deletions, so both
					// lists are replaced instead of appended to.
					selectedImages.clear();
					selectedImages.addAll(images);
					imageAdapter.notifyDataSetChanged();
					imageFiles.clear();
					for (ImageItem item:images){
						File file=new File(item.path);
						imageFiles.add(file);
					}
				}
			}
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_quick_order;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_voice:
				// Must run first: it creates voiceManager and the dialog views that the listener
				// and startVoiceRecord below use.
				showRecordDialog();
				voiceManager.setVoiceRecordListener(new VoiceManager.VoiceRecordCallBack() {
					@Override
					public void recStart(boolean start) {
						playPauseIcon.setImageResource(R.mipmap.icon_pause);
						voiceLine.setContinue();
					}

					@Override
					public void recDoing(long doingTime, String doingTimeString) {
						lengthText.setText(doingTimeString);
					}

					@Override
					public void recVoiceGrade(int voiceGrade) {
						voiceLine.setVolume(voiceGrade);
					}

					@Override
					public void recPause(String timeString) {
						playPauseIcon.setImageResource(R.mipmap.icon_continue);
						voiceLine.setPause();
					}

					@Override
					public void recFinish(long voiceSize, String timeString, String localPath) {
						mBinding.voiceLayout.setVisibility(View.VISIBLE);
						// The size value is turned into text by string concatenation and shown as
						// the length.
						voiceLength = voiceSize + "";
						mBinding.lengthText.setText(voiceLength);
						voiceFile = new File(localPath);
					}
				});
				String fileDir;
				// Recordings go under external storage when the card check passes and under the
				// app's private files directory otherwise, with the same audio subpath in both.
				if (ApkUpdateUtils.sdcardIsAvaliable()) {
					fileDir = Environment.getExternalStorageDirectory().getPath() + "/VoiceManager/audio";
				} else {
					fileDir = getFilesDir().getPath() + "/VoiceManager/audio";
				}
				voiceManager.startVoiceRecord(fileDir);
				break;
			case R.id.rl_voice:
				// voiceFile is only set by the recFinish callback, so voiceManager already exists
				// whenever this branch runs.
				if (voiceFile != null) {
					// The cast requires the voice row's image drawable to be an AnimationDrawable;
					// storing it in playAnimation also lets the playback callbacks stop it when
					// playback ends.
					playAnimation = (AnimationDrawable) mBinding.ivImage.getDrawable();
					if (!voiceManager.isPlaying()) {
						voiceManager.startPlay(voiceFile.getAbsolutePath());
						playAnimation.start();
					} else {
						voiceManager.stopPlay();
						playAnimation.stop();
					}
				}
				break;
			case R.id.bt_sure:
				// With neither attachment the order is refused; after this return at least one is
				// present, so the final else below runs only when both are.
				if (voiceFile==null&&imageFiles.isEmpty()){
					toast("请至少上传一段语音或者一张图片");
					return;
				}
				//语音不为空，照片为空
				if (voiceFile!=null&&imageFiles.isEmpty()){
					//语音约诊
					submitVoiceOrder();
				}else if (imageFiles.size() > 0 && voiceFile== null){
					//照片不为空，语音为空
					submitImageOrder(null);
				}else {
					//照片语音都不为空
					submitImageVoiceOrder();
				}


				break;
			case R.id.iv_delete:
				// The dialog text comes from overriding getContent; confirming only drops the
				// reference and hides the voice row, and the recorded file stays where it was
				// written.
				final AlertDialog alertDialog=new AlertDialog(this) {
					@Override
					public String getContent() {
						return "确认删除该录音?";
					}
				};
				alertDialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
					@Override
					public void onSure() {
						alertDialog.dismiss();
						voiceFile = null;
						mBinding.voiceLayout.setVisibility(View.GONE);
					}

					@Override
					public void onCancel() {
						alertDialog.dismiss();
					}
				});
				break;
		}
	}

	//语音上传
	private void submitVoiceOrder(){
		// Uploads the recording, then creates the order from the first uploadId the server
		// returns.
		final HoldOnDialog dialog=new HoldOnDialog(this);
		dialog.setTipMessage("预约中..");
		Map<String, RequestBody> params = new LinkedHashMap<>();
		RequestBody audioBody = RequestBody.create(MediaType.parse("multipart/form-data"), voiceFile);
		// The embedded quotes let the map key close the part name and append a fileName, made
		// distinct by the current time in milliseconds.
		params.put("file\";fileName=\"" + System.currentTimeMillis() + "userService_opinionsRadio.amr", audioBody);
		Map<String, Object> sqlParams = new HashMap<>();
		sqlParams.put("sessionId", emptyString);
		sqlParams.put("feature", "userService");
		mApi.uploadImages(sqlParams, params).flatMap(new Function<ResponseModel, ObservableSource<ResponseModel<InjectionIdBean>>>() {
			@Override
			public ObservableSource<ResponseModel<InjectionIdBean>> apply(ResponseModel responseModel) throws Exception {
				//语音上传成功
				Map<String, Object>createVoiceOrder=new HashMap<>();
				createVoiceOrder.put("type","0");
				createVoiceOrder.put("userId",user.userId);
				createVoiceOrder.put("gender",user.gender);
				// The patient name falls back to the mobile number when trueName is empty; the
				// other two chains do the same.
				createVoiceOrder.put("patientName", TextUtils.isEmpty(user.trueName)?user.mobile:user.trueName);
				createVoiceOrder.put("hospitalId",hospital.hospitalId);
				// The raw response data is cast to a list of upload results, and only the first
				// entry's uploadId becomes voiceFile.
				List<ImageUploadBean>imageUploadBeans= (List<ImageUploadBean>) responseModel.data;
				createVoiceOrder.put("voiceFile",""+imageUploadBeans.get(0).uploadId);
				return mApi.getUserService(createVoiceOrder);
			}
		}).compose(mRxHelper.<InjectionIdBean>apply())
				.subscribe(new RxObserver<InjectionIdBean>() {
					@Override
					public void subscribe(Disposable d) {
						mCompositeDisposable.add(d);
						// The waiting dialog opens when the chain is subscribed, before the upload
						// begins.
						dialog.show();
					}

					@Override
					public void next(InjectionIdBean injectionIdBean) {
						onOrderSuccess(injectionIdBean);
					}

					public void onOrderSuccess(InjectionIdBean injectionIdBean) {
						dialog.dismiss();
						toast("预约成功");
						finishLayout();
					}

					@Override
					public void error(String msg) {
						// Errors from any step of the chain arrive here; the message is shown and
						// finishLayout runs just as on success.
						toast(msg);
						finishLayout();
					}
				});

	}

	/**
	 * Chains four steps: compress imageFiles, upload them, upload the recording, then create one
	 * order holding both. The order map is final and filled across the steps, with imageFile added
	 * after the image upload and voiceFile after the voice upload.
	 */
	private void submitImageVoiceOrder(){
		final HoldOnDialog dialog=new HoldOnDialog(this);
		dialog.setTipMessage("预约中..");
		final Map<String, Object> createImageVoiceOrder=new HashMap<>();
		createImageVoiceOrder.put("type","0");
		createImageVoiceOrder.put("userId",user.userId);
		createImageVoiceOrder.put("gender",user.gender);
		createImageVoiceOrder.put("patientName",TextUtils.isEmpty(user.trueName)?user.mobile:user.trueName);
		createImageVoiceOrder.put("hospitalId",hospital.hospitalId);
		// THIRD_GEAR picks Luban's compression level; the compressed list passed to the next step,
		// not imageFiles itself, is what gets uploaded.
		Luban.compress(this, imageFiles)
				.putGear(Luban.THIRD_GEAR)
				.asListObservable().flatMap(new Function<List<File>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
					@Override
					public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(List<File> files) throws Exception {
						Map<String, RequestBody> params = new LinkedHashMap<>();
						File file;
						RequestBody urlBody;
						for (int i = 0; i < files.size(); i++) {
							file = files.get(i);
							urlBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
							// The index i in the fileName keeps keys distinct when several images
							// are handled within the same millisecond; otherwise a later put would
							// replace an earlier part in the map.
							params.put("file\";fileName=\"" + System.currentTimeMillis() + "_userService" + i + ".jpeg", urlBody);
						}
						Map<String, Object> sqlParams = new HashMap<>();
						sqlParams.put("sessionId", emptyString);
						sqlParams.put("feature","userService");
						return mApi.uploadImages(sqlParams, params);
					}
				}).flatMap(new Function<ResponseModel, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
			@Override
			public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(ResponseModel responseModel) throws Exception {
				//图片上传成功。上传语音
				List<ImageUploadBean>images= (List<ImageUploadBean>) responseModel.data;
				StringBuffer stringBuffer=new StringBuffer();
				for (ImageUploadBean imageUploadBean:images){
					stringBuffer.append(imageUploadBean.uploadId);
					stringBuffer.append(",");
				}
				// Drops the trailing comma: for ids 12 and 15 the buffer holds 12,15, with a final
				// comma and the substring keeps 12,15.
				String imagesResult=stringBuffer.substring(0,stringBuffer.length()-1).toString();
				createImageVoiceOrder.put("imageFile",""+imagesResult);
				Map<String, RequestBody> params = new LinkedHashMap<>();
				RequestBody audioBody = RequestBody.create(MediaType.parse("multipart/form-data"), voiceFile);
				params.put("file\";fileName=\"" + System.currentTimeMillis() + "userService_opinionsRadio.amr", audioBody);
				Map<String, Object> sqlParams = new HashMap<>();
				sqlParams.put("sessionId", emptyString);
				sqlParams.put("feature", "userService");
				return mApi.uploadImages(sqlParams, params);
			}
		}).flatMap(new Function<ResponseModel, ObservableSource<ResponseModel<InjectionIdBean>>>() {
			@Override
			public ObservableSource<ResponseModel<InjectionIdBean>> apply(ResponseModel responseModel) throws Exception {
				//语音上传成功
				List<ImageUploadBean>voice= (List<ImageUploadBean>) responseModel.data;
				// As in submitVoiceOrder, only the first returned upload id is used for the
				// recording.
				createImageVoiceOrder.put("voiceFile",""+voice.get(0).uploadId);
				return mApi.getUserService(createImageVoiceOrder);
			}
		}).compose(mRxHelper.<InjectionIdBean>apply())
				.subscribe(new RxObserver<InjectionIdBean>() {
					@Override
					public void subscribe(Disposable d) {
						mCompositeDisposable.add(d);
						dialog.show();
					}

					@Override
					public void next(InjectionIdBean injectionIdBean) {
						onOrderSuccess(injectionIdBean);
					}

					public void onOrderSuccess(InjectionIdBean injectionIdBean) {
						dialog.dismiss();
						toast("预约成功");
						finishLayout();
					}

					@Override
					public void error(String msg) {
						toast(msg);
						finishLayout();
					}
				});
	}

	/**
	 * Takes an existing waiting dialog or, when given null as the submit button does, creates its
	 * own with the same message.
	 */
	private void submitImageOrder(final HoldOnDialog dialog){
		HoldOnDialog holdDialog=dialog;
		if (holdDialog==null){
			holdDialog= new HoldOnDialog(this);
			holdDialog.setTipMessage("预约中..");
		}
		// The possibly reassigned local is copied into a final variable so the anonymous observer
		// can capture it.
		final HoldOnDialog finalHoldDialog = holdDialog;
		Luban.compress(this, imageFiles)
				.putGear(Luban.THIRD_GEAR)
				.asListObservable().flatMap(new Function<List<File>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
					@Override
					public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(List<File> files) throws Exception {
						Map<String, RequestBody> params = new LinkedHashMap<>();
						File file;
						RequestBody urlBody;
						for (int i = 0; i < files.size(); i++) {
							file = files.get(i);
							urlBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
							params.put("file\";fileName=\"" + System.currentTimeMillis() + "_userService" + i + ".jpeg", urlBody);
						}
						Map<String, Object> sqlParams = new HashMap<>();
						sqlParams.put("sessionId", emptyString);
						sqlParams.put("feature", "userService");
						return mApi.uploadImages(sqlParams, params);
					}
				}).flatMap(new Function<ResponseModel, ObservableSource<ResponseModel<InjectionIdBean>>>() {
			@Override
			public ObservableSource<ResponseModel<InjectionIdBean>> apply(ResponseModel responseModel) throws Exception {
				//图片上传成功
				List<ImageUploadBean>images= (List<ImageUploadBean>) responseModel.data;
				StringBuffer stringBuffer=new StringBuffer();
				for (ImageUploadBean imageUploadBean:images){
					stringBuffer.append(imageUploadBean.uploadId);
					stringBuffer.append(",");
				}
				// Same comma join as in submitImageVoiceOrder: the last character of the buffer,
				// the trailing comma, is cut off.
				String result=stringBuffer.substring(0,stringBuffer.length()-1).toString();
				Map<String, Object>createImageOrder=new HashMap<>();
				createImageOrder.put("type","0");
				createImageOrder.put("userId",user.userId);
				createImageOrder.put("gender",user.gender);
				createImageOrder.put("patientName",TextUtils.isEmpty(user.trueName)?user.mobile:user.trueName);
				createImageOrder.put("hospitalId",hospital.hospitalId);
				// This order carries only imageFile; no voiceFile entry is sent.
				createImageOrder.put("imageFile",""+result);
				return mApi.getUserService(createImageOrder);
			}
		}).compose(mRxHelper.<InjectionIdBean>apply())
				.subscribe(new RxObserver<InjectionIdBean>() {
					@Override
					public void subscribe(Disposable d) {
						mCompositeDisposable.add(d);
						finalHoldDialog.show();
					}

					@Override
					public void next(InjectionIdBean injectionIdBean) {
						onOrderSuccess(injectionIdBean);
					}

					public void onOrderSuccess(InjectionIdBean injectionIdBean) {
						finalHoldDialog.dismiss();
						toast("预约成功");
						finishLayout();
					}

					@Override
					public void error(String msg) {
						toast(msg);
						finishLayout();
					}
				});
	}

	/**
	 * Gets the VoiceManager, registers playback callbacks that drive playAnimation, then builds
	 * and shows the recording dialog and keeps its views in fields for the record callbacks set in
	 * onClick.
	 */
	private void showRecordDialog() {
		voiceManager = VoiceManager.getInstance(this);
		voiceManager.setVoicePlayListener(new VoiceManager.VoicePlayCallBack() {
			@Override
			public void voiceTotalLength(long duration, String durationString) {

			}

			@Override
			public void playStart() {
				// playAnimation stays null until the voice row is first tapped, so earlier
				// playback callbacks have nothing to animate.
				if (playAnimation != null) {
					playAnimation.start();
				}
			}

			@Override
			public void playPause() {
				if (playAnimation != null) {
					playAnimation.stop();
				}
			}

			@Override
			public void playDoing(long time, String durationString) {

			}

			@Override
			public void playFinish() {
				if (playAnimation != null) {
					playAnimation.stop();
				}
			}
		});
		recordDialog = new Dialog(this, R.style.record_voice_dialog);
		recordDialog.setContentView(R.layout.dialog_record_voice);
		// Outside touches don't close the dialog, but Back does, and that stops the recording.
		recordDialog.setCanceledOnTouchOutside(false);
		recordDialog.setCancelable(true);
		recordDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (voiceManager != null) {
					voiceManager.stopVoiceRecord();
				}
			}
		});
		// Views are looked up after setContentView; the recording callbacks registered in onClick
		// write to these fields.
		voiceIcon = (ImageView) recordDialog.findViewById(R.id.iv_voice);
		voiceLine = (VoiceLineView) recordDialog.findViewById(R.id.voicLine);
		lengthText = (TextView) recordDialog.findViewById(R.id.tv_length);
		// Each new dialog starts its timer text at zero before recDoing replaces it.
		lengthText.setText("00:00:00");
		playPauseIcon = (ImageView) recordDialog.findViewById(R.id.iv_continue_or_pause);
		completeIcon = (ImageView) recordDialog.findViewById(R.id.iv_complete);
		recordDialog.show();
		playPauseIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (voiceManager!=null){
					// Switches between pausing and resuming; the icon changes in the recPause and
					// recStart callbacks, not here.
					voiceManager.pauseOrStartVoiceRecord();
				}
			}
		});
		completeIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (voiceManager!=null){
					// The recording is stopped explicitly because dismiss does not count as a
					// cancel, so the OnCancelListener set above does not run.
					voiceManager.stopVoiceRecord();
				}
				recordDialog.dismiss();
			}
		});
	}
}
