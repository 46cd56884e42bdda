/*
 * Tests the static validators of ValidationManager, which return a ValidationErrorType with OK for
 * valid input. The cases cover emails, which are trimmed first, passwords, dd/MM/yyyy birth dates
 * checked against today and 1920, and phone numbers, which are not trimmed. They also check
 * validateEmptyString on blank text.
 */
package com.belrevio.app.managers;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static com.belrevio.app.utils.ValidationErrorType.EarlyDate;
import static com.belrevio.app.utils.ValidationErrorType.FormatBirthday;
import static com.belrevio.app.utils.ValidationErrorType.FormatEmail;
import static com.belrevio.app.utils.ValidationErrorType.FormatPassword;
import static com.belrevio.app.utils.ValidationErrorType.FormatPhone;
import static com.belrevio.app.utils.ValidationErrorType.FutureDate;
import static com.belrevio.app.utils.ValidationErrorType.OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidationManagerTest {

  @Test
  public void emailIsTrimmedThenMustHaveAnAddressShape() {
    // The spaces around the address are trimmed before the check. An empty string gives
    // FormatEmail, not a separate error for empty input.
    assertEquals(OK, ValidationManager.validateEmail(" laura.serra@example.com "));
    for (String bad : new String[] {"laura.serra@", "laura.serra.example.com", "laura serra@example.com", ""}) {
      assertEquals(bad, FormatEmail, ValidationManager.validateEmail(bad));
    }
    // Text made only of spaces counts as empty. One non-space character is enough for it not to be
    // empty.
    assertTrue(ValidationManager.validateEmptyString("   "));
    assertFalse(ValidationManager.validateEmptyString(" a "));
  }

  @Test
  public void passwordNeedsLowerUpperDigitAndSixCharacters() {
    assertEquals(OK, ValidationManager.validatePassword("Abcde1"));
    // Each bad password breaks exactly one rule: no uppercase, no lowercase, no digit, or only
    // five characters.
    for (String bad : new String[] {"abcde1", "ABCDE1", "Abcdef", "Abcd1"}) {
      assertEquals(bad, FormatPassword, ValidationManager.validatePassword(bad));
    }
  }

  @Test
  public void dateMustBeDdMmYyyyNotInTheFutureNorBefore1920() {
    SimpleDateFormat screen = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    Calendar day = Calendar.getInstance();
    // Today's date is accepted, and the next day gives FutureDate, so the upper limit includes
    // today.
    assertEquals(OK, ValidationManager.validateDate(screen.format(day.getTime())));
    day.add(Calendar.DAY_OF_YEAR, 1);
    assertEquals(FutureDate, ValidationManager.validateDate(screen.format(day.getTime())));
    assertEquals(OK, ValidationManager.validateDate("05/11/1987"));
    // 01/01/1920 is the earliest date accepted, and the day before gives EarlyDate.
    assertEquals(OK, ValidationManager.validateDate("01/01/1920"));
    assertEquals(EarlyDate, ValidationManager.validateDate("31/12/1919"));
    // The format must match exactly: a two-digit day first, slashes, and no trailing space. The
    // empty string is a format error.
    for (String bad : new String[] {"5/11/1987", "05-11-1987", "1987/11/05", "05/11/1987 ", ""}) {
      assertEquals(bad, FormatBirthday, ValidationManager.validateDate(bad));
    }
  }

  @Test
  public void phoneMustBeAWholeUntrimmedPhoneNumber() {
    // A leading + and inner spaces are allowed. A leading space fails, unlike in emails, and so do
    // letters or only two digits.
    assertEquals(OK, ValidationManager.validatePhoneFormat("612345678"));
    assertEquals(OK, ValidationManager.validatePhoneFormat("+376 612 345"));
    for (String bad : new String[] {"61234a", " 612345678", "12", ""}) {
      assertEquals(bad, FormatPhone, ValidationManager.validatePhoneFormat(bad));
    }
  }
}
