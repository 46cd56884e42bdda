/*
 * Retrofit interface for a single GET whose path is built from organizationId and groupId, with
 * total_devices=0 fixed in the template and the token added as a query parameter.
 */
package com.belrevio.app.services;

import com.belrevio.app.models.bus.Devices;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BusLocationService {

    @GET("o/{organizationId}/g/{groupId}/loc?total_devices=0")
    Call<Devices> getDevicesLocation(@Path("organizationId") String organizationId,
                                     @Path("groupId") Integer groupId,
                                     @Query("access_token") String accessToken);

}
