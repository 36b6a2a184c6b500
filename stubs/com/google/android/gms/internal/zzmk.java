// Stand-in for Google Play services (not served here): the Fitness BLE client, with its context and service.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.common.api.Api$zzb;

public class zzmk implements Api$zzb {
    private final Context context;
    private final zzmv service;

    public zzmk(Context context, zzmv service) {
        this.context = context;
        this.service = service;
    }

    public Context getContext() {
        return context;
    }

    public zzmv zzoA() {
        return service;
    }
}
