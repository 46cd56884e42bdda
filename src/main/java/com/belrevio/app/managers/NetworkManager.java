/*
 * Builds Retrofit instances that use a Gson converter and an OkHttp client adding a JSON Accept
 * header to each request, and turns failed Retrofit responses into ApiError values. Callers get a
 * Retrofit from getRetrofit, create a service from it, and pass each Response to
 * responseSuccessful, whose noErrors result decides whether the body can be used. Both base URLs
 * can be overridden through system properties.
 */
package com.belrevio.app.managers;

import com.belrevio.app.BuildConfig;
import com.belrevio.app.models.ApiError;
import com.belrevio.app.utils.PCTUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public final class NetworkManager {

    //region Variables
    private static final String TAG = NetworkManager.class.getSimpleName();
    //endregion

    //region Constructors
    private NetworkManager() {}
    //endregion

    //region Access Methods
    public static Retrofit getRetrofit() {
        return getBaseRetrofit(false);
    }

    /**
     * The flag chooses between two base URLs, each read from a system property with a built-in
     * fallback, and getRetrofit always passes false. Retrofit rejects a base URL that does not end
     * in a slash, so an override must keep one. A new client and Retrofit are built on every call.
     */
    public static Retrofit getBaseRetrofit(Boolean usePeplink) {
        String url;
        if (usePeplink)
            url = System.getProperty("belrevio.buslocation.url", BuildConfig.API_URL);
        else
            url = System.getProperty("belrevio.backend.url", "https://backend.example/api/v1/");

        Retrofit.Builder builder =  new Retrofit.Builder()
                                                .addConverterFactory(GsonConverterFactory.create())
                                                .baseUrl(url);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Add the interceptor to the client builder.
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();

            // Copies the original request with the same method and body; header replaces any
            // Accept value already present rather than adding a second one.
            Request request = original.newBuilder()
                    .header("Accept", "application/json")
                    .method(original.method(), original.body())
                    .build();

            return chain.proceed(request);
        });
        builder.client(httpClient.build());
        return builder.build();
    }

    /**
     * Starts from the no-error value with code 0 and replaces it only when the response failed and
     * carried an error body. Status codes map to fixed errors: 500 to generic code 1 with the body
     * logged, 400, 401 and 404 to code 3, 459 to 7, 460 to 2, 461 to 6 and 462 to 8. For example a
     * 459 becomes code 7, which ApiError.getMessage shows as error_already_updated.
     */
    public static ApiError responseSuccessful(Response response) {
        Boolean okResponse = response.isSuccessful();
        ResponseBody errorBody = response.errorBody();
        ApiError myApiError = ApiError.getNoError();

        if (!okResponse && errorBody != null) {
            try {
                // string() consumes the body, so it can be read only once for each response.
                String err = errorBody.string();
                if (err != null) {

                    if (response.code() == 500)
                    {
                        myApiError = ApiError.getGenericError();
                        if (err != null)
                            Timber.e(new Exception(err));
                    }
                    else if (response.code() == 401 || response.code() == 404 || response.code() == 400)
                        myApiError = ApiError.getUserPasswordError();
                    else if (response.code() == 459)
                        myApiError = ApiError.getTicketModifiedError();
                    else if (response.code() == 460)
                        myApiError = ApiError.getUserNotFoundError();
                    else if (response.code() == 461)
                        myApiError = ApiError.getNotFoundError();
                    else if (response.code() == 462)
                        myApiError = ApiError.getCapacityError();
                    else
                    {
                        // For any other status the body itself is used: a valid JSON body is
                        // deserialized into an ApiError through its error field, keeping whatever
                        // code the backend sent.
                        if (PCTUtils.isJSONValid(err)) {
                            Gson gson = new Gson();
                            myApiError = gson.fromJson(err, ApiError.class);
                        }
                    }

                }
                else
                    myApiError = ApiError.getGenericError();

                Timber.d(myApiError.toString());

            } catch (IOException e) {
                // If the body cannot be read, the exception is logged and the generic error is
                // returned.
                Timber.e(e);
                myApiError = ApiError.getGenericError();
            }

            return myApiError;
        }

        return myApiError;
    }

    //endregion

}
