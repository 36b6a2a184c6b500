// Stand-in for Google Play services (not served here): the callback of one claimed-BLE-devices call.
package com.google.android.gms.internal;

public final class lm {
    public final ll call;

    lm(ll call, byte unused) {
        this.call = call;
    }
}
