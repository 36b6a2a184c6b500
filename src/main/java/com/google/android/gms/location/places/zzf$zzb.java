/*
 * Base for place-photo-metadata calls. When only a Status is available, the result is a
 * PlacePhotoMetadataResult carrying that status and null in place of the metadata.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api$zzc;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class zzf$zzb extends zzl$zzb {
    public zzf$zzb(Api$zzc clientKey, GoogleApiClient googleApiClient) {
        super(clientKey, googleApiClient);
    }

    @Override
    protected Result zzb(Status status) {
        return new PlacePhotoMetadataResult(status, null);
    }
}
