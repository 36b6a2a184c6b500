/*
 * Integer placement for sprite bounds and random positions, drawn from one shared Random.
 */
package com.calranex.candyrobot.sprite;

import android.graphics.Rect;

import java.util.Random;

public final class SpriteUtils {
    private static final Random random = new Random();

    /**
     * Sets the rect to width x height with its top-left corner at the point.
     */
    public static void placeBounds(final Rect rect, final Point point, final int width, final int height) {
        // The casts to int drop fractions toward zero, so a point at x 10.7 gives left 10.
        rect.set((int) point.x, (int) point.y, (int) point.x + width, (int) point.y + height);
    }

    /**
     * A random point inside width x height.
     */
    public static Point randomPosition(final int width, final int height) {
        // Each coordinate falls in [0, width) or [0, height), and Random.nextInt throws for a
        // bound of zero or less.
        return new Point(random.nextInt(width), random.nextInt(height));
    }
}
