/*
 * Holds the account fields Gson reads from the server reply, matched by the keys in
 * @SerializedName. There are no setters, so values come only from deserialization, and each boxed
 * field stays null when its key is missing.
 */
package com.belrevio.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The signed-in account as the server sends it under the "user" key of a User reply.
 */
public class AppUser {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The JSON key subscribed_to_prime fills this field. A missing key leaves null rather than
     * false, so callers get three possible values.
     */
    @SerializedName("subscribed_to_prime")
    @Expose
    private Boolean subscribetToPrime;
    @SerializedName("profile")
    @Expose
    private Profile profile;

    /**
     * No args constructor for use in serialization
     *
     */
    public AppUser() {
    }

    public Integer getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getSubscribetToPrime() {
        return subscribetToPrime;
    }

    public Profile getProfile() {
        return profile;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", id).append("token", token).append("email", email).append("subscribetToPrime", subscribetToPrime).append("profile", profile).toString();
    }

}
