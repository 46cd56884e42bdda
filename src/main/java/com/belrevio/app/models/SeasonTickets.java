package com.belrevio.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Response wrapper for the season ticket list. getData is null when the "data" key is absent.
 */
public class SeasonTickets {

    @SerializedName("data")
    @Expose
    private List<SeasonTicket> data = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public SeasonTickets() {
    }

    public List<SeasonTicket> getData() {
        return data;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("data", data).toString();
    }

}
