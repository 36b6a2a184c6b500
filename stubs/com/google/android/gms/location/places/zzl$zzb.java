// Stand-in for Google Play services (not served here): a Places API call made through a client.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api$zzc;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class zzl$zzb {
    protected final Api$zzc clientKey;
    protected final GoogleApiClient googleApiClient;

    public zzl$zzb(Api$zzc clientKey, GoogleApiClient googleApiClient) {
        this.clientKey = clientKey;
        this.googleApiClient = googleApiClient;
    }

    protected abstract Result zzb(Status status);
}
