/*
 * Integer ids for data-binding variables, used to refer to bound variables by number. The named
 * ids run from 1 to 24, one per name.
 */
package com.melvarex.base;

public class BR {
  /**
   * Zero is the data-binding id for all properties, so notifying with it refreshes every binding.
   */
  public static final int _all = 0;

  public static final int area = 1;

  public static final int medical = 2;

  public static final int item = 3;

  public static final int string = 4;

  public static final int sports = 5;

  public static final int optionValue = 6;

  public static final int drug = 7;

  public static final int tc = 8;

  public static final int doctor = 9;

  public static final int feed = 10;

  public static final int glance = 11;

  public static final int tribe = 12;

  public static final int record = 13;

  public static final int name = 14;

  public static final int doc = 15;

  public static final int comment = 16;

  public static final int step = 17;

  public static final int consult = 18;

  public static final int position = 19;

  public static final int detail = 20;

  public static final int department = 21;

  public static final int bean = 22;

  public static final int care = 23;

  public static final int info = 24;
}
