/*
 * Tracks which FAQ entries are expanded. Every FaqItem entry starts collapsed, toggleFaqItem flips
 * one entry by copying the map and replacing the whole state, and isFaqItemExpanded reads a flag
 * back.
 */
package com.brilaria.feature.profile.faq

import dagger.hilt.android.lifecycle.HiltViewModel
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.feature.profile.faq.model.FaqItem
import javax.inject.Inject

@HiltViewModel
class FaqViewModel @Inject constructor() : StatefulViewModel<FaqViewModel.FaqState>(FaqState()) {

    data class FaqState(
        val expandedStates: Map<FaqItem, Boolean> = FaqItem.entries.associateWith { false },
        val faqItems: List<FaqItem> = FaqItem.entries
    )

    fun toggleFaqItem(faqItem: FaqItem) {
        val newExpandedStates = state.expandedStates.toMutableMap()
        // Only items already tracked in the map are toggled
        state.expandedStates[faqItem]?.let { newExpandedStates[faqItem] = !it }

        // A new map goes into a copied state, so the previous state's map is left unchanged.
        state = state.copy(expandedStates = newExpandedStates)
    }

    fun isFaqItemExpanded(faqItem: FaqItem): Boolean {
        // An item missing from the map reads as collapsed.
        return state.expandedStates[faqItem] ?: false
    }
}
