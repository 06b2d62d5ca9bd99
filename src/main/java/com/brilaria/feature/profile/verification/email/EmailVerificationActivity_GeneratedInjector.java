/*
 * Declares the entry point through which an EmailVerificationActivity receives its dependencies.
 */
package com.brilaria.feature.profile.verification.email;

public interface EmailVerificationActivity_GeneratedInjector {
  void injectEmailVerificationActivity(EmailVerificationActivity emailVerificationActivity);
}
