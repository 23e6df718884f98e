/*
 * Recommend callbacks; only request failure carries data, a reason text.
 */
package com.melvelix.ad.sdk.listener;

/**
 * Recommend callbacks
 */
public interface RecommendListener {

    void onRecommendRequestSuccess();

    void onRecommendRequestFailed(String reason);

    void onRecommendShowSuccess();

    void onRecommendDismiss();
}
