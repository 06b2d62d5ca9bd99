/*
 * Supplies an InAppUpdateManager to the dependency graph by pulling six dependencies from their
 * providers and handing them, with the module instance, to the module's provideInAppUpdateManager
 * method. get() resolves every provider each time it runs and calls the static
 * provideInAppUpdateManager. That static method delegates to the module and rejects a null result.
 * The two create overloads differ only in whether the incoming providers still have to be adapted
 * to Dagger's own Provider type.
 */
package com.ixlatec.app.di;

import android.content.Context;

import com.brilaria.core.domain.build_flavor.FlavorProvider;
import com.brilaria.core.domain.in_app_update.GetAppUpdateInfoUseCase;
import com.brilaria.core.domain.in_app_update.manager.InAppUpdateManager;
import com.brilaria.remote_config.FireBaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class InAppUpdateModule_ProvideInAppUpdateManagerFactory implements Factory<InAppUpdateManager> {
  /**
   * The module instance that does the actual construction; each get() calls its
   * provideInAppUpdateManager method.
   */
  private final InAppUpdateModule module;

  private final Provider<GetAppUpdateInfoUseCase> getAppUpdateInfoUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Yields a boxed Boolean that get() passes to a primitive boolean parameter, so a provider that
   * returned null would fail with a NullPointerException during unboxing, before the module is
   * ever called.
   */
  private final Provider<Boolean> isDebugProvider;

  private final Provider<FireBaseRemoteConfig> remoteConfigProvider;

  private final Provider<FlavorProvider> flavorProvider;

  public InAppUpdateModule_ProvideInAppUpdateManagerFactory(InAppUpdateModule module,
      Provider<GetAppUpdateInfoUseCase> getAppUpdateInfoUseCaseProvider,
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<Boolean> isDebugProvider, Provider<FireBaseRemoteConfig> remoteConfigProvider,
      Provider<FlavorProvider> flavorProvider) {
    this.module = module;
    this.getAppUpdateInfoUseCaseProvider = getAppUpdateInfoUseCaseProvider;
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.isDebugProvider = isDebugProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.flavorProvider = flavorProvider;
  }

  @Override
  public InAppUpdateManager get() {
    // Each call reads all six providers afresh, left to right in argument order, and then asks the
    // module again. Nothing is cached here, so whether callers share one manager depends on
    // scoping applied outside this factory.
    return provideInAppUpdateManager(module, getAppUpdateInfoUseCaseProvider.get(), contextProvider.get(), coroutineScopeProvider.get(), isDebugProvider.get(), remoteConfigProvider.get(), flavorProvider.get());
  }

  public static InAppUpdateModule_ProvideInAppUpdateManagerFactory create(
      InAppUpdateModule module,
      javax.inject.Provider<GetAppUpdateInfoUseCase> getAppUpdateInfoUseCaseProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<Boolean> isDebugProvider,
      javax.inject.Provider<FireBaseRemoteConfig> remoteConfigProvider,
      javax.inject.Provider<FlavorProvider> flavorProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so the constructor, which
    // only accepts Dagger's Provider type, can store them unchanged.
    return new InAppUpdateModule_ProvideInAppUpdateManagerFactory(module, Providers.asDaggerProvider(getAppUpdateInfoUseCaseProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(isDebugProvider), Providers.asDaggerProvider(remoteConfigProvider), Providers.asDaggerProvider(flavorProvider));
  }

  public static InAppUpdateModule_ProvideInAppUpdateManagerFactory create(InAppUpdateModule module,
      Provider<GetAppUpdateInfoUseCase> getAppUpdateInfoUseCaseProvider,
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<Boolean> isDebugProvider, Provider<FireBaseRemoteConfig> remoteConfigProvider,
      Provider<FlavorProvider> flavorProvider) {
    return new InAppUpdateModule_ProvideInAppUpdateManagerFactory(module, getAppUpdateInfoUseCaseProvider, contextProvider, coroutineScopeProvider, isDebugProvider, remoteConfigProvider, flavorProvider);
  }

  public static InAppUpdateManager provideInAppUpdateManager(InAppUpdateModule instance,
      GetAppUpdateInfoUseCase getAppUpdateInfoUseCase, Context context,
      CoroutineScope coroutineScope, boolean isDebug, FireBaseRemoteConfig remoteConfig,
      FlavorProvider flavorProvider) {
    // checkNotNullFromProvides throws if the module method returns null, so a null
    // InAppUpdateManager never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideInAppUpdateManager(getAppUpdateInfoUseCase, context, coroutineScope, isDebug, remoteConfig, flavorProvider));
  }
}
