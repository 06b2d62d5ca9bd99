/*
 * Registers ChartCacheViewModel in two Dagger map multibindings that share one lazy class key.
 * BindsModule contributes the view model as a ViewModel entry, and KeyModule contributes the
 * constant true as a Boolean entry under that key.
 */
package com.brilaria.feature.profile.settings.chart_cache;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChartCacheViewModel_HiltModules {
  private ChartCacheViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChartCacheViewModel.class)
    public abstract ViewModel binds(ChartCacheViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChartCacheViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
