/*
 * Stand-in for the UmsAgent usage-report SDK. Its report server can't be had here: every call is
 * accepted and nothing is sent.
 */
package com.wbtech.jkums;

import android.content.Context;

public class UmsAgent {
	public static void setBaseURL() {
	}

	public static void update(Context context) {
	}

	public static void onError(Context context) {
	}

	public static void setDefaultReportPolicy(Context context, int policy) {
	}

	public static void postClientData(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
