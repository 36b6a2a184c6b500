/*
 * Shows the full-screen splash layout, then after two seconds hands off to OpenMainPageRunnable,
 * which opens MainPage and finishes this screen.
 */
package com.calranex.candyrobot;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

public class Splash extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // requestWindowFeature must run before setContentView, which Android requires for window
    // features.
    getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.splash);
    
    // The main page opens after two seconds.
    new SplashHandler(this).postDelayed(new OpenMainPageRunnable(this), 2000);
  }
}
