/*
 * Builds PrivacySecurityViewModel objects for Dagger by keeping one provider per constructor
 * dependency and asking every provider for a value each time get() runs. The two create overloads
 * lead to the same constructor. The javax.inject version adapts each provider through
 * Providers.asDaggerProvider, and the dagger.internal version stores the providers as given.
 * newInstance is the only place that calls the view model constructor, so get() and direct callers
 * pass arguments in one fixed order: biometric manager, auth repository, package manager, passcode
 * use case, two-factor check use case.
 */
package com.brilaria.feature.profile.privacy_security;

import android.content.pm.PackageManager;

import androidx.biometric.BiometricManager;

import com.brilaria.core.domain.authorization.repository.AuthRepository;
import com.brilaria.core.domain.authorization.usecase.GetPasscodeUseCase;
import com.brilaria.core.domain.two_f_a.usecase.IsTwoFactorAuthenticationEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PrivacySecurityViewModel_Factory implements Factory<PrivacySecurityViewModel> {
  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<GetPasscodeUseCase> getPasscodeUseCaseProvider;

  private final Provider<IsTwoFactorAuthenticationEnabledUseCase> isTwoFactorAuthenticationEnabledUseCaseProvider;

  public PrivacySecurityViewModel_Factory(Provider<BiometricManager> biometricManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<GetPasscodeUseCase> getPasscodeUseCaseProvider,
      Provider<IsTwoFactorAuthenticationEnabledUseCase> isTwoFactorAuthenticationEnabledUseCaseProvider) {
    this.biometricManagerProvider = biometricManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.getPasscodeUseCaseProvider = getPasscodeUseCaseProvider;
    this.isTwoFactorAuthenticationEnabledUseCaseProvider = isTwoFactorAuthenticationEnabledUseCaseProvider;
  }

  @Override
  public PrivacySecurityViewModel get() {
    // Every call resolves all five providers again. Whether a caller gets a shared or a fresh
    // dependency therefore depends on how each provider is bound, not on this factory. The
    // arguments must follow newInstance's parameter order.
    return newInstance(biometricManagerProvider.get(), authRepositoryProvider.get(), packageManagerProvider.get(), getPasscodeUseCaseProvider.get(), isTwoFactorAuthenticationEnabledUseCaseProvider.get());
  }

  /**
   * Wraps each javax.inject provider so the stored fields keep the dagger.internal.Provider type
   * that get() relies on.
   */
  public static PrivacySecurityViewModel_Factory create(
      javax.inject.Provider<BiometricManager> biometricManagerProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<PackageManager> packageManagerProvider,
      javax.inject.Provider<GetPasscodeUseCase> getPasscodeUseCaseProvider,
      javax.inject.Provider<IsTwoFactorAuthenticationEnabledUseCase> isTwoFactorAuthenticationEnabledUseCaseProvider) {
    return new PrivacySecurityViewModel_Factory(Providers.asDaggerProvider(biometricManagerProvider), Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(packageManagerProvider), Providers.asDaggerProvider(getPasscodeUseCaseProvider), Providers.asDaggerProvider(isTwoFactorAuthenticationEnabledUseCaseProvider));
  }

  /**
   * Takes Dagger providers that are already in the right type, so no wrapping is needed.
   */
  public static PrivacySecurityViewModel_Factory create(
      Provider<BiometricManager> biometricManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<GetPasscodeUseCase> getPasscodeUseCaseProvider,
      Provider<IsTwoFactorAuthenticationEnabledUseCase> isTwoFactorAuthenticationEnabledUseCaseProvider) {
    return new PrivacySecurityViewModel_Factory(biometricManagerProvider, authRepositoryProvider, packageManagerProvider, getPasscodeUseCaseProvider, isTwoFactorAuthenticationEnabledUseCaseProvider);
  }

  /**
   * Static, so code that already holds resolved dependencies can build the view model without
   * creating a factory.
   */
  public static PrivacySecurityViewModel newInstance(BiometricManager biometricManager,
      AuthRepository authRepository, PackageManager packageManager,
      GetPasscodeUseCase getPasscodeUseCase,
      IsTwoFactorAuthenticationEnabledUseCase isTwoFactorAuthenticationEnabledUseCase) {
    return new PrivacySecurityViewModel(biometricManager, authRepository, packageManager, getPasscodeUseCase, isTwoFactorAuthenticationEnabledUseCase);
  }
}
