/*
 * Runs the level-select screen: a gallery of levels plus rows of digit images showing the current
 * speed and the saved score. onCreate reads the highest reached level from GamePrefs, wires the
 * gallery to a LevelAdapter and a click listener, and loads a banner ad. onResume runs after
 * onCreate and again on each return to the screen. It re-reads level and score, refreshes the
 * gallery, then redraws every digit image.
 */
package com.calranex.candyrobot;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Gallery;
import android.widget.ImageView;

import com.calranex.candyrobot.ads.AdManager;

public class LevelActivity extends Activity
{
  /**
   * Highest level index reached, read from GamePrefs in onCreate and re-read in onResume so
   * progress made elsewhere shows up.
   */
  int level;
  Context context;
  
  private Gallery levelGallery = null;
  private LevelAdapter levelAdapter;
  private ImageView speedTens;
  private ImageView speedOnes;
  private ImageView scoreTenThousands;
  private ImageView scoreThousands;
  private ImageView scoreHundredThousands;
  private ImageView scoreHundreds;
  private ImageView scoreTens;
  private ImageView scoreOnes;
  private int score;
  
  // A level is playable once every level before it has been passed
  boolean isLevelUnlocked(int levelIndex)
  {
    // Levels 0 through level are open, so with level 3 the indices 0 to 3 pass and 4 does not.
    return levelIndex < level + 1;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.level_select);
    context = this;
    GamePrefs gamePrefs = GamePrefs.getInstance(this);
    level = gamePrefs.getLevel();
    AdManager.logDebug("LevelActivity", "passed game level = " + level);
    
    levelGallery = (Gallery)LevelActivity.this.findViewById(R.id.level_select_gallery);       //Game level select gallery view
    levelAdapter = new LevelAdapter(LevelActivity.this, this);      //Gallery level adapter
    levelGallery.setAdapter(levelAdapter);
    levelGallery.setSpacing(30);
    // The starting selection wraps every 15 entries, so a stored level of 17 opens the gallery at
    // item 2.
    levelGallery.setSelection(level % 15);
    levelGallery.setOnItemClickListener(new LevelItemClickListener(this));
    
    //load ad
    AdManager.loadBannerAd(this);
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // levelAdapter is set in onCreate, which always runs first, so in practice this block runs on
    // every resume and score gets a value before the digits below are drawn.
    if (levelAdapter != null) {
      GamePrefs gamePrefs = GamePrefs.getInstance(this);
      level = gamePrefs.getLevel();
      AdManager.logDebug("LevelActivity", "back to level activity: " + level);
      score = gamePrefs.getScore();
      levelAdapter.notifyDataSetChanged();
    }
    speedTens = (ImageView)findViewById(R.id.speed_1);
    speedOnes = (ImageView)findViewById(R.id.speed_0);
    scoreOnes = (ImageView)findViewById(R.id.score_0);
    scoreTens = (ImageView)findViewById(R.id.score_1);
    scoreHundreds = (ImageView)findViewById(R.id.score_2);
    scoreThousands = (ImageView)findViewById(R.id.score_3);
    scoreTenThousands = (ImageView)findViewById(R.id.score_4);
    scoreHundredThousands = (ImageView)findViewById(R.id.score_5);
    
    // The stored speed is shifted down by two for display, so a stored 3 shows as 01 and a stored
    // 5 as 03.
    int speed = GamePrefs.getInstance(context).getSpeed() - 3 + 1;
    // Only the last two digits are drawn, so 105 would show as 05.
    speedTens.setBackgroundResource(CandyRobotActivity.digitDrawables[(speed % 100) / 10]);
    speedOnes.setBackgroundResource(CandyRobotActivity.digitDrawables[speed % 10]);
    
    // Six fixed digits with leading zeros, so 4250 shows as 004250 and anything from a million up
    // keeps only its last six digits.
    scoreOnes.setBackgroundResource(CandyRobotActivity.digitDrawables[score % 10]);
    scoreTens.setBackgroundResource(CandyRobotActivity.digitDrawables[(score % 100) / 10]);
    scoreHundreds.setBackgroundResource(CandyRobotActivity.digitDrawables[(score % 1000) / 100]);
    scoreThousands.setBackgroundResource(CandyRobotActivity.digitDrawables[(score % 10000) / 1000]);
    scoreTenThousands.setBackgroundResource(CandyRobotActivity.digitDrawables[(score % 100000) / 10000]);
    scoreHundredThousands.setBackgroundResource(CandyRobotActivity.digitDrawables[(score % 1000000) / 100000]);
  }
}
