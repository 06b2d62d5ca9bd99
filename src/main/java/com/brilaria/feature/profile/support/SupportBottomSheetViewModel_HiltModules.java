/*
 * Registers SupportBottomSheetViewModel in two class-keyed maps under the same lazy class key, so
 * the entries line up: KeyModule adds a true marker, and BindsModule adds the view model typed as
 * ViewModel.
 */
package com.brilaria.feature.profile.support;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules to bind SupportBottomSheetViewModel.
 */
public final class SupportBottomSheetViewModel_HiltModules {

  private SupportBottomSheetViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {

    private KeyModule() {}

    /**
     * The boolean is always true and carries no data; what counts is that an entry exists under
     * the class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SupportBottomSheetViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {

    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(SupportBottomSheetViewModel.class)
    public abstract ViewModel binds(SupportBottomSheetViewModel vm);
  }
}
