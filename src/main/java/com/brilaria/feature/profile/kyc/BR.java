/*
 * Data binding ids for this module; _all, zero, stands for every property.
 */
package com.brilaria.feature.profile.kyc;

public class BR {
  public static final int _all = 0;
}
