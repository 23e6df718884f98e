/*
 * Stand-in for the Chance ad network SDK (not the real one): what its ads share. An ad is one
 * solid-colour view; nothing is drawn or fetched. A load answers later on the main looper: with no
 * active network connection it fails, else the ad arrives and shows if showing was asked for. A
 * tap, or the end of the display time, dismisses a shown ad; destroy removes it silently.
 */
package com.chance.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.chance.exception.PBException;
import com.chance.listener.AdListener;

final class Placeholder {
    private final Handler main = new Handler(Looper.getMainLooper());
    final Activity activity;
    final View view;
    AdListener listener;
    ViewGroup.LayoutParams floatParams;
    int displaySeconds;
    boolean received, failed, showWanted, presented, destroyed;

    Placeholder(Activity activity, View view, int color) {
        this.activity = activity;
        this.view = view;
        view.setBackgroundColor(color);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    void load() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                NetworkInfo network = ((ConnectivityManager) activity
                        .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    failed = true;
                    listener.onFailedToReceiveAd(new PBException("no active network connection"));
                    return;
                }
                received = true;
                listener.onReceiveAd();
                if (showWanted) {
                    present();
                }
            }
        });
    }

    void show() {
        showWanted = true;
        if (received) {
            present();
        }
    }

    private void present() {
        if (destroyed || presented) {
            return;
        }
        presented = true;
        if (view.getParent() == null) {
            activity.addContentView(view, floatParams);
        }
        view.setVisibility(View.VISIBLE);
        listener.onPresentScreen();
        if (displaySeconds > 0) {
            main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, displaySeconds * 1000L);
        }
    }

    private void dismiss() {
        if (view.getParent() != null) {
            remove();
            listener.onDismissScreen();
        }
    }

    void destroy() {
        destroyed = true;
        remove();
    }

    private void remove() {
        main.removeCallbacksAndMessages(null);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
