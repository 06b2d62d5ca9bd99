/*
 * Supplies the Localization interface by asking AppModule.provideLocalization to turn a
 * LocalizationRepositoryImpl into one. The repository comes from the stored provider on each
 * get(), and the static provideLocalization performs the module call and the null check.
 * Localization is also an input to the KycHelper factory.
 */
package com.ixlatec.app.di;

import com.brilaria.data.localization.repository.LocalizationRepositoryImpl;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideLocalizationFactory implements Factory<Localization> {
  private final AppModule module;

  private final Provider<LocalizationRepositoryImpl> localizationRepositoryImplProvider;

  public AppModule_ProvideLocalizationFactory(AppModule module,
      Provider<LocalizationRepositoryImpl> localizationRepositoryImplProvider) {
    this.module = module;
    this.localizationRepositoryImplProvider = localizationRepositoryImplProvider;
  }

  @Override
  public Localization get() {
    // The repository is requested on every call, and whether it is shared across calls is decided
    // by that provider, not here.
    return provideLocalization(module, localizationRepositoryImplProvider.get());
  }

  public static AppModule_ProvideLocalizationFactory create(AppModule module,
      javax.inject.Provider<LocalizationRepositoryImpl> localizationRepositoryImplProvider) {
    return new AppModule_ProvideLocalizationFactory(module, Providers.asDaggerProvider(localizationRepositoryImplProvider));
  }

  public static AppModule_ProvideLocalizationFactory create(AppModule module,
      Provider<LocalizationRepositoryImpl> localizationRepositoryImplProvider) {
    return new AppModule_ProvideLocalizationFactory(module, localizationRepositoryImplProvider);
  }

  public static Localization provideLocalization(AppModule instance,
      LocalizationRepositoryImpl localizationRepositoryImpl) {
    // A null Localization from the module causes a NullPointerException instead of an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalization(localizationRepositoryImpl));
  }
}
