/*
 * Supplies StatisticsStorage to Dagger: get fetches a Context and calls
 * DataModule.provideStatistics with it. Nothing is cached in this class, so each get call runs the
 * module method again, and any reuse of one storage has to come from scoping outside it.
 */
package com.brilaria.data.di;

import android.content.Context;

import com.brilaria.data.storage.statistics.StatisticsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataModule_ProvideStatisticsFactory implements Factory<StatisticsStorage> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideStatisticsFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StatisticsStorage get() {
    return provideStatistics(module, contextProvider.get());
  }

  public static DataModule_ProvideStatisticsFactory create(DataModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new DataModule_ProvideStatisticsFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static DataModule_ProvideStatisticsFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideStatisticsFactory(module, contextProvider);
  }

  public static StatisticsStorage provideStatistics(DataModule instance, Context context) {
    // The module's result is checked for null, so a missing storage fails at creation time rather
    // than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideStatistics(context));
  }
}
