/*
 * Opens the game screen for a tapped level tile when the level activity reports that tile
 * unlocked.
 */
package com.calranex.candyrobot;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class LevelItemClickListener implements AdapterView.OnItemClickListener {
	final LevelActivity activity;
	
	LevelItemClickListener(LevelActivity levelActivity) {
		this.activity = levelActivity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// When isLevelUnlocked rejects the position, only a short lock toast shows.
		if (this.activity.isLevelUnlocked(position)) {
			Intent intent = new Intent(this.activity, CandyRobotActivity.class);
			// The zero-based list position is passed unchanged under the key "level ref", for the
			// game screen to read.
			intent.putExtra("level ref", position);
			this.activity.startActivity(intent);
		} else {
			Toast.makeText(this.activity.context, R.string.lock,
					Toast.LENGTH_SHORT).show();
		}
	}

}
