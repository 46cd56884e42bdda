/*
 * Tests SeasonTicket parsed from JSON that has one origin name and one destination name per
 * language. fromFromLocale and toFromLocale pick a name by a locale string. getTicketRecord,
 * getBuyDate and getExpirationDate format dates in the default time zone, so one test pins the
 * zone and it is restored after each test.
 */
package com.belrevio.app.models;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeasonTicketTest {

  /**
   * TimeZone.setDefault changes the whole JVM, so the starting zone is saved here to be put back.
   */
  private final TimeZone zone = TimeZone.getDefault();

  private final SeasonTicket ticket = new Gson().fromJson("{\"id\": 1, \"code\": \"ST-1\","
      + " \"from_ca\": \"F-ca\", \"from_es\": \"F-es\", \"from_fr\": \"F-fr\", \"from_ru\": \"F-ru\", \"from_en\": \"F-en\","
      + " \"to_ca\": \"T-ca\", \"to_es\": \"T-es\", \"to_fr\": \"T-fr\", \"to_ru\": \"T-ru\", \"to_en\": \"T-en\","
      + " \"buy_date\": \"2024-03-01T10:15:00+0100\", \"expiration_date\": \"2024-03-01\","
      + " \"history\": [{\"departure\": \"2024-03-01 10:15:00 +0100\", \"destination\": \"Andorra la Vella\"},"
      + " {\"departure\": \"2024-03-02T18:40:00+0100\", \"destination\": \"Barcelona\"}]}", SeasonTicket.class);

  @After
  public void restoreZone() {
    TimeZone.setDefault(zone);
  }

  @Test
  public void namesFollowTheLocaleWithEnglishForAnyOther() {
    for (String locale : new String[] {"ca", "es", "fr", "ru", "en", "de", "ca-ES"}) {
      // Only the exact codes ca, es, fr and ru get their own name. en, de and even ca-ES get the
      // English one.
      String shown = locale.matches("ca|es|fr|ru") ? locale : "en";
      assertEquals(locale, "F-" + shown, ticket.fromFromLocale(locale));
      assertEquals(locale, "T-" + shown, ticket.toFromLocale(locale));
    }
  }

  @Test
  public void recordListsEachTripWithItsDepartureWhenItParses() {
    // Madrid is at +0100 on 1 March, so a 10:15 +0100 departure is shown as 10:15.
    TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"));
    // The first entry has its departure as dd-MM-yy HH:mm, then " - " and the destination. The
    // second departure is written without the time, only its destination. Every entry ends with a
    // newline.
    assertEquals("01-03-24 10:15 - Andorra la Vella\nBarcelona\n", ticket.getTicketRecord());
    assertEquals("01/03/2024", ticket.getBuyDate());
    // buy_date with a time and an offset formats as dd/MM/yyyy, while the date-only
    // expiration_date gives null.
    assertNull(ticket.getExpirationDate());
  }
}
