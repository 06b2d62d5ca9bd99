/*
 * Fills the dependency fields of a SessionDependableComposeActivity: the three it inherits from
 * ComposeActivity plus its own appSessionManager. injectMembers takes one value from each of four
 * providers. It delegates the inherited fields to the static setters of
 * ComposeActivity_MembersInjector, so both injectors write those fields the same way, and sets
 * only the app session manager itself. The session manager is assigned last, after the inherited
 * fields.
 */
package com.brilaria.common;

import com.brilaria.common.analytics.AnalyticsEventSender;
import com.brilaria.designsystem.localization.Localization;
import com.brilaria.designsystem.localization.LocalizationRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SessionDependableComposeActivity_MembersInjector implements MembersInjector<SessionDependableComposeActivity> {
  private final Provider<AnalyticsEventSender> analyticsEventSenderProvider;

  private final Provider<Localization> localizationProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  private final Provider<AppSessionManager> appSessionManagerProvider;

  public SessionDependableComposeActivity_MembersInjector(
      Provider<AnalyticsEventSender> analyticsEventSenderProvider,
      Provider<Localization> localizationProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<AppSessionManager> appSessionManagerProvider) {
    this.analyticsEventSenderProvider = analyticsEventSenderProvider;
    this.localizationProvider = localizationProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.appSessionManagerProvider = appSessionManagerProvider;
  }

  public static MembersInjector<SessionDependableComposeActivity> create(
      Provider<AnalyticsEventSender> analyticsEventSenderProvider,
      Provider<Localization> localizationProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<AppSessionManager> appSessionManagerProvider) {
    return new SessionDependableComposeActivity_MembersInjector(analyticsEventSenderProvider, localizationProvider, localizationRepositoryProvider, appSessionManagerProvider);
  }

  /**
   * Adapts each javax.inject provider into a Dagger provider; after wrapping, the result behaves
   * exactly like the other create overload.
   */
  public static MembersInjector<SessionDependableComposeActivity> create(
      javax.inject.Provider<AnalyticsEventSender> analyticsEventSenderProvider,
      javax.inject.Provider<Localization> localizationProvider,
      javax.inject.Provider<LocalizationRepository> localizationRepositoryProvider,
      javax.inject.Provider<AppSessionManager> appSessionManagerProvider) {
    return new SessionDependableComposeActivity_MembersInjector(Providers.asDaggerProvider(analyticsEventSenderProvider), Providers.asDaggerProvider(localizationProvider), Providers.asDaggerProvider(localizationRepositoryProvider), Providers.asDaggerProvider(appSessionManagerProvider));
  }

  @Override
  public void injectMembers(SessionDependableComposeActivity instance) {
    // Uses the parent injector's setters because these fields are declared on ComposeActivity,
    // which keeps a single place that assigns them.
    ComposeActivity_MembersInjector.injectAnalyticsEventSender(instance, analyticsEventSenderProvider.get());
    ComposeActivity_MembersInjector.injectLocalization(instance, localizationProvider.get());
    ComposeActivity_MembersInjector.injectLocalizationRepository(instance, localizationRepositoryProvider.get());
    // Runs after the inherited fields are set, so appSessionManager is always the last field
    // written.
    injectAppSessionManager(instance, appSessionManagerProvider.get());
  }

  /**
   * Public and static so that it can be applied to an instance without building this injector; it
   * assigns without checking for null.
   */
  public static void injectAppSessionManager(SessionDependableComposeActivity instance,
      AppSessionManager appSessionManager) {
    instance.appSessionManager = appSessionManager;
  }
}
