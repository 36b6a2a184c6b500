/*
 * Moves and draws the player robot: each draw call advances the position along the heading by
 * speed plus boost, then rotates the current frame to that heading and draws it at the bounds. Six
 * frames are prerendered at a square size scaled from the screen width, and the public frameIndex
 * picks one, so it must stay in 0 to 5. Speed comes from GamePrefs scaled to the screen. reset
 * restores heading, speed and a placeholder position and bounds. Invulnerability is a countdown
 * started by startInvulnerable and consumed by tickInvulnerable.
 */
package com.calranex.candyrobot.sprite;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.calranex.candyrobot.CandyRobotActivity;
import com.calranex.candyrobot.GamePrefs;
import com.calranex.candyrobot.R;
import com.calranex.candyrobot.ads.AdManager;

public final class RobotSprite extends Sprite {
    public static int robotHeight;
    public static int robotWidth;
    public int frameIndex;
    private float angle;
    private float boostSpeed;
    private Context context;
    private Bitmap[] frames;
    private int invulnerableTicks;
    private Paint paint;
    private Bitmap rotatedFrame;
    static {
        robotWidth = 0;
        robotHeight = 0;
    }

    public RobotSprite(final Context context) {
        super();
        this.frameIndex = 0;
        this.frames = null;
        this.context = context;
        // Robot is 90/720 of the screen width, e.g. 135 px on a 1080-wide screen.
        RobotSprite.robotHeight = RobotSprite.robotWidth = CandyRobotActivity.screenWidth * 90 / 720;
        this.paint = new Paint();
        this.paint.setColor(Color.RED);
        this.angle = 30.0f;
        this.speed = scaleToScreen(GamePrefs.getInstance(this.context).getSpeed());
        AdManager.logDebug("RobotSprite", "Robot speed = " + this.speed);
        this.boostSpeed = 0.0f;
        this.bounds = new Rect();
        this.position = new Point(10.0f, 10.0f);
        this.state = 0;
        this.layer = 50;
        this.loadFrames();
    }

    private static float scaleToScreen(final int n) {
        // Preference speed is per 720 px of width: 8 on a 1080-wide screen gives 12.
        return (float) n * CandyRobotActivity.screenWidth / 720.0f;
    }

    private void loadFrames() {
        final Resources resources = this.context.getResources();
        final int[] array = {R.drawable.candy_robot0, R.drawable.candy_robot1, R.drawable.candy_robot2, R.drawable.candy_robot3, R.drawable.candy_robot4, R.drawable.candy_robot5};
        this.frames = new Bitmap[array.length];
        for (int i = 0; i < array.length; ++i) {
            final Drawable drawable = resources.getDrawable(array[i]);
            final Bitmap bitmap = Bitmap.createBitmap(RobotSprite.robotWidth, RobotSprite.robotHeight, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, RobotSprite.robotWidth, RobotSprite.robotHeight);
            drawable.draw(canvas);
            this.frames[i] = bitmap;
        }
    }

    public final float getAngle() {
        return this.angle;
    }

    public final Rect getBounds() {
        return this.bounds;
    }

    public final Point getPosition() {
        return this.position;
    }

    public final boolean isBoosted() {
        return this.boostSpeed > 0.0f;
    }

    @Override
    public final void draw(final Canvas canvas) {
        // Move along the current heading
        final Point current = this.position;
        // Heading 30 with step 10 moves x by 8.66 and y by 5; screen y grows downward, so positive
        // angles turn clockwise.
        final float step = this.speed + this.boostSpeed;
        final double radians = Math.toRadians(this.angle);
        final float newX = (float) (current.x + step * Math.cos(radians));
        final float newY = (float) (Math.sin(radians) * step + current.y);
        // The Point is changed in place, so a Point given to setPosition or got from getPosition
        // moves with the robot.
        current.x = newX;
        current.y = newY;
        SpriteUtils.placeBounds(this.bounds, this.position, RobotSprite.robotWidth, RobotSprite.robotHeight);
        Bitmap bitmap = null;
        if (this.frames[this.frameIndex] != null) {
            bitmap = this.frames[this.frameIndex];
            final Matrix matrix = new Matrix();
            // Rotation turns about the frame's centre; width and height are equal, so swapping
            // them below keeps the size.
            matrix.setRotate(this.angle, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
            this.rotatedFrame = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
            final Paint paint = new Paint();
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);
            new Canvas(this.rotatedFrame).drawBitmap(bitmap, matrix, paint);
            bitmap = this.rotatedFrame;
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, this.bounds.left, this.bounds.top, this.paint);
        }
    }

    public final void reset() {
        this.angle = 30.0f;
        this.speed = scaleToScreen(GamePrefs.getInstance(this.context).getSpeed());
        AdManager.logDebug("RobotSprite", "Robot speed = " + this.speed);
        // reset puts the robot at (0, 0) with 10x10 bounds until the next draw calls placeBounds;
        // boost and frameIndex are kept.
        this.position = new Point(0.0f, 0.0f);
        if (this.bounds == null) {
            this.bounds = new Rect(0, 0, 10, 10);
        }
        else {
            this.bounds.left = 0;
            this.bounds.top = 0;
            this.bounds.right = 10;
            this.bounds.bottom = 10;
        }
    }

    @Override
    public final void release() {
        // The last rotated frame and every loaded frame are recycled and nulled, so draw must not
        // run afterward.
        AdManager.recycleBitmap(this.rotatedFrame);
        this.rotatedFrame = null;
        for (int i = 0; i < this.frames.length; ++i) {
            AdManager.recycleBitmap(this.frames[i]);
            this.frames[i] = null;
        }
    }

    public final void resetBoost() {
        this.boostSpeed = 0.0f;
    }

    public final void setAngle(final float angle) {
        this.angle = angle;
    }

    public final void setPosition(final Point position) {
        this.position = position;
    }

    public final void startInvulnerable() {
        // tickInvulnerable then returns true for the next ten calls.
        this.invulnerableTicks = 10;
    }

    public final void stopBoost() {
        this.boostSpeed = 0.0f;
    }

    public final boolean tickInvulnerable() {
        // Post-decrement: from 10 it returns true while the count goes 10 to 1, then false, and
        // the count keeps falling below 0.
        return this.invulnerableTicks-- > 0;
    }
}
