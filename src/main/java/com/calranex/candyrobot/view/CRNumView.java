/*
 * Turns an int into a row of digit ImageViews, using the game screen's digit drawables.
 */
package com.calranex.candyrobot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calranex.candyrobot.CandyRobotActivity;

/**
 * Shows a number with one digit picture per decimal digit, side by side.
 */
public final class CRNumView extends LinearLayout {

	public CRNumView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setNumber(int number) {
		// Old digits are removed first so the new number replaces the shown one. Each character
		// indexes digitDrawables by its offset from '0', so 15 gives num1 then num5.
		removeAllViews();
		for (char digit : String.valueOf(number).toCharArray()) {
			ImageView digitView = new ImageView(getContext());
			digitView.setImageResource(CandyRobotActivity.digitDrawables[digit - '0']);
			addView(digitView);
		}
	}
}
