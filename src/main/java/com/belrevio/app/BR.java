/*
 * Integer ids for the bindable names _all, ticket and trip, numbered from zero.
 */
package com.belrevio.app;

public class BR {
  public static final int _all = 0;

  public static final int ticket = 1;

  public static final int trip = 2;
}
