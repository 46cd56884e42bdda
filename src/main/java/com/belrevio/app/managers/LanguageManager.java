package com.belrevio.app.managers;

import com.belrevio.app.R;

import java.util.Locale;

public class LanguageManager {

    /**
     * Returns the device language only when it is one of the four with translated content (ca, es,
     * fr, ru). Every other language falls back to "en".
     */
    public static String currentLocale() {
        String locale_val;

        //Multi-idioma
        locale_val = Locale.getDefault().getLanguage();

        if(locale_val.contentEquals("ca")) //Catalan
            return locale_val;
        else if(locale_val.contentEquals("es")) //Castellano
            return locale_val;
        else if(locale_val.contentEquals("fr")) //Frances
            return locale_val;
        else if(locale_val.contentEquals("ru")) //Ruso
            return locale_val;
        else
            return "en";
    }
    /**
     * Only Catalan and Spanish have their own logo drawable. Every other language, English
     * included, gets the default one.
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
