/*
 * Shows music and sound switches whose states come from the private settings preferences, and
 * wires each switch to a listener that flips the stored flag and refreshes its icon. Only the
 * music update also writes the shared SoundSettings.musicOff field.
 */
package com.calranex.candyrobot;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calranex.candyrobot.ads.AdManager;
import com.calranex.candyrobot.map.SoundSettings;

public class SettingsActivity extends Activity {
	ImageView musicSwitcher;
	ImageView soundSwitcher;
	SharedPreferences preferences;

	final void updateMusicIcon(boolean isOff) {
		if (isOff) {
			// background music is off
			musicSwitcher.setBackgroundResource(R.drawable.music_off);
		} else {// background music is on
			musicSwitcher.setBackgroundResource(R.drawable.music_on);
		}
		SoundSettings.musicOff = isOff;
	}

	final void updateSoundIcon(boolean isOff) {
		if (isOff) {
			soundSwitcher.setBackgroundResource(R.drawable.sound_off);
		} else {
			soundSwitcher.setBackgroundResource(R.drawable.sound_on);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings);
		musicSwitcher = (ImageView) findViewById(R.id.bg_music_switcher);
		soundSwitcher = (ImageView) findViewById(R.id.sound_effect_switcher);

		// Both flags default to false, so a fresh install starts with music and sound on.
		preferences = getSharedPreferences("settings", MODE_PRIVATE);
		boolean musicOff = preferences.getBoolean("back_muscic_off",
				false);
		boolean soundOff = preferences.getBoolean("sound_effect_off",
				false);
		// initiate the state
		updateMusicIcon(musicOff);
		updateSoundIcon(soundOff);

		musicSwitcher.setOnClickListener(new MusicToggleListener(this));

		soundSwitcher.setOnClickListener(new SoundToggleListener(this));

		// A banner ad loads once the views and listeners are set.
		AdManager.loadBannerAd(this);
	}
}
