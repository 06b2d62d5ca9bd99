/*
 * Supplies FirebaseEventLogger instances for Dagger; each get builds a new logger with no
 * dependencies through newInstance.
 */
package com.brilaria.analytics.analytics;

import dagger.internal.Factory;

public final class FirebaseEventLogger_Factory implements Factory<FirebaseEventLogger> {
  @Override
  public FirebaseEventLogger get() {
    return newInstance();
  }

  public static FirebaseEventLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseEventLogger newInstance() {
    return new FirebaseEventLogger();
  }

  /**
   * Holds the one shared factory, which the class creates on first access through create; the
   * factory keeps no state.
   */
  private static final class InstanceHolder {
    static final FirebaseEventLogger_Factory INSTANCE = new FirebaseEventLogger_Factory();
  }
}
