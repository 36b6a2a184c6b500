/*
 * Robolectric tests that play levels through the real activity. The game loop is driven by
 * advancing the main looper in 40 ms steps, matching GameLoop's repost delay. Touches go through
 * dispatchTouchEvent, so the activity's touch listener counts them and plays their sound. Progress
 * is read back from the Candy_Robot_pref file, and every test first clears the GamePrefs singleton
 * so it binds to this test's application.
 */
package com.calranex.candyrobot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calranex.candyrobot.map.RobotMap;
import com.calranex.candyrobot.sprite.FoodSprite;
import com.calranex.candyrobot.sprite.HomeSprite;
import com.calranex.candyrobot.sprite.Point;
import com.calranex.candyrobot.sprite.RobotSprite;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Playing a level, the panels after it, the progress it saves and its sounds. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final SharedPreferences prefs =
      app.getSharedPreferences("Candy_Robot_pref", Context.MODE_PRIVATE);

  // GamePrefs keeps the first context it is given for the whole process.
  static void resetGamePrefs() throws Exception {
    Field instance = GamePrefs.class.getDeclaredField("instance");
    instance.setAccessible(true);
    // Setting the static field to null makes the next getInstance build a new instance.
    instance.set(null, null);
  }

  @Before
  public void freshPrefs() throws Exception {
    resetGamePrefs();
  }

  private static CandyRobotActivity open(int level) {
    CandyRobotActivity activity = Robolectric.buildActivity(CandyRobotActivity.class,
        new Intent().putExtra("level ref", level)).setup().get();
    // Runs the messages startLevel posted, so the ready text and panel are in place before the
    // test looks.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static void play(CandyRobotActivity activity) {
    activity.findViewById(R.id.play_button).performClick();
    assertEquals(3, activity.game.getStatus());
  }

  // Runs the loop a frame at a time until done, at most 600 frames.
  private static void runUntil(BooleanSupplier done) {
    // 600 frames is 24 seconds of game time, and the final assert fails the test if the condition
    // never came true.
    for (int i = 0; i < 600 && !done.getAsBoolean(); i++)
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
    assertTrue(done.getAsBoolean());
  }

  private static void frames(int count) {
    // One idle spans all the frames, and the loop reposts every 40 ms, so count frames run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40L * count));
  }

  private static void touch(View view, int action, float x, float y) {
    long now = SystemClock.uptimeMillis();
    // Down time and event time are the same and meta state is 0; only the action and the position
    // matter here.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
  }

  // Draws a straight line from the robot's centre to (x, y).
  private static void lineTo(CandyRobotActivity activity, float x, float y) {
    Rect robot = activity.gameView.robot.getBounds();
    float fromX = robot.exactCenterX();
    float fromY = robot.exactCenterY();
    // Starting at the robot's centre puts point 0 under the robot, which is the point handleTouch
    // skips. The line is a press, nine moves and a lift, eleven points in all.
    touch(activity.gameView, MotionEvent.ACTION_DOWN, fromX, fromY);
    for (int i = 1; i < 10; i++)
      touch(activity.gameView, MotionEvent.ACTION_MOVE, fromX + (x - fromX) * i / 10,
          fromY + (y - fromY) * i / 10);
    touch(activity.gameView, MotionEvent.ACTION_UP, x, y);
  }

  private static String text(CandyRobotActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static boolean shown(CandyRobotActivity activity, int id) {
    return activity.findViewById(id).getVisibility() == View.VISIBLE;
  }

  private static boolean played(CandyRobotActivity activity, int sound) {
    return shadowOf(activity.soundPool).wasResourcePlayed(sound);
  }

  @Test
  public void aLineLeadsTheRobotToTheCandyAndHomeThenNextOpensTheNextLevel() {
    CandyRobotActivity activity = open(0);
    assertEquals("Level 1", text(activity, R.id.ready_text));
    assertTrue(shown(activity, R.id.ready_panel));
    assertEquals(2, activity.game.getStatus());
    play(activity);
    assertFalse(shown(activity, R.id.ready_panel));
    GameView view = activity.gameView;
    // A candy at a known spot replaces the randomly placed one, so the line can aim at its centre.
    view.food = new FoodSprite(activity, new Point(150.0f, 100.0f));
    frames(1);

    int size = FoodSprite.foodWidth;
    lineTo(activity, 150.0f + size / 2, 100.0f + size / 2);
    // pointCount falls to 0 when followLine runs past the last point and clears the line.
    runUntil(() -> view.line.pointCount == 0);
    float heading = view.robot.getAngle();
    frames(1);
    // Once the line ends, the heading is left unchanged.
    assertEquals(heading, view.robot.getAngle(), 0.0f);
    // Staying on the candy lets the eating run to its end.
    runUntil(() -> view.candyEaten);
    assertTrue(HomeSprite.blinking);
    assertTrue(shown(activity, R.id.hint));
    // sound3 is the candy-eaten effect, played along with the hint.
    assertTrue(played(activity, R.raw.sound3));

    Point home = RobotMap.getGoal(0);
    // The home's side, scaled from 120 pixels on a 720 pixel wide screen; adding half of it aims
    // at its centre.
    int homeSize = CandyRobotActivity.screenWidth * 120 / 720;
    lineTo(activity, home.x + homeSize / 2, home.y + homeSize / 2);
    runUntil(() -> activity.game.getStatus() == 1);
    assertTrue(played(activity, R.raw.sound2));
    assertTrue(shown(activity, R.id.result_panel));
    // Two presses, one per line, cost 3 each: 1000 - 6 = 994, which is at least 950, so star2.
    assertEquals("Score 994", text(activity, R.id.result_text));
    assertEquals(R.drawable.star2, ScreensTest.resId(activity.findViewById(R.id.result_star)));
    // Level 0 was the newest, so 1 is now reached, and the stored list begins with speed 3, then
    // level 0's 994.
    assertEquals(1, prefs.getInt("CR_level_pref", 0));
    assertEquals(994, prefs.getInt("CR_score_pref", 0));
    assertTrue(prefs.getString("CR_slscore_pref", "").startsWith("3,994,0,"));

    activity.findViewById(R.id.next_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, activity.level);
    assertEquals("Level 2", text(activity, R.id.ready_text));
    assertEquals(2, activity.game.getStatus());
    assertEquals(0, CandyRobotActivity.touchScore);
    // Fakes the last of 15 levels to check that prepareNewGame wraps to 0.
    view.level = 14;
    activity.prepareNewGame();
    assertEquals(0, view.getLevel());
  }

  @Test
  @Config(qualifiers = "w1440dp-h900dp")
  public void aWideScreenKeepsTheLineSpacingOnEveryNewGame() {
    open(0);
    open(0);
    // The two earlier screens make this the third new game on the same wide display.
    CandyRobotActivity activity = open(0);
    play(activity);
    touch(activity.gameView, MotionEvent.ACTION_DOWN, 100.0f, 300.0f);
    for (int i = 1; i < 10; i++)
      touch(activity.gameView, MotionEvent.ACTION_MOVE, 100.0f + 20 * i, 300.0f);
    // All ten points, 20 pixels apart, are kept.
    assertEquals(10, activity.gameView.line.pointCount);
  }

  @Test
  public void anObstacleFailsTheLevelAndAgainStartsItAfresh() {
    // Level index 2, shown as Level 3.
    CandyRobotActivity activity = open(2);
    play(activity);
    touch(activity.gameView, MotionEvent.ACTION_DOWN, 5.0f, 5.0f);
    Rect obstacle = activity.gameView.obstacles.get(0);
    // Putting the robot's top-left on the obstacle's corner makes their bounds overlap.
    activity.gameView.robot.setPosition(new Point(obstacle.left, obstacle.top));
    frames(2);
    assertEquals(0, activity.game.getStatus());
    // sound1 is the obstacle effect; a failed level hides both the next button and the star.
    assertTrue(played(activity, R.raw.sound1));
    assertEquals("Failed", text(activity, R.id.result_text));
    assertFalse(shown(activity, R.id.next_button));
    assertFalse(shown(activity, R.id.result_star));

    activity.findViewById(R.id.again_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(shown(activity, R.id.result_panel));
    assertEquals("Level 3", text(activity, R.id.ready_text));
    assertEquals(2, activity.game.getStatus());
    assertEquals(0, CandyRobotActivity.touchScore);
    // Again rebuilds the level, so the robot is back at its start.
    assertEquals(0.0f, activity.gameView.robot.getPosition().x, 0.0f);
  }

  @Test
  public void theMenuPausesContinueResumesAndRestartReplays() {
    CandyRobotActivity activity = open(0);
    play(activity);
    frames(3);
    activity.findViewById(R.id.menu_button).performClick();
    assertEquals(2, activity.game.getStatus());
    assertTrue(shown(activity, R.id.menu_panel));
    float x = activity.gameView.robot.getPosition().x;
    frames(5);
    // A paused loop keeps running but does not move the robot.
    assertEquals(x, activity.gameView.robot.getPosition().x, 0.0f);

    activity.findViewById(R.id.continue_button).performClick();
    assertEquals(3, activity.game.getStatus());
    assertFalse(shown(activity, R.id.menu_panel));
    frames(1);
    // Running again, the robot's x must have grown within one frame.
    assertTrue(activity.gameView.robot.getPosition().x > x);

    activity.findViewById(R.id.menu_button).performClick();
    // The menu is opened first, so restart acts on a paused game.
    activity.findViewById(R.id.restart_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shown(activity, R.id.ready_panel));
    assertFalse(shown(activity, R.id.menu_panel));
    assertEquals(0.0f, activity.gameView.robot.getPosition().x, 0.0f);
  }

  @Test
  public void soundEffectsPlayUnlessTurnedOff() {
    CandyRobotActivity activity = open(0);
    // The press counts even in the ready state: it plays sound6 and adds 3 to touchScore.
    touch(activity.gameView, MotionEvent.ACTION_DOWN, 50.0f, 50.0f);
    assertTrue(played(activity, R.raw.sound6));
    assertEquals(3, CandyRobotActivity.touchScore);
    shadowOf(activity.soundPool).clearPlayed();
    // Written after the screen opened; playSound reads the setting on every call, so the next
    // press is silent.
    app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
        .putBoolean("sound_effect_off", true).commit();
    touch(activity.gameView, MotionEvent.ACTION_DOWN, 50.0f, 50.0f);
    assertFalse(played(activity, R.raw.sound6));
  }

  @Test
  public void theRobotBouncesOnceAtEachEdgeHit() {
    CandyRobotActivity activity = open(0);
    play(activity);
    RobotSprite robot = activity.gameView.robot;
    // The right edge sits exactly on the screen edge while heading right, so the next step crosses
    // it.
    robot.setPosition(new Point(CandyRobotActivity.screenWidth - RobotSprite.robotWidth, 200.0f));
    robot.setAngle(0.0f);
    frames(12);
    assertEquals(180.0f, robot.getAngle(), 0.0f);
    // Only one bounce: the 10 frames of edge immunity outlast the robot's time at the edge once it
    // heads back left.
    assertEquals(1, shadowOf(activity.soundPool).getResourcePlaybacks(R.raw.sound0).size());
    // 0.5 pixels from the top while heading up (y grows downward), so the top edge reflects -90 to
    // 90.
    robot.setPosition(new Point(100.0f, 0.5f));
    robot.setAngle(-90.0f);
    frames(5);
    assertEquals(90.0f, robot.getAngle(), 0.0f);
  }

  @Test
  public void aMovedCandyPlaysItsSound() {
    CandyRobotActivity activity = open(0);
    play(activity);
    // Acts as if the candy's timer ran out.
    FoodSprite.timeUp = true;
    frames(1);
    assertFalse(FoodSprite.timeUp);
    assertTrue(played(activity, R.raw.sound7));
  }

  @Test
  public void passingTheFifteenthLevelRaisesTheSpeedAndTheNewRoundWipesTheOldScores() {
    // Level 14 reached at speed 3, with every level of the first round scored 900.
    prefs.edit().putInt("CR_level_pref", 14)
        .putString("CR_slscore_pref", "3,900,900,900,900,900,900,900,900,900,900,900,900,900,900,0")
        .commit();
    // The level list loads the saved scores, as it does before every game.
    LevelActivity levels = Robolectric.buildActivity(LevelActivity.class).setup().get();
    CandyRobotActivity activity = open(14);
    // Message 1 is home reached, which passes the level and saves progress.
    activity.gameView.handler.sendEmptyMessage(1);
    shadowOf(Looper.getMainLooper()).idle();
    // 14 == 14 % 15, so 15 is saved, and 15 % 15 == 0 raises the speed from 3 to 4.
    assertEquals(15, prefs.getInt("CR_level_pref", 0));
    assertEquals(4, prefs.getInt("CR_speed_pref", 0));
    // The passed level's score still goes into the old speed-3 list.
    assertTrue(prefs.getString("CR_slscore_pref", "").startsWith("3,900,"));

    activity = open(0);
    activity.gameView.handler.sendEmptyMessage(1);
    shadowOf(Looper.getMainLooper()).idle();
    // At the new speed the list starts over: speed 4, then 1000 for level 0, since touchScore is
    // 0.
    assertEquals("4,1000,0,0,0,0,0,0,0,0,0,0,0,0,0,0", prefs.getString("CR_slscore_pref", ""));
    // 0 == 15 % 15, so the level reached becomes 16.
    assertEquals(16, prefs.getInt("CR_level_pref", 0));
    // Replaying an older level keeps the level reached.
    activity.gameView.handler.sendEmptyMessage(1);
    shadowOf(Looper.getMainLooper()).idle();
    // 16 % 15 is 1, not 0, so progress does not move.
    assertEquals(16, prefs.getInt("CR_level_pref", 0));
  }

  @Test
  public void gamePrefsKeepTheHigherScoreAndTheRunningTotal() throws Exception {
    GamePrefs gamePrefs = GamePrefs.getInstance(app);
    gamePrefs.loadScores();
    // A lower score for the same level is ignored, and the total counts only each level's best.
    gamePrefs.recordScore(3, 0, 800);
    gamePrefs.recordScore(3, 0, 700);
    assertEquals(800, gamePrefs.getLevelScore(0));
    assertEquals(800, gamePrefs.getScore());
    gamePrefs.recordScore(3, 0, 900);
    gamePrefs.recordScore(3, 2, 500);
    // Replacing 800 with 900 adds 100 to the total, and level 2 adds 500: 900 + 500 = 1400.
    assertEquals(1400, gamePrefs.getScore());
    resetGamePrefs();
    int[] expected = { 3, 900, 0, 500, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    // Read back from storage through a fresh instance: the speed first, then fifteen level scores.
    assertArrayEquals(expected, GamePrefs.getInstance(app).loadScores());
  }
}
