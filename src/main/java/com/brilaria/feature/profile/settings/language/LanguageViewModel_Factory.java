/*
 * Builds LanguageViewModel instances for Dagger from two use-case providers stored at
 * construction. Each get() asks both providers for a value and passes them to newInstance, which
 * calls the LanguageViewModel constructor, so every call returns a new view model. The create
 * overloads accept javax.inject providers, which are wrapped via Providers.asDaggerProvider, or
 * Dagger providers, which are stored unchanged.
 */
package com.brilaria.feature.profile.settings.language;

import com.brilaria.core.domain.language.usecase.GetLanguagesUseCase;
import com.brilaria.core.domain.language.usecase.SetLanguageUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  private final Provider<GetLanguagesUseCase> getLanguagesUseCaseProvider;

  private final Provider<SetLanguageUseCase> setLanguageUseCaseProvider;

  public LanguageViewModel_Factory(Provider<GetLanguagesUseCase> getLanguagesUseCaseProvider,
      Provider<SetLanguageUseCase> setLanguageUseCaseProvider) {
    this.getLanguagesUseCaseProvider = getLanguagesUseCaseProvider;
    this.setLanguageUseCaseProvider = setLanguageUseCaseProvider;
  }

  @Override
  public LanguageViewModel get() {
    // Arguments go by position in the LanguageViewModel constructor's order: the get-languages use
    // case first, then the set-language one.
    return newInstance(getLanguagesUseCaseProvider.get(), setLanguageUseCaseProvider.get());
  }

  public static LanguageViewModel_Factory create(
      javax.inject.Provider<GetLanguagesUseCase> getLanguagesUseCaseProvider,
      javax.inject.Provider<SetLanguageUseCase> setLanguageUseCaseProvider) {
    // Wrapping means the fields only ever hold Dagger Provider types.
    return new LanguageViewModel_Factory(Providers.asDaggerProvider(getLanguagesUseCaseProvider), Providers.asDaggerProvider(setLanguageUseCaseProvider));
  }

  public static LanguageViewModel_Factory create(
      Provider<GetLanguagesUseCase> getLanguagesUseCaseProvider,
      Provider<SetLanguageUseCase> setLanguageUseCaseProvider) {
    return new LanguageViewModel_Factory(getLanguagesUseCaseProvider, setLanguageUseCaseProvider);
  }

  public static LanguageViewModel newInstance(GetLanguagesUseCase getLanguagesUseCase,
      SetLanguageUseCase setLanguageUseCase) {
    return new LanguageViewModel(getLanguagesUseCase, setLanguageUseCase);
  }
}
