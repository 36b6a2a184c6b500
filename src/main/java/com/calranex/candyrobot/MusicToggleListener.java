/*
 * Flips the stored music-off flag, then updates the icon and the shared music state to match.
 */
package com.calranex.candyrobot;

import android.view.View;

final class MusicToggleListener implements View.OnClickListener {
	final SettingsActivity activity;
	MusicToggleListener(SettingsActivity settingsActivity) {
		this.activity = settingsActivity;
	}

	@Override
	public final void onClick(View view) {
		boolean isMusicOff = this.activity.preferences.getBoolean(
				"back_muscic_off", false);
		// commit writes synchronously, so the stored value is current before the icon changes.
		this.activity.preferences.edit()
				.putBoolean("back_muscic_off", !isMusicOff).commit();
		this.activity.updateMusicIcon(!isMusicOff);
	}
}
