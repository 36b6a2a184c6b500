package com.calranex.candyrobot;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
	final CandyRobotActivity activity;
	
	ResetClickListener(CandyRobotActivity candyRobotActivity) {
		this.activity = candyRobotActivity;
	}

	@Override
	public final void onClick(View view) {
		// Calls startLevel alone, without the prepareNewGame step NewGameClickListener runs
		// first.
		CandyRobotActivity.startLevel(this.activity);
	}

}
