/* Stand-in for the Chance ad network SDK (not the real one): what an ad tells its owner. */
package com.chance.listener;

import com.chance.exception.PBException;

public interface AdListener {
    void onReceiveAd();

    void onFailedToReceiveAd(PBException e);

    void onPresentScreen();

    void onDismissScreen();
}
