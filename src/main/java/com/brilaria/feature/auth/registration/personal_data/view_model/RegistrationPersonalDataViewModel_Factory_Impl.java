/*
 * Adapts RegistrationPersonalDataViewModel_Factory to the view model's Factory interface. create
 * forwards the authorization type and both verification flags to the delegate's get. The static
 * helpers wrap a single adapter in an InstanceFactory so the dependency graph can hand it out as a
 * provider.
 */
package com.brilaria.feature.auth.registration.personal_data.view_model;

import com.brilaria.feature.auth.shared_data.model.AuthorizationType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RegistrationPersonalDataViewModel_Factory_Impl implements RegistrationPersonalDataViewModel.Factory {
  private final RegistrationPersonalDataViewModel_Factory delegateFactory;

  RegistrationPersonalDataViewModel_Factory_Impl(
      RegistrationPersonalDataViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RegistrationPersonalDataViewModel create(AuthorizationType authorizationType,
      boolean isPhoneVerified, boolean isEmailVerified) {
    return delegateFactory.get(authorizationType, isPhoneVerified, isEmailVerified);
  }

  /**
   * Both helpers build one adapter and return a provider that yields that same adapter on every
   * get. They differ only in the Provider type they return.
   */
  public static Provider<RegistrationPersonalDataViewModel.Factory> create(
      RegistrationPersonalDataViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RegistrationPersonalDataViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<RegistrationPersonalDataViewModel.Factory> createFactoryProvider(
      RegistrationPersonalDataViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RegistrationPersonalDataViewModel_Factory_Impl(delegateFactory));
  }
}
