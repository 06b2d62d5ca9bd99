/*
 * Yields the Uuid binding by calling uuid() on the stored UtilModule on every get, and
 * checkNotNullFromProvides throws rather than let a null result through.
 */
package com.brilaria.core.util.di;

import com.brilaria.core.util.Uuid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilModule_UuidFactory implements Factory<Uuid> {
  private final UtilModule module;

  public UtilModule_UuidFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public Uuid get() {
    return uuid(module);
  }

  public static UtilModule_UuidFactory create(UtilModule module) {
    return new UtilModule_UuidFactory(module);
  }

  public static Uuid uuid(UtilModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.uuid());
  }
}
