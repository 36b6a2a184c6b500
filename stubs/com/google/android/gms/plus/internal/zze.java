// Stand-in for Google Play services (not served here): the Plus client.
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener;
import com.google.android.gms.common.internal.zzf;

/**
 * Only keeps its arguments; unlike the Google Play services Plus client, this stub never connects
 * to a service or calls its callbacks.
 */
public final class zze implements Api$zzb {
    public final Context context;
    public final Looper looper;
    public final zzf clientSettings;
    public final PlusSession session;
    public final GoogleApiClient$ConnectionCallbacks connectionCallbacks;
    public final GoogleApiClient$OnConnectionFailedListener onConnectionFailedListener;

    public zze(Context context, Looper looper, zzf clientSettings, PlusSession session,
            GoogleApiClient$ConnectionCallbacks connectionCallbacks,
            GoogleApiClient$OnConnectionFailedListener onConnectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.clientSettings = clientSettings;
        this.session = session;
        this.connectionCallbacks = connectionCallbacks;
        this.onConnectionFailedListener = onConnectionFailedListener;
    }
}
