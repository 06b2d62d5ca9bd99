/*
 * Supplies PhoneNumberUtil to Dagger by calling providePhoneNumberUtil on the stored UtilModule
 * each time get runs. Whether the same instance comes back each time depends on that module
 * method.
 */
package com.brilaria.core.util.di;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilModule_ProvidePhoneNumberUtilFactory implements Factory<PhoneNumberUtil> {
  private final UtilModule module;

  public UtilModule_ProvidePhoneNumberUtilFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public PhoneNumberUtil get() {
    return providePhoneNumberUtil(module);
  }

  public static UtilModule_ProvidePhoneNumberUtilFactory create(UtilModule module) {
    return new UtilModule_ProvidePhoneNumberUtilFactory(module);
  }

  public static PhoneNumberUtil providePhoneNumberUtil(UtilModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws instead of returning null
    // to the caller of get.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberUtil());
  }
}
