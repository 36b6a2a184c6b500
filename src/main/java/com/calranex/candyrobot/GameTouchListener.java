/*
 * Forwards each touch's position and action to the activity's game view.
 */
package com.calranex.candyrobot;

import android.view.MotionEvent;
import android.view.View;

final class GameTouchListener implements View.OnTouchListener {
	final CandyRobotActivity activity;
	
	GameTouchListener(CandyRobotActivity candyRobotActivity) {
		this.activity = candyRobotActivity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();
		switch (action) {
		// A press also plays sound 6 and adds 3 to the shared static touchScore; up and move
		// instead ask the view to update.
		case MotionEvent.ACTION_DOWN:
			this.activity.gameView.handleTouch(x, y, MotionEvent.ACTION_DOWN);
			CandyRobotActivity.playSound(this.activity, 6);
			CandyRobotActivity.touchScore += 3;
			break;
		case MotionEvent.ACTION_UP:
			this.activity.gameView.handleTouch(x, y, MotionEvent.ACTION_UP);
			this.activity.gameView.update();
			break;
		case MotionEvent.ACTION_MOVE:
			this.activity.gameView.handleTouch(x, y, MotionEvent.ACTION_MOVE);
			this.activity.gameView.update();
			break;
		default:
			break;
		}
		// Returning true consumes the gesture, so later move and up events keep arriving here.
		return true;
	}

}
