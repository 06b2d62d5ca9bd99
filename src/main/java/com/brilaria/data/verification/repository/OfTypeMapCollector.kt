/*
 * Flow collector adapter that filters each incoming list down to documents whose type is in the
 * given array, then forwards the result downstream.
 */
package com.brilaria.data.verification.repository

import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.UploadDocument
import kotlinx.coroutines.flow.FlowCollector

internal class OfTypeMapCollector<T>(
    private val collector: FlowCollector<List<UploadDocument>>,
    private val types: Array<out DocumentType>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val items = value as List<UploadDocument>
        // Keeps source order; for example, types [A] with input [A-doc, B-doc] emits [A-doc], and
        // an empty types array always emits an empty list.
        collector.emit(items.filter { it.type in types })
    }
}
