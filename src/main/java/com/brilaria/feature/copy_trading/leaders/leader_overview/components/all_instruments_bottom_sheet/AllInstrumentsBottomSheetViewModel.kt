package com.brilaria.feature.copy_trading.leaders.leader_overview.components.all_instruments_bottom_sheet

import com.brilaria.core.domain.leaders.GetLeaderTradedInstrumentsUseCase
import com.brilaria.feature.copy_trading.leaders.leader_overview.base.BaseAllInstrumentsViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * The traded instruments of one leader over one period, for the all instruments sheet. leaderId
 * and periodValue come from the sheet at creation time through Factory.
 */
@HiltViewModel(assistedFactory = AllInstrumentsBottomSheetViewModel.Factory::class)
class AllInstrumentsBottomSheetViewModel @AssistedInject constructor(
    @Assisted leaderId: Int,
    @Assisted periodValue: String,
    getLeaderTradedInstruments: GetLeaderTradedInstrumentsUseCase
) : BaseAllInstrumentsViewModel(leaderId, periodValue, getLeaderTradedInstruments) {

    @AssistedFactory
    interface Factory {
        fun create(leaderId: Int, periodValue: String): AllInstrumentsBottomSheetViewModel
    }
}
