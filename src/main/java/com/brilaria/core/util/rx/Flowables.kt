/*
 * Rx helpers that convert between Optional streams and plain values.
 */
package com.brilaria.core.util.rx

import com.brilaria.core.util.Optional
import io.reactivex.Flowable

fun <T : Any> Flowable<Optional<T>>.optional(): Flowable<T> {
    // Filtering first drops empty Optionals, so the !! only sees present values.
    return filter { it.isPresent }.map { it.valueOrNull()!! }
}

fun <T : Any> Optional<T>.flowable(): Flowable<Optional<T>> {
    return Flowable.just(this)
}
