/*
 * Wraps the backend's error object and gives the app fixed error codes plus the string resource to
 * show for each. NetworkManager builds instances with the static factories or parses them from
 * JSON; callers test noErrors and, on failure, display getMessage. The numeric codes link the two
 * ends, so a factory's code needs a matching case in getMessage for its own text to appear.
 */
package com.belrevio.app.models;

import com.belrevio.app.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ApiError {

    /**
     * Null when the JSON has no error field, which noErrors treats as success.
     */
    @SerializedName("error")
    @Expose
    private Error error;
    /**
     * No args constructor for use in serialization
     *
     */
    public ApiError() {
    }

    public ApiError(Error error) {
        super();
        this.error = error;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("error", error).toString();
    }

    /**
     * No error means the error object is absent or its code is 0. An error object without a code
     * counts as an error.
     */
    public boolean noErrors() {
        return (this.error == null || Integer.valueOf(0).equals(this.error.getCode()));
    }

    /**
     * Each factory returns a new instance holding its code and a null third argument; the message
     * text passed here is not used by getMessage, which works from the code alone.
     */
    public static ApiError getGenericError() {
        final Integer GENERIC_ERROR=1;

        return new ApiError(new Error(GENERIC_ERROR,"We could not process the request", null));
    }

    public static ApiError getUserPasswordError() {
        final Integer USER_PASSWORD_NOT_MATCH =3;

        return new ApiError(new Error(USER_PASSWORD_NOT_MATCH,"", null));
    }

    public static ApiError getUserNotFoundError() {
        final Integer USER_NOT_FOUND =2;

        return new ApiError(new Error(USER_NOT_FOUND,"", null));
    }

    public static ApiError getNotFoundError() {
        final Integer NOT_FOUND =6;

        return new ApiError(new Error(NOT_FOUND,"", null));
    }

    public static ApiError getTicketModifiedError() {
        final Integer TICKET_MODIFIED =7;

        return new ApiError(new Error(TICKET_MODIFIED,"", null));
    }

    public static ApiError getCapacityError() {
        final Integer CAPACITY =8;

        return new ApiError(new Error(CAPACITY,"", null));
    }

    public static ApiError getNoError() {
        final Integer NO_ERROR =0;

        return new ApiError(new Error(NO_ERROR,"", null));
    }

    /**
     * Maps the code to a string resource, falling back to error_network for a missing error, a
     * null code or any unlisted code such as 0 or 1. For example getCapacityError carries code 8
     * and resolves to error_capacity; codes 4, 5 and 100 have no factory here and can only come
     * from parsed JSON.
     */
    public int getMessage() {

        int message = R.string.error_network;

        if (error != null)
            if (error.getCode() != null) {
                switch (error.getCode()) {
                    case 2:
                        message = R.string.error_user_not_exist;
                        break;
                    case 3:
                        message = R.string.error_user_not_match;
                        break;
                    case 4:
                        message = R.string.error_email_exists;
                        break;
                    case 5:
                        message = R.string.format_email;
                        break;
                    case 6:
                        message = R.string.error_ticket_not_found;
                        break;
                    case 7:
                        message = R.string.error_already_updated;
                        break;
                    case 8:
                        message = R.string.error_capacity;
                        break;
                    case 100:
                        message = R.string.error_incorrect_parameters;
                        break;
                }
            }
        return message;
    }


}
