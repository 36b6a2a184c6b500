/*
 * Drives three call paths of the app's Play services code and checks what each one hands on. A
 * Plus builder loaded by name must turn client settings into a PlusSession. An ll run on a zzmk
 * must send its request to the recording zzmv, and the Places photo calls must wrap a Status in
 * their own result types. One Status instance is reused, so assertSame can follow it through.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api$zza;
import com.google.android.gms.common.api.Api$zzc;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.fitness.request.ListClaimedBleDevicesRequest;
import com.google.android.gms.location.places.PlacePhotoMetadataResult;
import com.google.android.gms.location.places.PlacePhotoResult;
import com.google.android.gms.location.places.zzf$zza;
import com.google.android.gms.location.places.zzf$zzb;
import com.google.android.gms.location.places.zzl$zzb;
import com.google.android.gms.plus.internal.PlusSession;
import com.google.android.gms.plus.internal.zze;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Play services classes that the app carries, against their stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {

  @Test
  public void plusClientBleRequestAndPhotoResults() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Constructor<?> plus = Class.forName("com.google.android.gms.plus.a").getDeclaredConstructor();
    plus.setAccessible(true);
    zzf settings = new zzf(new Account("robot@example.com", "com.google"),
        Collections.singleton("profile"));
    // Options and callbacks are null, so the empty visible-activities array asserted below is what
    // a missing options object must yield; both package names come from the context.
    PlusSession session = ((zze) ((Api$zza) plus.newInstance())
        .zza(context, Looper.getMainLooper(), settings, null, null, null)).session;
    assertEquals("robot@example.com", session.accountName);
    assertArrayEquals(new String[] { "profile" }, session.scopes);
    assertEquals(0, session.visibleActivities.length);
    assertEquals(context.getPackageName(), session.packageName);
    assertEquals(context.getPackageName(), session.callingPackageName);

    ll call = new ll(new zznm(), new GoogleApiClient());
    zzmv service = new zzmv();
    call.a(new zzmk(context, service));
    // get(0) fails with IndexOutOfBoundsException if a sent no request.
    ListClaimedBleDevicesRequest request = service.requests.get(0);
    assertEquals(context.getPackageName(), request.packageName);
    // The request's lm callback must point back to this very call object.
    assertSame(call, request.callback.call);
    Status status = new Status(8);
    assertSame(status, call.zzb(status).getStatus());

    // zzb is protected in another package, so it is reached by reflection; invoking this
    // base-class Method still dispatches to each subclass's override.
    Method result = zzl$zzb.class.getDeclaredMethod("zzb", Status.class);
    result.setAccessible(true);
    // The empty {} bodies make anonymous subclasses of zzf$zza and zzf$zzb.
    Result photo = (Result) result.invoke(new zzf$zza(new Api$zzc(), new GoogleApiClient()) {}, status);
    assertSame(status, ((PlacePhotoResult) photo).getStatus());
    Result metadata = (Result) result.invoke(new zzf$zzb(new Api$zzc(), new GoogleApiClient()) {}, status);
    assertSame(status, ((PlacePhotoMetadataResult) metadata).getStatus());
  }
}
