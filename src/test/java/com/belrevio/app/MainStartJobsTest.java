/*
 * Checks what MainActivity does when it starts: it opens the screen for a notification opened
 * earlier, shows the forced-update and incident dialogs, sends the device info, and launches the
 * critical alert page. A test first sets up DataManager or OneSignal, then builds Main, then picks
 * the expected screen out of the started activities. The pending notification title and rate
 * ticket id are read from DataManager and must be cleared once their screen has handled them, or
 * the next Main start would open them again.
 */
package com.belrevio.app;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belrevio.app.managers.DataManager;
import com.belrevio.app.models.Configuration;
import com.belrevio.app.models.User;
import com.belrevio.app.ui.activities.AlertActivity;
import com.belrevio.app.ui.activities.MainActivity;
import com.belrevio.app.ui.activities.NotificationDetailActivity;
import com.belrevio.app.ui.activities.RateActivity;
import com.google.gson.Gson;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 21, 22 and 23: an opened notification, what Main does on start, the critical alert screen. */
public class MainStartJobsTest extends AppTestBase {

  /**
   * Reads the body of a dialog through the platform's android.R.id.message view, which AlertDialog
   * uses for its message text.
   */
  private static String message(Dialog dialog) {
    return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  @Test
  public void openedNotificationShowsItsDetailAndARatingNotificationOpensRate() throws Exception {
    logIn("laura.serra@example.com", "Belrevio1");
    // The payload holds a title, HTML content and an image URL, all of which must appear on the
    // detail screen.
    OneSignal.openNotification(new JSONObject().put("title", "Snow on the pass")
        .put("content", "<p>Chains required</p>").put("image_url", "https://transit.example/snow.png"));

    Robolectric.buildActivity(MainActivity.class).setup();
    Intent detail = startedActivity(NotificationDetailActivity.class);
    ActivityController<NotificationDetailActivity> controller = Robolectric.buildActivity(NotificationDetailActivity.class, detail).setup();
    // The title and page checked below are read from the recreated instance, so the detail
    // survives recreation.
    controller.recreate(); // a rotation
    NotificationDetailActivity shown = controller.get();
    assertEquals("Snow on the pass", ((TextView) shown.findViewById(R.id.txtTitle)).getText().toString());
    // The page is built as HTML and loaded with loadDataWithBaseURL. It embeds the image as an img
    // tag and the content inside main class "marg".
    String html = shadowOf((WebView) shown.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    assertTrue(html, html.contains("<img src=\"https://transit.example/snow.png\""));
    assertTrue(html, html.contains("<main class=\"marg\"><p>Chains required</p></main>"));
    shown.finish();
    controller.pause();
    // After finish and pause the pending notification title is cleared, so a later start of Main
    // does not reopen the detail.
    assertNull(DataManager.getInstance().getNotificationTitle());

    // Main's first start fetched the tickets; ticket 1001 (used, not rated) is among them.
    idleUntil(() -> DataManager.getInstance().getOldTickets() != null);
    // A notification carrying rate_ticket_id makes Main open RateActivity with that ticket
    // serialized as JSON in the "ticket" extra.
    OneSignal.openNotification(new JSONObject().put("rate_ticket_id", "1001"));
    Robolectric.buildActivity(MainActivity.class).setup();
    Intent rate = startedActivity(RateActivity.class);
    assertTrue(rate.getStringExtra("ticket").contains("\"id\":\"1001\""));
    Robolectric.buildActivity(RateActivity.class, rate).setup();
    // Setting up the rate screen clears the pending rate id.
    assertNull(DataManager.getInstance().getRateTicketId());
  }

  @Test
  public void mainStartShowsIncidentsAndForcedUpdateAndSendsDeviceInfo() throws Exception {
    User loggedIn = logIn("laura.serra@example.com", "Belrevio1");
    // The app's own configuration (no forced update) has arrived; a newer release is then announced.
    idleUntil(() -> "belrevio-org".equals(DataManager.getInstance().getConfiguration().getOrganizationId()));
    // The announced configuration sets update_version_android to 113, one above the build 112 that
    // the device-info PATCH below reports, and this makes Main demand an update.
    DataManager.getInstance().setConfiguration(new Gson().fromJson("{\"organization_id\":\"belrevio-org\","
        + "\"group_id\":7,\"access_token\":\"bus-token-7\",\"update_version_android\":\"113\"}", Configuration.class));

    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The test waits for both dialogs. The update dialog is shown first, so it sits at index 0 and
    // the incident message at index 1.
    idleUntil(() -> ShadowDialog.getShownDialogs().size() == 2);
    List<Dialog> dialogs = ShadowDialog.getShownDialogs();
    AlertDialog update = (AlertDialog) dialogs.get(0);
    assertEquals("A new version of the app is available. Please update it to continue.", message(update));
    assertEquals("Roadworks near La Seu: delays of up to 15 minutes.", message(dialogs.get(1)));
    update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent store = shadowOf(main).getNextStartedActivity();
    // Started intents come out in start order. The loop skips starts without data, such as
    // AlertActivity, until it reaches the store view intent; if none had data,
    // getNextStartedActivity would return null and the loop would throw.
    while (store.getData() == null) {
      store = shadowOf(main).getNextStartedActivity(); // the critical alert's screen also starts
    }
    assertEquals("https://play.google.com/store/apps/details?id=com.belrevio.app", store.getDataString());

    // The refreshed User object appears only after the device-info PATCH has been answered, so the
    // request is in the log by then.
    idleUntil(() -> DataManager.getInstance().getUser() != loggedIn);
    // reduce keeping the right-hand value picks the last PATCH in the log, which is the one this
    // start of Main sent.
    String sent = server.requests().stream().filter(r -> r.startsWith("PATCH /api/v1/update/")).reduce((a, b) -> b).get();
    // Each field must appear as key=value in the form body, with push_token equal to the OneSignal
    // id that DataManager holds.
    for (String field : new String[]{"user_id=1", "os_type=Android", "app_version=1.17.10", "app_build=112",
        "push_token=" + DataManager.getInstance().getOneSignalId(), "push_enabled=false", "last_login=true"}) {
      assertTrue(sent, sent.contains(field));
    }
  }

  @Test
  public void criticalAlertShowsTheMessageInItsPageAndJavaScriptClosesIt() throws Exception {
    logIn("laura.serra@example.com", "Belrevio1");
    // Main's start fetches the incidents; the server's critical one opens the alert screen.
    Robolectric.buildActivity(MainActivity.class).setup();
    Intent open = startedActivity(AlertActivity.class);

    AlertActivity alert = Robolectric.buildActivity(AlertActivity.class, open).setup().get();
    // The alert layout's WebView has the id webview, in lowercase, unlike the other screens.
    ShadowWebView web = shadowOf((WebView) alert.findViewById(R.id.webview));
    ShadowWebView.LoadDataWithBaseURL page = web.getLastLoadDataWithBaseURL();
    // The page is loaded as data with the transit site as base URL, so relative links resolve
    // against it.
    assertEquals("https://transit.example", page.baseUrl);
    assertTrue(page.data, page.data.startsWith("<!DOCTYPE html>"));
    assertTrue(page.data, page.data.contains("Android.finish();"));
    // The incident message is inserted between the body div and the footer div of the alert
    // template.
    assertTrue(page.data, page.data.contains("<div class=\"covid-alert-content_body\">Envalira pass closed by snow."
        + "</div><div class=\"covid-alert-content_footer\">"));
    // The page calls Android.finish() and has an onclick="finish();" handler. Below, the object
    // registered as Android is called directly, just as the page's script would call it, and the
    // screen must finish.
    assertTrue(page.data, page.data.contains("onclick=\"finish();\""));

    ((AlertActivity.WebAppInterface) web.getJavascriptInterface("Android")).finish();
    assertTrue(alert.isFinishing());
  }
}
