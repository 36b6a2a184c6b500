/*
 * Holds a level's sprites and obstacles and moves them one frame at a time. startLevel builds the
 * level from RobotMap and resets the robot and the line. Touch input fills the line, and once the
 * finger lifts, followLine turns the robot toward each point in turn. nextFrame redraws the still
 * parts into an offscreen bitmap, draws the robot, applies bounces and collisions and posts event
 * codes to the handler. onDraw copies that bitmap to the screen and draws the line on top.
 */
package com.calranex.candyrobot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calranex.candyrobot.map.RobotMap;
import com.calranex.candyrobot.sprite.CollisionChecker;
import com.calranex.candyrobot.sprite.FoodSprite;
import com.calranex.candyrobot.sprite.HomeSprite;
import com.calranex.candyrobot.sprite.LineSprite;
import com.calranex.candyrobot.sprite.Point;
import com.calranex.candyrobot.sprite.RobotSprite;
import com.calranex.candyrobot.sprite.SpriteUtils;

import java.util.ArrayList;

/**
 * The playing field. Each frame is drawn into a bitmap, then the rules are checked and their
 * codes sent to the handler: 1 home reached, 2 candy eaten, 3 obstacle hit, 4 edge bounce, 7 the
 * level's text, 14 candy moved, 15 ready.
 */
public class GameView extends View {
	private static final int BACKGROUND = Color.rgb(255, 240, 200);

	GameMessageHandler handler;
	final RobotSprite robot;
	final LineSprite line;
	HomeSprite home;
	FoodSprite food;
	final ArrayList<Rect> obstacles = new ArrayList<Rect>();
	int level;
	boolean candyEaten;
	// Set once the finger lifts: the robot then heads for the line's points in turn.
	private boolean following;
	private int lineIndex;
	private final Drawable obstaclePiece;
	private final Bitmap frame;
	private final Canvas frameCanvas;

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		robot = new RobotSprite(context);
		line = new LineSprite();
		obstaclePiece = context.getResources().getDrawable(R.drawable.obstacle);
		// Sized from the activity's static screen size, so that must be read before this view is
		// inflated.
		frame = Bitmap.createBitmap(CandyRobotActivity.screenWidth,
				CandyRobotActivity.screenHeight, Bitmap.Config.ARGB_8888);
		frameCanvas = new Canvas(frame);
	}

	final void startLevel(int level) {
		this.level = level;
		new RobotMap();
		// The previous level's home and food are released before they are replaced.
		if (home != null)
			home.release();
		home = new HomeSprite(getContext(), RobotMap.getGoal(level));
		HomeSprite.stopBlink();
		obstacles.clear();
		for (Object point : RobotMap.getObstacles(level)) {
			Rect rect = new Rect();
			// Each obstacle point is the top-left corner of one piece-sized rectangle.
			SpriteUtils.placeBounds(rect, (Point) point, RobotMap.getPieceWidth(),
					RobotMap.getPieceHeight());
			obstacles.add(rect);
		}
		if (food != null)
			food.release();
		food = new FoodSprite(getContext(), new Point(0.0f, 0.0f));
		food.relocate();
		candyEaten = false;
		robot.reset();
		line.clear();
		following = false;
		drawField();
		invalidate();
		handler.obtainMessage(7, getContext().getString(R.string.level, level + 1))
				.sendToTarget();
		// Both messages go through the handler, so it must be set before the first startLevel.
		handler.sendEmptyMessage(15);
	}

	final int getLevel() {
		return level;
	}

	final void handleTouch(float x, float y, int action) {
		// A new press throws away the old line and stops following it.
		if (action == MotionEvent.ACTION_DOWN) {
			line.clear();
			following = false;
		}
		line.addPoint(new Point(x, y));
		if (action == MotionEvent.ACTION_UP) {
			following = true;
			// Point 0 is where the finger went down, so following starts from the next point.
			lineIndex = 1;
		}
	}

	final void update() {
		invalidate();
	}

	// Draws everything but the robot into the frame.
	private void drawField() {
		frame.eraseColor(BACKGROUND);
		for (Rect rect : obstacles) {
			obstaclePiece.setBounds(rect);
			obstaclePiece.draw(frameCanvas);
		}
		home.draw(frameCanvas);
		if (!candyEaten)
			food.draw(frameCanvas);
	}

	final void nextFrame() {
		drawField();
		// Cycles the robot's animation frames 0 to 5.
		robot.frameIndex = (robot.frameIndex + 1) % 6;
		robot.draw(frameCanvas);

		followLine();
		Rect bounds = robot.getBounds();
		boolean sideEdge = bounds.left < 0 || bounds.right > CandyRobotActivity.screenWidth;
		boolean topEdge = bounds.top < 0 || bounds.bottom > CandyRobotActivity.screenHeight;
		// After a bounce the robot ignores the edges for 10 frames, so it bounces once a hit.
		boolean invulnerable = robot.tickInvulnerable();
		if ((sideEdge || topEdge) && !invulnerable) {
			float angle = robot.getAngle();
			if (sideEdge)
				angle = 180.0f - angle;
			if (topEdge)
				angle = -angle;
			robot.setAngle(angle);
			robot.startInvulnerable();
			handler.sendEmptyMessage(4);
		}
		// The checks run in order: an obstacle wins, the candy counts only until it is eaten, and
		// home counts only after that.
		if (CollisionChecker.touchesAny(robot, obstacles)) {
			handler.sendEmptyMessage(3);
		} else if (!candyEaten && CollisionChecker.touches(robot, food)) {
			// FoodSprite.tick advances the eating on each frame of contact; only once isFinished
			// holds is the candy marked eaten and home starts blinking.
			FoodSprite.tick();
			home.setTargetAngle(FoodSprite.getAngle());
			if (FoodSprite.isFinished()) {
				candyEaten = true;
				HomeSprite.startBlink();
				handler.sendEmptyMessage(2);
			}
		} else if (candyEaten && CollisionChecker.touches(robot, home)) {
			handler.sendEmptyMessage(1);
		}
		// The flag is cleared here, so each candy move is reported once.
		if (FoodSprite.timeUp) {
			FoodSprite.timeUp = false;
			handler.sendEmptyMessage(14);
		}
		invalidate();
	}

	private void followLine() {
		if (!following)
			return;
		if (line.isValidIndex(lineIndex)) {
			Point target = line.getPoint(lineIndex);
			Rect bounds = robot.getBounds();
			float dx = target.x - bounds.exactCenterX();
			float dy = target.y - bounds.exactCenterY();
			// Close enough means within half the robot's width of the point, and the robot then
			// aims for the next one. atan2 in screen coordinates gives 0 degrees for right and 90
			// for down.
			if (Math.hypot(dx, dy) < RobotSprite.robotWidth / 2.0f)
				lineIndex++;
			else
				robot.setAngle((float) Math.toDegrees(Math.atan2(dy, dx)));
		} else {
			// Past the last point the line is dropped, and the robot keeps its last heading.
			line.clear();
			following = false;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(frame, 0.0f, 0.0f, null);
		// The line is drawn straight onto the view rather than into the frame, so it shows while
		// being drawn even when no frame runs.
		line.draw(canvas);
	}
}
