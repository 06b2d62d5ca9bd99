/*
 * Collector action that emits one empty document list to the collector it runs on.
 */
package com.brilaria.data.verification.repository

import com.brilaria.core.domain.verification.model.UploadDocument

import kotlinx.coroutines.flow.FlowCollector

private val observeErrorBadgeOnStart2: suspend FlowCollector<List<UploadDocument>>.() -> Unit = {
    emit(
        value = emptyList()
    )
}
