/*
 * Binder callback for the manager's service binding: on connect it converts the binder and writes
 * the result straight into the manager's package-private sendService field, which getSendService
 * then returns.
 */
package com.lenovo.lps.reaper.sdk.singlesend;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lenovo.lps.reaper.sdk.core.SdkContext;
import com.lenovo.lps.reaper.sdk.util.DebugLog;

/**
 * A connection to the remote send service.
 */
final class SingleSendConnection implements ServiceConnection {

    final SingleSendProcessManager manager;

    SingleSendConnection(SingleSendProcessManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.manager.sendService = com.chance.v4.p.b.a(service);
        if (this.manager.sendService != null) {
            DebugLog.log("SingleSendProcessManager", "get binder success! " + SdkContext.getInstance().getSdkInfo());
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        DebugLog.log("SingleSendProcessManager", "onServiceDisconnected");
        // A null field makes the next connectService call start and bind the service again.
        this.manager.sendService = null;
    }
}
