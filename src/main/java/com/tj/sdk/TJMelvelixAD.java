/*
 * Wraps the Melvelix ad SDK for a Unity game. Init stores the three placement IDs, initialises the
 * SDK on the current Unity activity and queues creation of an overlay container for banners. Later
 * calls post their work to the UI thread, so banner changes and full-screen ads run in the order
 * they were queued after that container exists. UpdateBannerPos and ShowBanner use the container
 * and window manager that CreateBannerView sets, so Init must run first. Results reach Unity as
 * UnitySendMessage strings; banner messages end with an empty key, and failure messages append the
 * placement ID after the key.
 */
package com.tj.sdk;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.melvelix.ad.sdk.Banner;
import com.melvelix.ad.sdk.Interstitial;
import com.melvelix.ad.sdk.MelvelixAD;
import com.melvelix.ad.sdk.VideoAdvert;
import com.melvelix.ad.sdk.listener.BannerListener;
import com.melvelix.ad.sdk.listener.InterstitialListener;
import com.melvelix.ad.sdk.listener.VideoAdvertListener;
import com.unity3d.player.UnityPlayer;

/**
 * Bridges the Melvelix ad SDK to Unity. Every result goes to GameObject "TJSDK", method
 * "TJMelvelixAD_OnADCallBack", as "Type|Event|cbKey", e.g. "Video|OnClose|k1".
 */
public class TJMelvelixAD {
	/**
	 * Placement IDs set by Init and read each time an ad object is built; null until Init runs.
	 */
	public String placementID_Banner = null;
	public String placementID_Interstitial = null;
	public String placementID_Video = null;

	/**
	 * Set on the UI thread by CreateBannerView; later UI-thread tasks reuse them to reposition the
	 * overlay and to host the banner.
	 */
	WindowManager windowManager = null;
	LinearLayout bannerContainer = null;
	Banner banner = null;
	/**
	 * Holds the latest video request so its load callback can show it; each ShowVideo call
	 * replaces it.
	 */
	VideoAdvert mVideo = null;

	public void Init(String BannerID, String InterstitialID, String VideoID) {
		placementID_Banner = BannerID;
		placementID_Interstitial = InterstitialID;
		placementID_Video = VideoID;

		// 初始化广告联盟
		MelvelixAD.init(UnityPlayer.currentActivity);

		// 创建BannerView
		CreateBannerView();
	}

	/**
	 * Adds an empty LinearLayout as its own window over the activity, bottom-centred;
	 * FLAG_NOT_TOUCH_MODAL lets touches outside it reach the game and FLAG_NOT_FOCUSABLE leaves
	 * key input with the activity.
	 */
	void CreateBannerView() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 创建banner容器
				bannerContainer = new LinearLayout(UnityPlayer.currentActivity);

				// 创建获取WindowManager
				windowManager = (WindowManager) UnityPlayer.currentActivity.getSystemService(Context.WINDOW_SERVICE);

				// 创建WindowManager.LayoutParams
				WindowManager.LayoutParams mWmParams = new WindowManager.LayoutParams();
				mWmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
				mWmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
				mWmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
				mWmParams.alpha = 1.0f;
				mWmParams.format = PixelFormat.RGBA_8888;
				mWmParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

				// 把这个LinearLayout加在windows上头
				windowManager.addView(bannerContainer, mWmParams);
			}
		});
	}

	/**
	 * Rebuilds the same layout params as CreateBannerView with only the gravity changed, e.g.
	 * passing Gravity.TOP | Gravity.CENTER_HORIZONTAL moves the container to the top centre.
	 */
	public void UpdateBannerPos(final int gravity) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 创建WindowManager.LayoutParams
				WindowManager.LayoutParams mWmParams = new WindowManager.LayoutParams();
				mWmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
				mWmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
				mWmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
				mWmParams.alpha = 1.0f;
				mWmParams.format = PixelFormat.RGBA_8888;
				mWmParams.gravity = gravity;

				windowManager.updateViewLayout(bannerContainer, mWmParams);
			}
		});
	}

	// 显示Banner
	public void ShowBanner(final boolean show) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Showing while a banner exists does nothing, and hiding with no banner does
				// nothing; hiding clears the container and drops the reference so the next show
				// builds a fresh Banner.
				if (banner != null) {
					// 关闭
					if (!show) {
						bannerContainer.removeAllViews();
						// 释放对象
						banner.DestroyBanner();
						banner = null;
					}
					return;
				}
				if (show) {
					// 创建Banner实例
					banner = new Banner(UnityPlayer.currentActivity, bannerContainer, placementID_Banner, null,
							new BannerListener() {
								@Override
								public void onBannerShowSuccess(String placementId) {
									UnityPlayer.UnitySendMessage("TJSDK", "TJMelvelixAD_OnADCallBack",
											"Banner|ShowSuccess|");
								}

								@Override
								public void onBannerRequestSuccess() {
									UnityPlayer.UnitySendMessage("TJSDK", "TJMelvelixAD_OnADCallBack",
											"Banner|RequestSuccess|");
								}

								@Override
								public void onBannerRequestFailed(String placementId) {
									UnityPlayer.UnitySendMessage("TJSDK", "TJMelvelixAD_OnADCallBack",
											"Banner|RequestFailed|");
								}
							});
				}
			}
		});
	}

	// 显示Interstitial
	public void ShowInterstitial(final String cbKey) {
		// A new Interstitial is built on each call and not stored; cbKey is echoed in each
		// callback so Unity can match results to this request.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 插屏回调
				new Interstitial(UnityPlayer.currentActivity, placementID_Interstitial, new InterstitialListener() {
					/*当插屏广告加载完成时将触发该事件*/
					@Override
					public void onInterstitialShowSuccess(String placementId) {
						UnityPlayer.UnitySendMessage("TJSDK", "TJMelvelixAD_OnADCallBack",
								"Interstitial|ShowSuccess|" + cbKey);
					}

					/*当插屏广告加载失败时将触发该事件*/
					@Override
					public void onInterstitialRequestFailed(String placementId) {
						UnityPlayer.UnitySendMessage("TJSDK", "TJMelvelixAD_OnADCallBack",
								"Interstitial|RequestFailed|" + cbKey + "|" + placementId);
					}

					/*当插屏广告关闭时将触发该事件*/
					@Override
					public void onInterstitialDismiss() {
						UnityPlayer.UnitySendMessage("TJSDK", "TJMelvelixAD_OnADCallBack",
								"Interstitial|OnClose|" + cbKey);
					}
				});
			}
		});
	}

	// 显示视频广告
	public void ShowVideo(final String cbKey) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Kept in the field because the listener reads mVideo when the load succeeds,
				// after loadVideoAd has been called.
				mVideo = new VideoAdvert(UnityPlayer.currentActivity, placementID_Video, new VideoAdvertListener() {
					@Override
					public void onVideoShowSuccess() {
						UnityPlayer.UnitySendMessage("TJSDK", "TJMelvelixAD_OnADCallBack", "Video|ShowSuccess|" + cbKey);
					}

					@Override
					public void onVideoRequestSuccess() {
						// The video is shown as soon as it loads, right after Unity is told the
						// request succeeded.
						UnityPlayer.UnitySendMessage("TJSDK", "TJMelvelixAD_OnADCallBack",
								"Video|RequestSuccess|" + cbKey);
						// 展示视频
						mVideo.showVideoAd();
					}

					@Override
					public void onVideoRequestFailed(String placementId) {
						UnityPlayer.UnitySendMessage("TJSDK", "TJMelvelixAD_OnADCallBack",
								"Video|RequestFailed|" + cbKey + "|" + placementId);
					}

					@Override
					public void onVideoDismiss() {
						UnityPlayer.UnitySendMessage("TJSDK", "TJMelvelixAD_OnADCallBack", "Video|OnClose|" + cbKey);
					}
				});

				// 请求视频
				mVideo.loadVideoAd();
			}
		});
	}
}
