/*
 * A pending API call that asks the bound client's service for the calling app's claimed BLE
 * devices. The lm object carries the reply back to this call, and zzb turns a bare Status into a
 * BleDevicesResult.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.ListClaimedBleDevicesRequest;
import com.google.android.gms.fitness.result.BleDevicesResult;

final class ll extends kb {
    final /* synthetic */ zznm a;

    ll(zznm outerInstance, GoogleApiClient googleApiClient) {
        super(googleApiClient);
        this.a = outerInstance;
    }

    @Override
    protected final void a(Api$zzb client) throws RemoteException {
        // The cast assumes the client handed in is a zzmk and fails with ClassCastException
        // otherwise.
        zzmk bleClient = (zzmk) client;
        ((zzmv) bleClient.zzoA()).zza(new ListClaimedBleDevicesRequest(new lm(this, (byte) 0), bleClient.getContext().getPackageName()));
    }

    @Override
    protected final Result zzb(Status status) {
        return BleDevicesResult.zzP(status);
    }
}
