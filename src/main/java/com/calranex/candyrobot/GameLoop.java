/*
 * Drives frames by reposting itself on the main looper every 40 ms between start and stop. The
 * status lives here, and only status 3 advances the view; in other statuses the loop keeps ticking
 * without moving anything.
 */
package com.calranex.candyrobot;

import android.os.Handler;
import android.os.Looper;

/**
 * The game loop. It runs on the main looper about every 40 ms while the game screen is in front,
 * and moves the view on one frame while the status is 3 (running). The other statuses are 0
 * (failed), 1 (passed) and 2 (ready or paused).
 */
final class GameLoop implements Runnable {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final GameView gameView;
	private int status = 2;

	GameLoop(GameView gameView) {
		this.gameView = gameView;
	}

	final int getStatus() {
		return status;
	}

	final void setStatus(int status) {
		this.status = status;
	}

	final void start() {
		// Removing first means that calling start twice still leaves one pending run, not two.
		handler.removeCallbacks(this);
		handler.post(this);
	}

	final void stop() {
		handler.removeCallbacks(this);
	}

	@Override
	public final void run() {
		if (status == 3)
			gameView.nextFrame();
		handler.postDelayed(this, 40);
	}
}
