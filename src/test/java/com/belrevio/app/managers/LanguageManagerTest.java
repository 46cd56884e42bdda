/*
 * Tests the static LanguageManager.currentLocale and getLogo against the JVM default locale,
 * covering the kept languages, the English fallback and the per-language logos.
 */
package com.belrevio.app.managers;

import com.belrevio.app.R;

import org.junit.After;
import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class LanguageManagerTest {

  private final Locale device = Locale.getDefault();

  @After
  public void restoreLocale() {
    // Locale.setDefault changes the whole JVM, so the device locale is put back after each test.
    Locale.setDefault(device);
  }

  @Test
  public void translatedLanguagesAreKeptOthersFallBackToEnglishAndOnlyCaEsHaveTheirLogo() {
    String[][] cases = {{"ca", "ca"}, {"es", "es"}, {"fr", "fr"}, {"ru", "ru"}, {"en", "en"}, {"de", "en"}};
    int[] logos = {R.drawable.pct_logo_ca, R.drawable.pct_logo_es, R.drawable.pct_logo, R.drawable.pct_logo,
        R.drawable.pct_logo, R.drawable.pct_logo};
    for (int i = 0; i < cases.length; i++) {
      // Every case uses the country ES, so only the language decides the result: de-ES still falls
      // back to en.
      Locale.setDefault(new Locale(cases[i][0], "ES"));
      assertEquals(cases[i][0], cases[i][1], LanguageManager.currentLocale());
      assertEquals(cases[i][0], logos[i], LanguageManager.getLogo());
    }
  }
}
