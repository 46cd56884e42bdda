package com.belrevio.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The "error" object of a server reply, {"code": n, "message": "...", "errors": ...}; ApiError
 * builds the same shape for its local errors.
 */
public class Error {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("errors")
    @Expose
    private Object errors;

    /**
     * No args constructor for use in serialization
     *
     */
    public Error() {
    }

    public Error(Integer code, String message, Object errors) {
        super();
        this.code = code;
        this.message = message;
        this.errors = errors;
    }

    public Integer getCode() {
        return code;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("code", code).append("message", message).append("errors", errors).toString();
    }
}
