/*
 * Collects drawn points into a list capped at 50, refusing (0, 0) and points too close to the last
 * one, and strokes them as curved segments. pointCount mirrors the vector's size, and addPoint and
 * clear change both together. getPoint, getFirstPoint and hasLine read the list by index.
 */
package com.calranex.candyrobot.sprite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.calranex.candyrobot.CandyRobotActivity;
import com.calranex.candyrobot.ads.AdManager;

import java.util.Vector;

public final class LineSprite extends Sprite {
    public Vector points;
    public int pointCount;
    /**
     * Minimum pixel distance between successive points; 4 up to 720 wide, scaled beyond, e.g. 4 *
     * 1080 / 720 = 6.
     */
    private int minSpacing = 4;
    private final String tag = "LineSprite";
    private Paint paint;
    private Point startPoint;
    private Point endPoint;

    public LineSprite() {
        this.pointCount = 0;
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(6.0F);
        this.paint.setAntiAlias(true);

        this.paint.setColor(Color.rgb(150, 100, 50));
        this.startPoint = new Point(0.0F, 0.0F);
        this.endPoint = new Point(0.0F, 0.0F);
        this.points = new Vector();
        this.pointCount = 0;
        // Scale the minimum point spacing on screens wider than 720
        if (CandyRobotActivity.screenWidth > 720)
            minSpacing = minSpacing * CandyRobotActivity.screenWidth / 720;
    }

    public final Point getPoint(final int n) {
        if (n < this.pointCount) {
            return (Point) this.points.get(n);
        }
        return null;
    }

    public final void clear() {
        // Vector.clear keeps its capacity, which the log shows next to the size.
        this.points.clear();
        this.pointCount = 0;
        AdManager.logDebug(this.tag, "line capacity 2: " + this.points.capacity()
            + ", size : " + this.points.size());
    }

    @Override
    public final void draw(final Canvas canvas) {
        if (this.pointCount >= 2) {
            // Each segment uses three points and the loop steps by two: with 5 points it draws
            // 0-1-2 and 2-3-4, with 4 only 0-1-2.
            for (int n = 0; n < this.pointCount - 2; n += 2) {
                final Point point = (Point) this.points.get(n);
                final Point point2 = (Point) this.points.get(n + 2);
                final Point point3 = (Point) this.points.get(n + 1);
                final Path path = new Path();
                path.moveTo(point.x, point.y);
                // The first control point equals the start, so the curve bends toward the middle
                // point and ends on the third.
                path.cubicTo(point.x, point.y, point3.x, point3.y, point2.x, point2.y);
                canvas.drawPath(path, paint);
            }
        }
    }

    public final boolean addPoint(final Point point) {
        // (0, 0) is treated as no point and refused.
        if (point.x == 0.0f && point.y == 0.0f) {
            return false;
        } else {
            // Spacing is checked only once two points exist, so the second point may lie close to
            // the first.
            if (this.pointCount > 1) {
                final Point point2 = (Point) this.points.get(this.pointCount - 1);
                if (Math.sqrt(Math.pow(point2.x - point.x, 2.0) + Math.pow(point2.y - point.y, 2.0)) < this.minSpacing) {
                    return false;
                }
            }
            // Once 50 points are held, further points are refused.
            if (this.pointCount < 50) {
                this.points.add(point);
                ++this.pointCount;
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void release() {
    }

    public final boolean isValidIndex(final int n) {
        // Index 0 is excluded.
        return n != 0 && n < this.pointCount;
    }

    public final Point getFirstPoint() {
        // Same two-point rule as hasLine.
        if (this.pointCount < 2) {
            return null;
        }
        return (Point) this.points.get(0);
    }

    public final boolean hasLine() {
        return this.pointCount >= 2;
    }

    public final Point getStartPoint() {
        return this.startPoint;
    }


    public final Point getEndPoint() {
        return this.endPoint;
    }
}
