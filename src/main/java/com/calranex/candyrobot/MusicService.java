/*
 * Started and stopped by intent, never bound, so onBind returns null. musicOff is read once, at
 * creation; changing it later affects only the next creation.
 */
package com.calranex.candyrobot;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.calranex.candyrobot.map.SoundSettings;

/**
 * Plays the background music in a loop from creation until destruction, unless music is off.
 */
public class MusicService extends Service
{
  MediaPlayer player;
  
  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    if (!SoundSettings.musicOff) {
      player = MediaPlayer.create(this, R.raw.music);
      player.setLooping(true);
      player.start();
    }
  }
  
  @Override
  public void onDestroy()
  {
    if (player != null) {
      player.release();
      // Nulled after release, so a second onDestroy does not release the player again.
      player = null;
    }
    super.onDestroy();
  }
}
