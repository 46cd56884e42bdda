/*
 * Checks a Trip parsed from backend-style JSON with Gson: free seats come from capacity minus the
 * string "ocupation", and the formatted times keep only hours and minutes.
 */
package com.belrevio.app.models;

import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TripTest {

  private final Trip trip = new Gson().fromJson("{\"tripId\": 9011, \"id\": 11, \"capacity\": 50, \"ocupation\": \"47\","
      + " \"timeFrom\": \"2024-03-01T08:05:00+0100\", \"timeTo\": \"2024-03-01T23:40:00+0100\"}", Trip.class);

  @Test
  public void roomForAllWhenFreeSeatsCoverThePassengers() {
    // Capacity 50 minus ocupation 47 leaves 3 free seats, so 3 passengers fit and 4 do not.
    assertTrue(trip.isRoomForAll("3"));
    assertFalse(trip.isRoomForAll("4"));
  }

  @Test
  public void formattedTimesKeepHoursAndMinutes() {
    assertEquals("08:05", trip.getFormattedTimeFrom());
    assertEquals("23:40", trip.getFormattedTimeTo());
  }
}
