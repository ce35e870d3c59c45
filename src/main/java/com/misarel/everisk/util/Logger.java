package com.misarel.everisk.util;

import com.misarel.andJni.JniLib1512723589;

public class Logger {
	public static final String EVERISK_TAG = "EveriskLog-Loader";
	protected static int iLogLevel = 6;

	public static int println(int priority, String msg) {
		return println(priority, "EveriskLog-Loader", msg);
	}

	public static String getExceptionAllinformation(Throwable ex) {
		String ret = "";
		for (StackTraceElement es : ex.getStackTrace()) {
			ret = ret + "\tat " + es + "\r\n";
		}
		return ret;
	}

	public static int d(String msg) {
		return JniLib1512723589.cI(new Object[] { msg, Integer.valueOf(46) });
	}

	public static int d(String tag, String msg) {
		return JniLib1512723589.cI(new Object[] { tag, msg, Integer.valueOf(47) });
	}

	public static int e(String msg) {
		return JniLib1512723589.cI(new Object[] { msg, Integer.valueOf(48) });
	}

	public static int e(String tag, String msg) {
		return JniLib1512723589.cI(new Object[] { tag, msg, Integer.valueOf(49) });
	}

	public static int e(Throwable ex) {
		return JniLib1512723589.cI(new Object[] { ex, Integer.valueOf(50) });
	}

	private static String getTrace() {
		return (String) JniLib1512723589.cL(new Object[] { Integer.valueOf(51) });
	}

	public static int i(String msg) {
		return JniLib1512723589.cI(new Object[] { msg, Integer.valueOf(52) });
	}

	public static int i(String tag, String msg) {
		return JniLib1512723589.cI(new Object[] { tag, msg, Integer.valueOf(53) });
	}

	public static int println(int priority, String tag, String msg) {
		return JniLib1512723589.cI(new Object[] { Integer.valueOf(priority), tag, msg, Integer.valueOf(54) });
	}

	public static int v(String msg) {
		return JniLib1512723589.cI(new Object[] { msg, Integer.valueOf(55) });
	}

	public static int v(String tag, String msg) {
		return JniLib1512723589.cI(new Object[] { tag, msg, Integer.valueOf(56) });
	}

	public static int w(String msg) {
		return JniLib1512723589.cI(new Object[] { msg, Integer.valueOf(57) });
	}

	public static int w(String tag, String msg) {
		return JniLib1512723589.cI(new Object[] { tag, msg, Integer.valueOf(58) });
	}

	public static int w(Throwable ex) {
		return JniLib1512723589.cI(new Object[] { ex, Integer.valueOf(59) });
	}
}
