/*
 * Supplies an RxPermission built by AndroidModule.provideRxPermission from a Context. RxPermission
 * is also an input to the KycHelper factory.
 */
package com.ixlatec.app.di;

import android.content.Context;

import com.vanniktech.rxpermission.RxPermission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidModule_ProvideRxPermissionFactory implements Factory<RxPermission> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideRxPermissionFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxPermission get() {
    // The Context is resolved before the module method runs, so if the Context provider throws,
    // provideRxPermission is never reached.
    return provideRxPermission(module, contextProvider.get());
  }

  public static AndroidModule_ProvideRxPermissionFactory create(AndroidModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Adapts a javax.inject provider, while the other overload stores a dagger.internal provider
    // as given.
    return new AndroidModule_ProvideRxPermissionFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static AndroidModule_ProvideRxPermissionFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideRxPermissionFactory(module, contextProvider);
  }

  public static RxPermission provideRxPermission(AndroidModule instance, Context context) {
    // A null RxPermission from the module becomes an immediate NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRxPermission(context));
  }
}
