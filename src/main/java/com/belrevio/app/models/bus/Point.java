/*
 * One sample inside Datum.points, mapped from short JSON keys; each boxed field, including
 * isExist, is null when its key is missing.
 */
package com.belrevio.app.models.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Point {
    @SerializedName("lo")
    @Expose
    public Double lo;
    @SerializedName("la")
    @Expose
    public Double la;
    @SerializedName("at")
    @Expose
    public Double at;
    @SerializedName("sp")
    @Expose
    public Double sp;
    @SerializedName("ts")
    @Expose
    public String ts;
    @SerializedName("isExist")
    @Expose
    public Boolean isExist;
}
