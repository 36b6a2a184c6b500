/*
 * Main menu screen with three image buttons that share one click handler. Start opens
 * LevelActivity, settings opens SettingsActivity, and about shows a version dialog without leaving
 * the screen. onCreate also checks the ad unit id, and onDestroy ends the whole process.
 */
package com.calranex.candyrobot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import com.calranex.candyrobot.ads.AdManager;

public class MainPage extends Activity implements android.view.View.OnClickListener
{
  private ImageView startButton;
  private ImageView aboutButton;
  private ImageView settingsButton;

  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent();
    switch (v.getId()) {
    case R.id.mainpage_start:
      intent.setClass(this, LevelActivity.class);
      break;
    case R.id.mainpage_settings:
      intent.setClass(this, SettingsActivity.class);
      break;
    case R.id.mainpage_about:
      AdManager.showVersionDialog(this);
      // Returns early because the dialog replaces navigation, so the empty intent is never
      // started.
      return;
    default:
      // Clicks from any other view also return here, so no activity is launched for them.
      return;
    }
    startActivity(intent);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.mainpage);
    
    startButton = (ImageView) findViewById(R.id.mainpage_start);
    startButton.setOnClickListener(this);
    settingsButton = (ImageView) findViewById(R.id.mainpage_settings);
    settingsButton.setOnClickListener(this);
    aboutButton = (ImageView) findViewById(R.id.mainpage_about);
    aboutButton.setOnClickListener(this);
    
    AdManager.checkAdUnitId(this);
  }
  
  @Override
  protected void onDestroy() 
  {
    super.onDestroy();
    // Exits the process with status -1 once the menu is destroyed, taking every other activity and
    // in-memory state in the process with it.
    System.exit(-1);
  }
}
