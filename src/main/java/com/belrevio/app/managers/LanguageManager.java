/*
 * Reduces the device's default language to one of the supported codes and picks the logo drawable
 * that matches it.
 */
package com.belrevio.app.managers;

import com.belrevio.app.R;

import java.util.Locale;

public class LanguageManager {

    /**
     * Returns the default locale's language code when it is ca, es, fr or ru, and en for anything
     * else, so a German device gets en.
     */
    public static String currentLocale() {
        String language;

        //Multi-idioma
        language = Locale.getDefault().getLanguage();

        if(language.contentEquals("ca")) //Catalan
            return language;
        else if(language.contentEquals("es")) //Castellano
            return language;
        else if(language.contentEquals("fr")) //Frances
            return language;
        else if(language.contentEquals("ru")) //Ruso
            return language;
        else
            return "en";
    }
    /**
     * Calls currentLocale for each check; ca and es have their own logos, while fr, ru and en
     * share the default one.
     */
    public static int getLogo(){
        if (LanguageManager.currentLocale().equalsIgnoreCase("ca"))
            return R.drawable.pct_logo_ca;
        else if (LanguageManager.currentLocale().equalsIgnoreCase("es"))
            return R.drawable.pct_logo_es;
        else
            return R.drawable.pct_logo;
    }
}
