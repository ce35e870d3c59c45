package com.misarel.everisk.util;

import com.misarel.andJni.JniLib1512723589;
import com.misarel.everisk.loader.LibProc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONObject;

public class HttpClient {
	public byte[] body = new byte[] { 0 };
	public int statusCode = 400;

	private static String digits = "00123456789";

	public JSONObject json = new JSONObject();

	public boolean request(String url, byte[] data, int timeout) {
		HttpURLConnection httpConnection = null;
		OutputStream os = null;
		InputStream is = null;
		try {
			String method = data == null ? "GET" : "POST";
			Logger.d("hash url is: " + url + " data:[" + method + "]" + " timeout:" + timeout / 1000);
			if (!isNetworkAvailable()) {
				ErrorReporter.report(-101113,
						"network issue, no network connection.errno:["
								+ NetworkStatus.getNetworkErrno(LibProc.myInstance().userContext) + "].");
			}
			System.setProperty("sun.net.client.defaultConnectTimeout", String.valueOf(timeout));
			System.setProperty("sun.net.client.defaultReadTimeout", String.valueOf(timeout));

			try {
				httpConnection = (HttpURLConnection) new URL(url).openConnection();
			} catch (MalformedURLException e) {
				ErrorReporter.report(-101114, "parse URL error:[" + e.getMessage() + "].");
			} catch (IOException e) {
				ErrorReporter.report(-101115, "create connection error:[" + e.getMessage() + "].");
			}
			httpConnection.setDoInput(true);
			httpConnection.setUseCaches(false);

			httpConnection.setConnectTimeout(timeout);
			httpConnection.setReadTimeout(timeout);
			try {
				if (data == null) {
					httpConnection.setRequestMethod("GET");
				} else {
					httpConnection.setDoOutput(true);
					httpConnection.setRequestMethod("POST");
					httpConnection.setRequestProperty("Content-Length", "" + data.length);
					httpConnection.setRequestProperty("Content-Type", "application/text");
					httpConnection.setRequestProperty("Charset", "UTF-8");

					os = httpConnection.getOutputStream();
					os.write(data);
				}
				this.statusCode = httpConnection.getResponseCode();
				if (200 != this.statusCode) {
					ErrorReporter.report(-101116, "error code from server side:[" + this.statusCode + "].");
				}
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				is = httpConnection.getInputStream();
				byte[] tmp = new byte[1024];
				int num = 0;
				while ((num = is.read(tmp, 0, tmp.length)) != -1) {
					baos.write(tmp, 0, num);
				}
				this.body = baos.toByteArray();
			} catch (ProtocolException e) {
				ErrorReporter.report(-101117, "setup http Method error,error msg:[" + e.getMessage() + "].");
			} catch (IOException e) {
				ErrorReporter.report(-101118, "detect I/O issue,error msg:[" + e.getMessage() + "].");
			}
			return true;
		} catch (Exception e) {
			Logger.e("description error mesg:" + e.getMessage());
			Logger.e(e);
			return false;
		} finally {
			try {
				if (os != null) {
					os.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
			}
		}
	}

	public boolean isNetworkAvailable() {
		return JniLib1512723589.cZ(new Object[] { this, Integer.valueOf(103) });
	}

}
