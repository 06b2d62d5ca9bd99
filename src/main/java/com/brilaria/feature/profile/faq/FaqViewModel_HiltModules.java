/*
 * Registers FaqViewModel in two Dagger map multibindings keyed lazily by its class. BindsModule
 * maps that key to the injected FaqViewModel as a ViewModel, while KeyModule maps the same key to
 * the constant true.
 */
package com.brilaria.feature.profile.faq;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FaqViewModel_HiltModules {
  private FaqViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FaqViewModel.class)
    public abstract ViewModel binds(FaqViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FaqViewModel.class)
    public static boolean provide() {
      boolean dummy = true;
      return dummy;
    }
  }
}
