package com.belrevio.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * One trip made with a season ticket. departure is raw server text such as
 * "2024-03-01 10:15:00 +0100", parsed by SeasonTicket.getTicketRecord.
 */
public class HistoryTicket {

    @SerializedName("departure")
    @Expose
    private String departure;
    @SerializedName("destination")
    @Expose
    private String destination;

    /**
     * No args constructor for use in serialization
     *
     */
    public HistoryTicket() {
    }

    public String getDeparture() {
        return departure;
    }

    public String getDestination() {
        return destination;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("departure", departure).append("destination", destination).toString();
    }

}
