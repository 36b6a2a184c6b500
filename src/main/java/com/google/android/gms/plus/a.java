/*
 * Builds the Plus client for the API framework. zza turns the client settings and the caller's
 * options into a PlusSession, then wraps it with the looper and the connection callbacks in a zze
 * client. getPriority reports a fixed 2.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api$zza;
import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.internal.zzly;
import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.PlusSession;
import com.google.android.gms.plus.internal.zze;

final class a extends Api$zza {
    a() {
    }

    @Override
    public final Api$zzb zza(Context context, Looper looper, zzf clientSettings, Object obj, GoogleApiClient$ConnectionCallbacks connectionCallbacks, GoogleApiClient$OnConnectionFailedListener onConnectionFailedListener) {
        Plus$PlusOptions plusOptions = (Plus$PlusOptions) obj;
        // Callers may pass no options, so a default Plus$PlusOptions from its byte constructor is
        // used instead.
        if (plusOptions == null) {
            plusOptions = new Plus$PlusOptions((byte) 0);
        }
        // The session takes the account name from the settings, scopes converted by zzly.zzc, the
        // strings in plusOptions.b, an empty second array, and the app's package name in both
        // package slots.
        return new zze(context, looper, clientSettings, new PlusSession(clientSettings.zzog().name, zzly.zzc(clientSettings.zzoj()), plusOptions.b.toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName(), null, new PlusCommonExtras()), connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public final int getPriority() {
        return 2;
    }
}
