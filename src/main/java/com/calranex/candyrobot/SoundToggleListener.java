/*
 * Flips the stored sound-effect-off flag and updates the switch icon; unlike the music toggle, no
 * shared sound state changes.
 */
package com.calranex.candyrobot;

import android.view.View;

final class SoundToggleListener implements View.OnClickListener {
	final SettingsActivity activity;
	SoundToggleListener(SettingsActivity settingsActivity) {
		this.activity = settingsActivity;
	}

	@Override
	public final void onClick(View view) {
		boolean isSoundOff = this.activity.preferences.getBoolean(
				"sound_effect_off", false);
		this.activity.preferences.edit()
				.putBoolean("sound_effect_off", !isSoundOff).commit();
		this.activity.updateSoundIcon(!isSoundOff);
	}
}
