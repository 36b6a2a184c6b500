/*
 * Draws the level's home as a prerendered square bitmap, plus, when idle, a pulsing outline arc
 * and a filled wedge that grows toward a set angle. Its drawing mode comes from shared static
 * state. A shake countdown, started by startBlink and cleared by stopBlink, fades and jiggles the
 * bitmap first. Blinking then keeps the bitmap fully opaque with no arcs, and otherwise the arcs
 * are drawn. One Paint is reused for the bitmap and the arcs, so each mode's alpha and colour
 * carry into the next frame.
 */
package com.calranex.candyrobot.sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.calranex.candyrobot.CandyRobotActivity;
import com.calranex.candyrobot.R;
import com.calranex.candyrobot.ads.AdManager;

/**
 * The robot's home, the level's goal. shakeTicks and blinking are static, so every instance
 * shakes and blinks together.
 */
public final class HomeSprite extends Sprite {
    private static int homeHeight;
    private static int homeWidth;
    /**
     * Degrees already added to the filled wedge's sweep; draw moves it toward targetAngle.
     */
    private float currentAngle;

    public static boolean blinking;
    public static int shakeTicks;
    private Paint paint;
    /**
     * Outline alpha; starts at 20, climbs by 2 per frame, and after reaching 250 restarts from
     * 162.
     */
    private int pulseAlpha;
    private int targetAngle;
    private Bitmap bitmap;
    private RectF outline;

    private Context context;
    static {
        HomeSprite.homeWidth = 0;
        HomeSprite.homeHeight = 0;
        HomeSprite.shakeTicks = 25;
        HomeSprite.blinking = false;
    }

    public HomeSprite(final Context context, final Point position) {
        super();
        this.bitmap = null;
        this.outline = null;
        this.targetAngle = 0;
        this.currentAngle = 0.0f;
        this.pulseAlpha = 20;
        this.context = context;
        this.position = position;
        // Home is 120/720 of the screen width, e.g. 180 px on a 1080-wide screen.
        HomeSprite.homeWidth = CandyRobotActivity.screenWidth * 120 / 720;
        HomeSprite.homeHeight = HomeSprite.homeWidth;
        this.bounds = new Rect();
        this.outline = new RectF();
        SpriteUtils.placeBounds(this.bounds, this.position, HomeSprite.homeWidth, HomeSprite.homeHeight);
        final Drawable drawable = this.context.getResources().getDrawable(R.drawable.home);
        final Bitmap bitmap = Bitmap.createBitmap(HomeSprite.homeWidth, HomeSprite.homeHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, HomeSprite.homeWidth, HomeSprite.homeHeight);
        drawable.draw(canvas);
        this.bitmap = bitmap;
        this.paint = new Paint();
        // The outline is centred on the home at 1.4 times its size. setPosition rebuilds it at
        // 1.3 times.
        this.outline.set(this.bounds.centerX() - HomeSprite.homeWidth / 2.0f * 1.4f, this.bounds.centerY() - HomeSprite.homeHeight / 2.0f * 1.4f, this.bounds.centerX() + HomeSprite.homeWidth / 2.0f * 1.4f, this.bounds.centerY() + HomeSprite.homeHeight / 2.0f * 1.4f);
    }

    public static void startBlink() {
        // Only starts when not already blinking, so repeated calls don't restart the 25-frame
        // shake.
        if (!HomeSprite.blinking) {
            HomeSprite.shakeTicks = 25;
            HomeSprite.blinking = true;
        }
    }

    public static void stopBlink() {
        // Zeroing the countdown skips any remaining shake and goes straight to the idle arcs.
        HomeSprite.shakeTicks = 0;
        HomeSprite.blinking = false;
    }

    public final void dim() {
        // In idle mode the next bitmap draw uses this alpha, after which the arc drawing replaces
        // it.
        this.paint.setAlpha(100);
    }

    public final void setPosition(final Point position) {
        this.position = position;
        SpriteUtils.placeBounds(this.bounds, this.position, HomeSprite.homeWidth, HomeSprite.homeHeight);
        this.outline.set(this.bounds.centerX() - HomeSprite.homeWidth / 2.0f * 1.3f, this.bounds.centerY() - HomeSprite.homeHeight / 2.0f * 1.3f, this.bounds.centerX() + HomeSprite.homeWidth / 2.0f * 1.3f, this.bounds.centerY() + HomeSprite.homeHeight / 2.0f * 1.3f);
    }

    public final void setTargetAngle(final int targetAngle) {
        this.targetAngle = targetAngle;
    }

    @Override
    public final void draw(final Canvas canvas) {
        if (canvas != null) {
            if (HomeSprite.shakeTicks > 0) {
                // Shake sideways while fading as the countdown runs
                this.paint.setAlpha(HomeSprite.shakeTicks * 10);
                // Pre-decrement: starting at 25 the alpha goes 250, 240 ... 10, and the offset is
                // -5 whenever the decremented count is a multiple of 5 (20, 15 ... 0), else +5.
                final int n = (--HomeSprite.shakeTicks % 5 == 0) ? -5 : 5;
                canvas.drawBitmap(this.bitmap, n + this.bounds.left, this.bounds.top, this.paint);
            }
            else {
                if (HomeSprite.blinking) {
                    this.paint.setAlpha(255);
                }
                // When not blinking, the bitmap uses whatever alpha the paint was left with by the
                // last arc fill, dim or shake.
                canvas.drawBitmap(this.bitmap, this.bounds.left, this.bounds.top, this.paint);
                if (!HomeSprite.blinking) {
                    this.paint.setAntiAlias(true);
                    this.paint.setColor(13421772);
                    // Once at 250 it drops to 160, then +2 gives 162, so the pulse loops over 162
                    // to 250.
                    if (this.pulseAlpha >= 250) {
                        this.pulseAlpha = 160;
                    }
                    this.pulseAlpha += 2;
                    this.paint.setAlpha(this.pulseAlpha);
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setStrokeWidth(3.0f);
                    // A 315-degree stroked wedge from 15 degrees; useCenter draws radii to the
                    // outline's centre.
                    canvas.drawArc(this.outline, 15.0f, 315.0f, true, this.paint);
                    this.paint.setStyle(Paint.Style.FILL);
                    // setColor also replaces the alpha, so the fill uses this colour's own alpha
                    // rather than pulseAlpha.
                    this.paint.setColor(-1432748237);
                    // Grow the filled arc one degree per frame toward the target
                    if (this.currentAngle < this.targetAngle) {
                        ++this.currentAngle;
                    }
                    else if (this.currentAngle > this.targetAngle) {
                        // A lowered target makes the wedge restart from zero and regrow.
                        this.currentAngle = 0.0f;
                    }
                    // Sweep is 15 plus the grown angle; a target of 300 makes the fill match the
                    // 315-degree outline.
                    canvas.drawArc(this.outline, 15.0f, 15.0f + this.currentAngle, true, this.paint);
                }
            }
        }
    }

    @Override
    public final void release() {
        // The bitmap is nulled, so draw must not run afterward.
        AdManager.recycleBitmap(this.bitmap);
        this.bitmap = null;
    }
}
