// Stand-in for Google Play services (not served here): the Fitness BLE service; it keeps each request it is sent.
package com.google.android.gms.internal;

import com.google.android.gms.fitness.request.ListClaimedBleDevicesRequest;

import java.util.ArrayList;
import java.util.List;

public class zzmv {
    public final List<ListClaimedBleDevicesRequest> requests = new ArrayList<>();

    public void zza(ListClaimedBleDevicesRequest request) {
        requests.add(request);
    }
}
