/*
 * Declares the single call that injects dependencies into a PhoneVerificationActivity.
 */
package com.brilaria.feature.profile.verification.phone;

public interface PhoneVerificationActivity_GeneratedInjector {
  void injectPhoneVerificationActivity(PhoneVerificationActivity phoneVerificationActivity);
}
