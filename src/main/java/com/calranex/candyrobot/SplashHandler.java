/*
 * Holds a Splash reference and keeps Handler's default message handling.
 */
package com.calranex.candyrobot;

import android.os.Handler;

final class SplashHandler extends Handler {
	final Splash splash;
	SplashHandler(Splash splash) {
		this.splash = splash;
	}
}
