/*
 * Provides an android.os.Vibrator that AndroidModule.provideVibrator obtains from a Context taken
 * from the stored provider, and rejects a null result.
 */
package com.ixlatec.app.di;

import android.content.Context;
import android.os.Vibrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidModule_ProvideVibratorFactory implements Factory<Vibrator> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideVibratorFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Vibrator get() {
    // The Context is requested on every call, and nothing but the module and the provider is kept
    // between calls.
    return provideVibrator(module, contextProvider.get());
  }

  public static AndroidModule_ProvideVibratorFactory create(AndroidModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new AndroidModule_ProvideVibratorFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static AndroidModule_ProvideVibratorFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideVibratorFactory(module, contextProvider);
  }

  public static Vibrator provideVibrator(AndroidModule instance, Context context) {
    // If AndroidModule.provideVibrator returns null, checkNotNullFromProvides throws a
    // NullPointerException, so callers must not expect a null Vibrator to signal that none is
    // available.
    return Preconditions.checkNotNullFromProvides(instance.provideVibrator(context));
  }
}
