package com.brilaria.core.domain.config.model.call_us

/**
 * Support lines: the one for the user's language first, then the others.
 */
data class CallUsModel(
    val suggestedItem: CallUsItem,
    val items: List<CallUsItem>,
)
