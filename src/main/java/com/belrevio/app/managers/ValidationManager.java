/*
 * Checks user-entered form values and reports the result as a ValidationErrorType, where OK means
 * the value passed. Emails and phones go through Android's Patterns matchers, passwords through
 * lookahead regexes plus a minimum length, and dates through a dd/dd/dddd shape check followed by
 * parsing in PCTUtils and range checks. The methods are static and keep no state, and every one
 * expects a non-null string.
 */
package com.belrevio.app.managers;

import android.text.TextUtils;
import android.util.Patterns;

import com.belrevio.app.utils.PCTUtils;
import com.belrevio.app.utils.ValidationErrorType;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class ValidationManager {

    private final static String TAG = ValidationManager.class.getSimpleName();

    /**
     * Each pattern is used with String.matches, which needs a full match: the lookahead tests that
     * the character class appears anywhere and the trailing .* then consumes the whole string.
     */
    private static final String REGEX_DIGIT = "^(?=.*\\d).*$"; //Al menos un dígito
    private static final String REGEX_LOWER_CASE = "^(?=.*[a-z]).*$"; //Al menos una minúscula
    private static final String REGEX_UPPER_CASE = "^(?=.*[A-Z]).*$"; //Al menos una mayúscula
    private static final String REGEX_DATE = "([0-9]{2})/([0-9]{2})/([0-9]{4})"; //Validamos la fecha

    private static final int MIN_YEAR = 1920;

    private ValidationManager() {}


    /**
     * Returns true when the text is empty or only whitespace, so "  " gives true and " a " gives
     * false.
     */
    public static Boolean validateEmptyString(String textToValidate) {
        return TextUtils.isEmpty(textToValidate.trim());
    }

    /*******************************************************************************************************
     *
     * VALIDATE EMAIL
     *
     *******************************************************************************************************/
    public static ValidationErrorType validateEmail(String email) {
        // Return the corresponding ValidationErrorType

        ValidationErrorType validationErrorType = ValidationErrorType.OK;

        // Trimming first means leading or trailing spaces do not make an otherwise valid address
        // fail the pattern.
        email = email.trim();

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
            validationErrorType = ValidationErrorType.FormatEmail;

        return validationErrorType;
    }

    /*******************************************************************************************************
     *
     * VALIDATE PASSWORD
     *
     *******************************************************************************************************/

    public static ValidationErrorType validatePassword(String password) {

        return validatePasswordFormat(password);
    }

    /**
     * Needs a lowercase letter, an uppercase letter, a digit and at least six characters, so
     * "Abc123" passes while "abc123" fails the uppercase check. Only ASCII letters count for the
     * case checks.
     */
    private static ValidationErrorType validatePasswordFormat(String password) {

        if (!password.matches(REGEX_LOWER_CASE)) return ValidationErrorType.FormatPassword;
        if (!password.matches(REGEX_UPPER_CASE)) return ValidationErrorType.FormatPassword;
        if (!password.matches(REGEX_DIGIT)) return ValidationErrorType.FormatPassword;
        if (password.length() < 6) return ValidationErrorType.FormatPassword;

        return ValidationErrorType.OK;
    }


    /*******************************************************************************************************
     *
     * VALIDATE DATES
     *
     *******************************************************************************************************/


    public static ValidationErrorType validateDate(String givenDate) {

        Date date;

        ValidationErrorType validationErrorType = ValidationErrorType.OK;

        // The regex checks only the shape of two digits, two digits and four digits separated by
        // slashes; a null result from stringToDate is reported as FormatBirthday as well.
        if (!givenDate.matches(REGEX_DATE)) {
            return ValidationErrorType.FormatBirthday;
        }

        date = PCTUtils.stringToDate(givenDate);
        Calendar calendar = new GregorianCalendar(PCTUtils.getLocale());

        if (date == null)
            return ValidationErrorType.FormatBirthday;

        // A date later than the current moment gives FutureDate before the year is looked at; a
        // year such as 1919 then gives EarlyDate, while 1920 passes.
        if (date.after(new Date()))
            return ValidationErrorType.FutureDate;

        calendar.setTime(date);

        if (calendar.get(Calendar.YEAR) < MIN_YEAR)
            return ValidationErrorType.EarlyDate;

        return validationErrorType;
    }

    public static ValidationErrorType validatePhoneFormat(String phone)
    {
        ValidationErrorType validationErrorType = ValidationErrorType.OK;

        // Android's PHONE pattern accepts digits with spaces, dots, hyphens, an optional leading
        // plus group and an optional bracketed group.
        if (!Patterns.PHONE.matcher(phone).matches())
            validationErrorType = ValidationErrorType.FormatPhone;

        return validationErrorType;
    }
}
