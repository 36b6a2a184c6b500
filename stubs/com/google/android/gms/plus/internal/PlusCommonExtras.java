// Stand-in for Google Play services (not served here): the extras sent with Plus calls.
package com.google.android.gms.plus.internal;

public final class PlusCommonExtras {
}
