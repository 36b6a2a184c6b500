/*
 * Robolectric tests of every screen outside play. resId maps a view's drawable back to the
 * resource it was created from, which is how the digit, star and switch pictures are checked.
 * hasBanner searches the view tree for an AdView. Delays and broadcasts run only when the main
 * looper is idled, so the tests advance it by hand wherever the code waits.
 */
package com.calranex.candyrobot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.calranex.candyrobot.map.SoundSettings;
import com.calranex.candyrobot.view.CRNumView;
import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Splash, main page, level list, settings, music and banners. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void freshPrefs() throws Exception {
    GameTest.resetGamePrefs();
  }

  static int resId(View view) {
    // An ImageView's own drawable wins; other views, and images without a drawable, are checked by
    // their background.
    return shadowOf(view instanceof ImageView && ((ImageView) view).getDrawable() != null
        ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
  }

  private static boolean hasBanner(View view) {
    // Depth-first search through every child of every group.
    if (view instanceof AdView)
      return true;
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
        if (hasBanner(((ViewGroup) view).getChildAt(i)))
          return true;
    return false;
  }

  @Test
  public void splashOpensTheMainPageAndFinishes() {
    Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
    // Nothing is started before the two-second delay has passed.
    assertNull(shadowOf(splash).getNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(MainPage.class.getName(),
        shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void mainPageButtons() {
    MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
    // Opening the main page logs at least once under the AdManager tag.
    assertFalse(ShadowLog.getLogsForTag("AdManager").isEmpty());
    page.findViewById(R.id.mainpage_start).performClick();
    assertEquals(LevelActivity.class.getName(),
        shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    page.findViewById(R.id.mainpage_settings).performClick();
    assertEquals(SettingsActivity.class.getName(),
        shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    page.findViewById(R.id.mainpage_about).performClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Candy Robot", shadowOf(dialog).getTitle().toString());
    // The About dialog shows the app name as its title and the version name as its message.
    assertEquals("1.0", shadowOf(dialog).getMessage().toString());
  }

  private View levelItem(LevelActivity activity, int position) {
    Gallery gallery = (Gallery) activity.findViewById(R.id.level_select_gallery);
    // Builds a fresh item view from the adapter, as the gallery would for that position.
    return gallery.getAdapter().getView(position, null, gallery);
  }

  private static int[] digits(View item) {
    CRNumView label = (CRNumView) item.findViewById(R.id.level_gallery_item_level);
    int[] digits = new int[label.getChildCount()];
    for (int i = 0; i < digits.length; i++)
      digits[i] = resId(label.getChildAt(i));
    return digits;
  }

  @Test
  public void levelListOnFreshPreferences() {
    LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
    Gallery gallery = (Gallery) activity.findViewById(R.id.level_select_gallery);
    // Fifteen levels make up a round.
    assertEquals(15, gallery.getAdapter().getCount());
    assertTrue(hasBanner(activity.getWindow().getDecorView()));
    assertArrayEquals(new int[] { R.drawable.num1 }, digits(levelItem(activity, 0)));
    // Levels are shown counting from 1, so position 14 reads 15.
    assertArrayEquals(new int[] { R.drawable.num1, R.drawable.num5 },
        digits(levelItem(activity, 14)));
    // With fresh progress only the first level is open and marked new; the next one shows a lock.
    assertEquals(R.drawable.new_icon,
        resId(levelItem(activity, 0).findViewById(R.id.level_gallery_item_watermark)));
    assertEquals(R.drawable.lock,
        resId(levelItem(activity, 1).findViewById(R.id.level_gallery_item_watermark)));
    // Speed 01 and score 000000.
    assertEquals(R.drawable.num0, resId(activity.findViewById(R.id.speed_1)));
    // speed_0 is the ones digit: the fresh stored speed 3 shows as 1, just as a stored 4 shows as
    // 2 below.
    assertEquals(R.drawable.num1, resId(activity.findViewById(R.id.speed_0)));
    for (int id : new int[] { R.id.score_0, R.id.score_3, R.id.score_5 })
      assertEquals(R.drawable.num0, resId(activity.findViewById(id)));

    // Level 0 is open, so clicking it starts the game screen with its index as the extra.
    gallery.performItemClick(null, 0, 0);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(CandyRobotActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(0, intent.getIntExtra("level ref", -1));
    gallery.performItemClick(null, 4, 4);
    // A locked level starts nothing and only shows the lock toast.
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertEquals(app.getString(R.string.lock), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void levelListShowsStarsScoreAndSpeedFromProgress() {
    // Level 3 reached, speed 4, a total of 123456, and a score list led by speed 4.
    app.getSharedPreferences("Candy_Robot_pref", Context.MODE_PRIVATE).edit()
        .putInt("CR_level_pref", 3).putInt("CR_speed_pref", 4).putInt("CR_score_pref", 123456)
        .putString("CR_slscore_pref", "4,849,850,950,0,0,0,0,0,0,0,0,0,0,0,0").commit();
    LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
    // Star edges: 849 star0, 850 star1, 950 star2.
    assertEquals(R.drawable.star0, resId(levelItem(activity, 0).findViewById(R.id.star)));
    assertEquals(R.drawable.star1, resId(levelItem(activity, 1).findViewById(R.id.star)));
    assertEquals(R.drawable.star2, resId(levelItem(activity, 2).findViewById(R.id.star)));
    // The reached level, 3, is the one marked new.
    assertEquals(R.drawable.new_icon,
        resId(levelItem(activity, 3).findViewById(R.id.level_gallery_item_watermark)));
    assertTrue(activity.isLevelUnlocked(3));
    // Levels up to the reached one are open.
    assertFalse(activity.isLevelUnlocked(4));
    // Stored speed 4 is shown as 2.
    assertEquals(R.drawable.num2, resId(activity.findViewById(R.id.speed_0)));
    int[] scoreIds = { R.id.score_0, R.id.score_1, R.id.score_2, R.id.score_3, R.id.score_4,
        R.id.score_5 };
    for (int i = 0; i < 6; i++)
      assertEquals(CandyRobotActivity.digitDrawables[6 - i],
          resId(activity.findViewById(scoreIds[i])));
  }

  @Test
  public void settingsSwitchesStoreAndShowTheirState() {
    SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    assertTrue(hasBanner(activity.getWindow().getDecorView()));
    View music = activity.findViewById(R.id.bg_music_switcher);
    View sound = activity.findViewById(R.id.sound_effect_switcher);
    // Fresh settings show both switches on.
    assertEquals(R.drawable.music_on, resId(music));
    assertEquals(R.drawable.sound_on, resId(sound));
    music.performClick();
    assertEquals(R.drawable.music_off, resId(music));
    // Turning music off stores the flag and updates SoundSettings at once.
    assertTrue(activity.preferences.getBoolean("back_muscic_off", false));
    assertTrue(SoundSettings.musicOff);
    sound.performClick();
    assertEquals(R.drawable.sound_off, resId(sound));
    assertTrue(activity.preferences.getBoolean("sound_effect_off", false));
    music.performClick();
    assertEquals(R.drawable.music_on, resId(music));
    // A second click turns the music back on.
    assertFalse(SoundSettings.musicOff);
  }

  @Test
  public void theGameScreenStartsTheMusicServiceWhichPlaysUnlessMusicIsOff() {
    // Music is stored as off before the game screen opens.
    app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
        .putBoolean("back_muscic_off", true).commit();
    // Opening and then pausing runs onResume's broadcast and onPause's stopService.
    Robolectric.buildActivity(CandyRobotActivity.class).setup().pause();
    // onCreate copied the stored flag into SoundSettings.
    assertTrue(SoundSettings.musicOff);
    // Delivers the queued broadcast, after which the service has been started.
    shadowOf(Looper.getMainLooper()).idle();
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals("com.calranex.candyrobot.MusicService", started.getAction());
    assertEquals("com.calranex.candyrobot.MusicService",
        shadowOf(app).getNextStoppedService().getAction());
    // Created while music is off, the service makes no player.
    assertNull(Robolectric.buildService(MusicService.class, started).create().get().player);

    SoundSettings.musicOff = false;
    // Gives every media source a 1000 ms duration, so the shadow player can be created and
    // started.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    MusicService service = Robolectric.buildService(MusicService.class, started).create().get();
    MediaPlayer player = service.player;
    assertTrue(player.isPlaying());
    assertTrue(player.isLooping());
    service.onDestroy();
    // onDestroy releases the player and clears the field.
    assertNull(service.player);
  }
}
