/*
 * Keeps per-level high scores, a running total score, a level value and a robot speed in the
 * private preference file Candy_Robot_pref. The score array holds the level in slot 0 and fifteen
 * level scores in slots 1 to 15, and is stored as one comma-joined string. recordScore updates the
 * array in memory, adds any gain to the total and persists both. loadScores must run first for
 * getLevelScore to return saved values.
 */
package com.calranex.candyrobot;

import android.content.Context;

import com.calranex.candyrobot.ads.AdManager;

public final class GamePrefs {
	private static GamePrefs instance;
	private Context context;
	private int[] scores;

	/**
	 * Leaves context null, so every read returns its default and every write returns false.
	 */
	public GamePrefs() {
		this.scores = new int[16];
	}

	private GamePrefs(Context context) {
		this.scores = new int[16];
		this.context = context;
	}

	/**
	 * Only the first caller's application context is kept. Later calls ignore their argument.
	 */
	public static GamePrefs getInstance(Context context) {
		if (instance == null) {
			instance = new GamePrefs(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * If the field's slot 0 is 0 it becomes 3 first; the result is sixteen values joined by
	 * commas.
	 */
	private String serialize(int[] scores) {
		if (this.scores[0] == 0)
			this.scores[0] = 3;
		StringBuilder sb = new StringBuilder();
		sb.append(scores[0]).append(",").append(scores[1]).append(",")
				.append(scores[2]).append(",").append(scores[3]).append(",")
				.append(scores[4]).append(",").append(scores[5]).append(",")
				.append(scores[6]).append(",").append(scores[7]).append(",")
				.append(scores[8]).append(",").append(scores[9]).append(",")
				.append(scores[10]).append(",").append(scores[11])
				.append(",").append(scores[12]).append(",")
				.append(scores[13]).append(",").append(scores[14])
				.append(",").append(scores[15]);

		return sb.toString();
	}

	private void resetScores(int level) {
		this.scores[0] = level;
		for (int i = 1; i < scores.length; i++) {
			this.scores[i] = 0;
		}
	}

	/**
	 * Returns false without writing when context is null; commit writes synchronously and reports
	 * success.
	 */
	private boolean saveScores(int level) {
		boolean saved = false;
		if (this.scores[0] != level)
			resetScores(level);
		if (context != null) {
			saved = context.getSharedPreferences(
					"Candy_Robot_pref", Context.MODE_PRIVATE).edit()
					.putString("CR_slscore_pref",
							serialize(scores)).commit();
		}

		return saved;
	}

	/**
	 * Slot 0 holds the level, so level index 0 reads slot 1 and index 14 reads slot 15.
	 */
	public final int getLevelScore(int levelIndex) {
		return scores[levelIndex + 1];
	}

	/**
	 * A different level clears all stored scores first. Only a higher score counts: stored 800 and
	 * new 900 give a gain of 100, which is added to CR_score_pref.
	 */
	public final void recordScore(int level, int levelIndex, int levelScore) {
		if (this.scores[0] != level) {// check level
			resetScores(level);
		}
		if (this.scores[levelIndex + 1] < levelScore) {
			int gain = levelScore - this.scores[levelIndex + 1];
			this.scores[levelIndex + 1] = levelScore;
			AdManager.logDebug(
					"GamePref",
					"pref high score set : "
							+ this.saveInt("CR_score_pref",
									(this.getScore() + gain)));
			this.saveScores(level);
		}

	}

	public final boolean saveInt(String key, int value) {
		return context != null ? context.getSharedPreferences(
				"Candy_Robot_pref", Context.MODE_PRIVATE).edit().putInt(key,
				value).commit() : false;
	}

	public final int[] loadScores() {
		if (context != null) {
			// A missing key falls back to the current array serialized, so the in-memory scores
			// stay as they are.
			String s = context.getSharedPreferences(
					"Candy_Robot_pref", Context.MODE_PRIVATE).getString(
					"CR_slscore_pref", serialize(scores));
			String fields[] = s.split(",");
			int[] scores = new int[16];
			for (int i = 0; i < fields.length; i++)
				scores[i] = Integer.parseInt(fields[i]);

			this.scores = scores;
		}
		return scores;
	}

	public final int getLevel() {
		return context != null ? context.getSharedPreferences(
				"Candy_Robot_pref", Context.MODE_PRIVATE).getInt(
				"CR_level_pref", 0) : 0;
	}

	public final boolean setSpeed(int speed) {
		AdManager.logDebug("GamePref", "set robot speed to " + speed);
		return saveInt("CR_speed_pref", speed);
	}

	public final int getScore() {
		return context != null ? context.getSharedPreferences(
				"Candy_Robot_pref", Context.MODE_PRIVATE).getInt(
				"CR_score_pref", 0) : 0;
	}

	public final int getSpeed() {
		int speed = 3;
		if (context != null) {
			speed = context.getSharedPreferences(
					"Candy_Robot_pref", Context.MODE_PRIVATE).getInt(
					"CR_speed_pref", 3);
		}
		AdManager.logDebug("GamePref", "speed from ref: " + speed);
		return speed;
	}
}
