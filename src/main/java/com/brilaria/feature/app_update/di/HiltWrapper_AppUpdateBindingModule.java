package com.brilaria.feature.app_update.di;

/**
 * A generated wrapper module that includes {@link com.brilaria.feature.app_update.di.AppUpdateBindingModule}.
 */
@dagger.Module(includes = AppUpdateBindingModule.class)
public final class HiltWrapper_AppUpdateBindingModule {
}
