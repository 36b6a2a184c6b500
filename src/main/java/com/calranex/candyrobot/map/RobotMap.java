/*
 * Defines fifteen hard-coded levels, each a goal point and an array of obstacle points in 480x800
 * reference coordinates. Building a RobotMap sets the piece size from the screen width and scales
 * every static point in place to CandyRobotActivity's screen size, but only on the first
 * construction. It then rebuilds the static list of Level objects. The static getters index into
 * that list with zero-based level numbers, so no RobotMap may be built before the screen size
 * fields are set, and the getters return nothing useful until one is built.
 */
package com.calranex.candyrobot.map;

import com.calranex.candyrobot.CandyRobotActivity;
import com.calranex.candyrobot.ads.AdManager;
import com.calranex.candyrobot.sprite.Point;

import java.util.ArrayList;

/**
 * RobotMap manages the layout of each level.
 * Coordinates are given for a 480x800 screen and
 * scaled to the actual screen size once.
 * Each Level holds the goal and the obstacles.
 */
public final class RobotMap {
	/**
	 * Each goalN/obstaclesN pair is one level. The constructor overwrites these same Point objects
	 * with scaled values, so the literals hold reference coordinates only until the first RobotMap
	 * exists.
	 */
	private static Point goal1 = new Point(200.0f,600.0f);
	private static Point[] obstacles1 = {
		new Point(500.0f, 300.0f)};
	
	private static Point goal2 = new Point(300.0f,600.0f);
	private static Point[] obstacles2 = {
		new Point(200.0f, 300.0f)};
	
	private static Point goal3 = new Point(300.0f,600.0f);
	private static Point[] obstacles3 = {
		new Point(100.0f, 200.0f),
		new Point(200.0f, 300.0f),
		new Point(300.0f, 400.0f)};
	
	private static Point goal4 = new Point(400.0f,600.0f);
	private static Point[] obstacles4 = {
		new Point(100.0f, 200.0f),
		new Point(200.0f, 200.0f),
		new Point(300.0f, 200.0f),
		new Point(300.0f, 300.0f),
		new Point(400.0f, 400.0f),
		new Point(500.0f, 500.0f)};
	
	private static Point goal5 = new Point(400.0f,650.0f);
	private static Point[] obstacles5 = {
		new Point(50.0f, 100.0f),
		new Point(400.0f, 100.0f),
		new Point(50.0f, 200.0f),
		new Point(400.0f, 200.0f),
		new Point(50.0f, 300.0f),
		new Point(400.0f, 300.0f),
		new Point(50.0f, 400.0f),
		new Point(400.0f, 400.0f),
		new Point(50.0f, 500.0f),
		new Point(400.0f, 500.0f),
		new Point(150.0f, 550.0f),
		new Point(300.0f, 550.0f)};
	
	private static Point goal6 = new Point(300.0f,650.0f);
	private static Point[] obstacles6 = {
		new Point(100.0f, 200.0f),
		new Point(150.0f, 300.0f),
		new Point(200.0f, 400.0f),
		new Point(250.0f, 500.0f),
		new Point(300.0f, 200.0f),
		new Point(350.0f, 300.0f),
		new Point(400.0f, 400.0f),
		new Point(400.0f, 500.0f)};
	
	private static Point goal7 = new Point(400.0f,650.0f);
	private static Point[] obstacles7 = {
		new Point(100.0f, 200.0f),
		new Point(200.0f, 200.0f),
		new Point(300.0f, 200.0f),
		new Point(400.0f, 200.0f),
		new Point(100.0f, 400.0f),
		new Point(200.0f, 400.0f),
		new Point(300.0f, 400.0f),
		new Point(400.0f, 400.0f),
		new Point(200.0f, 500.0f),
		new Point(200.0f, 600.0f)};
	
	private static Point goal8 = new Point(50.0f,650.0f);
	private static Point[] obstacles8 = {
		new Point(100.0f, 200.0f),
		new Point(100.0f, 300.0f),
		new Point(100.0f, 400.0f),
		new Point(200.0f, 200.0f),
		new Point(200.0f, 300.0f),
		new Point(200.0f, 400.0f),
		new Point(300.0f, 200.0f),
		new Point(300.0f, 300.0f),
		new Point(300.0f, 400.0f),
		new Point(50.0f, 550.0f),
		new Point(150.0f, 550.0f),
		new Point(300.0f, 550.0f),
		new Point(400.0f, 550.0f)};
	
	private static Point goal9 = new Point(300.0f,650.0f);
	private static Point[] obstacles9 = {
		new Point(50.0f, 190.0f),
		new Point(50.0f, 300.0f),
		new Point(50.0f, 410.0f),
		new Point(100.0f, 190.0f),
		new Point(100.0f, 300.0f),
		new Point(100.0f, 410.0f),
		new Point(150.0f, 190.0f),
		new Point(150.0f, 300.0f),
		new Point(150.0f, 410.0f),
		new Point(200.0f, 190.0f),
		new Point(200.0f, 300.0f),
		new Point(200.0f, 410.0f),
		new Point(250.0f, 190.0f),
		new Point(250.0f, 300.0f),
		new Point(250.0f, 410.0f),
		new Point(300.0f, 190.0f),
		new Point(300.0f, 300.0f),
		new Point(300.0f, 410.0f),
		new Point(350.0f, 190.0f),
		new Point(350.0f, 300.0f),
		new Point(350.0f, 410.0f)};
		
	private static Point goal10 = new Point(400.0f,650.0f);
	private static Point[] obstacles10 = {
		new Point(50.0f, 200.0f),
		new Point(50.0f, 300.0f),
		new Point(100.0f, 200.0f),
		new Point(100.0f, 300.0f),
		new Point(150.0f, 200.0f),
		new Point(150.0f, 300.0f),
		new Point(200.0f, 200.0f),
		new Point(200.0f, 300.0f),
		new Point(200.0f, 450.0f),
		new Point(250.0f, 200.0f),
		new Point(250.0f, 450.0f),
		new Point(300.0f, 200.0f),
		new Point(300.0f, 450.0f),
		new Point(350.0f, 300.0f),
		new Point(400.0f, 300.0f)};
		
	private static Point goal11 = new Point(400.0f,650.0f);
	private static Point[] obstacles11 = {
		new Point(50.0f, 150.0f),
		new Point(100.0f, 200.0f),
		new Point(400.0f, 200.0f),
		new Point(150.0f, 250.0f),
		new Point(350.0f, 250.0f),
		new Point(200.0f, 300.0f),
		new Point(300.0f, 300.0f),
		new Point(250.0f, 400.0f),
		new Point(250.0f, 500.0f)};
	
	private static Point goal12 = new Point(400.0f,650.0f);
	private static Point[] obstacles12 = {
		new Point(50.0f, 150.0f),
		new Point(100.0f, 150.0f),
		new Point(150.0f, 150.0f),
		new Point(300.0f, 150.0f),
		new Point(350.0f, 150.0f),
		new Point(400.0f, 150.0f),
		new Point(100.0f, 300.0f),
		new Point(150.0f, 300.0f),
		new Point(200.0f, 300.0f),
		new Point(250.0f, 300.0f),
		new Point(300.0f, 300.0f),
		new Point(350.0f, 300.0f),
		new Point(400.0f, 300.0f),
		new Point(50.0f, 450.0f),
		new Point(100.0f, 450.0f),
		new Point(150.0f, 450.0f)};
	
	private static Point goal13 = new Point(200.0f,420.0f);
	private static Point[] obstacles13 = {
		new Point(150.0f, 300.0f),
		new Point(200.0f, 300.0f),
		new Point(250.0f, 300.0f),
		new Point(100.0f, 330.0f),
		new Point(300.0f, 350.0f),
		new Point(100.0f, 390.0f),
		new Point(300.0f, 460.0f),
		new Point(100.0f, 500.0f),
		new Point(300.0f, 510.0f),
		new Point(150.0f, 550.0f),
		new Point(200.0f, 550.0f),
		new Point(250.0f, 550.0f)};
	
	private static Point goal14 = new Point(400.0f,500.0f);
	private static Point[] obstacles14 = {
		new Point(100.0f, 200.0f),
		new Point(200.0f, 200.0f),
		new Point(300.0f, 200.0f),
		new Point(400.0f, 200.0f),
		new Point(350.0f, 400.0f),
		new Point(400.0f, 400.0f),
		new Point(450.0f, 400.0f),
		new Point(300.0f, 430.0f),
		new Point(300.0f, 500.0f),
		new Point(100.0f, 570.0f),
		new Point(200.0f, 570.0f),
		new Point(300.0f, 570.0f)};
	
	private static Point goal15 = new Point(200.0f,420.0f);
	private static Point[] obstacles15 = {
		new Point(65.0f, 150.0f),
		new Point(110.0f, 150.0f),
		new Point(150.0f, 150.0f),
		new Point(200.0f, 150.0f),
		new Point(250.0f, 150.0f),
		new Point(300.0f, 150.0f),
		new Point(350.0f, 150.0f),
		new Point(400.0f, 150.0f)};
	
	/**
	 * Shared by all instances and null until the first constructor call. Index 0 is level 1
	 * (goal1, obstacles1), and each construction replaces the whole list.
	 */
	private static ArrayList levels;
	
	/**
	 * Piece size in pixels, zero until a RobotMap is built. It is recomputed from the current
	 * screen width on every construction.
	 */
	public static int pieceWidth = 0;
	public static int pieceHeight = 0;
	
	/**
	 * Static guard that keeps the in-place scaling to a single pass over the static points.
	 */
	private static boolean initialized = false;
	
	public RobotMap() {
		// All pieces are squares
		pieceWidth = (54 * CandyRobotActivity.screenWidth)/720;
		pieceHeight = (54 * CandyRobotActivity.screenWidth)/720;

		// Scaling mutates the shared points, so a second pass would compound. For example, goal1.x
		// = 200 on a 720 px wide screen becomes 300, and scaling again would give 450. Points
		// therefore match the screen size present at the first construction only.
		if (!initialized) {
			scalePoint(goal1);
			scalePoint(goal2);
			scalePoint(goal3);
			scalePoint(goal4);
			scalePoint(goal5);
			scalePoint(goal6);
			scalePoint(goal7);
			scalePoint(goal8);
			scalePoint(goal9);
			scalePoint(goal10);
			scalePoint(goal11);
			scalePoint(goal12);
			scalePoint(goal13);
			scalePoint(goal14);
			scalePoint(goal15);
			scalePoints(obstacles1);
			scalePoints(obstacles2);
			scalePoints(obstacles3);
			scalePoints(obstacles4);
			scalePoints(obstacles5);
			scalePoints(obstacles6);
			scalePoints(obstacles7);
			scalePoints(obstacles8);
			scalePoints(obstacles9);
			scalePoints(obstacles10);
			scalePoints(obstacles11);
			scalePoints(obstacles12);
			scalePoints(obstacles13);
			scalePoints(obstacles14);
			scalePoints(obstacles15);
			
			initialized = true;
		}
		
		// Each Level holds references to the already scaled Point objects, not copies. The order
		// of the add calls fixes each level's index.
		levels = new ArrayList();
		levels.add(new Level(this, goal1, obstacles1));
		levels.add(new Level(this, goal2, obstacles2));
		levels.add(new Level(this, goal3, obstacles3));
		levels.add(new Level(this, goal4, obstacles4));
		levels.add(new Level(this, goal5, obstacles5));
		levels.add(new Level(this, goal6, obstacles6));
		levels.add(new Level(this, goal7, obstacles7));
		levels.add(new Level(this, goal8, obstacles8));
		levels.add(new Level(this, goal9, obstacles9));
		levels.add(new Level(this, goal10, obstacles10));
		levels.add(new Level(this, goal11, obstacles11));
		levels.add(new Level(this, goal12, obstacles12));
		levels.add(new Level(this, goal13, obstacles13));
		levels.add(new Level(this, goal14, obstacles14));
		levels.add(new Level(this, goal15, obstacles15));
	}
	
	/**
	 * getLevelCount() returns the number of levels set for
	 * the game.
	 * 
	 * @return int
	 * 			number of levels set for the game 
	 */
	public static int getLevelCount() {
		// Returns 0 before any RobotMap is built, and 15 afterwards.
		return (levels != null) ? levels.size() : 0;
	}
	
	/**
	 * level is a zero-based index into levels. The result is null before construction, and an
	 * index outside 0 to 14 makes ArrayList.get throw IndexOutOfBoundsException.
	 */
	public static Point getGoal(int level) {
		Point result = null;
		if (levels != null) {
			Level mapLevel = (Level)levels.get(level);
			result = (mapLevel == null) ? null : mapLevel.getGoal();	
		}
		return result;
	}

	/**
	 * Scales a point proportionally from the 480x800 reference grid with float division, so
	 * fractions are kept. For example, y = 600 on a 1280 px tall screen becomes 600*1280/800 =
	 * 960.
	 */
	private static void scalePoint(Point point) {
		point.x = (point.x * CandyRobotActivity.screenWidth) /480.0f;
		point.y = (point.y * CandyRobotActivity.screenHeight) /800.0f;
	}

	/**
	 * Applies the same formula as scalePoint to each element in place. An empty array changes
	 * nothing.
	 */
	private static void scalePoints(Point[] points) {
		for (Point point : points) {
			point.x = (point.x * CandyRobotActivity.screenWidth) /480.0f;
			point.y = (point.y * CandyRobotActivity.screenHeight) /800.0f;
		}
	}

	public static int getPieceHeight() {
		return pieceHeight;
	}

	public static int getPieceWidth() {
		return pieceWidth;
	}

	/**
	 * Returns the level's own obstacle list, not a copy, so changes by the caller alter the stored
	 * level. Before any RobotMap is built it logs and returns null. An out-of-range index throws,
	 * as in getGoal.
	 */
	public static ArrayList getObstacles(int level) {
		ArrayList result = null;
		if (levels != null) {
			Level mapLevel = (Level)levels.get(level);
			if (mapLevel != null) {
				// The log message includes the list's string form, that is, every obstacle point.
				AdManager.logDebug("RobotMap", "Obstacles in map is " + mapLevel.getObstacles());
				result = mapLevel.getObstacles();
			}
		} else
			AdManager.logDebug("RobotMap", "Obstacles in map is null");
		return result;
	}

}
