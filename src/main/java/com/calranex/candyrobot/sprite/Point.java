/*
 * Mutable float x/y pair; sprites may share and change instances.
 */
package com.calranex.candyrobot.sprite;

public final class Point {
    public float x;
    public float y;

    public Point(final float x, final float y) {
        this.x = x;
        this.y = y;
    }
}
