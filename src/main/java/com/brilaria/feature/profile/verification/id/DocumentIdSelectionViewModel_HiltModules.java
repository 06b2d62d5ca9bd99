/*
 * Declares two Dagger modules that register DocumentIdSelectionViewModel under its class as a lazy
 * map key, one in a ViewModel map and one in a Boolean map.
 */
package com.brilaria.feature.profile.verification.id;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DocumentIdSelectionViewModel_HiltModules {
  private DocumentIdSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected view model into the multibound ViewModel map under its class key, typed as
     * the base ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DocumentIdSelectionViewModel.class)
    public abstract ViewModel binds(DocumentIdSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a true entry under the same key, marking this view model as present without
     * constructing it.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DocumentIdSelectionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
