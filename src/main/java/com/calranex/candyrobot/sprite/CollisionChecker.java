/*
 * Rect.intersects needs a real overlap, so rectangles that only share an edge don't count.
 * touchesAny stops at the first overlap and is false for an empty list.
 */
package com.calranex.candyrobot.sprite;

import android.graphics.Rect;

import java.util.List;

/**
 * Checks whether the robot touches the candy, home or an obstacle, by their bounds.
 */
public final class CollisionChecker {

    public static boolean touches(final Sprite sprite, final Sprite other) {
        return Rect.intersects(sprite.bounds, other.bounds);
    }

    public static boolean touchesAny(final Sprite sprite, final List<Rect> rects) {
        for (final Rect rect : rects) {
            if (Rect.intersects(sprite.bounds, rect)) {
                return true;
            }
        }
        return false;
    }
}
