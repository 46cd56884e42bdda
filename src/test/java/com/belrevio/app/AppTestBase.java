package com.belrevio.app;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrevio.app.managers.DataManager;
import com.belrevio.app.managers.NetworkManager;
import com.belrevio.app.models.User;
import com.belrevio.app.services.UserService;
import com.belrevio.stub.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part for the tests: a backend stand-in per test class on loopback (started
 * before Robolectric creates ABBApplication, which calls it at once), the app pointed at it, and
 * the app's singletons (and the broadcast receivers of earlier screens) cleared after each test as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
  protected static StubServer server;

  @BeforeClass
  public static void startServer() {
    server = StubServer.start();
    System.setProperty("belrevio.backend.url", server.backendUrl());
    System.setProperty("belrevio.buslocation.url", server.busUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @After
  public void newProcess() throws Exception {
    for (Field instance : new Field[]{DataManager.class.getDeclaredField("instance"),
        LocalBroadcastManager.class.getDeclaredField("mInstance")}) {
      instance.setAccessible(true);
      instance.set(null, null);
    }
    Timber.uprootAll();
  }

  protected static Context context() {
    return RuntimeEnvironment.getApplication();
  }

  /** Runs the main looper (where Retrofit delivers) until the condition holds, 5 s at most. */
  protected static void idleUntil(BooleanSupplier condition) {
    long end = System.nanoTime() + 5_000_000_000L;
    while (!condition.getAsBoolean() && System.nanoTime() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(1);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue("timed out", condition.getAsBoolean());
  }

  /** Idles until the app has started an activity of the given class (others it started are skipped). */
  protected static Intent startedActivity(Class<?> activity) {
    Intent[] found = new Intent[1];
    idleUntil(() -> {
      Intent next;
      while (found[0] == null
          && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
        if (next.getComponent() != null && activity.getName().equals(next.getComponent().getClassName())) {
          found[0] = next;
        }
      }
      return found[0] != null;
    });
    return found[0];
  }

  /** Logs in through the app's own service and stores the user as the app does. */
  protected static User logIn(String email, String password) throws Exception {
    User user = NetworkManager.getRetrofit().create(UserService.class)
        .login(email, password).execute().body();
    DataManager.getInstance().setUser(context(), user);
    return user;
  }
}
