// Stand-in for Google Play services (not served here): a client's settings: its account and scopes.
package com.google.android.gms.common.internal;

import android.accounts.Account;

import java.util.Set;

public final class zzf {
    private final Account account;
    private final Set<String> scopes;

    public zzf(Account account, Set<String> scopes) {
        this.account = account;
        this.scopes = scopes;
    }

    public Account zzog() {
        return account;
    }

    public Set<String> zzoj() {
        return scopes;
    }
}
