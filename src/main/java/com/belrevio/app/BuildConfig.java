package com.belrevio.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.belrevio.app";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 112;

  public static final String VERSION_NAME = "1.17.10";

  public static final String BASE_URL = "https://transit.example/api/v1/";

  public static final String API_URL = "https://api.ic.peplink.com/rest/";

  public static final String BUY_URL = "https://transit.example/webview/login/";

  public static final String URL = "https://transit.example/";
}
