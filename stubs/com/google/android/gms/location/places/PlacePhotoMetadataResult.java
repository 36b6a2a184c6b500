// Stand-in for Google Play services (not served here): the result of a place photo metadata call.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

public final class PlacePhotoMetadataResult implements Result {
    private final Status status;
    /**
     * A plain list here, whereas Places gives a PlacePhotoMetadataBuffer from getPhotoMetadata.
     */
    public final List<?> photoMetadata;

    public PlacePhotoMetadataResult(Status status, List<?> photoMetadata) {
        this.status = status;
        this.photoMetadata = photoMetadata;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
