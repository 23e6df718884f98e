/* Stand-in for the send service app's binder interface (com.lenovo.lps.service), not the real one. */
package com.chance.v4.p;

import android.os.RemoteException;

public interface a {
    /**
     * Takes one event's text; true when the service accepted it.
     */
    boolean a(String event) throws RemoteException;
}
