/*
 * Gathers hardware and subscriber identifiers for the current device, each getter taking the
 * Context from the shared AndroidPlatformCallsImpl and returning null when no value can be had.
 * The MAC path reads WifiManager, normalizes the address to uppercase hex without colons and
 * caches it in private shared preferences, so later calls skip the WiFi lookup. Telephony getters
 * choose the identifier by phone type and log permission failures through the platform calls
 * instead of throwing them. The build serial is read by reflection and dropped when it matches the
 * platform's unknown marker.
 */
package com.here.sdk.analytics.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.here.sdk.analytics.internal.AndroidPlatformCallsImpl;

import java.lang.reflect.Field;
import java.util.Locale;

/** Device id retriever class. Used to get all kind of Id's of the current device. */
public final class DeviceIdRetriever {
  /**
   * Key under which the normalized MAC is stored in the preferences file named by PREFS_NAME.
   */
  private static final String MAC_PREFERENCES_KEY = "macPrefsString";
  private static final String PREFS_NAME = "com.medio.client.android.eventsdk.DeviceIds";

  /**
   * Supplies the Context for every lookup and the info logger used when a lookup fails.
   */
  private final AndroidPlatformCallsImpl mPlatformCalls;

  public DeviceIdRetriever(final AndroidPlatformCallsImpl platformCalls) {
    mPlatformCalls = platformCalls;
  }

  public String getAndroidId() {
    return null;
  }

  /**
   * Detects the devices mac address and returns it in "FF0033EE61CC" notation (all caps, no
   * colons)
   *
   * @return mac string using the notation above
   */
  public String getMAC() {
    final Context context = mPlatformCalls.getContext();
    if (context == null) {
      return null;
    }

    SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    // The processed mac is cached in shared prefs.
    String mac = settings.getString(MAC_PREFERENCES_KEY, null);

    // Only a cache miss queries WiFi, and a null or empty result returns without being cached, so
    // the next call tries WiFi again.
    if (mac == null) {
      mac = getMACFromWiFiManager();
      if (mac == null || mac.length() <= 0) {
        return mac;
      }
      // Pads each colon-separated byte to two uppercase digits, e.g. "0:1a:2b:3c:4d:5e" becomes
      // "001A2B3C4D5E"; an address with no colons is cached exactly as returned.
      if (mac.indexOf(':') != -1) {
        final String[] hexByteArray = mac.split(":");
        final StringBuilder sb = new StringBuilder(mac.length());

        for (final String eachHexByte : hexByteArray) {
          // An empty segment, as between two adjacent colons, stands for a zero byte.
          if (eachHexByte.length() == 0) {
            sb.append("00");
          } else {
            if (eachHexByte.length() == 1) {
              sb.append("0");
            }

            sb.append(eachHexByte.toUpperCase(Locale.US));
          }
        }

        mac = sb.toString();
      }

      // apply() persists in the background, but the stored value is readable from these
      // preferences at once.
      SharedPreferences.Editor edit = settings.edit();
      edit.putString(MAC_PREFERENCES_KEY, mac);
      edit.apply();
    }

    return mac;
  }

  /**
   * Returns the address in lowercase, or null when WiFi or its connection info is unavailable; any
   * Exception, including one from a null Context, is logged and yields whatever was read before
   * it.
   */
  private String getMACFromWiFiManager() {
    String macAddress = null;
    final Context context = mPlatformCalls.getContext();

    try {
      final WifiManager wifiMan =
          (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
      if (wifiMan == null) {
        return null;
      }

      final WifiInfo wifiInfo = wifiMan.getConnectionInfo();
      if (wifiInfo == null) {
        return null;
      }

      macAddress = wifiInfo.getMacAddress();
      if (macAddress != null && macAddress.length() > 0) {
        macAddress = macAddress.toLowerCase(Locale.US);
      }
    } catch (final Exception e) {
      mPlatformCalls.logInfo("Error getting MAC from WiFi: " + e.getMessage());
    }
    return macAddress;
  }

  public String getIMSI() {
    Context context = mPlatformCalls.getContext();
    try {
      final TelephonyManager tMgr =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      // Only SecurityException is caught, so other failures reach the caller; phone types other
      // than GSM and CDMA fall through to null.
      switch (tMgr.getPhoneType()) {
        case TelephonyManager.PHONE_TYPE_GSM:
        case TelephonyManager.PHONE_TYPE_CDMA:
          return tMgr.getSubscriberId();
      }
    } catch (final SecurityException e) {
      mPlatformCalls.logInfo("No permission to get IMSI: " + e.getMessage());
    }
    return null;
  }

  public String getIMEI() {
    Context context = mPlatformCalls.getContext();
    try {
      final TelephonyManager tMgr =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      // The same getDeviceId call yields the IMEI only on GSM phones; getMEID uses it for CDMA.
      switch (tMgr.getPhoneType()) {
        case TelephonyManager.PHONE_TYPE_GSM:
          return tMgr.getDeviceId();
      }
    } catch (final SecurityException e) {
      mPlatformCalls.logInfo("No permission to get IMEI: " + e.getMessage());
    }
    return null;
  }

  public String getMEID() {
    Context context = mPlatformCalls.getContext();
    try {
      final TelephonyManager tMgr =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      switch (tMgr.getPhoneType()) {
        case TelephonyManager.PHONE_TYPE_CDMA:
          return tMgr.getDeviceId();
      }
    } catch (final SecurityException e) {
      mPlatformCalls.logInfo("No permission to get MEID: " + e.getMessage());
    }
    return null;
  }

  public String getMSISDN() {
    Context context = mPlatformCalls.getContext();
    try {
      final TelephonyManager tMgr =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      // The line number is returned only for GSM phones.
      switch (tMgr.getPhoneType()) {
        case TelephonyManager.PHONE_TYPE_GSM:
          return tMgr.getLine1Number();
      }
    } catch (final SecurityException e) {
      mPlatformCalls.logInfo("No permission to get MSISDN: " + e.getMessage());
    }
    return null;
  }

  public String getSerialNumber() {
    String key = "SERIAL";
    String ret = null;
    try {
      Field field = Build.class.getDeclaredField(key);
      String prop = (String) field.get(Build.class);
      // The second reflective read fetches the platform's marker for an unreadable value, so a
      // serial equal to it, ignoring case, becomes null.
      key = "UNKNOWN";
      final Field unknownField = Build.class.getDeclaredField(key);
      final String unknown = (String) unknownField.get(Build.class);
      if (prop != null && unknown != null && prop.equalsIgnoreCase(unknown)) {
        ret = null;
      } else {
        ret = prop;
      }
    } catch (final Exception e) {
      mPlatformCalls.logInfo("getSerialNumber failed: " + e.getMessage());
      ret = null;
    }
    return ret;
  }

  @SuppressLint("HardwareIds")
  public String getTelSerialNumber() {
    // Unlike getIMEI and getMEID, no phone-type check is made, so the device id is returned for
    // any phone type.
    String deviceId = null;
    try {
      final Context context = mPlatformCalls.getContext();
      final TelephonyManager telephoneManager =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      deviceId = telephoneManager.getDeviceId();
    } catch (final SecurityException e) {
      mPlatformCalls.logInfo("No permission to get telephony device id: " + e.getMessage());
    }

    return deviceId;
  }

}
