/*
 * Writes the analytics sender, localization and localization repository fields of a
 * ComposeActivity. injectMembers takes one value from each stored provider and assigns it through
 * the matching static inject method. Those static setters are public so that injectors for
 * subclasses, such as SessionDependableComposeActivity_MembersInjector, can fill the same
 * inherited fields. The two create overloads build identical injectors once any javax.inject
 * providers are wrapped.
 */
package com.brilaria.common;

import com.brilaria.common.analytics.AnalyticsEventSender;
import com.brilaria.designsystem.localization.Localization;
import com.brilaria.designsystem.localization.LocalizationRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ComposeActivity_MembersInjector implements MembersInjector<ComposeActivity> {
  private final Provider<AnalyticsEventSender> analyticsEventSenderProvider;

  private final Provider<Localization> localizationProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  public ComposeActivity_MembersInjector(
      Provider<AnalyticsEventSender> analyticsEventSenderProvider,
      Provider<Localization> localizationProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider) {
    this.analyticsEventSenderProvider = analyticsEventSenderProvider;
    this.localizationProvider = localizationProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
  }

  public static MembersInjector<ComposeActivity> create(
      Provider<AnalyticsEventSender> analyticsEventSenderProvider,
      Provider<Localization> localizationProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider) {
    return new ComposeActivity_MembersInjector(analyticsEventSenderProvider, localizationProvider, localizationRepositoryProvider);
  }

  public static MembersInjector<ComposeActivity> create(
      javax.inject.Provider<AnalyticsEventSender> analyticsEventSenderProvider,
      javax.inject.Provider<Localization> localizationProvider,
      javax.inject.Provider<LocalizationRepository> localizationRepositoryProvider) {
    // Each javax.inject provider is wrapped separately, so the argument order must match the
    // constructor's parameter order.
    return new ComposeActivity_MembersInjector(Providers.asDaggerProvider(analyticsEventSenderProvider), Providers.asDaggerProvider(localizationProvider), Providers.asDaggerProvider(localizationRepositoryProvider));
  }

  /**
   * Every call fetches new values from all three providers, so injecting the same activity again
   * overwrites its fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(ComposeActivity instance) {
    injectAnalyticsEventSender(instance, analyticsEventSenderProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectLocalizationRepository(instance, localizationRepositoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check; callers pass whatever their provider produced.
   */
  public static void injectAnalyticsEventSender(ComposeActivity instance,
      AnalyticsEventSender analyticsEventSender) {
    instance.analyticsEventSender = analyticsEventSender;
  }

  public static void injectLocalization(ComposeActivity instance, Localization localization) {
    instance.localization = localization;
  }

  public static void injectLocalizationRepository(ComposeActivity instance,
      LocalizationRepository localizationRepository) {
    instance.localizationRepository = localizationRepository;
  }
}
