/*
 * Static helpers that the screens share: a debug logger, a guarded bitmap recycle, an About dialog
 * with the app's version name, and a banner ad at the bottom. Every method takes the activity it
 * acts on, so nothing is kept between calls.
 */
package com.calranex.candyrobot.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.calranex.candyrobot.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Logging, bitmap recycling, the version dialog and the banner ad, shared by every screen.
 */
public final class AdManager {
	private static final String TAG = "AdManager";

	public static void logDebug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void recycleBitmap(Bitmap bitmap) {
		// Skips null and already recycled bitmaps, so calling it twice on one bitmap is harmless.
		if (bitmap != null && !bitmap.isRecycled())
			bitmap.recycle();
	}

	public static void showVersionDialog(Activity activity) {
		String version = "";
		try {
			version = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			logDebug(TAG, "no package info: " + e);
		}
		new AlertDialog.Builder(activity).setTitle(R.string.app_name)
				.setMessage(version).setPositiveButton(android.R.string.ok, null)
				.show();
	}

	/**
	 * Puts a banner at the bottom of the activity's screen and loads an ad into it.
	 */
	public static void loadBannerAd(Activity activity) {
		AdView adView = new AdView(activity);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(activity.getString(R.string.ad_unit_id));
		// addContentView lays the banner over the existing layout instead of replacing it.
		activity.addContentView(adView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		adView.loadAd(new AdRequest.Builder().build());
	}

	public static void checkAdUnitId(Activity activity) {
		if (activity.getString(R.string.ad_unit_id).length() == 0)
			logDebug(TAG, "warning: the ad unit id is empty, no ads will be served");
	}
}
