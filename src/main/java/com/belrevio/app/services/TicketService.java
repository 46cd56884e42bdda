/*
 * Retrofit interface for ticket endpoints: adding a ticket by holder name and id or by QR code,
 * patching a ticket's trip and schedule, fetching times, and listing a user's tickets and season
 * tickets. The write methods send form fields and put locale in the query string, while getTimes
 * sends no locale at all.
 */
package com.belrevio.app.services;

import com.belrevio.app.models.SeasonTickets;
import com.belrevio.app.models.Tickets;
import com.belrevio.app.models.Trips;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TicketService {

    @FormUrlEncoded
    @POST("tickets/add/")
    Call<Tickets> addTicket(@Field("user_id") Integer userId,
                            @Field("firstname") String firstname,
                            @Field("lastname") String lastname,
                            @Field("ticket_id") String ticketId,
                            @Query("locale") String locale);

    /**
     * Sends only the scanned code and user id; the server is left to resolve the ticket from
     * qr_code.
     */
    @FormUrlEncoded
    @POST("tickets/add/qr/")
    Call<Tickets> addQRTicket(@Field("user_id") Integer userId,
                        @Field("qr_code") String qrCode,
                        @Query("locale") String locale);

    /**
     * PATCH with a form body. Retrofit sends the Boolean all as the text true or false and drops
     * any null field.
     */
    @FormUrlEncoded
    @PATCH("tickets/")
    Call<Tickets> updateTicket(@Field("all") Boolean all,
                               @Field("ticket_id") String ticketId,
                               @Field("trip_id") Integer tripId,
                               @Field("schedule_id") Integer scheduleId,
                               @Field("user_id") Integer userId,
                               @Query("locale") String locale);

    /**
     * Every filter travels in the query string and the reply is parsed as Trips; a null argument
     * drops its parameter.
     */
    @GET("tickets/times/")
    Call<Trips> getTimes(@Query("date") String date,
                         @Query("ticket_id") String ticketId,
                         @Query("time") String time);

    @GET("tickets/{userId}/")
    Call<Tickets> getTickets(@Path("userId") Integer userId,
                             @Query("locale") String locale);

    @GET("seasontickets/{userId}/")
    Call<SeasonTickets> getSeasonTickets(@Path("userId") Integer userId,
                                         @Query("locale") String locale);

}
