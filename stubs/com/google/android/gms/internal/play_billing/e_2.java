/*
 * Stand-in for Play services' internal binder stub base (not served under this name): a Binder
 * that serves its interface descriptor and hands transactions to f(code, data, reply).
 */
package com.google.android.gms.internal.play_billing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class e_2 extends Binder implements IInterface {
    public final int kind;

    public e_2(String descriptor, int kind) {
        attachInterface(this, descriptor);
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() { return this; }

    public abstract boolean f(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(getInterfaceDescriptor());
        return f(code, data, reply);
    }
}
