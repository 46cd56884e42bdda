/*
 * Gson-mapped record for one tracked device inside a Devices response, whose points list holds
 * Point samples. Boxed fields stay null when a key is absent, rather than defaulting to 0 or
 * false.
 */
package com.belrevio.app.models.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("mv")
    @Expose
    public String mv;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("group_id")
    @Expose
    public Integer groupId;
    @SerializedName("client_count")
    @Expose
    public Integer clientCount;
    /**
     * Left null, not empty, when the JSON has no tags key, so callers must check before iterating.
     */
    @SerializedName("tags")
    @Expose
    public List<String> tags = null;
    /**
     * Follows the same null rule as tags; when present, it holds this device's Point samples in
     * the order Gson reads them.
     */
    @SerializedName("points")
    @Expose
    public List<Point> points = null;
    @SerializedName("is_gps_tracking_disabled")
    @Expose
    public Boolean isGpsTrackingDisabled;
    @SerializedName("group_time")
    @Expose
    public String groupTime;
    @SerializedName("product_name")
    @Expose
    public String productName;
    @SerializedName("sn")
    @Expose
    public String sn;
    @SerializedName("address")
    @Expose
    public String address;

}
