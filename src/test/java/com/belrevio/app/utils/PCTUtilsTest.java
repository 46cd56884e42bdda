/*
 * Checks the PCTUtils helpers under Robolectric: date strings converted between the screen's
 * dd/MM/yyyy and the server's ISO shapes, the JSON check that accepts only objects and arrays, and
 * bold spans on labels. Null or wrongly shaped input gives null rather than an exception.
 */
package com.belrevio.app.utils;

import android.app.Application;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PCTUtilsTest {

  /**
   * The default zone is captured when the test is built so that restoreZone can put it back,
   * because the tests change the process-wide default.
   */
  private final TimeZone zone = TimeZone.getDefault();

  @After
  public void restoreZone() {
    TimeZone.setDefault(zone);
  }

  @Test
  public void datesMoveBetweenScreenAndServerShapes() {
    // Madrid is at +0100 in November, matching the profile date's offset, so noon stays on 05/11.
    TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"));
    assertEquals("1987-11-05", PCTUtils.formatDate("05/11/1987"));
    assertNull(PCTUtils.formatDate("1987-11-05"));
    assertEquals("01/03/2024", PCTUtils.formatTicketDate("2024-03-01"));
    assertNull(PCTUtils.formatTicketDate(null));
    assertEquals("05/11/1987", PCTUtils.formatProfileDate("1987-11-05T12:00:00+0100"));
    assertNull(PCTUtils.formatProfileDate("1987-11-05"));
    // GregorianCalendar months start at zero, so 2 is March and the expected Date is 2024-03-01
    // 10:15 in the default zone.
    assertEquals(new GregorianCalendar(2024, 2, 1, 10, 15).getTime(), PCTUtils.getDate("2024-03-01", "10:15"));
    assertNull(PCTUtils.getDate(null, "10:15"));
  }

  @Test
  public void onlyJsonObjectsAndArraysAreValidJson() {
    assertTrue(PCTUtils.isJSONValid("{\"error\": {\"code\": 4}}"));
    assertTrue(PCTUtils.isJSONValid("[1, 2]"));
    // A bare number, a quoted string, truncated JSON and the empty string are all rejected; the
    // failing text is the assertion message.
    for (String bad : new String[] {"Not Found", "42", "\"text\"", "{\"a\": ", ""}) {
      assertFalse(bad, PCTUtils.isJSONValid(bad));
    }
  }

  @Test
  public void boldenMakesTheTextBeforeTheFirstColonBold() {
    assertBold("Seats: 2", 0, 5);
    // With no colon the bold span covers the whole 8 characters.
    assertBold("No colon", 0, 8);
  }

  /**
   * Requires exactly one span, which must be bold and run from start to end.
   */
  private static void assertBold(String text, int start, int end) {
    SpannableString bold = PCTUtils.bolden(text);
    StyleSpan[] spans = bold.getSpans(0, bold.length(), StyleSpan.class);
    assertEquals(text, 1, spans.length);
    assertEquals(Typeface.BOLD, spans[0].getStyle());
    assertEquals(start, bold.getSpanStart(spans[0]));
    assertEquals(end, bold.getSpanEnd(spans[0]));
  }
}
