/*
 * Supplies fifteen level tiles, each showing its one-based number and a badge chosen from the
 * activity's level value and saved per-level scores. The constructor loads stored scores so that
 * getLevelScore returns persisted values.
 */
package com.calranex.candyrobot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calranex.candyrobot.ads.AdManager;
import com.calranex.candyrobot.view.CRNumView;

public final class LevelAdapter extends BaseAdapter {
	final LevelActivity levelActivity;
	private Context context;

	public LevelAdapter(LevelActivity levelActivity, Context context) {
		this.levelActivity = levelActivity;
		this.context = context;
		GamePrefs.getInstance(this.context).loadScores();
	}

	@Override
	public final int getCount() {
		return 15;
	}

	@Override
	public final Object getItem(int position) {
		return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated on each call; convertView is not reused.
		View itemView = LayoutInflater.from(context).inflate(
				R.layout.level_gallery_item, null);
		((CRNumView) itemView.findViewById(R.id.level_gallery_item_level))
				.setNumber(position + 1);
		ImageView bgImageView = (ImageView) itemView
				.findViewById(R.id.level_gallery_item_watermark);
		final ImageView starImageView = (ImageView) itemView.findViewById(R.id.star);
		// Tiles below level % 15 count as passed: with level 3, positions 0 to 2 are passed, 3 is
		// next and 4 to 14 are locked.
		boolean isPassed = this.levelActivity.level % 15 > position;
		AdManager.logDebug("LevelActivity", "ispassed :" + isPassed
				+ ", position :" + position + ", mPassedLevel : "
				+ this.levelActivity.level);
		if (isPassed) {
			 int levelScore = GamePrefs.getInstance(this.context).getLevelScore(position);
			 int starNum = 0;
			// Below 850 shows star0, 850 to 949 shows star1, 950 and up shows star2; a score of
			// 900 gives star1.
			if (levelScore < 850) {
				starNum = 0;
			} else if (levelScore < 950)
				starNum = 1;
			else
				starNum = 2;

			if (starNum == 0)
				starImageView
						.setBackgroundResource(R.drawable.star0);
			else if (starNum == 1)
				starImageView
						.setBackgroundResource(R.drawable.star1);
			else
				starImageView
						.setBackgroundResource(R.drawable.star2);
		} else {
			boolean isNextLevel = this.levelActivity.level % 15 == position;
			if (isNextLevel) {
				// The next tile sets its icon as the image, while locked tiles set the lock as
				// background.
				bgImageView.setImageResource(R.drawable.new_icon);
			} else {
				bgImageView.setBackgroundResource(R.drawable.lock);
			}
		}
		return itemView;
	}
}
