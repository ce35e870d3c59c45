/*
 * Writes timestamped log lines to a file and mirrors them to logcat, all gated by the static
 * enabled flag. The File constructor recreates the file, then writes the app version, device model
 * and Android release as header lines. log formats the level and tag and hands the line to
 * writeLine, which flushes after each line. When logging is disabled at construction the writer
 * stays null, so later writes do nothing even if enabled is turned on afterwards.
 */
package com.brivono.facelib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileLogger {
	public static boolean enabled;

	private FileOutputStream outputStream;

	private BufferedWriter writer;

	private String filterTag;

	public FileLogger(File file) {
		if (!enabled) {
			return ;
		}
		try {
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}

			// 如果存在则抛弃重新创建
			if (file.exists()) {
				file.delete();
			}

			this.outputStream = new FileOutputStream(file, true);
			this.writer = new BufferedWriter(new OutputStreamWriter(this.outputStream));
		} catch (Exception e) {
			// If the file cannot be opened, the writer stays null and every later writeLine call
			// is skipped.
			e.printStackTrace();
			return ;
		}
		// 写入版本及机型信息
		try {
			// Header failures, including a missing context, are swallowed; getVersionName yields
			// an empty string when the package lookup fails.
			String version = FileLogger.getVersionName(FaceUtil.getContext());
			StringBuilder sb = new StringBuilder();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
			String strDate = dateFormat.format(new Date());
			long ms = System.currentTimeMillis();
			sb.append(strDate)
			.append(".")
			.append(ms % 1000);
			Log.i("TDRVERSION", version);
			this.writer.append("[" + sb.toString() + "][I][VERSION]" + version + "\n");
			this.writer.append("[" + sb.toString() + "][I][MODEL]" + Build.MODEL + "\n");
			this.writer.append("[" + sb.toString() + "][I][ANDROID]" + Build.VERSION.RELEASE + "\n");
			this.writer.flush();
		} catch (Exception e) {

		}
	}

	public FileLogger(String filename) {
		this(new File(Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "tdrLog" + File.separatorChar + filename));
	}

	public void writeLine(String content) {
		if (!enabled) {
			return ;
		}
		if (this.writer != null) {
			try {
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
				String strDate = dateFormat.format(new Date());
				long ms = System.currentTimeMillis();
				this.writer.append("[" + strDate + "." + ms % 1000 + "]" + content + "\n");
				this.writer.flush();
			} catch (Exception e) {
			}
		}
	}

	public void log(int logLevel, String tag, String message) {
		// With a non-null filterTag, only messages whose tag equals it are printed or written.
		if (filterTag != null && !filterTag.equals(tag)) {
			return ;
		}
		if (enabled) {
			Log.println(logLevel, tag, message);
		}
		this.writeLine(String.format("[%s][%s] %s", priorityToLabel(logLevel), tag, message));
	}

	/**
	 * Levels outside the six android.util.Log priorities fall back to I.
	 */
	static String priorityToLabel(int logLevel) {
		switch (logLevel) {
			case Log.VERBOSE:
				return "V";
			case Log.DEBUG:
				return "D";
			case Log.INFO:
				return "I";
			case Log.WARN:
				return "W";
			case Log.ERROR:
				return "E";
			case Log.ASSERT:
				return "A";
			default:
				return "I";
		}
	}
	
	public void close() {
		if (!enabled) {
			return ;
		}
		try {
			// Closing the writer flushes and closes the wrapped stream; the separate stream close
			// is a second attempt whose errors are ignored.
			if (this.writer != null) {
				this.writer.close();
			}
		} catch (Exception e) {
			
		}
		
		try {
			if (this.outputStream != null) {
				this.outputStream.close();
			}
		} catch (IOException e) {
		}
	}
	
    public static String getVersionName(Context context) {
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			return info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		
    }
}
