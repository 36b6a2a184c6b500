// Stand-in for Google Play services (not served here): an API call made through a client.
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class kb {
    protected final GoogleApiClient googleApiClient;

    protected kb(GoogleApiClient googleApiClient) {
        this.googleApiClient = googleApiClient;
    }

    protected abstract void a(Api$zzb client) throws RemoteException;

    protected abstract Result zzb(Status status);
}
