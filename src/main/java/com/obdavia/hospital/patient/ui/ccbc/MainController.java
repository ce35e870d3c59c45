/*
 * Lazily created shared entry point that routes requests through HttpXutils. The get, post and
 * postSecurity methods first show the loading dialog on the given context and then send to
 * HostAddress.host. uploadFiles shows no dialog and targets HostAddress.pichost instead.
 */
package com.obdavia.hospital.patient.ui.ccbc;

import android.content.Context;

import com.httpclient.core.response.callback.RequestCallback;

import java.io.File;

import org.apache.http.client.CookieStore;

/**数据连接工具
 *
 */
public class MainController {

	private static MainController controller = null;

	public MainController() {
	}

	public static MainController getInstance() {
		// The instance is created on the first call and returned on every later one.
		if (controller == null) {
			controller = new MainController();
		}
		return controller;
	}

	/**
	 * 发送GET请求
	 * @param context
	 * @param req
	 * @param callBack
	 */
	public void get(Context context, BaseReq req, RequestCallback<String> callBack) {
		LoadingDialogUtils.getInstance().showLoading(context);
		HttpXutils.getInstance().get(context, HostAddress.host, req, callBack);
	}

	public void postSecurity(Context context, BaseReq req, SecurityReqBody body, RequestCallback<String> callBack) {
		LoadingDialogUtils.getInstance().showLoading(context);
		HttpXutils.getInstance().postEncode(context, HostAddress.host, req, body, callBack);
	}

	public void post(Context context, BaseReq req, RequestCallback<String> callBack) {
		LoadingDialogUtils.getInstance().showLoading(context);
		HttpXutils.getInstance().post(context, HostAddress.host, req, callBack);
	}

	public void uploadFiles(CookieStore cs,File file,BaseReq req,RequestCallback<String> callBack){
		// The request must be a FileUploadEntity, or the cast throws ClassCastException; its
		// ACTION is appended to the picture host to form the upload URL.
		String url = HostAddress.pichost+((FileUploadEntity) req).ACTION;
		HttpXutils.getInstance().uploadFiles(cs,url,file,req,callBack);
	}
}
