/*
 * Holds one level's goal point and its obstacle points, copied element by element from the given
 * array into a list. RobotMap builds every Level and reads it back through the two getters.
 */
package com.calranex.candyrobot.map;

import com.calranex.candyrobot.sprite.Point;

import java.util.ArrayList;

/**
 * Each level is constructed by RobotMap.
 * It defines the goals and the obstacles.
 */
public final class Level {
	final RobotMap map;
	
	private Point goal;
	
	private ArrayList obstacles;

	private Level(RobotMap map) {
		this.map = map;
		this.obstacles = new ArrayList(0);
	}
	
	public Level(RobotMap map, Point goal, Point[] obstacles) {
		this(map);
		this.goal = goal;
		if (this.obstacles == null)
			this.obstacles = new ArrayList();
		this.obstacles.clear();
		// The obstacles array must be non-null. Its Point references go into the list as they are,
		// so later changes to those points show through.
		for (int i=0; i < obstacles.length; i++)
			this.obstacles.add(obstacles[i]);
	}

	public final Point getGoal() {
		return this.goal;
	}

	public final ArrayList getObstacles() {
		return this.obstacles;
	}
	
}
