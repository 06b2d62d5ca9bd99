package com.brilaria.core.util.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The Rx schedulers the app runs its streams on, injected so that one place decides the threads.
 */
@Singleton
class Schedulers @Inject constructor() {
    fun io(): Scheduler = io.reactivex.schedulers.Schedulers.io()

    fun cpu(): Scheduler = io.reactivex.schedulers.Schedulers.computation()

    fun single(): Scheduler = io.reactivex.schedulers.Schedulers.single()

    fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
