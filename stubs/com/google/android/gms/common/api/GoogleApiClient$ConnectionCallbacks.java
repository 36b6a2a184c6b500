// Stand-in for Google Play services (not served here): the connection callbacks of a client.
package com.google.android.gms.common.api;

public interface GoogleApiClient$ConnectionCallbacks {
}
