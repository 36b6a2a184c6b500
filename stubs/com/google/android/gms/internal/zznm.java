// Stand-in for Google Play services (not served here): the Fitness BLE API that starts the claimed-devices listing.
package com.google.android.gms.internal;

public class zznm {
}
