/*
 * Base for game objects: shared bounds, position, speed, layer and state, plus per-frame draw and
 * release.
 */
package com.calranex.candyrobot.sprite;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class Sprite {
    protected Rect bounds;
    protected int layer;
    protected Point position;
    protected float speed;
    protected int state;

    public abstract void draw(final Canvas canvas);

    public abstract void release();
}
