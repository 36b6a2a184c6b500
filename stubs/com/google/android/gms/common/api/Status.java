// Stand-in for Google Play services (not served here): the status code of an API call.
package com.google.android.gms.common.api;

/**
 * Unlike the Play services Status, this one does not implement Result.
 */
public final class Status {
    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }
}
