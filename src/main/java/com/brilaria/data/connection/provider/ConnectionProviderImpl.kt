package com.brilaria.data.connection.provider

import android.app.Activity
import android.content.Context
import android.net.NetworkInfo
import com.github.pwittchen.reactivenetwork.library.rx2.ConnectivityPredicate
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.brilaria.common.AppSessionManager
import com.brilaria.core.domain.connection.provider.ConnectionProvider
import com.brilaria.core.util.rx.Schedulers
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

internal class ConnectionProviderImpl(
    @ApplicationContext private val context: Context,
    private val schedulers: Schedulers,
    private val appSessionManager: AppSessionManager,
) : ConnectionProvider {

    /**
     * ReactiveNetwork emits the current state on subscribe. skip(1) drops that initial state,
     * online or not, so only a later CONNECTED event counts. throttleLast emits only the newest
     * event at the end of each 4-second window. A flapping link therefore triggers at most one
     * session check per window, up to 4 s late.
     */
    override fun observeIsNetworkConnectedForSession(activity: Activity): Disposable =
        ReactiveNetwork.observeNetworkConnectivity(context)
            // ignore the first emission
            .skip(1)
            .filter(ConnectivityPredicate.hasState(NetworkInfo.State.CONNECTED))
            // keep only the last connection event in each 4-second window
            .throttleLast(4, TimeUnit.SECONDS, schedulers.cpu())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe {
                appSessionManager.checkSession(activity)
            }

    /**
     * Same pipeline as above; action and onError run on the UI scheduler. Observing continues
     * until the returned Disposable is disposed.
     */
    override fun observeIsNetworkConnectedWithAction(action: () -> Unit, onError: (Throwable) -> Unit): Disposable =
        ReactiveNetwork.observeNetworkConnectivity(context)
            // ignore the first emission
            .skip(1)
            .filter(ConnectivityPredicate.hasState(NetworkInfo.State.CONNECTED))
            // keep only the last connection event in each 4-second window
            .throttleLast(4, TimeUnit.SECONDS, schedulers.cpu())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                action()
            }, { e ->
                onError(e)
            })
}
