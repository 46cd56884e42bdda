/*
 * Gson model for one dialing prefix with its name and active flag, used to build a display label.
 */
package com.belrevio.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Prefix {


    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Held under a different name from its JSON key, prefix.
     */
    @SerializedName("prefix")
    @Expose
    private String prefixNumber;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("active")
    @Expose
    private Boolean active;


    /**
     * No args constructor for use in serialization
     *
     */
    public Prefix() {
    }

    public Prefix(Integer id, String prefixNumber, String name, Boolean active) {
        super();
        this.id = id;
        this.prefixNumber = prefixNumber;
        this.name = name;
        this.active = active;
    }

    public Integer getId() {
        return id;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", id).append("prefix", prefixNumber).append("name", name).append("active", active).toString();
    }

    /**
     * Formats the label as (+number) name, so prefix 34 with name Spain gives "(+34) Spain"; a
     * null field prints as null.
     */
    public String getFullPrefixName() {
        return String.format("(+%s) %s",prefixNumber, name);
    }

}
