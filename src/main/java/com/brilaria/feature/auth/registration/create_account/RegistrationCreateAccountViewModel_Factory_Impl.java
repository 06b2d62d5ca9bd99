/*
 * Adapts RegistrationCreateAccountViewModel_Factory to the view model's Factory interface:
 * create(countryOfResidence) forwards to the delegate's get, so every call yields a new view model
 * built for that country. Both static methods wrap a new adapter in InstanceFactory, whose get
 * returns that same adapter each time. They differ only in the returned provider type,
 * javax.inject or dagger.internal.
 */
package com.brilaria.feature.auth.registration.create_account;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RegistrationCreateAccountViewModel_Factory_Impl implements RegistrationCreateAccountViewModel.Factory {
  private final RegistrationCreateAccountViewModel_Factory delegateFactory;

  RegistrationCreateAccountViewModel_Factory_Impl(
      RegistrationCreateAccountViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RegistrationCreateAccountViewModel create(String countryOfResidence) {
    return delegateFactory.get(countryOfResidence);
  }

  public static Provider<RegistrationCreateAccountViewModel.Factory> create(
      RegistrationCreateAccountViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RegistrationCreateAccountViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<RegistrationCreateAccountViewModel.Factory> createFactoryProvider(
      RegistrationCreateAccountViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RegistrationCreateAccountViewModel_Factory_Impl(delegateFactory));
  }
}
