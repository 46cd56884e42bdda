/*
 * Retrofit interface for three GETs without parameters that fetch prefixes, configuration and
 * incidents; ABBApplication enqueues the first two at startup.
 */
package com.belrevio.app.services;

import com.belrevio.app.models.Configuration;
import com.belrevio.app.models.Incident;
import com.belrevio.app.models.Prefixes;

import retrofit2.Call;
import retrofit2.http.GET;

public interface UtilityService {

    @GET("prefixes/")
    Call<Prefixes> getPrefixes();

    @GET("configuration/")
    Call<Configuration> getConfiguration();

    @GET("incidents/")
    Call<Incident> getIncidents();

}
