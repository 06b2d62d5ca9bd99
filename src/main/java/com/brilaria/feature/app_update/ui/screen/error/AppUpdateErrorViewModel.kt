/*
 * Holds the error screen's state, built once from an error type the caller passes at creation
 * through the assisted Factory.
 */
package com.brilaria.feature.app_update.ui.screen.error

import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.feature.app_update.model.AppUpdateErrorType

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel(assistedFactory = AppUpdateErrorViewModel.Factory::class)
internal class AppUpdateErrorViewModel
  @AssistedInject
  constructor(
    @Assisted("errorType") errorType: AppUpdateErrorType,
  ) : StatefulViewModel<AppUpdateErrorState>(AppUpdateErrorState(errorType)) {
    // The "errorType" label must match the one on the constructor parameter so Dagger pairs the
    // two arguments.
    @AssistedFactory
    interface Factory {
      fun create(
        @Assisted("errorType") errorType: AppUpdateErrorType,
      ): AppUpdateErrorViewModel
    }
  }
