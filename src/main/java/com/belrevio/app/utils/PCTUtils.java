package com.belrevio.app.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.belrevio.app.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PCTUtils {

    /**
     * Intent action names for the app's broadcasts; a sender and its receiver must use the
     * identical string.
     */
    public static final String BROADCAST_ACCESSTOKEN = "com.belrevio.app.AccessToken";
    public static final String BROADCAST_PREFIXES = "com.belrevio.app.Prefixes";
    public static final String BROADCAST_REFRESH_TICKETS = "com.belrevio.app.RefreshTickets";
    public static final String BROADCAST_TICKETS = "com.belrevio.app.Tickets";

    /**
     * Returns the locale used for formatting (Spanish, Spain).
     * @return The locale.
     */
    public static Locale getLocale() {
        // A fixed Spanish locale keeps date parsing and formatting the same whatever the device
        // language is.
        return  new Locale("es", "ES");
    }

    /**
     * Shows a success banner (snackbar) with a message and an optional action.
     * @param context The context.
     * @param view The view the snackbar is shown from.
     * @param message The success message.
     * @param action The text on the action.
     * @param onClickListener The OnClickListener.
     */
    public static void showSuccessBanner(Context context, View view, String message, String action, View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        // The action is added only when both its text and its listener are given; if either is
        // null, the banner is plain.
        if (onClickListener != null && action != null) {
            snackbar.setAction(action, onClickListener);
        }
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setMaxLines(10);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
        snackbar.setActionTextColor(ContextCompat.getColor(context, android.R.color.white));
        snackbar.show();
    }

    /**
     * Shows an error banner (snackbar) with a message and an optional action.
     * @param context The context.
     * @param view The view the snackbar is shown from.
     * @param message The error message.
     * @param action The text on the action.
     * @param onClickListener The OnClickListener.
     */
    public static void showFailureBanner(Context context, View view, String message, String action, View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        if (onClickListener != null && action != null) {
            snackbar.setAction(action, onClickListener);
        }
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setMaxLines(10); // show multiple line;
        textView.setTextColor(ContextCompat.getColor(context, R.color.errorText));
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context,R.color.errorBackground));
        snackbar.setActionTextColor(ContextCompat.getColor(context,R.color.errorText));
        snackbar.show();
    }

    /**
     * Shows a simple alert without callbacks.
     * @param context The context.
     * @param title ResourceId of the title.
     * @param message ResourceId of the message.
     */
    public static void showSimpleAlert(Context context, int title, int message) {

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, whichButton) -> dialog.dismiss())
                .show();
    }

    /**
     * Hides the keyboard.
     * @param context The context.
     * @param fields EditTexts that are displaying.
     */
    public static void dismissKeyboard(Context context, List<EditText> fields) {

        // getSystemService may return null, and then no keyboard is hidden.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Each field's own window token is used, so fields in different windows are all
            // covered.
            for (EditText field : fields) {
                imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
            }
        }
    }

    /**
     * Formats a string date in the format "dd/MM/yyyy" to a String in the format "yyyy-MM-dd".
     * @param stringDate The date to format.
     * @return The date string in the format "yyyy-MM-dd".
     */
    public static String formatDate(String stringDate) {

        // A parse failure yields null rather than an exception, and this method then returns null
        // too.
        Date date = stringToDate(stringDate);
        if (date != null) {
            SimpleDateFormat localDateFormat = new SimpleDateFormat("yyyy-MM-dd", PCTUtils.getLocale());
            return localDateFormat.format(date);
        }
        return null;
    }

    /**
     *  Transforms a string in the format "dd/MM/yyyy" to a Date.
     * @param stringDate The String with the date.
     * @return The Date.
     */
    public static Date stringToDate(String stringDate) {

        // The parser is lenient and stops at the first character it cannot use, so an out-of-range
        // day rolls into the next month and trailing text is ignored.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", PCTUtils.getLocale());
        try {
            return format.parse(stringDate);
        } catch (ParseException e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     *  Formats a date in the format "yyyy-MM-dd'T'HH:mm:ssZ" to "dd/MM/yyyy".
     * @param stringDate The date to format.
     * @return The string in the new format.
     */
    public static String formatProfileDate(String stringDate) {

        // The 'Z' field expects a numeric offset such as +0100. The result is printed in the
        // device time zone, so the day shown can differ from the day in the source text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", PCTUtils.getLocale());

        Date date = null;
        try {
            // A null input skips parsing and returns null.
            if (stringDate != null) {
                date = dateFormat.parse(stringDate);
            }
        } catch (ParseException e) {
            Timber.e(e);
        }

        if (date != null) {
            // The same formatter is reused, so only the pattern changes and the time zone stays
            // the default one.
            dateFormat.applyPattern("dd/MM/yyyy");
            return dateFormat.format(date);
        }
        return null;
    }

    /**
     * Formats a ticket date from yyyy-MM-dd to dd/MM/yyyy.
     * @param stringDate The date.
     * @return String with the reformatted date.
     */
    public static String formatTicketDate(String stringDate) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", PCTUtils.getLocale());

        Date date = null;
        try {
            // Catching NullPointerException makes a null input return null, the same as a
            // malformed one.
            date = dateFormat.parse(stringDate);
        } catch (ParseException | NullPointerException e) {
            Timber.e(e);
        }

        if (date != null) {
            dateFormat.applyPattern("dd/MM/yyyy");
            return dateFormat.format(date);
        }
        return null;
    }

    /**
     * Highlights the first part of a text, up to the first ':', in bold.
     * @param text The text to highlight.
     * @return A SpannableString.
     */
    public static SpannableString bolden(String text) {

        SpannableString boldText = new SpannableString(text);
        // Without a ':' the first piece is the whole text, so all of it is bold; "Name: value"
        // bolds "Name", characters 0 to 4.
        String[] formatTexts = text.split(":");
        boldText.setSpan(new StyleSpan(Typeface.BOLD),0, formatTexts[0].length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return boldText;
    }

    /**
     * Checks if a string is valid JSON.
     * @param stringToVerify The string to verify as a JSON string.
     * @return A boolean that is true when the string is valid JSON.
     */
    public static boolean isJSONValid(String stringToVerify) {

        try {
            // An object is tried first and then an array, so a bare number or quoted string at the
            // top level counts as invalid.
            new JSONObject(stringToVerify);
        } catch (JSONException exception) {
            try {
                new JSONArray(stringToVerify);
            } catch (JSONException exception1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Combines a date ("yyyy-MM-dd") and an hour ("HH:mm") into a Date.
     * @param dateString The date.
     * @param startHour The hour.
     * @return The Date, or null if it can't be parsed.
     */
    public static Date getDate(String dateString, String startHour) {

        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", PCTUtils.getLocale());
        try {
            // A null part is written as the text "null", so parsing fails and null is returned.
            return formatDate.parse(String.format("%s %s",dateString, startHour));
        } catch (ParseException e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * Reads a file from the assets folder into a single string, without line breaks.
     * @param context The context.
     * @param fileName The file in the assets folder.
     * @return A String with the file contents.
     */
    public static String loadDataFromFile(Context context, String fileName) {

        // The result is never null: a missing file or a read error gives an empty string or
        // whatever was read before the error.
        StringBuilder buf = new StringBuilder("");

        String line;
        BufferedReader in = null;
        // The reader uses the default charset.
        try {
            in = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            // Lines are appended with no separator, so "a\nb" becomes "ab".
            while ((line = in.readLine()) != null) {
                buf.append(line);
            }
        } catch (IOException e) {
            Timber.e(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    Timber.e(ex);
                }
            }
        }
        return buf.toString();
    }
}
