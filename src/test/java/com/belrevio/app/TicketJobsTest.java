/*
 * Read-only tests of Main's ticket list, the ticket card and the live bus map, plus static helpers
 * that TicketChangeJobsTest also uses. startMain waits until Main's tickets, configuration and
 * incidents have loaded. card finds a row by adapter position or by ticket id, scrolling so it is
 * bound. references lists the booking references in order, count counts logged requests, and qr
 * decodes a card's QR image with ZXing. Adapter position 0 is the refresh header, so ticket rows
 * are read from position 1 up.
 */
package com.belrevio.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevio.app.databinding.ListTicketBinding;
import com.belrevio.app.managers.DataManager;
import com.belrevio.app.models.Tickets;
import com.belrevio.app.ui.activities.AlertActivity;
import com.belrevio.app.ui.activities.DateActivity;
import com.belrevio.app.ui.activities.DetailActivity;
import com.belrevio.app.ui.activities.MainActivity;
import com.belrevio.app.ui.activities.MapActivity;
import com.belrevio.app.ui.activities.RateActivity;
import com.belrevio.app.ui.adapters.TicketsAdapter;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8, 11 and 14 (ticket list, ticket card, live bus location); nothing here changes the server's data. */
public class TicketJobsTest extends AppTestBase {

  @Test
  public void ticketListShowsEmptyStateCurrentAndOldTicketsAndRefreshes() throws Exception {
    logIn("marc.vidal@example.com", "Belrevio2");
    // The controller is kept so that this first Main can be paused, stopped and destroyed before
    // the second account logs in.
    ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class);
    MainActivity empty = startMain(first);
    assertEquals(View.VISIBLE, empty.findViewById(R.id.empty).getVisibility());
    assertEquals(empty.getString(R.string.main_empty_text), ((TextView) empty.findViewById(R.id.textView5)).getText().toString());
    empty.findViewById(R.id.btnUpdate).performClick();
    // Two fetches are expected: one from start-up and one from the empty state's update button.
    idleUntil(() -> count("GET /api/v1/tickets/2/") == 2);
    first.pause().stop().destroy();

    logIn("laura.serra@example.com", "Belrevio1");
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    MainActivity main = startMain(controller);
    // Cards show booking references, not ticket ids: BK1003 appears twice because two tickets
    // share that booking, and ticket 1006 shows BK1005.
    assertEquals(List.of("BK1002", "BK1004", "BK1003", "BK1003", "BK1005"), references(main));
    Toolbar toolbar = main.findViewById(R.id.toolbar);
    toolbar.findViewById(R.id.action_history).performClick();
    assertEquals(main.getString(R.string.title_old_tickets), toolbar.getTitle().toString());
    // The history action switches to old tickets, only BK1001, and a second click returns to the
    // five current ones.
    assertEquals(List.of("BK1001"), references(main));
    toolbar.findViewById(R.id.action_history).performClick();
    assertEquals(5, references(main).size());

    int fetched = count("GET /api/v1/tickets/1/");
    // Card 0 is the refresh header, and its update button fetches the tickets again.
    card(main, 0).findViewById(R.id.btnUpdate).performClick();
    idleUntil(() -> count("GET /api/v1/tickets/1/") > fetched);

    // Back from another screen (stopped, started again), a refresh broadcast still fetches once.
    controller.pause().stop().restart().resume();
    int before = count("GET /api/v1/tickets/1/");
    LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("com.belrevio.app.RefreshTickets"));
    idleUntil(() -> count("GET /api/v1/tickets/1/") > before);
    // After 300 ms of real time there must still be just one new fetch, so the restarted Main
    // answers the broadcast only once.
    Thread.sleep(300);
    assertEquals(before + 1, count("GET /api/v1/tickets/1/"));
  }

  @Test
  public void ticketCardFlipsToQrAndOpensDetailEditCloseRateAndBusLocation() throws Exception {
    logIn("laura.serra@example.com", "Belrevio1");
    MainActivity main = startMain();
    View card = card(main, "1003");
    card.performClick();
    // Clicking the card flips its ViewFlipper to child 1, the side with the QR code.
    assertEquals(1, ((ViewFlipper) card).getDisplayedChild());
    assertEquals("QR-1003-A", qr(card.findViewById(R.id.imgQR)));

    card.findViewById(R.id.btnDetail).performClick();
    Intent detail = shadowOf(main).getNextStartedActivity();
    DetailActivity screen = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
    assertEquals("QR-1003-A", qr(screen.findViewById(R.id.imgQR)));

    card.findViewById(R.id.btnEdit).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.editOption).performClick();
    Intent edit = shadowOf(main).getNextStartedActivity();
    assertEquals(DateActivity.class.getName(), edit.getComponent().getClassName());
    // DateActivity receives the ticket serialized as JSON in the "ticket" extra.
    assertTrue(edit.getStringExtra("ticket").contains("\"id\":\"1003\""));

    // btnRate's label depends on the ticket: bus location for 1002, close for the open trip 1006,
    // and rate for the used ticket 1001.
    Button bus = card(main, "1002").findViewById(R.id.btnRate);
    assertEquals(main.getString(R.string.bus_location), bus.getText().toString());
    bus.performClick();
    assertEquals(MapActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

    Button close = card(main, "1006").findViewById(R.id.btnRate); // an open trip
    assertEquals(main.getString(R.string.close_ticket), close.getText().toString());
    close.performClick();
    // The close request passes the booking reference BK1005 in the CloseTicket extra, not the
    // ticket id 1006.
    assertEquals("BK1005", shadowOf(main).getNextStartedActivity().getStringExtra("CloseTicket"));

    ((Toolbar) main.findViewById(R.id.toolbar)).findViewById(R.id.action_history).performClick();
    Button rate = card(main, "1001").findViewById(R.id.btnRate);
    assertEquals(View.VISIBLE, rate.getVisibility());
    rate.performClick();
    assertEquals(RateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

    // A recycled card that showed the bus location is bound to a used, unrated ticket: it reads "rate".
    Tickets both = new Tickets();
    both.setTicketList(List.of(DataManager.getInstance().findTicket("1002"), DataManager.getInstance().findTicket("1001")));
    // A separate adapter holds 1002 at position 1 and 1001 at position 2, after the header.
    // Binding both to one holder in turn checks that the label is set on every bind and not left
    // from the previous ticket.
    TicketsAdapter adapter = new TicketsAdapter(both, null, null);
    RecyclerView.ViewHolder holder = adapter.createViewHolder(main.findViewById(R.id.recyclerView), 1);
    adapter.bindViewHolder(holder, 1);
    adapter.bindViewHolder(holder, 2);
    assertEquals(main.getString(R.string.rate_trip), ((Button) holder.itemView.findViewById(R.id.btnRate)).getText().toString());
  }

  @Test
  public void busLocationIsPolledEvery5sAndShakesRevealDebugPanel() throws Exception {
    SensorManager sensors = (SensorManager) context().getSystemService(Activity.SENSOR_SERVICE);
    ShadowSensorManager shadowSensors = shadowOf(sensors);
    // The accelerometer is registered before Main and the map start, so the map screen finds it
    // when it subscribes.
    Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    shadowSensors.addSensor(accelerometer);
    logIn("laura.serra@example.com", "Belrevio1");
    MainActivity main = startMain();
    card(main, "1002").findViewById(R.id.btnRate).performClick();
    Intent intent = shadowOf(main).getNextStartedActivity();
    ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class, intent).setup();
    MapActivity screen = controller.get();
    AtomicReference<GoogleMap> map = new AtomicReference<>();
    ((MapView) screen.findViewById(R.id.mapView)).getMapAsync(map::set);

    idleUntil(() -> map.get() != null && map.get().getMarkers().size() == 1);
    assertEquals(List.of(42.5078, 1.5211), at(map.get().getMarkers().get(0).getPosition()));
    // The location request uses the organization, group and access token from the configuration
    // that startMain waited for.
    assertTrue(server.requests().contains("GET /rest/o/belrevio-org/g/7/loc?total_devices=0&access_token=bus-token-7"));
    // Advancing the looper clock by 5 seconds triggers exactly one more poll, which moves the
    // single marker; the count is then 2.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    idleUntil(() -> map.get().getMarkers().size() == 1 && at(map.get().getMarkers().get(0).getPosition()).equals(List.of(42.3580, 1.4560)));
    assertEquals(2, count("GET /rest/"));
    // Paused and resumed (a dialog on top), the screen still hears the access token and looks again.
    controller.pause().resume();
    LocalBroadcastManager.getInstance(screen).sendBroadcast(new Intent("com.belrevio.app.AccessToken"));
    // The access-token broadcast after a pause and resume causes a third request.
    idleUntil(() -> count("GET /rest/") == 3);
    // Stopped and started again (back from another app), it polls every 5 s again.
    controller.pause().stop().restart().resume();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    // After stop and restart, one more 5-second step gives the fourth request, so the polling was
    // restarted.
    idleUntil(() -> count("GET /rest/") == 4);

    View debug = screen.findViewById(R.id.debugContainer);
    assertNotEquals(View.VISIBLE, debug.getVisibility());
    // Strong readings of 20 on each axis are sent 50 ms apart by timestamp, at most 200 of them,
    // stopping as soon as the debug panel appears.
    for (int i = 0; i < 200 && debug.getVisibility() != View.VISIBLE; i++) {
      shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
          .setValues(new float[] {20f, 20f, 20f}).setTimestamp(i * 50_000_000L).build());
    }
    assertEquals(View.VISIBLE, debug.getVisibility());
    assertTrue(((TextView) screen.findViewById(R.id.txtDebug)).getText().toString().contains("AB-5678"));
    shadowOf(Looper.getMainLooper()).idle();
    // After layout, the screen rectangles of the copy button and UPDATE must not overlap.
    assertFalse("Copy lies under UPDATE", Rect.intersects(onScreen(screen.findViewById(R.id.txtDebugCopy)),
        onScreen(screen.findViewById(R.id.btnUpdate))));
    controller.pause().stop().destroy(); // stops the polling, which would outlive the test
    // Left before the eighth shake, the screen stops listening to the sensor too.
    Robolectric.buildActivity(MapActivity.class, intent).setup().pause().stop().destroy();
    assertTrue(shadowSensors.getListeners().isEmpty());
  }

  /**
   * Builds the view's rectangle in screen coordinates from its on-screen origin plus its width and
   * height.
   */
  private static Rect onScreen(View view) {
    int[] at = new int[2];
    view.getLocationOnScreen(at);
    return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
  }

  // ---- helpers shared with TicketChangeJobsTest ----

  /** Launches Main and waits until its tickets, the configuration and the incidents have arrived. */
  static MainActivity startMain() {
    return startMain(Robolectric.buildActivity(MainActivity.class));
  }

  static MainActivity startMain(ActivityController<MainActivity> controller) {
    // The wait also needs a shown dialog, so it lasts until the incidents have arrived, and an
    // access token, so the configuration has loaded.
    MainActivity main = controller.setup().get();
    idleUntil(() -> DataManager.getInstance().getTickets() != null && ShadowDialog.getLatestDialog() != null
        && DataManager.getInstance().getConfiguration().getAccessToken() != null);
    startedActivity(AlertActivity.class); // the critical incident's screen opens with Main
    return main;
  }

  /** The list row at an adapter position, scrolled into view (0 is the refresh header). */
  static View card(MainActivity main, int position) {
    RecyclerView list = main.findViewById(R.id.recyclerView);
    // Scrolls first and waits, because only rows on screen have a bound view holder.
    list.scrollToPosition(position);
    idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** The card that shows the ticket with this id. */
  static View card(MainActivity main, String ticketId) {
    RecyclerView list = main.findViewById(R.id.recyclerView);
    // Starts at 1 to skip the header and reads each row's ticket through its data binding,
    // scrolling to every row on the way.
    for (int position = 1; position < list.getAdapter().getItemCount(); position++) {
      View card = card(main, position);
      if (((ListTicketBinding) DataBindingUtil.getBinding(card)).getTicket().getId().equals(ticketId))
        return card;
    }
    // Reached when no row holds the id, so a test fails here instead of on a null view.
    throw new AssertionError("no card for ticket " + ticketId);
  }

  /** The booking references the cards show, top to bottom. */
  static List<String> references(MainActivity main) {
    RecyclerView list = main.findViewById(R.id.recyclerView);
    List<String> references = new ArrayList<>();
    for (int position = 1; position < list.getAdapter().getItemCount(); position++)
      references.add(((TextView) card(main, position).findViewById(R.id.txtTicketId)).getText().toString());
    return references;
  }

  static int count(String requestPrefix) {
    // Narrows the stream count to int for the callers that compare counts as ints.
    return (int) server.requests().stream().filter(r -> r.startsWith(requestPrefix)).count();
  }

  /** Reads the QR code an ImageView shows. */
  static String qr(ImageView image) throws Exception {
    // Needs a BitmapDrawable. The pixels are turned into luminance and binarized before decoding,
    // and decode throws if no QR code is found.
    Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
  }

  private static List<Double> at(LatLng position) {
    // Exact doubles in a list, so marker positions compare with equals against List.of values.
    return List.of(position.latitude, position.longitude);
  }
}
