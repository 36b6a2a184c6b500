/*
 * Turns game messages, keyed by their what code, into calls on the owning activity: sounds, status
 * displays, progress saving and onGameEvent notifications. Codes without a case are dropped.
 */
package com.calranex.candyrobot;

import android.os.Handler;
import android.os.Message;

final class GameMessageHandler extends Handler {
	final CandyRobotActivity activity;
	
	GameMessageHandler(CandyRobotActivity candyRobotActivity) {
		this.activity = candyRobotActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// Code 1 is the only code that saves progress, and it saves before notifying
		// onGameEvent(1).
		case 1:
			CandyRobotActivity.playSound(this.activity, 2);
			CandyRobotActivity.showStatus(this.activity, 1);
			CandyRobotActivity.saveProgress(this.activity);
			this.activity.onGameEvent(1);
			break;
		case 2:
			CandyRobotActivity.playSound(this.activity, 3);
			this.activity.onGameEvent(2);
			break;
		case 3:
			CandyRobotActivity.playSound(this.activity, 1);
			CandyRobotActivity.showStatus(this.activity, 0);
			break;
		case 4:
			CandyRobotActivity.playSound(this.activity, 0);
			break;
		case 5:
			this.activity.onGameEvent(3);
			break;
		case 7:
			// The sender must put a String in obj for code 7; any other non-null type throws
			// ClassCastException here.
			String value = (String) msg.obj;
			CandyRobotActivity.setReadyText(this.activity, value);
			break;
		case 8:
			CandyRobotActivity.playSound(this.activity, 4);
			this.activity.onGameEvent(4);
			break;
		case 10:
			CandyRobotActivity.playSound(this.activity, 5);
			break;
		case 14:
			CandyRobotActivity.playSound(this.activity, 7);
			break;
		case 15:
			CandyRobotActivity.showStatus(this.activity, 2);
			break;
		default:
			break;
		}
	}

}
