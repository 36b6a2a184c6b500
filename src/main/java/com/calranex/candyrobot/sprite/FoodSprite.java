/*
 * Draws one food item as a six-picture animation, moves it to a random spot after 15 seconds, and
 * keeps tick counters that the static helpers turn into an angle, a progress value and a finished
 * flag. Counters, sizes and the timer are static, so every instance and the static helpers share
 * one animationStep, tickCount, startTime and timeUp. The constructor scales the size from the
 * screen width, places the bounds and prerenders the pictures. tick advances the counters, draw
 * shows the current picture and runs the timer, and release recycles the bitmaps.
 */
package com.calranex.candyrobot.sprite;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.calranex.candyrobot.CandyRobotActivity;
import com.calranex.candyrobot.R;
import com.calranex.candyrobot.ads.AdManager;

public final class FoodSprite extends Sprite {
    private static int screenHeight;
    private static int screenWidth;
    /**
     * Seconds since the epoch when the 15-second timer last started; only reset and relocate set
     * it, and the constructor leaves it as it was.
     */
    private static int startTime;

    public static int animationStep;
    /**
     * Must stay at most 12, because loadFrames reads frameCount/2 entries from a six-entry
     * resource list.
     */
    public static int frameCount;
    public static int foodHeight;
    public static boolean timeUp;
    public static int foodWidth;
    private static int tickCount;
    private Bitmap[] frames;

    private Context context;
    private Paint paint;

    static {
        FoodSprite.screenHeight = 800;
        FoodSprite.screenWidth = 480;
        FoodSprite.startTime = 0;
        FoodSprite.foodWidth = 0;
        FoodSprite.foodHeight = 0;
        FoodSprite.frameCount = 12;
        FoodSprite.animationStep = 0;
        FoodSprite.tickCount = 0;
        FoodSprite.timeUp = false;
    }

    public FoodSprite(final Context context, final Point position) {
        super();
        this.frames = null;
        this.context = context;
        this.position = position;
        FoodSprite.screenWidth = CandyRobotActivity.screenWidth;
        FoodSprite.screenHeight = CandyRobotActivity.screenHeight;
        // Food is a square 60/720 of the screen width, e.g. 1080 wide gives 60 * 1080 / 720 = 90
        // px.
        FoodSprite.foodWidth = FoodSprite.foodHeight = CandyRobotActivity.screenWidth * 60 / 720;
        this.bounds = new Rect();
        SpriteUtils.placeBounds(this.bounds, this.position, FoodSprite.foodWidth, FoodSprite.foodHeight);
        this.loadFrames();
        this.paint = new Paint();
        FoodSprite.animationStep = 0;
        FoodSprite.tickCount = 0;
    }

    public static int getAngle() {
        // Each step is 360/frameCount degrees: step 3 gives 3 * 360 / 12 = 90.
        return FoodSprite.animationStep * 360 / FoodSprite.frameCount;
    }

    public static int getProgress() {
        // Ten per tick starting at 10: tickCount 0 gives 10, tickCount 11 gives 120.
        return (FoodSprite.tickCount + 1) * 10;
    }

    public static boolean isFinished() {
        // True from tickCount 11 on; tickCount goes back to 0 only in reset and the constructor.
        return FoodSprite.tickCount >= FoodSprite.frameCount - 1;
    }

    public static void reset() {
        FoodSprite.animationStep = 0;
        FoodSprite.tickCount = 0;
        FoodSprite.startTime = (int) (System.currentTimeMillis() / 1000L);
    }

    public static void tick() {
        ++FoodSprite.tickCount;
        ++FoodSprite.animationStep;
    }

    private void loadFrames() {
        final Resources resources = this.context.getResources();
        final int[] array = {R.drawable.food, R.drawable.food2, R.drawable.food3, R.drawable.food4, R.drawable.food5, R.drawable.food6};
        this.frames = new Bitmap[FoodSprite.frameCount / 2];
        for (int i = 0; i < FoodSprite.frameCount / 2; ++i) {
            final Drawable drawable = resources.getDrawable(array[i]);
            final Bitmap bitmap = Bitmap.createBitmap(FoodSprite.foodWidth, FoodSprite.foodHeight, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, FoodSprite.foodWidth, FoodSprite.foodHeight);
            drawable.draw(canvas);
            this.frames[i] = bitmap;
        }
    }

    public final Bitmap getLastFrame() {
        // Index frameCount/2 - 1 = 5, the sixth picture.
        return this.frames[FoodSprite.frameCount / 2 - 1];
    }

    @Override
    public final void draw(final Canvas canvas) {
        if (canvas != null) {
            // After 15 seconds the food is moved to a new random place
            if (System.currentTimeMillis() / 1000L - FoodSprite.startTime >= 15L) {
                // Set here and not cleared anywhere in this class.
                FoodSprite.timeUp = true;
                reset();
                this.relocate();
            }
            // Each picture covers two steps, so steps 0-1 show picture 0 and steps 10-11 show
            // picture 5; at step 12 the step wraps to 0 and that call draws nothing.
            if (FoodSprite.animationStep < FoodSprite.frameCount) {
                canvas.drawBitmap(this.frames[FoodSprite.animationStep / 2], this.bounds.left, this.bounds.top, this.paint);
            }
            else {
                FoodSprite.animationStep = 0;
            }
        }
    }

    @Override
    public final void release() {
        // The bitmaps are nulled after recycling, so draw must not run after release.
        for (int i = 0; i < this.frames.length; ++i) {
            AdManager.recycleBitmap(this.frames[i]);
            this.frames[i] = null;
        }
        reset();
    }

    public final void relocate() {
        this.position = SpriteUtils.randomPosition(FoodSprite.screenWidth, FoodSprite.screenHeight);
        // Keep the food out of the bottom part of the screen
        if (this.position.y > 0.875f * FoodSprite.screenHeight) {
            // On an 800-high screen y is capped at 700.
            this.position.y = 0.875f * FoodSprite.screenHeight;
        }
        // Bounds follow the new position and the timer restarts, so the food stays another 15
        // seconds.
        SpriteUtils.placeBounds(this.bounds, this.position, FoodSprite.foodWidth, FoodSprite.foodHeight);
        FoodSprite.startTime = (int) (System.currentTimeMillis() / 1000L);
    }
}
