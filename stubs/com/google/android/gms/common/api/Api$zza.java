// Stand-in for Google Play services (not served here): the builder that makes an API's client.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.zzf;

public abstract class Api$zza {
    public abstract Api$zzb zza(Context context, Looper looper, zzf clientSettings, Object options,
            GoogleApiClient$ConnectionCallbacks connectionCallbacks,
            GoogleApiClient$OnConnectionFailedListener onConnectionFailedListener);

    public abstract int getPriority();
}
