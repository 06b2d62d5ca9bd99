/*
 * Keeps the latest Optional for late subscribers, and clear emits none instead of completing, so
 * observers keep receiving later values.
 */
package com.brilaria.core.util.processors

import com.brilaria.core.util.Optional
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

class OptionalBehaviorProcessorWrapper<T> {

    private val behaviorProcessor = BehaviorProcessor.create<Optional<T>>()

    /**
     * hide() stops callers from casting back to the processor and pushing values.
     */
    fun observe(): Flowable<Optional<T>> = behaviorProcessor.hide()

    fun clear() {
        behaviorProcessor.onNext(Optional.none())
    }

    fun onNext(item: T) {
        behaviorProcessor.onNext(Optional.of(item))
    }
}
