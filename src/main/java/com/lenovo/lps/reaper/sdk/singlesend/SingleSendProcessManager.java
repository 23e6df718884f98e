/*
 * Process-wide singleton that starts and binds one remote send service and hands out its
 * interface. connectService starts the service, binds it with a SingleSendConnection and then
 * waits. That connection's callback fills sendService, so callers connect first and read
 * getSendService second, as EventSendTask does.
 */
package com.lenovo.lps.reaper.sdk.singlesend;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.lenovo.lps.reaper.sdk.core.SdkContext;
import com.lenovo.lps.reaper.sdk.util.LogUtil;

/**
 * To deal with the remote service connection.
 */
public final class SingleSendProcessManager {
    private static SingleSendProcessManager instance = new SingleSendProcessManager();

    // the send service
    volatile com.chance.v4.p.a sendService = null;

    // the connection.
    private ServiceConnection connection = new SingleSendConnection(this);

    /**
     * private constructor.
     */
    private SingleSendProcessManager() {
    }

    /**
     * get instance
     */
    public static SingleSendProcessManager getInstance() {
        return instance;
    }

    /**
     * get the send service
     */
    public com.chance.v4.p.a getSendService() {
        return sendService;
    }

    /**
     * to connect
     */
    public void connectService() {
        try {
            if (sendService == null) {
                Intent it = new Intent();
                it.setClassName("com.lenovo.lps.service", "com.lenovo.lps.service.send.SingleSendService");
                // first start
                SdkContext.getInstance().getContext().startService(it);
                // bind
                SdkContext.getInstance().getContext().bindService(it, connection, Context.BIND_AUTO_CREATE);
                // 2s for binding connection
                Thread.sleep(2000);
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }
}
