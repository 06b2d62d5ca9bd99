/*
 * Hilt builds this view model through the assisted factory and passes in the update type at
 * runtime. The view model then seeds its initial state with that type.
 */
package com.brilaria.feature.app_update.ui.screen.request

import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.feature.app_update.model.AppUpdateType

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel(assistedFactory = AppUpdateRequestViewModel.Factory::class)
class AppUpdateRequestViewModel @AssistedInject constructor(
    @Assisted("updateType") updateType: AppUpdateType
) : StatefulViewModel<AppUpdateRequestState>(
    AppUpdateRequestState(updateType = updateType)
) {
    @AssistedFactory
    interface Factory {
        fun create(@Assisted("updateType") updateType: AppUpdateType): AppUpdateRequestViewModel
    }
}
