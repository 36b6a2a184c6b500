/*
 * Opens MainPage from the splash screen and finishes the splash so back does not return to it.
 */
package com.calranex.candyrobot;

import android.content.Intent;

final class OpenMainPageRunnable implements Runnable {
	final Splash splash;
	OpenMainPageRunnable(Splash splash) {
		this.splash = splash;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(this.splash, MainPage.class);
		this.splash.startActivity(intent);
		this.splash.finish();
	}

}
