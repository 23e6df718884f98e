/*
 * Loads a video ad for one placement and relays its callbacks to an optional VideoAdvertListener.
 * The constructor only stores its inputs. loadVideoAd, gated on MelvelixAD.sInit, creates the ad
 * and starts the request, and showVideoAd plays it afterwards.
 */
package com.melvelix.ad.sdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.chance.ads.AdRequest;
import com.chance.ads.VideoAd;
import com.chance.exception.PBException;
import com.chance.listener.AdListener;
import com.melvelix.ad.sdk.listener.VideoAdvertListener;

public class VideoAdvert implements AdListener {

  private Activity activity;
  private VideoAdvertListener listener;

  private String placementID;

  private VideoAd mAd = null;

  private String errcode;

  private SharedPreferences shared;

  public VideoAdvert(Activity activity, String placeID, VideoAdvertListener listener) {
    this.activity = activity;
    this.placementID = placeID;
    this.listener = listener;

    if (!MelvelixAD.sInit) {
      return;
    }
  }

  public void loadVideoAd() {

    // Without a successful MelvelixAD.init nothing is requested.
    if (!MelvelixAD.sInit) {
      return;
    }

    // Each call builds a fresh VideoAd, so a later load replaces the one showVideoAd would play.
    mAd = new VideoAd(activity, placementID);
    AdRequest request = new AdRequest();

    // Orientation is read once per load and fixed on that request.
    boolean isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    mAd.setIsVertical(isPortrait);
    mAd.setAdListener(this);
    mAd.loadAd(request);

  }

  public void showVideoAd() {

    // mAd is null until loadVideoAd has run after a successful init, so calling this first throws
    // NullPointerException.
    mAd.show();

  }

  @Override
  public void onReceiveAd() {
    // Each callback skips a null listener, so a VideoAdvert built without one still loads and
    // shows.
    if (listener != null) {
      listener.onVideoRequestSuccess();
    }
  }

  @Override
  public void onFailedToReceiveAd(PBException e) {

    if (listener != null) {
      listener.onVideoRequestFailed(e.toString());
    }
  }

  @Override
  public void onPresentScreen() {

    if (listener != null) {
      listener.onVideoShowSuccess();
    }

  }

  @Override
  public void onDismissScreen() {
    if (listener != null) {
      listener.onVideoDismiss();
    }
  }

}
