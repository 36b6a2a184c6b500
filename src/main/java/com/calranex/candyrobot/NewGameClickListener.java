package com.calranex.candyrobot;

import android.view.View;

final class NewGameClickListener implements View.OnClickListener {
	final CandyRobotActivity activity;
	
	NewGameClickListener(CandyRobotActivity candyRobotActivity) {
		this.activity = candyRobotActivity;
	}

	@Override
	public final void onClick(View view) {
		// prepareNewGame runs first, so gameState captures the view state after preparation and
		// before access$2200.
		this.activity.prepareNewGame();
		this.activity.gameState = this.activity.gameView.getState();

		CandyRobotActivity.access$2200(this.activity);
	}

}
