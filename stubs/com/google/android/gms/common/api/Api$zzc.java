// Stand-in for Google Play services (not served here): the key that names an API's client.
package com.google.android.gms.common.api;

public final class Api$zzc {
}
