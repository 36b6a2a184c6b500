// Stand-in for Google Play services (not served here): the listener for a failed connection.
package com.google.android.gms.common.api;

public interface GoogleApiClient$OnConnectionFailedListener {
}
