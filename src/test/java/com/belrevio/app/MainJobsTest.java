/*
 * Drives MainActivity and the screens it opens under Robolectric, and checks what each screen
 * shows, which screen or URL it starts next and which requests reach the test server. A test logs
 * in and builds Main, clicks a view, and reads the started intent with next. It then builds the
 * target activity from that intent and asserts on the shadows of its WebView, dialogs and result.
 * count reads the shared request log and text reads laid-out RecyclerView rows. The log and the
 * DataManager singleton carry over between steps, so request counts are compared before and after
 * an action rather than as fixed totals.
 */
package com.belrevio.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevio.app.managers.DataManager;
import com.belrevio.app.models.User;
import com.belrevio.app.ui.activities.AlertActivity;
import com.belrevio.app.ui.activities.MainActivity;
import com.belrevio.app.ui.activities.ProfileActivity;
import com.belrevio.app.ui.activities.SuportActivity;
import com.belrevio.app.ui.activities.TravelPassActivity;
import com.belrevio.app.ui.activities.WebActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15, 16, 17 and 19: season tickets, web screens, Main's tabs and banners, support. */
public class MainJobsTest extends AppTestBase {
  /**
   * The web login address that the buy screen loads as is; using a season ticket loads it with
   * extra query parameters appended after the locale.
   */
  private static final String LOGIN = "https://andbus.example/webview/login/tok-laura-0001?locale=en";

  /**
   * Builds Main through create, start and resume after logging in. It returns only once the
   * AlertActivity start has been seen, so the tests begin after Main's own start-up screen has
   * opened.
   */
  private static MainActivity startMain() throws Exception {
    logIn("laura.serra@example.com", "Belrevio1");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    startedActivity(AlertActivity.class); // the critical incident's screen opens with Main
    return main;
  }

  /**
   * Takes the next started intent from the shadow and fails unless its component is the expected
   * class. If nothing was started, the shadow returns null and getComponent throws a
   * NullPointerException. The intent is returned so callers can read its extras or build the
   * target activity from it.
   */
  private static Intent next(Activity activity, Class<?> screen) {
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return intent;
  }

  /**
   * Counts logged requests by prefix. For example, "GET /api/v1/tickets/1/" matches that path with
   * any query string after it.
   */
  private static long count(String request) {
    return server.requests().stream().filter(r -> r.startsWith(request)).count();
  }

  /**
   * Works only on rows that have already been laid out. Otherwise findViewHolderForAdapterPosition
   * returns null and the chained call throws.
   */
  private static String text(View root, int row, int id) {
    return ((TextView) ((RecyclerView) root).findViewHolderForAdapterPosition(row).itemView
        .findViewById(id)).getText().toString();
  }

  @Test
  public void seasonTicketsAreListedUsedOnTheWebAndTheSkiBusBannerReturnsToMain() throws Exception {
    // Main's season-ticket button opens TravelPassActivity for a result, so the intent is read
    // with getNextStartedActivityForResult and reused below for receiveResult.
    MainActivity main = startMain();
    main.findViewById(R.id.btnNewTickets).performClick();
    Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
    assertEquals(TravelPassActivity.class.getName(), open.getComponent().getClassName());

    TravelPassActivity pass = Robolectric.buildActivity(TravelPassActivity.class, open).setup().get();
    RecyclerView list = pass.findViewById(R.id.recyclerView);
    // The rows arrive asynchronously from the seasontickets request, so the test waits until the
    // adapter holds exactly three.
    idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    assertTrue(server.requests().contains("GET /api/v1/seasontickets/1/?locale=en"));
    // A fixed size of 1080 by 20000 pixels lays out all three rows at once, so each row has a view
    // holder for text() to read.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 20000);
    assertEquals("Origin: Barcelona Airport T1", text(list, 0, R.id.txtOrigin));
    assertEquals("Trips: 3/10", text(list, 0, R.id.txtTrips));
    // Row 1 is a used-up ticket, so its status label is visible. Row 2 is canceled, shows
    // "Canceled" and hides its use button.
    assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtUsed).getVisibility());
    assertEquals("Used up", text(list, 1, R.id.txtUsed));
    assertEquals("Canceled", text(list, 2, R.id.txtUsed));
    assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btnUseSeasonTickets).getVisibility());

    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnUseSeasonTickets).performClick();
    WebActivity web = Robolectric.buildActivity(WebActivity.class, next(pass, WebActivity.class)).setup().get();
    // Using row 0's ticket appends its season-ticket parameters, abonament=1 and
    // abonament_code=501, to the login URL after locale=en.
    assertEquals(LOGIN + "&abonament=1&abonament_code=501",
        shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

    // Banner 3 closes the pass screen with RESULT_OK instead of opening anything.
    pass.findViewById(R.id.bannerCTA3).performClick();
    assertTrue(pass.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(pass).getResultCode());
    // The result is handed to Main by hand with the same intent it started, because separately
    // built Robolectric activities do not pass results to each other. On RESULT_OK Main selects
    // the ski bus tab.
    shadowOf(main).receiveResult(open, Activity.RESULT_OK, new Intent());
    assertEquals(R.id.navigation_skibus, ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId());
  }

  @Test
  public void buyScreenLoadsWithHeaderFollowsLinksAndItsReturnAddressClosesItAndRefreshesTickets() throws Exception {
    MainActivity main = startMain();
    // Waits until Main has fetched its tickets at start-up, so the before/after count further down
    // measures only the refresh caused by the return address.
    idleUntil(() -> count("GET /api/v1/tickets/1/") > 0 && DataManager.getInstance().getTickets() != null);
    main.findViewById(R.id.floatingLayout).performClick();
    WebActivity web = Robolectric.buildActivity(WebActivity.class, next(main, WebActivity.class)).setup().get();

    assertEquals("Buy tickets", ((Toolbar) web.findViewById(R.id.toolbar)).getTitle().toString());
    WebView view = web.findViewById(R.id.webView);
    ShadowWebView shadow = shadowOf(view);
    assertEquals(LOGIN, shadow.getLastLoadedUrl());
    // The is-application header is sent on the first load and again on each link the client takes
    // over, as the repeat check after the checkout link shows.
    assertEquals("true", shadow.getLastAdditionalHttpHeaders().get("is-application"));

    WebViewClient client = shadow.getWebViewClient();
    // A true return means the client handles the link itself by reloading it in the same WebView
    // with the header, rather than letting the WebView navigate.
    assertTrue(client.shouldOverrideUrlLoading(view, "https://andbus.example/checkout?step=2"));
    assertEquals("https://andbus.example/checkout?step=2", shadow.getLastLoadedUrl());
    assertEquals("true", shadow.getLastAdditionalHttpHeaders().get("is-application"));
    assertFalse(web.isFinishing());

    long before = count("GET /api/v1/tickets/1/");
    // The return address is intercepted too. It finishes the screen with RESULT_OK, and the wait
    // below shows that another tickets fetch follows.
    assertTrue(client.shouldOverrideUrlLoading(view, "https://andbus.example/tornar-a-aplicacio/"));
    assertTrue(web.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
    idleUntil(() -> count("GET /api/v1/tickets/1/") > before);
  }

  @Test
  public void tabsMoreMenuAndBannersOpenTheirScreens() throws Exception {
    User loggedIn = logIn("laura.serra@example.com", "Belrevio1");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Compares by identity: Main's start-up replaces the logged-in User object with a refreshed
    // one, and the test waits for that replacement.
    idleUntil(() -> DataManager.getInstance().getUser() != loggedIn);
    Toolbar toolbar = main.findViewById(R.id.toolbar);
    ShadowWebView web = shadowOf((WebView) main.findViewById(R.id.webView));

    main.findViewById(R.id.navigation_on_road).performClick();
    assertEquals("On the road", toolbar.getTitle().toString());
    assertEquals("https://transit.example/en/on-road", web.getLastLoadedUrl());
    assertEquals("true", web.getLastAdditionalHttpHeaders().get("is-application"));
    // A page's script opens a window with no tapped link: nothing opens and Main stays.
    web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
    // A false return from onCreateWindow tells the WebView that no new window was made for the
    // script's request.
    assertFalse(web.getWebChromeClient().onCreateWindow(main.findViewById(R.id.webView), false, false, null));

    main.findViewById(R.id.navigation_private).performClick();
    assertEquals("https://transit.example/en/private", web.getLastLoadedUrl());
    Map<String, String> headers = web.getLastAdditionalHttpHeaders();
    // The private page is loaded without the header; a null map and an empty map both mean no
    // extra headers were passed.
    assertTrue(headers == null || headers.isEmpty());

    // Not a subscriber: the user is refreshed first, then the prime landing page loads.
    long updates = count("PATCH /api/v1/update/");
    main.findViewById(R.id.navigation_skibus).performClick();
    // The test waits on the URL because the landing page loads only after the user update has
    // completed. The next line checks that exactly one PATCH was added for it.
    idleUntil(() -> web.getLastLoadedUrl().endsWith("&andbus_prime_landing_page=1"));
    assertEquals(updates + 1, count("PATCH /api/v1/update/"));
    assertEquals("https://transit.example/webview/login/tok-laura-0001?locale=en&andbus_prime_landing_page=1",
        web.getLastLoadedUrl());

    main.findViewById(R.id.navigation_more).performClick();
    assertEquals("More", toolbar.getTitle().toString());
    // More replaces the web content with its own panel and sets the toolbar title to "More".
    assertEquals(View.VISIBLE, main.findViewById(R.id.more).getVisibility());
    // Tickets that arrive while More shows are not drawn over it.
    LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("com.belrevio.app.Tickets"));
    shadowOf(Looper.getMainLooper()).idle();
    // The ticket list stays GONE after the broadcast, so incoming tickets do not cover the More
    // panel.
    assertEquals(View.GONE, main.findViewById(R.id.swipeRefreshLayout).getVisibility());
    main.findViewById(R.id.btnMoreProfile).performClick();
    next(main, ProfileActivity.class);
    main.findViewById(R.id.btnMoreSchedule).performClick();
    Intent schedule = next(main, WebActivity.class);
    // Timetable and FAQ reuse WebActivity and pass the page in the URL extra and the heading in
    // TITLE.
    assertEquals("https://transit.example/en/timetable", schedule.getStringExtra("URL"));
    assertEquals("Timetable", schedule.getStringExtra("TITLE"));
    main.findViewById(R.id.btnMoreContact).performClick();
    next(main, SuportActivity.class);
    main.findViewById(R.id.btnMoreFaq).performClick();
    assertEquals("https://transit.example/en/faq", next(main, WebActivity.class).getStringExtra("URL"));

    // A prime subscriber gets the prime card and the web profile.
    String json = new Gson().toJson(DataManager.getInstance().getUser())
        .replace("\"subscribed_to_prime\":false", "\"subscribed_to_prime\":true");
    // The user is round-tripped through Gson with the flag flipped and stored in DataManager,
    // where Main reads the subscriber status. The replace only works if Gson writes the field
    // exactly as "subscribed_to_prime":false, without spaces.
    DataManager.getInstance().setUser(main, new Gson().fromJson(json, User.class));
    main.findViewById(R.id.btnMoreProfile).performClick();
    // For a subscriber, Profile opens the web profile with PrimeProfile set instead of
    // ProfileActivity.
    assertTrue(next(main, WebActivity.class).getBooleanExtra("PrimeProfile", false));
    main.findViewById(R.id.navigation_skibus).performClick();
    assertEquals("https://transit.example/webview/login/tok-laura-0001?locale=en&andbus_prime_card_page=1",
        web.getLastLoadedUrl());

    main.findViewById(R.id.navigation_tickets).performClick();
    // More restyled the season tickets button: its own colours show, untinted by the theme.
    View seasonTickets = main.findViewById(R.id.btnNewTickets);
    // The background is a plain ColorDrawable in colorAccent with no tint list, so the theme
    // cannot recolour it.
    assertEquals(main.getColor(R.color.colorAccent), ((ColorDrawable) seasonTickets.getBackground()).getColor());
    assertNull(ViewCompat.getBackgroundTintList(seasonTickets));
    main.findViewById(R.id.bannerCTA1).performClick();
    Intent buy = next(main, WebActivity.class);
    assertNull(buy.getStringExtra("SeasonTicket"));
    // A default of true that reads back false shows the extra is present and set to false, not
    // just missing.
    assertFalse(buy.getBooleanExtra("BuySeasonTicket", true));
    main.findViewById(R.id.bannerCTA2).performClick();
    Intent store = shadowOf(main).getNextStartedActivity();
    // Banner 2 targets the Play Store package directly with the app's store page as data.
    assertEquals("com.android.vending", store.getPackage());
    assertEquals("https://play.google.com/store/apps/details?id=net.andbuscomunal.users", store.getDataString());
    main.findViewById(R.id.bannerCTA4).performClick();
    assertEquals("Solidarity trips", next(main, WebActivity.class).getStringExtra("TITLE"));
    main.findViewById(R.id.bannerCTA3).performClick();
    // Banner 3 on Main starts no screen; it switches the bottom navigation to the ski bus tab and
    // retitles the toolbar.
    assertEquals(R.id.navigation_skibus, ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId());
    assertEquals("Ski bus", toolbar.getTitle().toString());
  }

  @Test
  public void supportShowsVersionAndOpensDialerWhatsAppAndLinks() {
    // Built on its own with no login, since it needs only the app's build data and fixed contact
    // details.
    SuportActivity support = Robolectric.buildActivity(SuportActivity.class).setup().get();
    // The version is shown as the version name followed by the build number in parentheses.
    assertEquals("1.17.10(112)", ((TextView) support.findViewById(R.id.txtVersion)).getText().toString());
    assertEquals("+376 555 100", ((TextView) support.findViewById(R.id.btnPhone1)).getText().toString());

    support.findViewById(R.id.btnPhone2).performClick();
    Intent dial = shadowOf(support).getNextStartedActivity();
    // ACTION_DIAL only prefills the dialer, so the second number is dialed without any call
    // permission.
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:+34 555 100 200", dial.getDataString());

    support.findViewById(R.id.btnPhone1).performClick();
    Dialog choice = ShadowDialog.getLatestDialog();
    ((AlertDialog) choice).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("whatsapp://send?phone=+376555100", shadowOf(support).getNextStartedActivity().getDataString());

    support.findViewById(R.id.btnContact).performClick();
    // Contact and Where open their localized pages as view intents whose data is the page URL.
    assertEquals("https://transit.example/en/contact", shadowOf(support).getNextStartedActivity().getDataString());
    support.findViewById(R.id.btnWhere).performClick();
    assertEquals("https://transit.example/en/where-we-are", shadowOf(support).getNextStartedActivity().getDataString());
  }
}
