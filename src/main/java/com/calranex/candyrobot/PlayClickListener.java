/*
 * Starts play on click only while the activity's game reports status 2, the same check
 * ConfirmClickListener makes.
 */
package com.calranex.candyrobot;

import android.view.View;

final class PlayClickListener implements View.OnClickListener {
	final CandyRobotActivity activity;
	
	PlayClickListener(CandyRobotActivity candyRobotActivity) {
		this.activity = candyRobotActivity;
	}

	@Override
	public final void onClick(View view) {
		if (this.activity.game.getStatus() == 2)
			CandyRobotActivity.startPlaying(this.activity);
	}
}
