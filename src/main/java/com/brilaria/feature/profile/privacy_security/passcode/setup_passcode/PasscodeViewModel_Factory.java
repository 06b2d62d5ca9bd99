/*
 * Supplies PasscodeViewModel instances for Dagger from three providers: a passcode reader, a
 * passcode saver and a String passed to the view model as its versionName. get() resolves all
 * three on each call and forwards them to newInstance. The two create overloads build the same
 * factory, and the javax.inject one first wraps every provider with Providers.asDaggerProvider.
 */
package com.brilaria.feature.profile.privacy_security.passcode.setup_passcode;

import com.brilaria.core.domain.authorization.usecase.GetPasscodeUseCase;
import com.brilaria.core.domain.authorization.usecase.SavePasscodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PasscodeViewModel_Factory implements Factory<PasscodeViewModel> {
  private final Provider<GetPasscodeUseCase> getPasscodeUseCaseProvider;

  private final Provider<SavePasscodeUseCase> savePasscodeUseCaseProvider;

  /**
   * Typed only as String. Which String Dagger supplies here is decided by the binding that
   * provides it, not by this class.
   */
  private final Provider<String> versionNameProvider;

  public PasscodeViewModel_Factory(Provider<GetPasscodeUseCase> getPasscodeUseCaseProvider,
      Provider<SavePasscodeUseCase> savePasscodeUseCaseProvider,
      Provider<String> versionNameProvider) {
    this.getPasscodeUseCaseProvider = getPasscodeUseCaseProvider;
    this.savePasscodeUseCaseProvider = savePasscodeUseCaseProvider;
    this.versionNameProvider = versionNameProvider;
  }

  @Override
  public PasscodeViewModel get() {
    // A new view model is built on every call. Arguments follow newInstance's order: get use case,
    // save use case, version name.
    return newInstance(getPasscodeUseCaseProvider.get(), savePasscodeUseCaseProvider.get(), versionNameProvider.get());
  }

  public static PasscodeViewModel_Factory create(
      javax.inject.Provider<GetPasscodeUseCase> getPasscodeUseCaseProvider,
      javax.inject.Provider<SavePasscodeUseCase> savePasscodeUseCaseProvider,
      javax.inject.Provider<String> versionNameProvider) {
    // Wrapping keeps the fields in the dagger.internal.Provider type used by get().
    return new PasscodeViewModel_Factory(Providers.asDaggerProvider(getPasscodeUseCaseProvider), Providers.asDaggerProvider(savePasscodeUseCaseProvider), Providers.asDaggerProvider(versionNameProvider));
  }

  public static PasscodeViewModel_Factory create(
      Provider<GetPasscodeUseCase> getPasscodeUseCaseProvider,
      Provider<SavePasscodeUseCase> savePasscodeUseCaseProvider,
      Provider<String> versionNameProvider) {
    return new PasscodeViewModel_Factory(getPasscodeUseCaseProvider, savePasscodeUseCaseProvider, versionNameProvider);
  }

  /**
   * Parameters are written with fully qualified names but are the same imported use case types.
   */
  public static PasscodeViewModel newInstance(
      com.brilaria.core.domain.authorization.usecase.GetPasscodeUseCase getPasscodeUseCase,
      com.brilaria.core.domain.authorization.usecase.SavePasscodeUseCase savePasscodeUseCase,
      String versionName) {
    return new PasscodeViewModel(getPasscodeUseCase, savePasscodeUseCase, versionName);
  }
}
