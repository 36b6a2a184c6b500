// Stand-in for Google Play services (not served here): the client that API calls run through.
package com.google.android.gms.common.api;

/**
 * Concrete here, while the Play services GoogleApiClient cannot be constructed with new.
 */
public class GoogleApiClient {
}
