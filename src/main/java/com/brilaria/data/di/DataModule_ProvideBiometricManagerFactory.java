/*
 * Feeds a BiometricManager into the Dagger graph by calling DataModule.provideBiometricManager
 * with a Context taken from the context provider. The module instance is held for the factory's
 * whole life, while the Context is fetched anew on each get call.
 */
package com.brilaria.data.di;

import android.content.Context;

import androidx.biometric.BiometricManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataModule_ProvideBiometricManagerFactory implements Factory<BiometricManager> {
  /**
   * The module whose provideBiometricManager method does the actual construction; every get call
   * goes through it.
   */
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideBiometricManagerFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricManager get() {
    return provideBiometricManager(module, contextProvider.get());
  }

  public static DataModule_ProvideBiometricManagerFactory create(DataModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new DataModule_ProvideBiometricManagerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static DataModule_ProvideBiometricManagerFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideBiometricManagerFactory(module, contextProvider);
  }

  public static BiometricManager provideBiometricManager(DataModule instance, Context context) {
    // checkNotNullFromProvides makes a null result from the module method fail here with an
    // exception instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricManager(context));
  }
}
