// Stand-in for Google Play services (not served here): turns a set of scopes into an array.
package com.google.android.gms.internal;

import java.util.Set;

public final class zzly {
    public static String[] zzc(Set<String> scopes) {
        return scopes.toArray(new String[0]);
    }
}
