// Stand-in for Google Play services (not served here): the result of the claimed-BLE-devices listing.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Holds only a status; the Fitness class also offers getClaimedBleDevices.
 */
public final class BleDevicesResult implements Result {
    private final Status status;

    private BleDevicesResult(Status status) {
        this.status = status;
    }

    public static BleDevicesResult zzP(Status status) {
        return new BleDevicesResult(status);
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
