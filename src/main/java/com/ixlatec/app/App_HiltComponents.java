/*
 * Declares the dependency-injection component tree that Dagger builds for the app under Hilt.
 * There is one application-wide root component, plus nested subcomponents for the
 * activity-retained, activity, ViewModel, fragment, view, view-with-fragment and service
 * lifetimes. Parentage comes from small builder modules: a component that installs a builder
 * module becomes the parent of the subcomponent that module names, and each child can then resolve
 * every binding of its ancestors. Hilt's Android managers reach a child's builder through the
 * entry-point interfaces its parent implements, then build the child around the Android object it
 * serves. An injected activity, service or ViewModel is registered by adding its injector or
 * modules here next to its peers.
 */
package com.ixlatec.app;

import com.ixlatec.app.di.AnalyticsModule;
import com.ixlatec.app.di.AndroidModule;
import com.ixlatec.app.di.AppModule;
import com.ixlatec.app.di.CacheModule;
import com.ixlatec.app.di.CoroutinesModule;
import com.ixlatec.app.di.FormatterModule;
import com.ixlatec.app.di.GlideModule;
import com.ixlatec.app.di.InAppUpdateModule;
import com.ixlatec.app.di.LanguageModule;
import com.ixlatec.app.di.ManagerModule;
import com.ixlatec.app.di.NotificationsModule;
import com.ixlatec.app.di.RepositoryModule;
import com.ixlatec.app.di.RestApiModule;
import com.ixlatec.app.di.ServiceModule;
import com.ixlatec.app.di.SocketModule;
import com.ixlatec.app.di.UploadDocumentExampleModule;
import com.ixlatec.app.di.UploadModule;
import com.ixlatec.app.di.UtilModule;
import com.ixlatec.trade.app.service.MessagingModule;
import com.ixlatec.trade.app.service.MessagingService_GeneratedInjector;
import com.quararo.common.country_picker.CountryPickerViewModel_HiltModules;
import com.quararo.copy_trading.rule_edit_copy.CopyRuleSheetViewModel_HiltModules;
import com.brilaria.common.ComposeActivity_GeneratedInjector;
import com.brilaria.common.SessionDependableComposeActivity_GeneratedInjector;
import com.brilaria.common.crash_activity.CustomCrashActivity_GeneratedInjector;
import com.brilaria.core.database.di.DataBaseModule;
import com.brilaria.core.network.di.module.AnalyticsApiModule;
import com.brilaria.core.network.di.module.CalendarEventsApiModule;
import com.brilaria.core.network.di.module.ForexNetworkApiClientModule;
import com.brilaria.core.network.di.module.HistoricalDataApiModule;
import com.brilaria.core.network.di.module.LocalizationApiModule;
import com.brilaria.core.network.di.module.MarketplaceApiModule;
import com.brilaria.core.network.di.module.NetworkClientModule;
import com.brilaria.core.network.di.module.NetworkModule;
import com.brilaria.core.network.di.module.TraderRoomApiModule;
import com.brilaria.core.network.di.module.TradingCentralCalendarEventsApiModule;
import com.brilaria.core.preferences_store.di.ForexPreferencesModule;
import com.brilaria.data.di.DataModule;
import com.brilaria.deeplinking.di.DeeplinkModule;
import com.brilaria.feature.app_update.di.HiltWrapper_AppUpdateBindingModule;
import com.brilaria.feature.app_update.ui.screen.error.AppUpdateErrorViewModel_HiltModules;
import com.brilaria.feature.app_update.ui.screen.request.AppUpdateRequestViewModel_HiltModules;
import com.brilaria.feature.app_update.ui.screen.update.AppUpdateViewModel_HiltModules;
import com.brilaria.feature.auth.authorization.AuthorizationActivity_GeneratedInjector;
import com.brilaria.feature.auth.authorization.AuthorizationScreenViewModel_HiltModules;
import com.brilaria.feature.auth.authorization.AuthorizationViewModel_HiltModules;
import com.brilaria.feature.auth.authorization.maintenance.MaintenanceViewmodel_HiltModules;
import com.brilaria.feature.auth.login.recovery.viewmodels.LoginHelpViewModel_HiltModules;
import com.brilaria.feature.auth.login.recovery.viewmodels.LoginRecoveryValidationViewModel_HiltModules;
import com.brilaria.feature.auth.login.recovery.viewmodels.LoginRecoveryVerificationViewModel_HiltModules;
import com.brilaria.feature.auth.login.recovery.viewmodels.LoginRecoveryViewModel_HiltModules;
import com.brilaria.feature.auth.login.validation.LoginValidationViewModel_HiltModules;
import com.brilaria.feature.auth.registration.complete_personal_data.CompletePersonalDataViewModel_HiltModules;
import com.brilaria.feature.auth.registration.create_account.RegistrationCreateAccountViewModel_HiltModules;
import com.brilaria.feature.auth.registration.personal_data.view_model.RegistrationPersonalDataViewModel_HiltModules;
import com.brilaria.feature.auth.registration.residence_country.RegistrationCountryViewModel_HiltModules;
import com.brilaria.feature.auth.registration.verification.RegistrationVerificationViewModel_HiltModules;
import com.brilaria.feature.auth.registration.vm.RegistrationViewModel_HiltModules;
import com.brilaria.feature.auth.shared_data.password.AuthorizationPasswordViewModel_HiltModules;
import com.brilaria.feature.copy_trading.copy_rules.CopyRuleDetailsViewModel_HiltModules;
import com.brilaria.feature.copy_trading.copy_rules.CopyRulesViewModel_HiltModules;
import com.brilaria.feature.copy_trading.copy_rules.re_Invest.ReInvestViewModel_HiltModules;
import com.brilaria.feature.copy_trading.leaders.LeadersBaseListViewModel_HiltModules;
import com.brilaria.feature.copy_trading.leaders.LeadersViewModel_HiltModules;
import com.brilaria.feature.copy_trading.leaders.calculator.CalculatorSheetViewModel_HiltModules;
import com.brilaria.feature.copy_trading.leaders.filters.FilterViewModel_HiltModules;
import com.brilaria.feature.copy_trading.leaders.filters.advanced.AdvancedFilterViewModel_HiltModules;
import com.brilaria.feature.copy_trading.leaders.leader_overview.LeaderOverviewViewModel_HiltModules;
import com.brilaria.feature.copy_trading.leaders.leader_overview.components.all_instruments_bottom_sheet.AllInstrumentsBottomSheetViewModel_HiltModules;
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.active_accounts.ActiveAccountsTabViewModel_HiltModules;
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.archived_accounts.ArchivedAccountsTabViewModel_HiltModules;
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.overview.OverviewTabViewModel_HiltModules;
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.ReviewsTabViewModel_HiltModules;
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.similar_leaders.SimilarLeadersTabViewModel_HiltModules;
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.trades.TradesTabViewModel_HiltModules;
import com.brilaria.feature.copy_trading.main.CopyTradingActivity_GeneratedInjector;
import com.brilaria.feature.copy_trading.main.CopyTradingViewModel_HiltModules;
import com.brilaria.feature.copy_trading.main.components.ForexBottomBarViewModel_HiltModules;
import com.brilaria.feature.launcher.Markets4YouLinkingLauncherActivity_GeneratedInjector;
import com.brilaria.feature.launcher.Share4YouLinkingLauncherActivity_GeneratedInjector;
import com.brilaria.feature.launcher.vm.LinkingLauncherViewModel_HiltModules;
import com.brilaria.feature.orders.OrderDetailsViewModel_HiltModules;
import com.brilaria.feature.orders.OrdersViewModel_HiltModules;
import com.brilaria.feature.orders.bottomsheets.PartialCloseBottomSheetViewModel_HiltModules;
import com.brilaria.feature.orders.bottomsheets.TpSlBottomSheetViewModel_HiltModules;
import com.brilaria.feature.orders.bottomsheets.TradeIfBottomSheetViewModel_HiltModules;
import com.brilaria.feature.profile.about_us.AboutUsViewModel_HiltModules;
import com.brilaria.feature.profile.accounts.copy_my_accounts.CopyMyAccountsViewModel_HiltModules;
import com.brilaria.feature.profile.accounts.my_accounts.SelfMyAccountsViewModel_HiltModules;
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.AccountCreationTypeViewModel_HiltModules;
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.AccountCreationViewModel_HiltModules;
import com.brilaria.feature.profile.accounts.my_accounts.components.deposit_demo_funds.AddDemoFundsViewModel_HiltModules;
import com.brilaria.feature.profile.accounts.my_accounts.components.set_stop_loss.StopLossViewModel_HiltModules;
import com.brilaria.feature.profile.agreements.AgreementsViewModel_HiltModules;
import com.brilaria.feature.profile.call_us.CallUsViewModel_HiltModules;
import com.brilaria.feature.profile.faq.FaqViewModel_HiltModules;
import com.brilaria.feature.profile.kyc.documents.KycDocumentsViewModel_HiltModules;
import com.brilaria.feature.profile.kyc.questionnaire.KycQuestionnaireViewModel_HiltModules;
import com.brilaria.feature.profile.kyc.verification.KycVerificationViewModel_HiltModules;
import com.brilaria.feature.profile.messages.MessagesViewModel_HiltModules;
import com.brilaria.feature.profile.messages.messages_details.MessagesDetailsViewModel_HiltModules;
import com.brilaria.feature.profile.notifications.NotificationSettingsViewModel_HiltModules;
import com.brilaria.feature.profile.privacy_security.PrivacySecurityViewModel_HiltModules;
import com.brilaria.feature.profile.privacy_security.change_password.ChangePasswordViewModel_HiltModules;
import com.brilaria.feature.profile.privacy_security.passcode.PasscodeActivity_GeneratedInjector;
import com.brilaria.feature.profile.privacy_security.passcode.setup_passcode.PasscodeViewModel_HiltModules;
import com.brilaria.feature.profile.privacy_security.two_f_a.TwoFAViewModel_HiltModules;
import com.brilaria.feature.profile.privacy_security.two_f_a.verification.TwoFAVerificationViewModel_HiltModules;
import com.brilaria.feature.profile.profile_details.ProfileDetailsViewModel_HiltModules;
import com.brilaria.feature.profile.profile_screen.ProfileViewModel_HiltModules;
import com.brilaria.feature.profile.settings.SettingsViewModel_HiltModules;
import com.brilaria.feature.profile.settings.chart_cache.ChartCacheViewModel_HiltModules;
import com.brilaria.feature.profile.settings.language.LanguageViewModel_HiltModules;
import com.brilaria.feature.profile.support.SupportBottomSheetViewModel_HiltModules;
import com.brilaria.feature.profile.trading_preferences.TradingPreferencesViewModel_HiltModules;
import com.brilaria.feature.profile.transaction_history.TransactionHistoryViewModel_HiltModules;
import com.brilaria.feature.profile.transaction_history.filters.TransactionFilterViewModel_HiltModules;
import com.brilaria.feature.profile.verification.address.AddressVerificationActivity_GeneratedInjector;
import com.brilaria.feature.profile.verification.address.AddressVerificationViewModel_HiltModules;
import com.brilaria.feature.profile.verification.email.EmailVerificationActivity_GeneratedInjector;
import com.brilaria.feature.profile.verification.email.EmailVerificationCodeViewModel_HiltModules;
import com.brilaria.feature.profile.verification.email.EmailVerificationViewModel_HiltModules;
import com.brilaria.feature.profile.verification.example.VerificationExampleViewModel_HiltModules;
import com.brilaria.feature.profile.verification.id.DocumentIdSelectionViewModel_HiltModules;
import com.brilaria.feature.profile.verification.phone.PhoneVerificationActivity_GeneratedInjector;
import com.brilaria.feature.profile.verification.phone.PhoneVerificationCodeViewModel_HiltModules;
import com.brilaria.feature.profile.verification.phone.PhoneVerificationViewModel_HiltModules;
import com.brilaria.feature.profile.verification.status.VerificationStatusViewModel_HiltModules;
import com.brilaria.feature.profile.verification.upload.DocumentUploadViewModel_HiltModules;
import com.brilaria.feature.self_trading.account_overview.AccountOverviewViewModel_HiltModules;
import com.brilaria.feature.self_trading.account_overview.bottomsheets.AccountOverviewReportViewModel_HiltModules;
import com.brilaria.feature.self_trading.account_overview.bottomsheets.AccountRenameViewModel_HiltModules;
import com.brilaria.feature.self_trading.analytics_news.technical_analysis.TechnicalAnalysisDetailsViewModel_HiltModules;
import com.brilaria.feature.self_trading.discovery.components.DiscoveryViewModel_HiltModules;
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker.CalendarCountryPickerViewModel_HiltModules;
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.timeframe_picker.NewsTimeframePickerViewModel_HiltModules;
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.trend_picker.NewsTrendPickerViewModel_HiltModules;
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.volatility_picker.CalendarVolatilityPickerViewModel_HiltModules;
import com.brilaria.feature.self_trading.discovery.components.calendar.DiscoveryCalendarViewModel_HiltModules;
import com.brilaria.feature.self_trading.discovery.components.news.DiscoveryNewsListViewModel_HiltModules;
import com.brilaria.feature.self_trading.discovery.components.trade_ideas.DiscoveryTradeIdeasViewModel_HiltModules;
import com.brilaria.feature.self_trading.home.screen.HomeViewModel_HiltModules;
import com.brilaria.feature.self_trading.home.widgets.WidgetViewModel_HiltModules;
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentOverviewViewModel_HiltModules;
import com.brilaria.feature.self_trading.instrument_info.instrument_info.InstrumentInfoViewModel_HiltModules;
import com.brilaria.feature.self_trading.instrument_list.vm.InstrumentListViewModel_HiltModules;
import com.brilaria.feature.self_trading.shared_data.components.instruments.InstrumentListItemViewModel_HiltModules;
import com.brilaria.feature.self_trading.trading_chart.vm.TradingChartViewModel_HiltModules;
import com.brilaria.feature.webview.WebviewViewModel_HiltModules;
import com.brilaria.remote_config.model.di.FirebaseRemoteConfigModule;
import com.trading.feature.self_trading.main.MainActivity_GeneratedInjector;
import com.trading.feature.self_trading.main.MainViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder whose nested types form the tree SingletonC → ActivityRetainedC → ActivityC → FragmentC →
 * ViewWithFragmentC. ViewC also sits under ActivityC, ViewModelC under ActivityRetainedC, and
 * ServiceC under SingletonC. Each edge of that tree comes from one of the builder modules declared
 * at the bottom of the class.
 */
public final class App_HiltComponents {
  /**
   * Private constructor so the holder is never instantiated. It only groups the nested component
   * and module types, which Dagger reads through their annotations and never through an instance
   * of this class.
   */
  private App_HiltComponents() {
  }

  /**
   * Innermost component, for views tied to a fragment. It installs no modules, so everything it
   * injects comes from FragmentC and the components above it. FragmentC is its parent because
   * FragmentC installs ViewWithFragmentCBuilderModule.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Empty builder whose methods all come from ViewWithFragmentComponentBuilder.
     * ViewWithFragmentCBuilderModule binds it to that interface, so Hilt's view component manager
     * can ask FragmentC's entry point for the generic type and receive this concrete builder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-activity component. Installing FragmentCBuilderModule and ViewCBuilderModule makes it the
   * parent of FragmentC and ViewC, so fragments and views inside an activity fall back to activity
   * bindings and then further up the chain. The two HiltWrapper modules add Hilt's activity-level
   * bindings and default ViewModel factory support. The interfaces give one injector method for
   * each of the twelve injected activity classes, plus the entry points used to build children and
   * obtain the ViewModel factory.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public static abstract class ActivityC implements ComposeActivity_GeneratedInjector,
      SessionDependableComposeActivity_GeneratedInjector,
      CustomCrashActivity_GeneratedInjector,
      AuthorizationActivity_GeneratedInjector,
      CopyTradingActivity_GeneratedInjector,
      Markets4YouLinkingLauncherActivity_GeneratedInjector,
      Share4YouLinkingLauncherActivity_GeneratedInjector,
      PasscodeActivity_GeneratedInjector,
      AddressVerificationActivity_GeneratedInjector,
      EmailVerificationActivity_GeneratedInjector,
      PhoneVerificationActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager obtains this builder through ActivityRetainedC's
    // ActivityComponentBuilderEntryPoint. The binding in ActivityCBuilderModule is what makes this
    // concrete type answer a request for ActivityComponentBuilder. A separate ActivityC is built
    // for each injected activity instance, so anything scoped to it is not shared between two
    // activities.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment component, made a child of ActivityC by FragmentCBuilderModule. It installs
   * ViewWithFragmentCBuilderModule, which makes it the parent of ViewWithFragmentC. It implements
   * ViewWithFragmentComponentBuilderEntryPoint so the view manager can fetch that builder from a
   * fragment's component. FragmentEntryPoint lets the default ViewModel factory be looked up from
   * a fragment, not only from an activity.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Handed out through ActivityC's FragmentComponentBuilderEntryPoint. FragmentCBuilderModule
     * binds it as FragmentComponentBuilder, which is the type FragmentComponentManager requests.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views whose context is an activity, made a child of ActivityC by
   * ViewCBuilderModule. It installs nothing and cannot see fragment bindings. A view that needs
   * anything bound in FragmentC has to be injected through ViewWithFragmentC instead.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ActivityC's ViewComponentBuilderEntryPoint and bound to ViewComponentBuilder
     * in ViewCBuilderModule. Like the other builders here, it adds nothing beyond the inherited
     * Hilt interface.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component built for each ViewModel instance, made a child of ActivityRetainedC by
   * ViewModelCBuilderModule. ViewModels can therefore depend on retained and singleton bindings,
   * but not on activity, fragment or view ones. Each BindsModule puts its ViewModel into the map
   * that HiltViewModelFactory.ViewModelFactoriesEntryPoint exposes, and
   * HiltWrapper_HiltViewModelFactory_ViewModelModule supplies the factory's own bindings. Order in
   * the list does not matter, but a ViewModel whose BindsModule is absent here has no provider,
   * even when its KeyModule is installed in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          AboutUsViewModel_HiltModules.BindsModule.class,
          AccountCreationTypeViewModel_HiltModules.BindsModule.class,
          AccountCreationViewModel_HiltModules.BindsModule.class,
          AccountOverviewReportViewModel_HiltModules.BindsModule.class,
          AccountOverviewViewModel_HiltModules.BindsModule.class,
          AccountRenameViewModel_HiltModules.BindsModule.class,
          ActiveAccountsTabViewModel_HiltModules.BindsModule.class,
          AddDemoFundsViewModel_HiltModules.BindsModule.class,
          AddressVerificationViewModel_HiltModules.BindsModule.class,
          AdvancedFilterViewModel_HiltModules.BindsModule.class,
          AgreementsViewModel_HiltModules.BindsModule.class,
          AllInstrumentsBottomSheetViewModel_HiltModules.BindsModule.class,
          AppUpdateErrorViewModel_HiltModules.BindsModule.class,
          AppUpdateRequestViewModel_HiltModules.BindsModule.class,
          AppUpdateViewModel_HiltModules.BindsModule.class,
          ArchivedAccountsTabViewModel_HiltModules.BindsModule.class,
          AuthorizationPasswordViewModel_HiltModules.BindsModule.class,
          AuthorizationScreenViewModel_HiltModules.BindsModule.class,
          AuthorizationViewModel_HiltModules.BindsModule.class,
          CalculatorSheetViewModel_HiltModules.BindsModule.class,
          CalendarCountryPickerViewModel_HiltModules.BindsModule.class,
          CalendarVolatilityPickerViewModel_HiltModules.BindsModule.class,
          CallUsViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ChartCacheViewModel_HiltModules.BindsModule.class,
          CompletePersonalDataViewModel_HiltModules.BindsModule.class,
          CopyMyAccountsViewModel_HiltModules.BindsModule.class,
          CopyRuleDetailsViewModel_HiltModules.BindsModule.class,
          CopyRuleSheetViewModel_HiltModules.BindsModule.class,
          CopyRulesViewModel_HiltModules.BindsModule.class,
          CopyTradingViewModel_HiltModules.BindsModule.class,
          CountryPickerViewModel_HiltModules.BindsModule.class,
          DiscoveryCalendarViewModel_HiltModules.BindsModule.class,
          DiscoveryNewsListViewModel_HiltModules.BindsModule.class,
          DiscoveryTradeIdeasViewModel_HiltModules.BindsModule.class,
          DiscoveryViewModel_HiltModules.BindsModule.class,
          DocumentIdSelectionViewModel_HiltModules.BindsModule.class,
          DocumentUploadViewModel_HiltModules.BindsModule.class,
          EmailVerificationCodeViewModel_HiltModules.BindsModule.class,
          EmailVerificationViewModel_HiltModules.BindsModule.class,
          FaqViewModel_HiltModules.BindsModule.class,
          FilterViewModel_HiltModules.BindsModule.class,
          ForexBottomBarViewModel_HiltModules.BindsModule.class,
          com.trading.feature.self_trading.main.components.ForexBottomBarViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InstrumentInfoViewModel_HiltModules.BindsModule.class,
          InstrumentListItemViewModel_HiltModules.BindsModule.class,
          InstrumentListViewModel_HiltModules.BindsModule.class,
          InstrumentOverviewViewModel_HiltModules.BindsModule.class,
          KycDocumentsViewModel_HiltModules.BindsModule.class,
          KycQuestionnaireViewModel_HiltModules.BindsModule.class,
          KycVerificationViewModel_HiltModules.BindsModule.class,
          LanguageViewModel_HiltModules.BindsModule.class,
          LeaderOverviewViewModel_HiltModules.BindsModule.class,
          LeadersBaseListViewModel_HiltModules.BindsModule.class,
          LeadersViewModel_HiltModules.BindsModule.class,
          LinkingLauncherViewModel_HiltModules.BindsModule.class,
          LoginHelpViewModel_HiltModules.BindsModule.class,
          LoginRecoveryValidationViewModel_HiltModules.BindsModule.class,
          LoginRecoveryVerificationViewModel_HiltModules.BindsModule.class,
          LoginRecoveryViewModel_HiltModules.BindsModule.class,
          LoginValidationViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MaintenanceViewmodel_HiltModules.BindsModule.class,
          MessagesDetailsViewModel_HiltModules.BindsModule.class,
          MessagesViewModel_HiltModules.BindsModule.class,
          NewsTimeframePickerViewModel_HiltModules.BindsModule.class,
          NewsTrendPickerViewModel_HiltModules.BindsModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          OrderDetailsViewModel_HiltModules.BindsModule.class,
          OrdersViewModel_HiltModules.BindsModule.class,
          OverviewTabViewModel_HiltModules.BindsModule.class,
          PartialCloseBottomSheetViewModel_HiltModules.BindsModule.class,
          PasscodeViewModel_HiltModules.BindsModule.class,
          PhoneVerificationCodeViewModel_HiltModules.BindsModule.class,
          PhoneVerificationViewModel_HiltModules.BindsModule.class,
          PrivacySecurityViewModel_HiltModules.BindsModule.class,
          ProfileDetailsViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ReInvestViewModel_HiltModules.BindsModule.class,
          RegistrationCountryViewModel_HiltModules.BindsModule.class,
          RegistrationCreateAccountViewModel_HiltModules.BindsModule.class,
          RegistrationPersonalDataViewModel_HiltModules.BindsModule.class,
          RegistrationVerificationViewModel_HiltModules.BindsModule.class,
          RegistrationViewModel_HiltModules.BindsModule.class,
          ReviewsTabViewModel_HiltModules.BindsModule.class,
          SelfMyAccountsViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SimilarLeadersTabViewModel_HiltModules.BindsModule.class,
          StopLossViewModel_HiltModules.BindsModule.class,
          SupportBottomSheetViewModel_HiltModules.BindsModule.class,
          TechnicalAnalysisDetailsViewModel_HiltModules.BindsModule.class,
          TpSlBottomSheetViewModel_HiltModules.BindsModule.class,
          TradeIfBottomSheetViewModel_HiltModules.BindsModule.class,
          TradesTabViewModel_HiltModules.BindsModule.class,
          TradingChartViewModel_HiltModules.BindsModule.class,
          TradingPreferencesViewModel_HiltModules.BindsModule.class,
          TransactionFilterViewModel_HiltModules.BindsModule.class,
          TransactionHistoryViewModel_HiltModules.BindsModule.class,
          TwoFAVerificationViewModel_HiltModules.BindsModule.class,
          TwoFAViewModel_HiltModules.BindsModule.class,
          VerificationExampleViewModel_HiltModules.BindsModule.class,
          VerificationStatusViewModel_HiltModules.BindsModule.class,
          WebviewViewModel_HiltModules.BindsModule.class,
          WidgetViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder in ViewModelCBuilderModule, which ActivityRetainedC
    // installs. ActivityC reaches it through
    // HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint because a child sees its parent's
    // bindings. Hilt fills in the per-ViewModel inputs and calls build once for each ViewModel it
    // creates, so no two ViewModels share a ViewModelC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component that survives configuration changes of one activity; ActivityCBuilderModule and
   * ViewModelCBuilderModule make it the parent of both ActivityC and ViewModelC. The KeyModule
   * entries feed the key set HiltViewModelFactory checks to decide whether a requested ViewModel
   * is built through ViewModelC or left to the default factory. A new injected ViewModel therefore
   * needs a KeyModule entry here and a BindsModule in ViewModelC. The second
   * ForexBottomBarViewModel_HiltModules is fully qualified because its simple name clashes with
   * the imported one.
   */
  @Subcomponent(
      modules = {
          AboutUsViewModel_HiltModules.KeyModule.class,
          AccountCreationTypeViewModel_HiltModules.KeyModule.class,
          AccountCreationViewModel_HiltModules.KeyModule.class,
          AccountOverviewReportViewModel_HiltModules.KeyModule.class,
          AccountOverviewViewModel_HiltModules.KeyModule.class,
          AccountRenameViewModel_HiltModules.KeyModule.class,
          ActiveAccountsTabViewModel_HiltModules.KeyModule.class,
          AddDemoFundsViewModel_HiltModules.KeyModule.class,
          AddressVerificationViewModel_HiltModules.KeyModule.class,
          AdvancedFilterViewModel_HiltModules.KeyModule.class,
          AgreementsViewModel_HiltModules.KeyModule.class,
          AllInstrumentsBottomSheetViewModel_HiltModules.KeyModule.class,
          AppUpdateErrorViewModel_HiltModules.KeyModule.class,
          AppUpdateRequestViewModel_HiltModules.KeyModule.class,
          AppUpdateViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ArchivedAccountsTabViewModel_HiltModules.KeyModule.class,
          AuthorizationPasswordViewModel_HiltModules.KeyModule.class,
          AuthorizationScreenViewModel_HiltModules.KeyModule.class,
          AuthorizationViewModel_HiltModules.KeyModule.class,
          CalculatorSheetViewModel_HiltModules.KeyModule.class,
          CalendarCountryPickerViewModel_HiltModules.KeyModule.class,
          CalendarVolatilityPickerViewModel_HiltModules.KeyModule.class,
          CallUsViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ChartCacheViewModel_HiltModules.KeyModule.class,
          CompletePersonalDataViewModel_HiltModules.KeyModule.class,
          CopyMyAccountsViewModel_HiltModules.KeyModule.class,
          CopyRuleDetailsViewModel_HiltModules.KeyModule.class,
          CopyRuleSheetViewModel_HiltModules.KeyModule.class,
          CopyRulesViewModel_HiltModules.KeyModule.class,
          CopyTradingViewModel_HiltModules.KeyModule.class,
          CountryPickerViewModel_HiltModules.KeyModule.class,
          DiscoveryCalendarViewModel_HiltModules.KeyModule.class,
          DiscoveryNewsListViewModel_HiltModules.KeyModule.class,
          DiscoveryTradeIdeasViewModel_HiltModules.KeyModule.class,
          DiscoveryViewModel_HiltModules.KeyModule.class,
          DocumentIdSelectionViewModel_HiltModules.KeyModule.class,
          DocumentUploadViewModel_HiltModules.KeyModule.class,
          EmailVerificationCodeViewModel_HiltModules.KeyModule.class,
          EmailVerificationViewModel_HiltModules.KeyModule.class,
          FaqViewModel_HiltModules.KeyModule.class,
          FilterViewModel_HiltModules.KeyModule.class,
          ForexBottomBarViewModel_HiltModules.KeyModule.class,
          com.trading.feature.self_trading.main.components.ForexBottomBarViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InstrumentInfoViewModel_HiltModules.KeyModule.class,
          InstrumentListItemViewModel_HiltModules.KeyModule.class,
          InstrumentListViewModel_HiltModules.KeyModule.class,
          InstrumentOverviewViewModel_HiltModules.KeyModule.class,
          KycDocumentsViewModel_HiltModules.KeyModule.class,
          KycQuestionnaireViewModel_HiltModules.KeyModule.class,
          KycVerificationViewModel_HiltModules.KeyModule.class,
          LanguageViewModel_HiltModules.KeyModule.class,
          LeaderOverviewViewModel_HiltModules.KeyModule.class,
          LeadersBaseListViewModel_HiltModules.KeyModule.class,
          LeadersViewModel_HiltModules.KeyModule.class,
          LinkingLauncherViewModel_HiltModules.KeyModule.class,
          LoginHelpViewModel_HiltModules.KeyModule.class,
          LoginRecoveryValidationViewModel_HiltModules.KeyModule.class,
          LoginRecoveryVerificationViewModel_HiltModules.KeyModule.class,
          LoginRecoveryViewModel_HiltModules.KeyModule.class,
          LoginValidationViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MaintenanceViewmodel_HiltModules.KeyModule.class,
          MessagesDetailsViewModel_HiltModules.KeyModule.class,
          MessagesViewModel_HiltModules.KeyModule.class,
          NewsTimeframePickerViewModel_HiltModules.KeyModule.class,
          NewsTrendPickerViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          OrderDetailsViewModel_HiltModules.KeyModule.class,
          OrdersViewModel_HiltModules.KeyModule.class,
          OverviewTabViewModel_HiltModules.KeyModule.class,
          PartialCloseBottomSheetViewModel_HiltModules.KeyModule.class,
          PasscodeViewModel_HiltModules.KeyModule.class,
          PhoneVerificationCodeViewModel_HiltModules.KeyModule.class,
          PhoneVerificationViewModel_HiltModules.KeyModule.class,
          PrivacySecurityViewModel_HiltModules.KeyModule.class,
          ProfileDetailsViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ReInvestViewModel_HiltModules.KeyModule.class,
          RegistrationCountryViewModel_HiltModules.KeyModule.class,
          RegistrationCreateAccountViewModel_HiltModules.KeyModule.class,
          RegistrationPersonalDataViewModel_HiltModules.KeyModule.class,
          RegistrationVerificationViewModel_HiltModules.KeyModule.class,
          RegistrationViewModel_HiltModules.KeyModule.class,
          ReviewsTabViewModel_HiltModules.KeyModule.class,
          SelfMyAccountsViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SimilarLeadersTabViewModel_HiltModules.KeyModule.class,
          StopLossViewModel_HiltModules.KeyModule.class,
          SupportBottomSheetViewModel_HiltModules.KeyModule.class,
          TechnicalAnalysisDetailsViewModel_HiltModules.KeyModule.class,
          TpSlBottomSheetViewModel_HiltModules.KeyModule.class,
          TradeIfBottomSheetViewModel_HiltModules.KeyModule.class,
          TradesTabViewModel_HiltModules.KeyModule.class,
          TradingChartViewModel_HiltModules.KeyModule.class,
          TradingPreferencesViewModel_HiltModules.KeyModule.class,
          TransactionFilterViewModel_HiltModules.KeyModule.class,
          TransactionHistoryViewModel_HiltModules.KeyModule.class,
          TwoFAVerificationViewModel_HiltModules.KeyModule.class,
          TwoFAViewModel_HiltModules.KeyModule.class,
          VerificationExampleViewModel_HiltModules.KeyModule.class,
          VerificationStatusViewModel_HiltModules.KeyModule.class,
          WebviewViewModel_HiltModules.KeyModule.class,
          WidgetViewModel_HiltModules.KeyModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder in ActivityRetainedCBuilderModule, which
    // SingletonC installs. The retained-component manager fetches it through SingletonC's
    // ActivityRetainedComponentBuilderEntryPoint. The lifecycle entry point implemented above lets
    // that manager read the retained lifecycle from a built ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service component, made a child of SingletonC by ServiceCBuilderModule. It installs no
   * modules and implements only the MessagingService injector. That service therefore sees
   * singleton-level bindings, including MessagingModule's, which is installed on the root and not
   * here. Any further injected service needs its injector interface added to this list.
   */
  @Subcomponent
  public static abstract class ServiceC implements MessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder in ServiceCBuilderModule. ServiceComponentManager obtains
     * it through SingletonC's ServiceComponentBuilderEntryPoint and builds a new ServiceC for each
     * injected service instance.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AnalyticsApiModule.class,
          AnalyticsModule.class,
          AndroidModule.class,
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          CacheModule.class,
          CalendarEventsApiModule.class,
          CoroutinesModule.class,
          DataBaseModule.class,
          DataModule.class,
          DeeplinkModule.class,
          FirebaseRemoteConfigModule.class,
          ForexNetworkApiClientModule.class,
          ForexPreferencesModule.class,
          FormatterModule.class,
          HiltWrapper_AppUpdateBindingModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HistoricalDataApiModule.class,
          InAppUpdateModule.class,
          LanguageModule.class,
          LocalizationApiModule.class,
          ManagerModule.class,
          MarketplaceApiModule.class,
          MessagingModule.class,
          NetworkClientModule.class,
          NetworkModule.class,
          NotificationsModule.class,
          RepositoryModule.class,
          RestApiModule.class,
          ServiceModule.class,
          SocketModule.class,
          TraderRoomApiModule.class,
          TradingCentralCalendarEventsApiModule.class,
          UploadDocumentExampleModule.class,
          UploadModule.class,
          UtilModule.class,
          com.brilaria.core.util.di.UtilModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements App_GeneratedInjector,
      GlideModule.GlideModuleEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Needs no implementation, because Dagger turns it into a delegation. A request for
     * ViewWithFragmentComponentBuilder is answered with the ViewWithFragmentC.Builder that the
     * subcomponents declaration already makes available. Without it, FragmentC's builder entry
     * point would have nothing bound to return.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, which is the only thing that makes it FragmentC's parent.
   * Installing it in a second component as well would give FragmentC two possible parents, which
   * Dagger rejects.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets ActivityC's FragmentComponentBuilderEntryPoint return FragmentC.Builder when
     * FragmentComponentManager asks for the generic FragmentComponentBuilder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ViewC's parentage comes from this module, which only ActivityC installs among the components
   * here. Views injected through ViewC therefore resolve activity and higher bindings, never
   * fragment ones.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps the generic ViewComponentBuilder to ViewC.Builder, so ViewComponentManager's lookup
     * through ActivityC's entry point yields this subcomponent.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module rather than ActivityC. One retained component parents
   * every ViewModel of an activity, and a ViewModel's dependencies cannot reach objects bound to a
   * single activity instance.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC.Builder as ViewModelComponentBuilder, the type HiltViewModelFactory uses
     * to build a ViewModelC for each Hilt-injected ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so each ActivityC sits below the retained component
   * that survives configuration changes. The activity and its ViewModels therefore share the same
   * retained bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder as ActivityComponentBuilder for ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint. This is the only module shown binding that interface,
     * which avoids a duplicate-binding error.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * SingletonC installs this module, which makes ActivityRetainedC a direct child of the root.
   * Every retained, activity, ViewModel, fragment and view component therefore descends from the
   * single application component.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets SingletonC's retained-builder entry point hand out ActivityRetainedC.Builder when the
     * generic ActivityRetainedComponentBuilder is requested.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC also installs this module, so ServiceC hangs directly off the root and sits beside,
   * not under, the activity-retained branch. Services cannot see activity or ViewModel bindings.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder as ServiceComponentBuilder, the type that ServiceComponentManager
     * requests through SingletonC's ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
