package com.brilaria.data.verification.repository

import com.brilaria.core.domain.verification.model.UploadDocument

import kotlinx.coroutines.flow.FlowCollector

//----------------------------------------------------------------------------------------------------------------------

private val observeErrorBadgeOnStart1: suspend FlowCollector<List<UploadDocument>>.() -> Unit = {
    emit(
        value = emptyList()
    )
}

//----------------------------------------------------------------------------------------------------------------------
