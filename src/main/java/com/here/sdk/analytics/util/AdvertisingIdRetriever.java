package com.here.sdk.analytics.util;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.reflect.Method;

/**
 * Custom task that retrieves the Advertising Id in the background.
 */
public class AdvertisingIdRetriever extends AsyncTask<Context, Void, String> {
  /**
   * Background task to get the advertising identifier, can be called only from a background
   * thread.
   *
   * @param contexts array with contexts to retrieve the Advertising Id with.
   * @return advertising id, or an empty string if it is unavailable or ad tracking is limited
   */
  @Override
  protected String doInBackground(Context... contexts) {
    // Only the first context is used; an empty array throws here, outside the try.
    final Context context = contexts[0];
    final Object[] noParameters = {};

    try {
      // Looked up by name so no compile-time dependency on Play services exists; a missing class
      // ends in the catch and yields "".
      final Class<?> advertisingClientClass =
          Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
      final Method getAdvertisingInfoMethod =
          advertisingClientClass.getMethod("getAdvertisingIdInfo", Context.class);
      final Object advertisingIdInfo =
          getAdvertisingInfoMethod.invoke(null, context);
      final boolean isLimitAdTrackingEnabled =
          (Boolean)
              advertisingIdInfo
                  .getClass()
                  .getMethod("isLimitAdTrackingEnabled")
                  .invoke(advertisingIdInfo, noParameters);

      // With ad tracking limited, the id is withheld and "" is returned.
      if (!isLimitAdTrackingEnabled) {
        return (String)
            advertisingIdInfo
                .getClass()
                .getMethod("getId")
                .invoke(advertisingIdInfo, noParameters);
      }
    } catch (Throwable e) {
      // Advertising id is not available; fall through to the empty result.
    }

    return "";
  }
}
