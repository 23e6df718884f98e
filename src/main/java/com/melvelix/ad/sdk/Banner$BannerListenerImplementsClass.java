package com.melvelix.ad.sdk;

import com.melvelix.ad.sdk.listener.BannerListener;

/**
 * Hands each banner callback on to the banner's listener.
 */
class Banner$BannerListenerImplementsClass implements BannerListener {

    final Banner banner;

    Banner$BannerListenerImplementsClass(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void onBannerShowSuccess(String placementId) {
        banner.listener.onBannerShowSuccess(placementId);
    }

    @Override
    public void onBannerRequestSuccess() {
        banner.listener.onBannerRequestSuccess();
    }

    @Override
    public void onBannerRequestFailed(String placementId) {
        banner.listener.onBannerRequestFailed(placementId);
    }
}
