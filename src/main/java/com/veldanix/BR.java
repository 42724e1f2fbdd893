/*
 * Integer identifiers for binding properties, one per name, numbered 0 to 11; each field is a
 * compile-time constant, so code that reads them gets the literal value.
 */
package com.veldanix;

public class BR {
  /**
   * Holds 0, the one value below every named property.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int description = 2;

  public static final int explanationHQV = 3;

  public static final int isSelected = 4;

  public static final int item = 5;

  public static final int itemState = 6;

  public static final int listener = 7;

  public static final int timestamp = 8;

  public static final int viewModel = 9;

  public static final int viewState = 10;

  public static final int welcomeName = 11;
}
