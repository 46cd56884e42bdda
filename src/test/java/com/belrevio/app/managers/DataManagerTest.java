/*
 * Robolectric tests for DataManager, a singleton that keeps the signed-in user and the ticket
 * lists and saves them through a Context so that retrieveData can load them again. Before and
 * after each test, and in the middle of some tests, the static instance field is cleared by
 * reflection, so the next getInstance() builds a new object that has only the saved data to go on.
 * The cases cover splitting tickets into current and old, lookup by id, restoring everything after
 * a reset, and logout clearing both the in-memory state and the saved state.
 */
package com.belrevio.app.managers;

import android.app.Application;
import android.content.Context;

import com.belrevio.app.models.Ticket;
import com.belrevio.app.models.Tickets;
import com.belrevio.app.models.User;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataManagerTest {

  /**
   * Every save and every retrieveData call gets this same context, so data written before a reset
   * can be read back through it.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  /** A fresh DataManager, as in a new process (and none left behind for the next test). */
  @Before
  @After
  public void newProcess() throws Exception {
    // Setting the private static field to null makes getInstance() create a new object. Doing this
    // after each test as well keeps one test's in-memory state out of the next.
    Field instance = DataManager.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
  }

  /** Ticket 1001 two days ago (old) and 1002 in two days (current), as the server lists them. */
  private static Tickets tickets() {
    // The dates are taken from today rather than fixed, so 1001 stays old and 1002 stays current
    // on whatever day the tests run.
    return new Gson().fromJson("{\"total\": 2, \"tickets\": [" + ticket("1001", -2) + ", " + ticket("1002", 2) + "]}",
        Tickets.class);
  }

  private static String ticket(String id, int days) {
    Calendar day = Calendar.getInstance();
    // Calendar.add carries across month and year ends, so -2 on 1 March gives the last days of
    // February.
    day.add(Calendar.DAY_OF_YEAR, days);
    // Locale.US keeps the digits ASCII under any default locale. The 10:00 to 13:00 times on dates
    // two days away keep each ticket well clear of the old/current boundary.
    return "{\"id\": \"" + id + "\", \"trip_date\": \"" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime())
        + "\", \"time_from\": \"10:00:00\", \"time_to\": \"13:00:00\"}";
  }

  private static List<String> ids(Tickets tickets) {
    // Turns the tickets into their ids in list order, so the assertions compare plain lists.
    return tickets.getTicketList().stream().map(Ticket::getId).collect(Collectors.toList());
  }

  @Test
  public void setTicketsSplitsOldFromCurrentAndFindTicketSearchesBoth() {
    DataManager data = DataManager.getInstance();
    // Before any setTickets call, a lookup returns null instead of failing on lists that are not
    // set.
    assertNull(data.findTicket("1001"));
    data.setTickets(context, tickets());
    // One setTickets call fills both getters: 1002 is only in the current list and 1001 is only in
    // the old list.
    assertEquals(List.of("1002"), ids(data.getTickets()));
    assertEquals(List.of("1001"), ids(data.getOldTickets()));
    // findTicket searches both lists, and an unknown id such as 9999 gives null.
    assertEquals("1001", data.findTicket("1001").getId());
    assertEquals("1002", data.findTicket("1002").getId());
    assertNull(data.findTicket("9999"));
  }

  @Test
  public void storedUserAndAllTicketsAreRestoredByRetrieveData() throws Exception {
    User user = new Gson().fromJson("{\"user\": {\"id\": 1, \"token\": \"tok-laura-0001\","
        + " \"email\": \"laura.serra@example.com\", \"subscribed_to_prime\": false}}", User.class);
    DataManager.getInstance().setUser(context, user);
    DataManager.getInstance().setTickets(context, tickets());

    // The singleton is dropped in the middle of the test, so the assertions below can pass only on
    // data loaded from storage.
    newProcess();
    DataManager data = DataManager.getInstance();
    // retrieveData has to run before the getters. It restores the token and the same split into
    // current and old tickets that setTickets made.
    data.retrieveData(context);
    assertEquals("tok-laura-0001", data.getUser().getUser().getToken());
    assertEquals(List.of("1002"), ids(data.getTickets()));
    assertEquals(List.of("1001"), ids(data.getOldTickets()));
  }

  @Test
  public void logoutForgetsTheUserAndTicketsNowAndAfterARestart() throws Exception {
    DataManager.getInstance().setUser(context, new Gson().fromJson("{\"user\": {\"id\": 1}}", User.class));
    DataManager.getInstance().setTickets(context, tickets());
    // Logout sets the user and both ticket lists to null in memory.
    DataManager.getInstance().logout(context);
    assertNull(DataManager.getInstance().getUser());
    assertNull(DataManager.getInstance().getTickets());
    assertNull(DataManager.getInstance().getOldTickets());

    newProcess();
    // After a reset, retrieveData finds nothing to restore, which shows that logout also removed
    // the saved copy.
    DataManager.getInstance().retrieveData(context);
    assertNull(DataManager.getInstance().getUser());
    assertNull(DataManager.getInstance().getTickets());
  }
}
