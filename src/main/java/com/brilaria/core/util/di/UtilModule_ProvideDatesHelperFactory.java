/*
 * Produces DatesHelper for Dagger by delegating to UtilModule.provideDatesHelper with a Boolean
 * flag read from a provider. The flag is fetched again on each get and unboxed to boolean when it
 * is passed to the static provideDatesHelper, which callers can also use directly with a module
 * and a flag.
 */
package com.brilaria.core.util.di;

import com.brilaria.core.util.dates.DatesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UtilModule_ProvideDatesHelperFactory implements Factory<DatesHelper> {
  private final UtilModule module;

  private final Provider<Boolean> useLocalTimeProvider;

  public UtilModule_ProvideDatesHelperFactory(UtilModule module,
      Provider<Boolean> useLocalTimeProvider) {
    this.module = module;
    this.useLocalTimeProvider = useLocalTimeProvider;
  }

  @Override
  public DatesHelper get() {
    // If useLocalTimeProvider returns a null Boolean, unboxing it for the boolean parameter throws
    // NullPointerException here, before the module method runs.
    return provideDatesHelper(module, useLocalTimeProvider.get());
  }

  public static UtilModule_ProvideDatesHelperFactory create(UtilModule module,
      Provider<Boolean> useLocalTimeProvider) {
    return new UtilModule_ProvideDatesHelperFactory(module, useLocalTimeProvider);
  }

  public static UtilModule_ProvideDatesHelperFactory create(UtilModule module,
      javax.inject.Provider<Boolean> useLocalTimeProvider) {
    return new UtilModule_ProvideDatesHelperFactory(module, Providers.asDaggerProvider(useLocalTimeProvider));
  }

  public static DatesHelper provideDatesHelper(UtilModule instance, boolean useLocalTime) {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands out a
    // null DatesHelper.
    return Preconditions.checkNotNullFromProvides(instance.provideDatesHelper(useLocalTime));
  }
}
