/*
 * Holds the settings for a splash request and, when started, hands the request to a SplashInternal
 * that does the loading and reports to the public listener. startSplash finishes the host activity
 * instead of showing anything when init has not succeeded or when a nonzero size was given.
 */
package com.melvelix.ad.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.melvelix.ad.sdk.listener.SplashListener;

/**
 * Splash
 * 
 */
public class Splash {

	private Activity activity;
	private int adwidth = 0;
	private int adheight = 0;
	public SplashListener listener;
	private SplashInternal splashChance;

	private String placeID;

	boolean doInit;

	public Splash(Activity activity, ViewGroup mContainer, SplashListener listener) {
		this.activity = activity;
		this.listener = listener;

	}

	public Splash(Activity activity, ViewGroup container, String placeID, int adWidth, int adHeight, SplashListener listener) {

		this(activity, container, listener);
		this.placeID = placeID;
		this.adwidth = adWidth;
		this.adheight = adHeight;

	}

	public Splash(Activity activity, ViewGroup container, String placeID, SplashListener listener) {

		this(activity, container, listener);
		this.placeID = placeID;

	}

	public void startSplash() {

		if (!MelvelixAD.sInit) {
			activity.finish();
			return;
		}

		// Example: adWidth 320 with adHeight 0 still finishes the activity; only the constructors
		// without a size, or a size of 0 by 0, reach the ad.
		if (adwidth != 0 || adheight != 0) {
			activity.finish();
			return;
		}

		splashChance = new SplashInternal(activity, placeID, listener);
		splashChance.startChanceSplash();
	}

	public void Pause() {
	};

	public void Destroy() {
		if (splashChance != null) {
			splashChance.Destroy();
		}
	};

	public void Resume() {
	};

}
