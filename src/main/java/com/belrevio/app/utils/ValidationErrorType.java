/*
 * Pairs each validation outcome with a string resource for its message and a numeric code. OK
 * holds 0 for both, which is not a valid resource id.
 */
package com.belrevio.app.utils;

import com.belrevio.app.R;

public enum ValidationErrorType {
    OK(0, 0),
    /**
     * Codes group by hundreds: 1xx for empty fields, 2xx for bad formats, 3xx for dates out of
     * range.
     */
    EmailEmpty(R.string.empty_email, 100),
    PasswordEmpty(R.string.empty_password, 101),
    PasswordNewEmpty(R.string.empty_new_password, 102),
    FormatEmail(R.string.format_email, 200),
    FormatPassword(R.string.format_password, 201),
    FormatBirthday(R.string.format_date, 202),
    FormatPhone(R.string.format_phone, 203),
    FutureDate(R.string.future_date, 300),
    EarlyDate(R.string.early_date, 301);

    private final int resValue;
    private final int intValue;

    ValidationErrorType(final int resValue, final int intValue) {
        this.resValue = resValue;
        this.intValue = intValue;
    }

    public int getMessageValue() { return resValue; }
    public int getValue() { return intValue; }
}
