/*
 * Declares the entry point through which an AddressVerificationActivity receives its dependencies.
 */
package com.brilaria.feature.profile.verification.address;

public interface AddressVerificationActivity_GeneratedInjector {
  void injectAddressVerificationActivity(AddressVerificationActivity addressVerificationActivity);
}
