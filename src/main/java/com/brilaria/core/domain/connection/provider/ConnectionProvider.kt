/*
 * RxJava network watching, tied to an Activity's session or to an action with an error callback;
 * each returns a Disposable.
 */
package com.brilaria.core.domain.connection.provider

import android.app.Activity
import io.reactivex.disposables.Disposable

interface ConnectionProvider {
    fun observeIsNetworkConnectedForSession(activity: Activity): Disposable

    fun observeIsNetworkConnectedWithAction(action: () -> Unit, onError: (Throwable) -> Unit): Disposable
}
