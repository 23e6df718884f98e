/*
 * Video callbacks; only request failure carries data, the placement ID.
 */
package com.melvelix.ad.sdk.listener;

/**
 * Video callbacks
 */
public interface VideoAdvertListener {

    void onVideoShowSuccess();

    void onVideoRequestSuccess();

    void onVideoRequestFailed(String placementId);

    void onVideoDismiss();
}
