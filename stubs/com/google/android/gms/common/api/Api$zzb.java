// Stand-in for Google Play services (not served here): an API's client.
package com.google.android.gms.common.api;

public interface Api$zzb {
}
