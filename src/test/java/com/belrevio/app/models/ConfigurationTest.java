/*
 * Parses Configuration with Gson and checks hasToUpdate: the string update_version_android forces
 * an update only when it is a number above 112. The value 112, text that is not a number, and a
 * missing field all give false.
 */
package com.belrevio.app.models;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigurationTest {

  @Test
  public void updateIsForcedOnlyAboveTheInstalledVersion112() {
    String[] versions = {"113", "112", "abc", null};
    boolean[] expected = {true, false, false, false};
    for (int i = 0; i < versions.length; i++) {
      // A null entry means the field is left out, so the JSON is "{}" and Gson leaves the field
      // unset.
      String json = versions[i] == null ? "{}" : "{\"update_version_android\": \"" + versions[i] + "\"}";
      assertEquals(versions[i], expected[i], new Gson().fromJson(json, Configuration.class).hasToUpdate());
    }
  }
}
