/*
 * A plain static field, so its value lasts only as long as the process.
 */
package com.calranex.candyrobot.map;

/**
 * The shared music flag: SettingsActivity and the game screen set it, MusicService reads it.
 */
public final class SoundSettings {
	public static boolean musicOff = false;
}
