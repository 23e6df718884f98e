/*
 * Stand-in for the send service app's binder base class (com.lenovo.lps.service), not the real
 * one: the service side of interface a, and a(IBinder) for its callers, as an AIDL stub is.
 */
package com.chance.v4.p;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class b extends Binder implements a, IInterface {
    static final String DESCRIPTOR = "com.chance.v4.p.a";

    public b() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * The interface behind a binder: the service itself in its own process, else a proxy.
     */
    public static a a(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof a) {
            return (a) local;
        }
        return new a() {
            @Override
            public boolean a(String event) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(event);
                    binder.transact(FIRST_CALL_TRANSACTION, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        };
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        boolean accepted = a(data.readString());
        reply.writeNoException();
        reply.writeInt(accepted ? 1 : 0);
        return true;
    }
}
