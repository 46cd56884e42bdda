/*
 * Builds Ticket objects from string key-value pairs laid over a set of defaults. It then checks
 * isOld, the location, edit and lost windows, isRated, getBusReferer and hideBottomSeparator. Each
 * time-based case must call clockAt before building the ticket, because day() and the Ticket
 * methods both read the default zone that clockAt sets. @After puts the zone back so later tests
 * see the real clock.
 */
package com.belrevio.app.models;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The time windows of a ticket. Each case first moves the default time zone so that the local
 * clock reads a chosen time now (12:00, or 00:15 for trips across midnight), so the cases mean the
 * same on any day and at any hour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketTest {

  /**
   * TimeZone.setDefault changes the whole JVM, so the starting zone is kept here for restoreZone.
   */
  private final TimeZone zone = TimeZone.getDefault();

  @After
  public void restoreZone() {
    TimeZone.setDefault(zone);
  }

  /** Makes the local clock read hh:mm now (seconds as they are). */
  private static void clockAt(int hh, int mm) {
    // This is the number of minutes into the current UTC day. Adding 720, taking floorMod 1440 and
    // subtracting 720 keeps the offset between -720 and 719. For example, at UTC 22:00 (1320) with
    // a target of 12:00 (720): 720 - 1320 + 720 = 120, and 120 - 720 = -600, which is UTC-10:00.
    // That makes the local time 12:00.
    long utcMinute = new Date().getTime() / 60_000 % 1440;
    long offset = Math.floorMod(hh * 60 + mm - utcMinute + 720, 1440) - 720;
    // A SimpleTimeZone with a raw offset and no daylight saving makes local time exactly UTC plus
    // the offset.
    TimeZone.setDefault(new SimpleTimeZone((int) offset * 60_000, "clock"));
  }

  /** Today's local date moved by the given days, as the server writes trip_date. */
  private static String day(int offset) {
    // Calendar.getInstance uses the default zone, so after clockAt this is the date of the moved
    // clock, which can differ from the machine's date.
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DAY_OF_YEAR, offset);
    return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
  }

  /** A used, unrated, rateable ticket with 180 edit minutes; pairs of keys and values override. */
  private static Ticket ticket(int day, String from, String to, String... kv) {
    JsonObject o = new JsonObject();
    // Every value is a string, flags and numbers included, because addProperty(String, String) is
    // used. Gson reads numeric strings into numeric fields. The bus text later gives the referer
    // AB-1234.
    String[] base = {"id", "1001", "trip_date", day(day), "time_from", from + ":00", "time_to", to + ":00",
        "used", "1", "rated", "0", "allow_rating", "1", "allow_edit_time", "180",
        "allow_edit_losing_trip", "0", "bus", "AB-1234 (Bus 12)"};
    // The overrides are added after the defaults, and addProperty replaces a key that already
    // exists, so kv wins. kv must have an even length or pairs[i + 1] goes past the end.
    for (String[] pairs : new String[][] {base, kv}) {
      for (int i = 0; i < pairs.length; i += 2) {
        o.addProperty(pairs[i], pairs[i + 1]);
      }
    }
    return new Gson().fromJson(o, Ticket.class);
  }

  @Test
  public void isOldThirtyMinutesAfterTheEndAndAcrossMidnight() {
    clockAt(12, 0);
    // At 12:00, a trip that ended at 11:20 ended 40 minutes ago and is old. One that ended at
    // 11:40 ended only 20 minutes ago and is not.
    assertTrue(ticket(0, "10:00", "11:20").isOld());
    assertFalse(ticket(0, "10:00", "11:40").isOld());

    clockAt(0, 15);
    // 23:10 to 00:40 ends on the day after trip_date: old from 01:10 of that day.
    assertFalse(ticket(-1, "23:10", "00:40").isOld());
    // Two days back, the trip ended at 00:40 yesterday, so it has been old since 01:10 yesterday.
    assertTrue(ticket(-2, "23:10", "00:40").isOld());
  }

  @Test
  public void locationWindowRunsFromHalfAnHourBeforeStartToHalfAnHourAfterEnd() {
    clockAt(12, 0);
    // A start 20 minutes ahead is inside the half hour and one 40 minutes ahead is not. An end 20
    // minutes ago keeps the window open and an end 40 minutes ago has closed it.
    assertTrue(ticket(0, "12:20", "13:00").isLocationWindowOpen());
    assertFalse(ticket(0, "12:40", "13:00").isLocationWindowOpen());
    assertTrue(ticket(0, "10:00", "11:40").isLocationWindowOpen());
    assertFalse(ticket(0, "10:00", "11:20").isLocationWindowOpen());

    clockAt(0, 15);
    // Yesterday's 23:40 to 00:20 trip includes 00:15 today. The 22:00 to 23:30 trip ended 45
    // minutes ago.
    assertTrue(ticket(-1, "23:40", "00:20").isLocationWindowOpen());
    assertFalse(ticket(-1, "22:00", "23:30").isLocationWindowOpen());
  }

  @Test
  public void editingClosesAtEditTimeBeforeStartAndLostWindowIsTheHalfHourAfterStart() {
    clockAt(12, 0);
    // With 180 edit minutes, a 15:10 start is 190 minutes away, so editing is open. A 14:50 start
    // is 170 minutes away, so it is closed.
    assertTrue(ticket(0, "15:10", "18:00").isEditableWindowOpen());
    assertFalse(ticket(0, "14:50", "18:00").isEditableWindowOpen());
    // An edit time of 0 closes editing even two days ahead.
    assertFalse(ticket(2, "10:00", "13:00", "allow_edit_time", "0").isEditableWindowOpen());

    // A start 10 minutes ago is in the lost window. A start 10 minutes ahead has not opened it
    // yet. A start 40 minutes ago has closed it.
    assertTrue(ticket(0, "11:50", "15:00").isLostWindowOpen());
    assertFalse(ticket(0, "12:10", "15:00").isLostWindowOpen());
    assertFalse(ticket(0, "11:20", "15:00").isLostWindowOpen());
    // An edit time of 0 closes the lost window as well.
    assertFalse(ticket(0, "11:50", "15:00", "allow_edit_time", "0").isLostWindowOpen());

    // Past the deadline, allow_edit_losing_trip "1" lets editing follow the lost window.
    assertFalse(ticket(0, "11:50", "15:00").isEditableWindowOpen());
    // The flag opens editing only while the lost window is open. It does not help when the start
    // was 40 minutes ago, or for a 14:50 start that is past the deadline but not yet started.
    assertTrue(ticket(0, "11:50", "15:00", "allow_edit_losing_trip", "1").isEditableWindowOpen());
    assertFalse(ticket(0, "11:20", "15:00", "allow_edit_losing_trip", "1").isEditableWindowOpen());
    assertFalse(ticket(0, "14:50", "18:00", "allow_edit_losing_trip", "1").isEditableWindowOpen());
  }

  @Test
  public void isRatedBlocksRatingUntilNineNextMorningAndForUnusedRatedOrDisabled() {
    clockAt(9, 30);
    // At 09:30, yesterday's used, unrated, rateable trip can be rated. Today's 06:00 to 08:00 trip
    // is blocked until 09:00 tomorrow. Each of the three flags blocks rating on its own.
    assertFalse(ticket(-1, "10:00", "13:00").isRated());
    assertTrue(ticket(0, "06:00", "08:00").isRated());
    assertTrue(ticket(-1, "10:00", "13:00", "rated", "1").isRated());
    assertTrue(ticket(-1, "10:00", "13:00", "used", "0").isRated());
    assertTrue(ticket(-1, "10:00", "13:00", "allow_rating", "0").isRated());

    clockAt(8, 30);
    // At 08:30 it is still before nine, so yesterday's trip stays blocked.
    assertTrue(ticket(-1, "10:00", "13:00").isRated());
  }

  @Test
  public void busRefererTakesDestinationCoordinatesAndTheRetenBusInItsTime() {
    clockAt(12, 0);
    String[] hotel = {"hotel_to_latitude", "42.51", "hotel_to_longitude", "1.53"};
    String[] location = {"location_to_latitude", "42.50", "location_to_longitude", "1.52"};
    // Complete hotel coordinates come before location coordinates.
    assertEquals(Map.of("latitude", "42.51", "longitude", "1.53", "referer", "AB-1234"),
        ticket(0, "10:00", "13:00", concat(hotel, location)).getBusReferer());
    // A hotel latitude without a longitude is not enough, so the location pair is used.
    assertEquals(Map.of("latitude", "42.50", "longitude", "1.52", "referer", "AB-1234"),
        ticket(0, "10:00", "13:00", concat(location, "hotel_to_latitude", "42.51")).getBusReferer());
    // With no coordinates at all, both values are sent as "1000".
    assertEquals(Map.of("latitude", "1000", "longitude", "1000", "referer", "AB-1234"),
        ticket(0, "10:00", "13:00").getBusReferer());

    // Edit time 180: the reten bus runs until main_time_from, and no coordinates are sent.
    String[] reten = concat(location, "reten", "AB-9000 (Reten)");
    // main_time_from 12:30 is still ahead at 12:00, so the reten bus applies and the map holds
    // only its referer. At 11:30 it has passed and the main bus is back.
    assertEquals(Map.of("referer", "AB-9000"),
        ticket(0, "11:00", "15:00", concat(reten, "main_time_from", "12:30:00")).getBusReferer());
    assertEquals("AB-1234",
        ticket(0, "11:00", "15:00", concat(reten, "main_time_from", "11:30:00")).getBusReferer().get("referer"));

    // Other edit times: the reten bus runs after main_time_to, with coordinates.
    String[] other = concat(reten, "allow_edit_time", "120");
    // main_time_to 11:30 has passed, so the reten bus applies with the location coordinates. At
    // 12:30 it has not passed yet, so the referer stays the main bus.
    assertEquals(Map.of("latitude", "42.50", "longitude", "1.52", "referer", "AB-9000"),
        ticket(0, "10:00", "13:00", concat(other, "main_time_to", "11:30:00")).getBusReferer());
    assertEquals("AB-1234",
        ticket(0, "10:00", "13:00", concat(other, "main_time_to", "12:30:00")).getBusReferer().get("referer"));
  }

  @Test
  public void bottomSeparatorHidesOnlyWithoutCommentsSeatsBikesAndLuggage() {
    String[] none = {"comments", "", "seats", "0", "bikes", "0"};
    // The separator is hidden only when all of these are empty or zero and luggage is left at its
    // default. Any single one of them shows it again.
    assertTrue(ticket(0, "10:00", "13:00", none).hideBottomSeparator());
    String[][] each = {{"comments", "Window"}, {"seats", "2"}, {"bikes", "1"}, {"luggage", "1"}};
    for (String[] one : each) {
      // The appended pair comes after none's value for the same key, so it replaces it.
      assertFalse(one[0], ticket(0, "10:00", "13:00", concat(none, one)).hideBottomSeparator());
    }
  }

  /**
   * Joins two key-value arrays in order, so pairs from the second array override those from the
   * first when passed to ticket.
   */
  private static String[] concat(String[] a, String... b) {
    String[] all = new String[a.length + b.length];
    System.arraycopy(a, 0, all, 0, a.length);
    System.arraycopy(b, 0, all, a.length, b.length);
    return all;
  }
}
