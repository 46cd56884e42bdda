/*
 * Application startup initialises the Facebook and OneSignal SDKs and routes notification-click
 * data into the DataManager singleton. It then plants a Timber tree that forwards logs to
 * Crashlytics, loads stored data, and fetches prefixes and configuration asynchronously. Each
 * successful fetch is stored in DataManager and announced by a local broadcast, so listening
 * screens can refresh once it arrives. Failed fetches are only logged and leave DataManager
 * unchanged.
 */
package com.belrevio.app.ui;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrevio.app.managers.DataManager;
import com.belrevio.app.managers.NetworkManager;
import com.belrevio.app.models.Configuration;
import com.belrevio.app.models.Prefixes;
import com.belrevio.app.services.UtilityService;
import com.belrevio.app.utils.PCTUtils;
import com.facebook.FacebookSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onesignal.Continue;
import com.onesignal.ContinueResult;
import com.onesignal.OneSignal;
import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ABBApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        FacebookSdk.setClientToken("YOUR_FACEBOOK_CLIENT_TOKEN");
        FacebookSdk.sdkInitialize(this);

        // OneSignal has to be initialised with the context before the getNotifications and getUser
        // calls below.
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");
        // The empty callback discards the permission result, so a denial is not handled here.
        OneSignal.getNotifications().requestPermission(true, Continue.with((ContinueResult<Boolean> result) -> {}));

        // The listener copies each known key from the payload into DataManager. The keys are
        // checked independently, so a payload may set any subset, and a missing or JSON-null key
        // leaves the earlier stored value untouched.
        OneSignal.getNotifications().addClickListener(new INotificationClickListener() {
            @Override
            public void onClick(INotificationClickEvent event) {
                // getAdditionalData can be null when the notification carries no custom data,
                // hence the check below.
                JSONObject data = event.getNotification().getAdditionalData();
                if (data != null) {
                    // isNull is true both for an absent key and for an explicit null, so neither
                    // case reaches getString.
                    if (!data.isNull("title")) {
                        try {
                            String title = data.getString("title");
                            DataManager.getInstance().setNotificationTitle(title);
                        } catch (JSONException e) {
                            Timber.e(e);
                        }
                    }

                    if (!data.isNull("image_url")) {
                        try {
                            String image = data.getString("image_url");
                            DataManager.getInstance().setNotificationImage(image);
                        } catch (JSONException e) {
                            Timber.e(e);
                        }
                    }

                    if (!data.isNull("content")) {
                        try {
                            String content = data.getString("content");
                            DataManager.getInstance().setNotificationContent(content);
                        } catch (JSONException e) {
                            Timber.e(e);
                        }
                    }

                    // getString coerces non-string JSON values to text, so a numeric
                    // rate_ticket_id is stored as its string form.
                    if (!data.isNull("rate_ticket_id")) {
                        try {
                            String ticketId = data.getString("rate_ticket_id");
                            DataManager.getInstance().setRateTicketId(ticketId);
                        } catch (JSONException e) {
                            Timber.e(e);
                        }
                    }
                }
            }
        });

        // The subscription id is read once, right after init; if OneSignal updates it later, this
        // class does not refresh the stored value.
        String oneSignalId = OneSignal.getUser().getPushSubscription().getId();
        DataManager.getInstance().setOneSignalId(oneSignalId);

        // Planted after SDK setup, so Timber calls made earlier in onCreate would be dropped. The
        // click listener and network callbacks run later and are covered.
        Timber.plant(new CrashReportingTree());

        // Runs synchronously, before either fetch is enqueued. On Android, Retrofit delivers the
        // callbacks on the main thread after onCreate returns.
        DataManager.getInstance().retrieveData(this);

        // A single service instance issues both requests, which run concurrently, so prefixes and
        // configuration can arrive in either order.
        UtilityService service = NetworkManager.getRetrofit().create(UtilityService.class);
        service.getPrefixes().enqueue(new Callback<Prefixes>() {

            @Override
            public void onResponse(@NonNull Call<Prefixes> call, @NonNull Response<Prefixes> response) {
                // Both the success check and a non-null body are required, so an error reply or an
                // empty body leaves the stored prefixes as they were.
                if (NetworkManager.responseSuccessful(response).noErrors()) {
                    Prefixes prefixes = response.body();
                    if (prefixes != null) {
                        DataManager.getInstance().setPrefixes(prefixes);
                        // The intent carries no extras, so receivers read the new prefixes from
                        // DataManager.
                        Intent broadcast = new Intent(PCTUtils.BROADCAST_PREFIXES);
                        LocalBroadcastManager.getInstance(ABBApplication.this).sendBroadcast(broadcast);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Prefixes> call, @NonNull Throwable t) {
                // A network failure is only logged; nothing retries or broadcasts.
                Timber.e(t);
            }
        });

        service.getConfiguration().enqueue(new Callback<Configuration>() {

            @Override
            public void onResponse(@NonNull Call<Configuration> call, @NonNull Response<Configuration> response) {
                if (NetworkManager.responseSuccessful(response).noErrors()) {
                    Configuration configuration = response.body();
                    if (configuration != null) {
                        DataManager.getInstance().setConfiguration(configuration);
                        // The configuration's arrival is announced under BROADCAST_ACCESSTOKEN, so
                        // receivers of that action are triggered by this response.
                        Intent broadcast = new Intent(PCTUtils.BROADCAST_ACCESSTOKEN);
                        LocalBroadcastManager.getInstance(ABBApplication.this).sendBroadcast(broadcast);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Configuration> call, @NonNull Throwable t) {
                Timber.e(t);
            }
        });
    }

    /**
     * Timber tree that forwards every message of INFO priority or above to Crashlytics, both as a
     * log line and as a non-fatal exception.
     */
    private static class CrashReportingTree extends Timber.Tree {

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // VERBOSE and DEBUG are dropped; INFO, WARN, ERROR and ASSERT continue below.
            if (priority == Log.VERBOSE  || priority == Log.DEBUG) {
                return;
            }

            // Every kept message enters the Crashlytics log first, so it sits beside the exception
            // recorded next, even for a plain Timber.i call.
            FirebaseCrashlytics.getInstance().log(message);

            if (t != null) {
                FirebaseCrashlytics.getInstance().recordException(t);
            } else {
                // With no throwable, the message is wrapped in a new Exception whose stack trace
                // starts inside this log method, not at the original caller.
                FirebaseCrashlytics.getInstance().recordException(new Exception(message));
            }
        }
    }

}
