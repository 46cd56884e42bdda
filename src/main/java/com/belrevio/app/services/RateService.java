/*
 * Retrofit interface that posts a form-encoded rating for a ticket and trip, with locale sent in
 * the query string rather than the body.
 */
package com.belrevio.app.services;

import com.belrevio.app.models.Tickets;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RateService {

    @FormUrlEncoded
    @POST("rates/")
    Call<Tickets> rate(@Field("user_id") Integer userId,
                       @Field("ticket_id") String ticketId,
                       @Field("trip_id") String tripId,
                       @Field("answer1") String answer1,
                       @Field("answer2") String answer2,
                       @Field("answer3") String answer3,
                       @Field("answer4") String answer4,
                       @Field("answer5") String answer5,
                       @Field("answer8") String answer8,
                       @Query("locale") String locale);

}
