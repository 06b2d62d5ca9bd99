/*
 * Declares a single public int constant, _all, whose value is 0.
 */
package com.ixlatec.app;

public class BR {
  public static final int _all = 0;
}
