package com.calranex.candyrobot;

import android.view.View;

final class NewGameClickListener implements View.OnClickListener {
	final CandyRobotActivity activity;
	
	NewGameClickListener(CandyRobotActivity candyRobotActivity) {
		this.activity = candyRobotActivity;
	}

	@Override
	public final void onClick(View view) {
		// prepareNewGame runs first, so level takes the view's level after preparation and
		// before startLevel.
		this.activity.prepareNewGame();
		this.activity.level = this.activity.gameView.getLevel();

		CandyRobotActivity.startLevel(this.activity);
	}

}
