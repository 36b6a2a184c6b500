/*
 * Walks the app's screens in launch order. Each activity is built through its lifecycle, passed to
 * show, and given three seconds of main-looper time, and the intent it started becomes the next
 * screen. show prints the window's view tree through the recursive print and draws the decor view
 * into a PNG, one per screen.
 */
package com.calranex.candyrobot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game as the host does: the launcher activity from the PackageManager, then each
 * activity it starts. Prints every screen's view tree and writes its screenshot under target/.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // Stops once a screen starts nothing; if there is no launch activity, nothing is shown at all.
    while (intent != null) {
      // setup() makes the window visible and laid out before show runs; the intent must name its
      // component, because the class is loaded by that name.
      Activity activity = Robolectric.buildActivity(
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
          .setup().get();
      show(activity);
      // This lets the loop catch an activity that was started after a delay of up to three
      // seconds.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      intent = shadowOf(activity).getNextStartedActivity();
    }
  }

  private static void show(Activity activity) throws Exception {
    String name = activity.getClass().getSimpleName();
    System.out.println("== " + name);
    View decor = activity.getWindow().getDecorView();
    print(decor, "  ");
    // createBitmap throws on a zero width or height, so this relies on setup() having laid the
    // decor view out.
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    // A screen that is reached twice overwrites its PNG, and target/ must already exist for
    // FileOutputStream to open the file.
    File file = new File("target/screen-" + name + ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot: " + file.getAbsolutePath());
  }

  /**
   * Prints depth-first, adding two spaces per level: a FrameLayout that holds a TextView #title
   * prints '  FrameLayout' and then '    TextView #title "Hi"'.
   */
  private static void print(View view, String indent) {
    String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println(indent + view.getClass().getSimpleName() + id + text);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++)
        print(group.getChildAt(i), indent + "  ");
    }
  }
}
