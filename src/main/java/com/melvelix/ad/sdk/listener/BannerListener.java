/*
 * Banner callbacks: request failure and show success name the placement, while request success
 * carries nothing.
 */
package com.melvelix.ad.sdk.listener;

/**
 * Banner callbacks
 */
public interface BannerListener {

    void onBannerShowSuccess(String placementId);

    void onBannerRequestSuccess();

    void onBannerRequestFailed(String placementId);
}
