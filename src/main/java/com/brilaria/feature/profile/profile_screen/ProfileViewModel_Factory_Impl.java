/*
 * Adapts ProfileViewModel_Factory to the ProfileViewModel.Factory interface, so callers pass only
 * isSelfTrading and the delegate supplies every other dependency.
 */
package com.brilaria.feature.profile.profile_screen;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileViewModel_Factory_Impl implements ProfileViewModel.Factory {
  private final ProfileViewModel_Factory delegateFactory;

  ProfileViewModel_Factory_Impl(ProfileViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProfileViewModel create(boolean isSelfTrading) {
    return delegateFactory.get(isSelfTrading);
  }

  // Both static methods wrap one new instance in InstanceFactory, so every get on the returned
  // provider yields that same object. They differ only in their declared provider type.
  public static Provider<ProfileViewModel.Factory> create(
      ProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ProfileViewModel.Factory> createFactoryProvider(
      ProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileViewModel_Factory_Impl(delegateFactory));
  }
}
