package com.melvelix.ad.sdk;

import com.melvelix.ad.sdk.listener.RecommendListener;

/**
 * Hands each recommend callback on to the recommend's listener.
 */
class Recommend$HelpListener implements RecommendListener {

    final Recommend recommend;

    Recommend$HelpListener(Recommend recommend) {
        this.recommend = recommend;
    }

    @Override
    public void onRecommendRequestSuccess() {
        recommend.listener.onRecommendRequestSuccess();
    }

    @Override
    public void onRecommendRequestFailed(String reason) {
        recommend.listener.onRecommendRequestFailed(reason);
    }

    @Override
    public void onRecommendShowSuccess() {
        recommend.listener.onRecommendShowSuccess();
    }

    @Override
    public void onRecommendDismiss() {
        recommend.listener.onRecommendDismiss();
    }
}
