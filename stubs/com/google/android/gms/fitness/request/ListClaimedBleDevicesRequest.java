// Stand-in for Google Play services (not served here): the request that lists the claimed BLE devices.
package com.google.android.gms.fitness.request;

import com.google.android.gms.internal.lm;

public final class ListClaimedBleDevicesRequest {
    public final lm callback;
    public final String packageName;

    public ListClaimedBleDevicesRequest(lm callback, String packageName) {
        this.callback = callback;
        this.packageName = packageName;
    }
}
