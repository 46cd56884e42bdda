/*
 * Top-level body that Gson parses from BusLocationService.getDevicesLocation, carrying response
 * metadata and the device list.
 */
package com.belrevio.app.models.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Devices {

    @SerializedName("resp_code")
    @Expose
    public String respCode;
    @SerializedName("caller_ref")
    @Expose
    public String callerRef;
    @SerializedName("server_ref")
    @Expose
    public String serverRef;
    @SerializedName("group_time")
    @Expose
    public String groupTime;
    @SerializedName("network_timezone")
    @Expose
    public String networkTimezone;
    /**
     * Stays null when the reply has no data key, so callers must check it before looping.
     */
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

}
