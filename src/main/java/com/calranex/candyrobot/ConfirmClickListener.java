/*
 * Starts play on click only while the activity's game reports status 2; clicks in any other status
 * are ignored.
 */
package com.calranex.candyrobot;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
	final CandyRobotActivity activity;
	
	ConfirmClickListener(CandyRobotActivity candyRobotActivity) {
		this.activity = candyRobotActivity;
	}

	@Override
	public final void onClick(View view) {
		if (this.activity.game.getStatus() == 2)
			CandyRobotActivity.startPlaying(this.activity);
	}
}
