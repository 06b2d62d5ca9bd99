/*
 * Builds SettingsViewModel instances for Dagger. The constructor stores four dependency providers.
 * Each get() call asks every provider for a value and hands the four results to newInstance, which
 * calls the SettingsViewModel constructor, so every call returns a new view model. The two create
 * overloads differ only in the provider type they accept: javax.inject providers are wrapped with
 * Providers.asDaggerProvider, while Dagger's own providers are stored as given.
 */
package com.brilaria.feature.profile.settings;

import com.brilaria.core.domain.language.repository.LanguageRepository;
import com.brilaria.core.domain.storage.settings.repository.Settings;
import com.brilaria.core.domain.theme.ThemeManager;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Localization> localizationProvider;

  public SettingsViewModel_Factory(Provider<ThemeManager> themeManagerProvider,
      Provider<LanguageRepository> languageRepositoryProvider, Provider<Settings> settingsProvider,
      Provider<Localization> localizationProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Arguments are passed by position in the SettingsViewModel constructor's order. Each provider
    // is asked for a value on every call, so whether instances are shared is left to the
    // providers.
    return newInstance(themeManagerProvider.get(), languageRepositoryProvider.get(), settingsProvider.get(), localizationProvider.get());
  }

  public static SettingsViewModel_Factory create(javax.inject.Provider<ThemeManager> themeManagerProvider,
      javax.inject.Provider<LanguageRepository> languageRepositoryProvider,
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    // Wrapping lets the factory hold only Dagger Provider fields, whichever kind of provider the
    // caller has.
    return new SettingsViewModel_Factory(Providers.asDaggerProvider(themeManagerProvider), Providers.asDaggerProvider(languageRepositoryProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(localizationProvider));
  }

  public static SettingsViewModel_Factory create(Provider<ThemeManager> themeManagerProvider,
      Provider<LanguageRepository> languageRepositoryProvider, Provider<Settings> settingsProvider,
      Provider<Localization> localizationProvider) {
    return new SettingsViewModel_Factory(themeManagerProvider, languageRepositoryProvider, settingsProvider, localizationProvider);
  }

  public static SettingsViewModel newInstance(ThemeManager themeManager,
      LanguageRepository languageRepository, Settings settings, Localization localization) {
    return new SettingsViewModel(themeManager, languageRepository, settings, localization);
  }
}
