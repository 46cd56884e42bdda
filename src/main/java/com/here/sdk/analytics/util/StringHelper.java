/*
 * Static helpers that turn a possibly-null String into a non-null form: an OptionalString presence
 * flag with value, or an empty string.
 */
package com.here.sdk.analytics.util;

import com.here.sdk.analytics.internal.OptionalString;

/**
 * Custom class which contains util methods for string operations.
 */
public final class StringHelper {
  private StringHelper() {

  }

  /**
   * Null yields an absent OptionalString holding ""; any other value, even "", is marked present.
   */
  public static OptionalString createOptionalString(final String value) {
    return (value == null)
        ? new OptionalString(false, "")
        : new OptionalString(true, value);
  }

  public static String emptyIfNull(final String value) {
    return (value == null) ? "" : value;
  }
}
