/*
 * Yields a libphonenumber PhoneNumberUtil for injection. get() takes a Context from the stored
 * provider and routes it through the static providePhoneNumberUtil, which calls AndroidModule and
 * refuses a null result.
 */
package com.ixlatec.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

public final class AndroidModule_ProvidePhoneNumberUtilFactory implements Factory<PhoneNumberUtil> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvidePhoneNumberUtilFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneNumberUtil get() {
    // Nothing is cached here, so repeated get() calls run the module method again with a freshly
    // obtained Context.
    return providePhoneNumberUtil(module, contextProvider.get());
  }

  public static AndroidModule_ProvidePhoneNumberUtilFactory create(AndroidModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new AndroidModule_ProvidePhoneNumberUtilFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static AndroidModule_ProvidePhoneNumberUtilFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvidePhoneNumberUtilFactory(module, contextProvider);
  }

  public static PhoneNumberUtil providePhoneNumberUtil(AndroidModule instance, Context context) {
    // Throws NullPointerException if AndroidModule.providePhoneNumberUtil returns null, so
    // consumers never receive a missing instance.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberUtil(context));
  }
}
