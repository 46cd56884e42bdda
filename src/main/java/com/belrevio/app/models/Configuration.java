package com.belrevio.app.models;

import com.belrevio.app.BuildConfig;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Remote settings read from the backend, including the organization, group, access token and the
 * minimum Android version code.
 */
public class Configuration {

    @SerializedName("organization_id")
    @Expose
    private String organizationId;
    @SerializedName("group_id")
    @Expose
    private Integer groupId;
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("update_version_android")
    @Expose
    private String updateVersion;


    /**
     * No args constructor for use in serialization
     *
     */
    public Configuration() {
    }

    public Configuration(String organizationId, Integer groupId, String accessToken, String updateVersion) {
        super();
        this.organizationId = organizationId;
        this.groupId = groupId;
        this.accessToken = accessToken;
        this.updateVersion = updateVersion;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * True only when update_version_android parses to an integer above the installed version code
     * (112), so "113" gives true and "112" gives false. A null or non-numeric value throws, is
     * reported to Crashlytics and leaves version at 0, so the result is false.
     */
    public Boolean hasToUpdate() {
        int version = 0;

        try {
           version = Integer.parseInt(updateVersion);
        } catch (NumberFormatException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return ((updateVersion != null) && (updateVersion.length() > 0) && version > 0 && version > BuildConfig.VERSION_CODE);
    }



    @Override
    public String toString() {
        return new ToStringBuilder(this).append("organizationId", organizationId).append("groupId", groupId).append("updateVersion", updateVersion).append("accessToken", accessToken).toString();
    }
}
