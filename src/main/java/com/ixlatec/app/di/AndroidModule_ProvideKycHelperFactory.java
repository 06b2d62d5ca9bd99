/*
 * Supplies a KycHelper to the dependency graph by taking an RxPermission and a Localization from
 * their providers and handing both to AndroidModule.provideKycHelper. The static provideKycHelper
 * holds the actual module call and the null check, so get() and any direct caller share the same
 * path. The two create overloads differ only in whether the providers must first be adapted from
 * javax.inject.
 */
package com.ixlatec.app.di;

import com.brilaria.core.domain.kyc.repository.KycHelper;
import com.brilaria.designsystem.localization.Localization;
import com.vanniktech.rxpermission.RxPermission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidModule_ProvideKycHelperFactory implements Factory<KycHelper> {
  private final AndroidModule module;

  private final Provider<RxPermission> rxPermissionProvider;

  private final Provider<Localization> localizationProvider;

  public AndroidModule_ProvideKycHelperFactory(AndroidModule module,
      Provider<RxPermission> rxPermissionProvider, Provider<Localization> localizationProvider) {
    this.module = module;
    this.rxPermissionProvider = rxPermissionProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public KycHelper get() {
    // Both providers are asked again on each call, in argument order, before the module runs,
    // because this class keeps no instance of its own.
    return provideKycHelper(module, rxPermissionProvider.get(), localizationProvider.get());
  }

  public static AndroidModule_ProvideKycHelperFactory create(AndroidModule module,
      javax.inject.Provider<RxPermission> rxPermissionProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    return new AndroidModule_ProvideKycHelperFactory(module, Providers.asDaggerProvider(rxPermissionProvider), Providers.asDaggerProvider(localizationProvider));
  }

  public static AndroidModule_ProvideKycHelperFactory create(AndroidModule module,
      Provider<RxPermission> rxPermissionProvider, Provider<Localization> localizationProvider) {
    return new AndroidModule_ProvideKycHelperFactory(module, rxPermissionProvider, localizationProvider);
  }

  public static KycHelper provideKycHelper(AndroidModule instance, RxPermission rxPermission,
      Localization localization) {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideKycHelper(rxPermission, localization));
  }
}
