/*
 * Stand-in for the send service app (com.lenovo.lps.service), not the real one: it takes each
 * event's text while the network is up, and logs it; offline it refuses, so the event is kept.
 */
package com.lenovo.lps.service.send;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.Log;

import com.chance.v4.p.b;

public class SingleSendService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new b() {
            @Override
            public boolean a(String event) {
                NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    return false;
                }
                Log.i("SingleSendService", "sent " + event);
                return true;
            }
        };
    }
}
