/*
 * Gson model for a backend response that splits alerts into two lists of Alert objects, ordinary
 * and critical. The getters return the lists themselves, and either may be null when the JSON
 * leaves it out.
 */
package com.belrevio.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Incident {

    @SerializedName("alert")
    @Expose
    private List<Alert> alert = null;
    @SerializedName("critical")
    @Expose
    private List<Alert> critical = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public Incident() {
    }

    /**
     * Stores the given lists as they are, without copying them.
     */
    public Incident(List<Alert> alert, List<Alert> critical) {
        super();
        this.alert = alert;
        this.critical = critical;
    }

    public List<Alert> getAlert() {
        return alert;
    }

    public List<Alert> getCritical() {
        return critical;
    }


    @Override
    public String toString() {
        return new ToStringBuilder(this).append("alert", alert).append("critical", critical).toString();
    }

}
