// Stand-in for Google Play services (not served here): the Plus options: the visible activities.
package com.google.android.gms.plus;

import java.util.HashSet;
import java.util.Set;

public final class Plus$PlusOptions {
    final Set<String> b = new HashSet<>();

    Plus$PlusOptions(byte unused) {
    }
}
