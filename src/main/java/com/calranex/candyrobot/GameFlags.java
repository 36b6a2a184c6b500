/*
 * Holds one global switch in a static field that starts as false.
 */
package com.calranex.candyrobot;

public final class GameFlags {
	public static boolean enabled = false;
}
