package com.belrevio.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.belrevio.app.ui.activities.AccessActivity;
import com.belrevio.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the host's part. It starts the backend stand-in on loopback, points the app at
 * it, lets Robolectric create ABBApplication and launch the launcher activity as Android does, and
 * writes the screen to target/start.png. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @BeforeClass
  public static void startServer() throws Exception {
    StubServer server = StubServer.start();
    System.setProperty("belrevio.backend.url", server.backendUrl());
    System.setProperty("belrevio.buslocation.url", server.busUrl());
  }

  @Test
  public void start() throws Exception {
    Activity activity = Robolectric.buildActivity(AccessActivity.class).setup().get();
    long end = System.currentTimeMillis() + 2000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    View screen = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    File png = new File(System.getProperty("user.dir"), "target/start.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen written to " + png);
  }
}
