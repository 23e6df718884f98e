package com.melvelix.ad.sdk;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.chance.engine.h;
import com.lenovo.lps.reaper.sdk.AnalyticsTracker;

/**
 * Entry point that has to run before any ad class acts. init sets up the analytics tracker and
 * reads the app id from the manifest meta-data. It then sets the shared sInit flag that the ad
 * classes check before loading anything.
 */
public class MelvelixAD {

	private static String openAppId = null;

	// Log TAG
	private static final String TAG = "LeAD";

	public static String getVersion() { //获取 sdk 版本号

		Log.i(TAG, "LeAD Version = 5.3.7--2.2");

		return "2.2";
	}

	public static void init(Activity activity) { // 初始化方法
		AnalyticsTracker.getInstance().showLog(true);
		AnalyticsTracker.getInstance().initialize(activity);
		AnalyticsTracker.getInstance().setAppToken("YOUR_APP_TOKEN");

		Log.i("avatar", "Chance Avatar Init");
		getVersion();
		openAppId = openAppid(activity);

		// sInit is only ever set to true here, so a later init that finds no id leaves an earlier
		// true value in place.
		if (openAppId == null) {
			Log.i(TAG, "openAppId 为空，请检查MataData是否已赋值");

		} else {
			sInit = true;
		}
		
		h.a.clear();
	}

	public static String openAppid(Activity activity) {
		ApplicationInfo appInfo = null;
		String openAppID = null;
		// Any failure, including a null metaData bundle, is caught and yields null.
		try {
			PackageManager pm = activity.getPackageManager();
			appInfo = pm.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			openAppID = appInfo.metaData.getString("lenovo.open.appid");

		} catch (Exception e) {
			e.printStackTrace();
		}

		return openAppID;
	}

	protected static boolean sInit = false;

}
