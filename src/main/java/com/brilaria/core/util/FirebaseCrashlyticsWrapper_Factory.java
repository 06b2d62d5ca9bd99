/*
 * Supplies FirebaseCrashlyticsWrapper to Dagger through a factory with no dependencies: create
 * always returns the one shared factory, while get and newInstance build a new wrapper on every
 * call.
 */
package com.brilaria.core.util;

import dagger.internal.Factory;

public final class FirebaseCrashlyticsWrapper_Factory implements Factory<FirebaseCrashlyticsWrapper> {
  @Override
  public FirebaseCrashlyticsWrapper get() {
    return newInstance();
  }

  public static FirebaseCrashlyticsWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseCrashlyticsWrapper newInstance() {
    return new FirebaseCrashlyticsWrapper();
  }

  /**
   * The JVM initializes this holder class once, on first access, so the shared factory is built
   * only when create is first called.
   */
  private static final class InstanceHolder {
    static final FirebaseCrashlyticsWrapper_Factory INSTANCE = new FirebaseCrashlyticsWrapper_Factory();
  }
}
