/*
 * Runs the game screen for one level and routes its events. onCreate reads the screen size into
 * statics before inflating the layout, because GameView sizes its frame bitmap from them. It then
 * wires the panels, the buttons and the touch listener, and gives the view a GameMessageHandler.
 * GameView reports rule events as handler messages, and the handler and the click listeners call
 * the static methods here, which switch GameLoop's status and the panels. touchScore is static and
 * shared with the touch listener, so startLevel must reset it every time a level begins.
 */
package com.calranex.candyrobot;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.calranex.candyrobot.map.RobotMap;
import com.calranex.candyrobot.map.SoundSettings;

/**
 * The game screen. Its static methods are what GameMessageHandler and the click listeners call,
 * each taking the activity first.
 */
public class CandyRobotActivity extends Activity
{
  public static int screenWidth;
  public static int screenHeight;
  // Each press on the game view adds 3; a passed level scores 1000 minus this.
  public static int touchScore = 0;
  /**
   * Indexed by decimal digit 0 to 9; CRNumView picks one entry per digit character.
   */
  public static final int[] digitDrawables = { R.drawable.num0, R.drawable.num1,
      R.drawable.num2, R.drawable.num3, R.drawable.num4, R.drawable.num5, R.drawable.num6,
      R.drawable.num7, R.drawable.num8, R.drawable.num9 };
  /**
   * Index n here is the n passed to playSound, and soundIds keeps the SoundPool id loaded for each
   * entry in the same order.
   */
  private static final int[] soundEffects = { R.raw.sound0, R.raw.sound1, R.raw.sound2,
      R.raw.sound3, R.raw.sound4, R.raw.sound5, R.raw.sound6, R.raw.sound7 };
  static final String MUSIC_ACTION = "com.calranex.candyrobot.PLAY_MUSIC";
  
  GameLoop game;
  GameView gameView;
  int level;
  private SharedPreferences settings;
  SoundPool soundPool;
  private int[] soundIds = new int[soundEffects.length];
  private View readyPanel;
  private View menuPanel;
  private View resultPanel;
  private View nextButton;
  private TextView readyText;
  private TextView resultText;
  private TextView hint;
  private ImageView resultStar;
  
  // Plays sound effect n unless sound effects are off.
  static void playSound(CandyRobotActivity activity, int n)
  {
    // The setting is read on every call rather than cached, so turning sound effects off takes
    // effect on the very next sound.
    if (!activity.settings.getBoolean("sound_effect_off", false))
      activity.soundPool.play(activity.soundIds[n], 1.0f, 1.0f, 0, 0, 1.0f);
  }
  
  // Sets the game status and shows its panel: 0 failed, 1 passed, 2 ready.
  static void showStatus(CandyRobotActivity activity, int status)
  {
    activity.game.setStatus(status);
    activity.readyPanel.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
    activity.resultPanel.setVisibility(status < 2 ? View.VISIBLE : View.GONE);
    activity.nextButton.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
    activity.resultStar.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
    // Only the failed text is set here; the passed score text and the star picture are set by
    // onGameEvent with event 1.
    if (status == 0)
      activity.resultText.setText(R.string.failed);
  }
  
  static void setReadyText(CandyRobotActivity activity, String text)
  {
    activity.readyText.setText(text);
  }
  
  // Starts the level afresh.
  static void startLevel(CandyRobotActivity activity)
  {
    // Resetting before the level starts means a replayed or next level scores from 1000 again.
    touchScore = 0;
    activity.hidePanels();
    activity.hint.setVisibility(View.GONE);
    // GameView.startLevel posts the level text and ready messages through the handler set in
    // onCreate.
    activity.gameView.startLevel(activity.level);
  }
  
  // Lets the robot move.
  static void startPlaying(CandyRobotActivity activity)
  {
    activity.hidePanels();
    activity.game.setStatus(3);
  }
  
  // Saves a passed level: its score, and the next level unlocked when this was the newest one.
  // Passing the 15th level of a round raises the robot's speed for the next round.
  static void saveProgress(CandyRobotActivity activity)
  {
    GamePrefs gamePrefs = GamePrefs.getInstance(activity);
    int speed = gamePrefs.getSpeed();
    // The score is recorded before the progress check, so a replayed older level can still raise
    // its stored score.
    gamePrefs.recordScore(speed, activity.level, activity.levelScore());
    int savedLevel = gamePrefs.getLevel();
    // Only passing the newest level moves progress on, and savedLevel counts across rounds, so it
    // is taken mod 15. With savedLevel 14 and level 14 it saves 15, and 15 % 15 == 0 raises the
    // speed. With savedLevel 16, a replay of level 0 fails the check (16 % 15 is 1) and nothing
    // changes.
    if (activity.level == savedLevel % 15) {
      gamePrefs.saveInt("CR_level_pref", savedLevel + 1);
      if ((savedLevel + 1) % 15 == 0)
        gamePrefs.setSpeed(speed + 1);
    }
  }
  
  private int levelScore()
  {
    // Clamped at 0 so long play never gives a negative score; two presses give 1000 - 6 = 994.
    return Math.max(0, 1000 - touchScore);
  }
  
  private void hidePanels()
  {
    readyPanel.setVisibility(View.GONE);
    menuPanel.setVisibility(View.GONE);
    resultPanel.setVisibility(View.GONE);
  }
  
  /**
   * Event 1 is the level passed: it shows the score and picks the star, so 994 gives star2, 900
   * star1 and 849 star0. Event 2 is the candy eaten, which shows the hint that home is open.
   */
  void onGameEvent(int event)
  {
    if (event == 1) {
      int score = levelScore();
      resultText.setText(getString(R.string.score, score));
      // The same star thresholds as the level list.
      resultStar.setBackgroundResource(score < 850 ? R.drawable.star0
          : score < 950 ? R.drawable.star1 : R.drawable.star2);
    } else if (event == 2) {
      hint.setText(R.string.home_open);
      hint.setVisibility(View.VISIBLE);
    }
  }
  
  void showMenu()
  {
    // Only a running game can be paused; pressing menu while ready, failed or passed does nothing.
    if (game.getStatus() == 3) {
      game.setStatus(2);
      menuPanel.setVisibility(View.VISIBLE);
    }
  }
  
  void prepareNewGame()
  {
    // Wraps after the last level: with 15 levels, level 14 becomes 0. Only the view's level
    // changes here.
    gameView.level = (gameView.getLevel() + 1) % RobotMap.getLevelCount();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // requestWindowFeature must run before setContentView, which Android requires for window
    // features.
    getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // The map and the sprites are sized from the screen, so it is read before the view is made.
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    screenWidth = metrics.widthPixels;
    screenHeight = metrics.heightPixels;
    setContentView(R.layout.game);
    
    // The sound and music switches live in this "settings" file, apart from the game progress.
    settings = getSharedPreferences("settings", MODE_PRIVATE);
    // Copied into SoundSettings before onResume asks for music, so MusicService sees the stored
    // choice.
    SoundSettings.musicOff = settings.getBoolean("back_muscic_off", false);
    // Up to four effects can sound at once.
    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
    for (int i = 0; i < soundEffects.length; i++)
      soundIds[i] = soundPool.load(this, soundEffects[i], 1);
    
    readyPanel = findViewById(R.id.ready_panel);
    menuPanel = findViewById(R.id.menu_panel);
    resultPanel = findViewById(R.id.result_panel);
    nextButton = findViewById(R.id.next_button);
    readyText = (TextView) findViewById(R.id.ready_text);
    resultText = (TextView) findViewById(R.id.result_text);
    hint = (TextView) findViewById(R.id.hint);
    resultStar = (ImageView) findViewById(R.id.result_star);
    findViewById(R.id.menu_button).setOnClickListener(new MenuClickListener(this));
    findViewById(R.id.play_button).setOnClickListener(new PlayClickListener(this));
    findViewById(R.id.continue_button).setOnClickListener(new ConfirmClickListener(this));
    findViewById(R.id.restart_button).setOnClickListener(new ResetClickListener(this));
    findViewById(R.id.again_button).setOnClickListener(new ResetClickListener(this));
    nextButton.setOnClickListener(new NewGameClickListener(this));
    
    gameView = (GameView) findViewById(R.id.game_view);
    gameView.setOnTouchListener(new GameTouchListener(this));
    gameView.handler = new GameMessageHandler(this);
    // The loop is built after the view has its handler, because every frame may send messages
    // through it.
    game = new GameLoop(gameView);
    // Level 0 is used when the screen is started without the extra.
    level = getIntent().getIntExtra("level ref", 0);
    // This has to come after the handler is set, because GameView.startLevel posts its messages to
    // it.
    startLevel(this);
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // Frames restart each time the screen comes to the front, and stop in onPause keeps the loop
    // from running while the screen is hidden.
    game.start();
    // The music is asked for by broadcast, while onPause stops MusicService directly by its
    // action.
    sendBroadcast(new Intent(MUSIC_ACTION).setPackage(getPackageName()));
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    game.stop();
    stopService(new Intent("com.calranex.candyrobot.MusicService").setPackage(getPackageName()));
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    soundPool.release();
  }
}
