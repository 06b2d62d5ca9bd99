/*
 * Builds ForexPhoneNumberUtils for Dagger from a PhoneNumberUtil provider. The factory stores the
 * provider and asks it for a PhoneNumberUtil only when get runs. Each get call then creates a new
 * ForexPhoneNumberUtils from whatever the provider returns at that moment.
 */
package com.brilaria.core.util;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ForexPhoneNumberUtils_Factory implements Factory<ForexPhoneNumberUtils> {
  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public ForexPhoneNumberUtils_Factory(Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  @Override
  public ForexPhoneNumberUtils get() {
    return newInstance(phoneNumberUtilProvider.get());
  }

  public static ForexPhoneNumberUtils_Factory create(Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new ForexPhoneNumberUtils_Factory(phoneNumberUtilProvider);
  }

  /**
   * Overload for javax.inject providers: Providers.asDaggerProvider adapts the argument, so the
   * stored field keeps the dagger.internal.Provider type and get works the same for both
   * overloads.
   */
  public static ForexPhoneNumberUtils_Factory create(javax.inject.Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new ForexPhoneNumberUtils_Factory(Providers.asDaggerProvider(phoneNumberUtilProvider));
  }

  public static ForexPhoneNumberUtils newInstance(PhoneNumberUtil phoneNumberUtil) {
    return new ForexPhoneNumberUtils(phoneNumberUtil);
  }
}
