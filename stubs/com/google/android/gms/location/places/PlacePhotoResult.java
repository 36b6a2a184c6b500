// Stand-in for Google Play services (not served here): the result of a place photo call.
package com.google.android.gms.location.places;

import android.graphics.Bitmap;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class PlacePhotoResult implements Result {
    private final Status status;
    /**
     * A public field here, whereas Places exposes the bitmap through getBitmap.
     */
    public final Bitmap bitmap;

    public PlacePhotoResult(Status status, Bitmap bitmap) {
        this.status = status;
        this.bitmap = bitmap;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
