/*
 * Adapts a Preference's change stream to a Flowable that keeps only the latest value under
 * backpressure.
 */
@file:JvmName("RxPreferencesStorageKt")

package com.brilaria.data.storage

import com.f2prateek.rx.preferences2.Preference
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

fun <T> Preference<T>.toFlowable(): Flowable<T> = asObservable().toFlowable(BackpressureStrategy.LATEST)
