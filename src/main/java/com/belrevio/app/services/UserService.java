/*
 * Retrofit interface for account endpoints: email and social registration and login, password
 * reset, profile and device updates, and unsubscribe. Every method is form-encoded, and all but
 * delete parse a User body. Registration and update calls carry OS, device model, app version and
 * build, and the push token alongside the account data. Both update methods PATCH the same update/
 * path and differ only in which fields they send.
 */
package com.belrevio.app.services;

import com.belrevio.app.models.User;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

public interface UserService {

    /**
     * Here locale travels in the form body, unlike the ticket and rate services, which put it in
     * the query string. Retrofit sends push_enabled as the text true or false.
     */
    @FormUrlEncoded
    @POST("register/")
    Call<User> register(@Field("email") String email,
                        @Field("password") String password,
                        @Field("os_version") String osVersion,
                        @Field("os_type") String osType,
                        @Field("device_model") String deviceModel,
                        @Field("app_version") String appVersion,
                        @Field("app_build") String appBuild,
                        @Field("push_token") String pushToken,
                        @Field("push_enabled") Boolean pushEnabled,
                        @Field("referer") String referer,
                        @Field("locale") String locale);

    /**
     * Parameters run socialType then socialId here, but socialId then socialType in loginSocial.
     * Both are Strings, so swapping them compiles without warning and sends the wrong values.
     */
    @FormUrlEncoded
    @POST("register/social/")
    Call<User> registerSocial(@Field("social_type") String socialType,
                              @Field("social_id") String socialId,
                              @Field("social_username") String socialUsername,
                              @Field("email") String email,
                              @Field("name") String name,
                              @Field("lastname") String lastname,
                              @Field("os_version") String osVersion,
                              @Field("os_type") String osType,
                              @Field("device_model") String deviceModel,
                              @Field("app_version") String appVersion,
                              @Field("app_build") String appBuild,
                              @Field("push_token") String pushToken,
                              @Field("push_enabled") Boolean pushEnabled,
                              @Field("referer") String referer,
                              @Field("locale") String locale);

    /**
     * Credentials go in the POST form body, so they do not appear in the request URL.
     */
    @FormUrlEncoded
    @POST("login/")
    Call<User> login(@Field("email") String email,
                     @Field("password") String password);

    /**
     * Sends only the social_id and social_type pair. Retrofit leaves out a null field, so neither
     * value should be null.
     */
    @FormUrlEncoded
    @POST("login/social/")
    Call<User> loginSocial(@Field("social_id") String socialId,
                           @Field("social_type") String socialType);

    /**
     * Sends just the email and locale, and the reply is still parsed as User.
     */
    @FormUrlEncoded
    @POST("reset/")
    Call<User> reset(@Field("email") String email,
                     @Field("locale") String locale);

    /**
     * Full profile edit that sends profile fields and device details but neither push_enabled nor
     * last_login. Null arguments are left out of the form, so a caller can pass null for any value
     * it does not want to send.
     */
    @FormUrlEncoded
    @PATCH("update/")
    Call<User> update(@Field("user_id") Integer userId,
                      @Field("name") String name,
                      @Field("last_name") String lastName,
                      @Field("passport") String passport,
                      @Field("birthday") String birthday,
                      @Field("phone") String phone,
                      @Field("prefix") Integer prefix,
                      @Field("gender") String gender,
                      @Field("os_version") String osVersion,
                      @Field("os_type") String osType,
                      @Field("device_model") String deviceModel,
                      @Field("app_version") String appVersion,
                      @Field("app_build") String appBuild,
                      @Field("push_token") String pushToken,
                      @Field("locale") String locale);

    /**
     * Shares the update/ path with update but sends only device and push details plus the
     * push_enabled and last_login flags, and no locale.
     */
    @FormUrlEncoded
    @PATCH("update/")
    Call<User> updateDeviceInfo(@Field("user_id") Integer userId,
                                @Field("os_version") String osVersion,
                                @Field("os_type") String osType,
                                @Field("device_model") String deviceModel,
                                @Field("app_version") String appVersion,
                                @Field("app_build") String appBuild,
                                @Field("push_token") String pushToken,
                                @Field("push_enabled") Boolean pushEnabled,
                                @Field("last_login") Boolean lastLogin);

    /**
     * Takes user_id as a String, so callers convert the numeric id first. Call<Void> skips body
     * parsing, leaving the HTTP status as the only result.
     */
    @FormUrlEncoded
    @POST("unsubscribe/")
    Call<Void> delete(@Field("user_id") String userId,
                      @Field("password") String password);

}
