/*
 * Supplies ChangePasswordViewModel instances for Dagger from two providers, a password-change use
 * case and a PasswordValidator. get() resolves both and passes them to newInstance. The create
 * overloads differ only in provider type: javax.inject providers are wrapped with
 * Providers.asDaggerProvider first.
 */
package com.brilaria.feature.profile.privacy_security.change_password;

import com.brilaria.core.domain.authorization.usecase.ChangePasswordUseCase;
import com.brilaria.feature.profile.privacy_security.change_password.model.PasswordValidator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<PasswordValidator> passwordValidatorProvider;

  public ChangePasswordViewModel_Factory(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<PasswordValidator> passwordValidatorProvider) {
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Both providers are asked for a value on every call, so repeated get() calls build separate
    // view models.
    return newInstance(changePasswordUseCaseProvider.get(), passwordValidatorProvider.get());
  }

  /**
   * Adapts javax.inject providers into the Dagger provider type before storing them.
   */
  public static ChangePasswordViewModel_Factory create(
      javax.inject.Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      javax.inject.Provider<PasswordValidator> passwordValidatorProvider) {
    return new ChangePasswordViewModel_Factory(Providers.asDaggerProvider(changePasswordUseCaseProvider), Providers.asDaggerProvider(passwordValidatorProvider));
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<PasswordValidator> passwordValidatorProvider) {
    return new ChangePasswordViewModel_Factory(changePasswordUseCaseProvider, passwordValidatorProvider);
  }

  /**
   * The only place the view model constructor is called. Arguments go in the order use case, then
   * validator.
   */
  public static ChangePasswordViewModel newInstance(ChangePasswordUseCase changePasswordUseCase,
      PasswordValidator passwordValidator) {
    return new ChangePasswordViewModel(changePasswordUseCase, passwordValidator);
  }
}
