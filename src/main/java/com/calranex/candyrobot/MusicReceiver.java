/*
 * On any broadcast it receives, starts the music service by its action name, limited to this app's
 * own package.
 */
package com.calranex.candyrobot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MusicReceiver extends BroadcastReceiver 
{
  @Override
  public void onReceive(Context context, Intent intent) 
  {
    context.startService(new Intent("com.calranex.candyrobot.MusicService")
        .setPackage(context.getPackageName()));
  }
}
