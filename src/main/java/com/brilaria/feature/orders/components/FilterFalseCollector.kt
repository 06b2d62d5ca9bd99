package com.brilaria.feature.orders.components

// Passes on only the values that are false.
internal class FilterFalseCollector<T>(private val downstream: kotlinx.coroutines.flow.FlowCollector<T>) :
    kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast requires T to be Boolean; any other value throws ClassCastException.
        if (value as Boolean == false) {
            downstream.emit(value)
        }
    }
}
