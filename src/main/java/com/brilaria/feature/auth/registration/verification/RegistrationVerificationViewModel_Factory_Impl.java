/*
 * Adapts the provider-based factory to the RegistrationVerificationViewModel.Factory interface, so
 * callers pass only the parameters and receive a view model. create(parameters) forwards to the
 * delegate's get. The static methods wrap one new adapter in an InstanceFactory, so that provider
 * hands out the same adapter every time.
 */
package com.brilaria.feature.auth.registration.verification;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RegistrationVerificationViewModel_Factory_Impl implements RegistrationVerificationViewModel.Factory {
  private final RegistrationVerificationViewModel_Factory delegateFactory;

  /**
   * Package-private, so outside code obtains an adapter only through the static provider methods
   * below.
   */
  RegistrationVerificationViewModel_Factory_Impl(
      RegistrationVerificationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RegistrationVerificationViewModel create(RegistrationVerificationParameters parameters) {
    return delegateFactory.get(parameters);
  }

  public static Provider<RegistrationVerificationViewModel.Factory> create(
      RegistrationVerificationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RegistrationVerificationViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as create above but is typed as Dagger's internal Provider, for callers that
   * need that type.
   */
  public static dagger.internal.Provider<RegistrationVerificationViewModel.Factory> createFactoryProvider(
      RegistrationVerificationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RegistrationVerificationViewModel_Factory_Impl(delegateFactory));
  }
}
