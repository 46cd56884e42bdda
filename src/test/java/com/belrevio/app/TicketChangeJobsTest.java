/*
 * Covers actions that change the server's data: adding a ticket by number or by QR code, moving a
 * ticket to another trip, and rating a trip. Each test logs in, starts Main with
 * TicketJobsTest.startMain, and drives a dialog or a screen. It then checks the exact request
 * line, method and path with query followed by the form body, and waits for the matching card in
 * Main to update. startedForResult finds screens opened for a result among other starts, and
 * banner reads Snackbar errors.
 */
package com.belrevio.app;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevio.app.managers.DataManager;
import com.belrevio.app.models.Ticket;
import com.belrevio.app.ui.activities.DateActivity;
import com.belrevio.app.ui.activities.MainActivity;
import com.belrevio.app.ui.activities.QRReaderActivity;
import com.belrevio.app.ui.activities.RateActivity;
import com.belrevio.app.ui.activities.TimeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static com.belrevio.app.TicketJobsTest.card;
import static com.belrevio.app.TicketJobsTest.count;
import static com.belrevio.app.TicketJobsTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9, 10, 12 and 13 (add by number, add by QR, change date and time, rate): these change the server's data. */
public class TicketChangeJobsTest extends AppTestBase {

  @Test
  public void addTicketByNumberAndNames() throws Exception {
    logIn("marc.vidal@example.com", "Belrevio2");
    MainActivity main = startMain();
    ((Toolbar) main.findViewById(R.id.toolbar)).findViewById(R.id.action_add).performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // The neutral button of the add choice opens the manual entry dialog only after the looper
    // runs, so the test waits for its ticket field to exist.
    idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtTicketId) != null);
    AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) add.findViewById(R.id.txtTicketId)).setText("BK2001");
    ((EditText) add.findViewById(R.id.txtFirstname)).setText("Joan");
    add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // With the last name still empty, OK leaves the dialog open and sends no add request.
    assertTrue(add.isShowing());
    assertEquals(0, count("POST /api/v1/tickets/add/?"));

    ((EditText) add.findViewById(R.id.txtLastname)).setText(" Puig ");
    // The last name " Puig " is sent trimmed as lastname=Puig, and the new card shows "Joan Puig".
    add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idleUntil(() -> DataManager.getInstance().findTicket("2001") != null);
    assertTrue(server.requests().contains(
        "POST /api/v1/tickets/add/?locale=en user_id=2&firstname=Joan&lastname=Puig&ticket_id=BK2001"));
    assertEquals("Joan Puig", ((TextView) card(main, "2001").findViewById(R.id.txtUser)).getText().toString());
  }

  @Test
  public void addTicketByQrCode() throws Exception {
    logIn("marc.vidal@example.com", "Belrevio2");
    MainActivity main = startMain();
    ((Toolbar) main.findViewById(R.id.toolbar)).findViewById(R.id.action_add).performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The positive button of the add choice leads to a camera permission request once the looper
    // has run.
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
    assertEquals(List.of(Manifest.permission.CAMERA), List.of(ask.requestedPermissions));
    // Robolectric does not answer the request itself, so the test grants the permission in the
    // shadow and delivers onRequestPermissionsResult by hand. Only then is QRReaderActivity
    // started for a result.
    shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
    ShadowActivity.IntentForResult scan = startedForResult(main, QRReaderActivity.class);

    // Declaring the camera feature and one camera gives the reader a camera to open when it is set
    // up.
    shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    QRReaderActivity reader = Robolectric.buildActivity(QRReaderActivity.class, scan.intent).setup().get();
    // A read is simulated directly with no corner points; the reader posts the code and finishes
    // with RESULT_OK.
    reader.onQRCodeRead("QR-3001-A", new PointF[0]);
    idleUntil(reader::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
    assertTrue(server.requests().contains("POST /api/v1/tickets/add/qr/?locale=en user_id=2&qr_code=QR-3001-A"));

    // The result is delivered with no data. One QR code adds two tickets, 3001 and 3002, and each
    // gets its own card.
    shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, null);
    assertEquals("Marta Soler", ((TextView) card(main, "3001").findViewById(R.id.txtUser)).getText().toString());
    assertEquals("Nil Soler", ((TextView) card(main, "3002").findViewById(R.id.txtUser)).getText().toString());
  }

  @Test
  public void changeTicketDateAndTime() throws Exception {
    logIn("laura.serra@example.com", "Belrevio1");
    MainActivity main = startMain();
    // The ticket is read before the change, so its original trip date can be matched in the times
    // request.
    Ticket ticket = DataManager.getInstance().findTicket("1003");
    card(main, "1003").findViewById(R.id.btnEdit).performClick();
    // The edit dialog's editOption opens DateActivity for the ticket.
    ShadowDialog.getLatestDialog().findViewById(R.id.editOption).performClick();
    DateActivity date = Robolectric.buildActivity(DateActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

    date.findViewById(R.id.btnChangeDate).performClick();
    ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    // The date picker is accepted unchanged, so the times request carries the ticket's own trip
    // date and ticket_id=1003.
    ShadowActivity.IntentForResult pick = startedForResult(date, TimeActivity.class);
    assertTrue(server.requests().contains("GET /api/v1/tickets/times/?date=" + ticket.getTripDate() + "&ticket_id=1003&time=00:01"));
    TimeActivity time = Robolectric.buildActivity(TimeActivity.class, pick.intent).setup().get();
    RecyclerView trips = time.findViewById(R.id.recyclerView);
    // Four trips are offered. Row 3, the last, is scrolled to and waited for, because its view
    // holder exists only once bound.
    assertEquals(4, trips.getAdapter().getItemCount());
    trips.scrollToPosition(3);
    idleUntil(() -> trips.findViewHolderForAdapterPosition(3) != null);
    trips.findViewHolderForAdapterPosition(3).itemView.performClick(); // 20:00, one seat left
    assertTrue(time.isFinishing());
    // The chosen trip is handed back to DateActivity by hand, with TimeActivity's result code and
    // intent.
    shadowOf(date).receiveResult(pick.intent, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());

    date.findViewById(R.id.btnChange).performClick(); // both tickets of the booking: no room
    date.findViewById(R.id.btnUpdate).performClick();
    // Moving both tickets is refused with the capacity error in a Snackbar, and no PATCH is sent.
    idleUntil(() -> date.getString(R.string.error_capacity).equals(banner(date)));
    assertEquals(0, count("PATCH /api/v1/tickets/"));

    // A second click on btnChange switches the scope back, so the PATCH below carries all=false
    // and only ticket 1003 moves.
    date.findViewById(R.id.btnChange).performClick(); // this ticket only
    date.findViewById(R.id.btnUpdate).performClick();
    idleUntil(date::isFinishing);
    assertTrue(server.requests().contains(
        "PATCH /api/v1/tickets/?locale=en all=false&ticket_id=1003&trip_id=9011&schedule_id=14&user_id=1"));
    idleUntil(() -> "20:00".equals(DataManager.getInstance().findTicket("1003").getTimeFrom()));
    // Ticket 1004 is in the same booking but keeps its 12:00 departure.
    assertEquals("12:00", DataManager.getInstance().findTicket("1004").getTimeFrom());
    idleUntil(() -> ((TextView) card(main, "1003").findViewById(R.id.txtDeparture)).getText().toString().endsWith("20:00"));
  }

  @Test
  public void rateTrip() throws Exception {
    logIn("laura.serra@example.com", "Belrevio1");
    MainActivity main = startMain();
    ((Toolbar) main.findViewById(R.id.toolbar)).findViewById(R.id.action_history).performClick();
    // Ticket 1001 is listed only under history, which the toolbar action switches to.
    card(main, "1001").findViewById(R.id.btnRate).performClick();
    RateActivity rate = Robolectric.buildActivity(RateActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Accepting the contest dialog stores the acceptance that retrieveContestAccept reads back.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(DataManager.getInstance().retrieveContestAccept(rate));

    // The request below pairs the last answer chosen per question with its value: btnAnswer15,
    // btnAnswer24, btnAnswer33, btnAnswer45 and btnAnswer51 give answer1=5, answer2=4, answer3=3,
    // answer4=5 and answer5=1. btnAnswer11 is replaced by btnAnswer15 on the same question, so it
    // ends up unselected.
    for (int id : new int[] {R.id.btnAnswer11, R.id.btnAnswer15, R.id.btnAnswer24, R.id.btnAnswer33, R.id.btnAnswer45, R.id.btnAnswer51})
      rate.findViewById(id).performClick();
    assertTrue(rate.findViewById(R.id.btnAnswer15).isSelected());
    assertFalse(rate.findViewById(R.id.btnAnswer11).isSelected());
    ((EditText) rate.findViewById(R.id.txtComments)).setText("Very punctual ");
    // The comment "Very punctual " is sent trimmed as answer8.
    rate.findViewById(R.id.btnSend).performClick();
    idleUntil(rate::isFinishing);
    assertTrue(server.requests().contains("POST /api/v1/rates/?locale=en user_id=1&ticket_id=1001&trip_id=9001"
        + "&answer1=5&answer2=4&answer3=3&answer4=5&answer5=1&answer8=Very punctual"));
    assertTrue(DataManager.getInstance().findTicket("1001").isRated());
    // Once rated, the ticket is marked rated and its card no longer shows the rate button.
    idleUntil(() -> card(main, "1001").findViewById(R.id.btnRate).getVisibility() != View.VISIBLE);
  }

  /** Waits until the screen is started for a result (looking past other starts) and returns how it was started. */
  private static ShadowActivity.IntentForResult startedForResult(Activity from, Class<? extends Activity> screen) {
    // found keeps a match across idleUntil's repeated calls of the lambda, since the lambda cannot
    // assign a local variable.
    AtomicReference<ShadowActivity.IntentForResult> found = new AtomicReference<>();
    idleUntil(() -> {
      ShadowActivity.IntentForResult next;
      // Takes pending starts for a result one at a time and drops any for other screens, until a
      // start of the wanted screen is found or none remain.
      while (found.get() == null && (next = shadowOf(from).getNextStartedActivityForResult()) != null)
        if (new ComponentName(from, screen).equals(next.intent.getComponent()))
          found.set(next);
      return found.get() != null;
    });
    return found.get();
  }

  /** The text of the Snackbar banner the screen shows, if any. */
  private static String banner(Activity activity) {
    // snackbar_text is the material Snackbar's text view; it is looked up in the decor view and is
    // null when no Snackbar is showing.
    TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
    return text == null ? null : text.getText().toString();
  }
}
