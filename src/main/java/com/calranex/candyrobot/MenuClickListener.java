/*
 * Asks the game activity to show its menu whenever the attached view is clicked.
 */
package com.calranex.candyrobot;

import android.view.View;

final class MenuClickListener implements View.OnClickListener {
	final CandyRobotActivity activity;
	
	MenuClickListener(CandyRobotActivity candyRobotActivity) {
		this.activity = candyRobotActivity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.showMenu();
	}

}
