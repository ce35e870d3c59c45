/*
 * Routes library logging to a lazily created FileLogger, posts work to the main thread, and finds
 * an application Context. Logging runs only while FileLogger.enabled is set. getContext prefers
 * the context stored in AppContextHolder and otherwise asks the framework through reflection.
 */
package com.brivono.facelib.util;

import android.content.Context;
import android.os.Handler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.brivono.facelib.core.AppContextHolder;

public class FaceUtil {

	private static String tag = "Util";
	
	private static FileLogger logger;
	
	public static void log(int logLevel, String tag, String msg) {
		if (!FileLogger.enabled) {
			return ;
		}
		// The logger is created on first use, so the log file under external storage is opened
		// only once a message is logged while logging is enabled.
		if (logger == null) {
			logger = new FileLogger("faceLog.txt");
		}
		logger.log(logLevel, tag, msg);
	}
	
	public static void closeLog() {
		if (!FileLogger.enabled) {
			return ;
		}
		if (logger == null) {
			return ;
		}
		logger.close();
	}

	public static class MainThreadPoster {
		private static Handler handler;
		public synchronized static void post(Context context, Runnable runnable) {
			// The handler is bound to the main looper of the first context passed in; later
			// contexts are not used for it.
			if (handler == null) {
				handler = new Handler(context.getMainLooper());
			}
			handler.post(runnable);
		}
	}
	
	public static Context getContext() {
		if (AppContextHolder.context != null) {
			// 如果已赋值则直接使用该Context，否则用下面的反射取
			return AppContextHolder.context;
		}

		// 获取当前Application的Context，没有任何Activity传入需使用该方法。
		Context context = null;
		// Reflection into ActivityThread gives the current Application; any of the caught failures
		// leaves context null, and null is returned.
		try {
			Class<?> activityThread = Class.forName("android.app.ActivityThread");
			Method	currentActivityThread = activityThread.getMethod("currentActivityThread");
			currentActivityThread.setAccessible(true);
			Object activityObj = currentActivityThread.invoke(null);
			Method app = activityThread.getMethod("getApplication");
			app.setAccessible(true);
			context = (Context) app.invoke(activityObj);

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return context;
	}

	static FaceUtil instance = new FaceUtil();
	
}
