package com.melvelix.ad.sdk;

import android.app.Activity;

import com.chance.ads.AdRequest;
import com.chance.ads.InterstitialAd;
import com.chance.exception.PBException;
import com.chance.listener.AdListener;
import com.melvelix.ad.sdk.listener.SplashListener;

/**
 * 
 * SplashInternal Little Chance Internal Implements Class
 *
 */
public class SplashInternal implements AdListener{
	
	private SplashListener listener;
	private Activity activity;
	private InterstitialAd ad;
	private boolean splash;
	private String placeID;
	
	
	protected SplashInternal(Activity activity,String placeID,SplashListener listener) {
		this.activity = activity;
		this.listener = listener;
		this.placeID = placeID;
	}
	
	@Override
	public void onReceiveAd() {
		
		try {
			ad.showFloatView(activity);
		} catch (PBException e) {
			e.printStackTrace();
			listener.OnSplashShowFailed(e.toString());
		}
	}
	

	@Override
	public void onFailedToReceiveAd(PBException e) {
		
		// The flag makes the failure callback fire at most once per startChanceSplash call.
		if(splash){
		listener.OnSplashShowFailed(e.toString());
		splash = false;
		}
		
	}


	@Override
	public void onPresentScreen() {
		
		listener.OnSplashShowSuccess();
	}


	@Override
	public void onDismissScreen() {
		
		listener.OnSplashClose();
	}
	
	protected void startChanceSplash() {
		// All options and the placement are set before loadAd so they apply to this load.
		ad = new InterstitialAd(activity);
		ad.setAdListener(this);
		splash = true;
		ad.donotReloadAfterClose();
		ad.setCloseMode(3);
		ad.setFullScreen(true);
		ad.setDisplayTime(5);
		ad.setPlacementID(placeID);
		// chance ad interface
		ad.loadAd(new AdRequest());
		

	}
	
	protected void jump() {

	}
	
	public void Destroy() {
		// ad is created only in startChanceSplash; calling Destroy earlier throws
		// NullPointerException.
		ad.destroy();
	}

}
