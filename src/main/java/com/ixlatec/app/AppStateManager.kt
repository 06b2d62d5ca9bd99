/*
 * Reacts to app lifecycle and connectivity to keep the socket-backed parts of the app in step with
 * the server. init must be called once to register the class as activity lifecycle callbacks and
 * to start a network watcher that switches to the active account again after each reconnection.
 * Pausing an activity stops ticks and starts a 5-second timer; a resume cancels it, so only a
 * pause longer than that sets mNeedsOrdersUpdate, and the next resume of a socket-dependent
 * activity with a valid session refetches open orders and clears the flag.
 */
package com.ixlatec.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.NetworkInfo
import android.os.Bundle
import com.ixlatec.app.utils.restartApplication
import com.github.pwittchen.reactivenetwork.library.rx2.ConnectivityPredicate
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.orders.service.OrdersService
import com.brilaria.core.domain.session.service.SessionService
import com.brilaria.core.domain.ticker.TicksManager
import com.brilaria.core.domain.ticker.model.TicksEvent
import com.brilaria.core.domain.ticker.repository.TicksRepository
import com.brilaria.core.domain.utils.SocketServiceDependable
import com.brilaria.core.util.rx.Schedulers
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.concurrent.TimeUnit

class AppStateManager constructor(
    private val context: Context,
    private val schedulers: Schedulers,
    private val sessionService: SessionService,
    private val accountsService: AccountService,
    private val ordersService: OrdersService,
    private val ticksManager: TicksManager,
    private val ticksRepository: TicksRepository
) : Application.ActivityLifecycleCallbacks {

    private object Timeout {
        val ORDERS_UPDATE = TimeUnit.SECONDS.toMillis(5)
    }

    private var disposeTimer: Disposable? = null
    private var mNeedsOrdersUpdate = false
    private var isHasResumedActivity = false
    private var mLastActivityStopTime: Long = 0

    fun init() {
        App.from(context).registerActivityLifecycleCallbacks(this)

        // On every reconnection after the first connected state, switch to the active account again
        ReactiveNetwork.observeNetworkConnectivity(context)
            .subscribeOn(schedulers.io())
            .filter(ConnectivityPredicate.hasState(NetworkInfo.State.CONNECTED))
            .skip(1)
            .doOnNext { Timber.i("[RxSocket] AppStateManager: ${it.state()} Type: ${it.typeName()}")}
            .flatMapCompletable {
                // switchAccount runs inside runBlocking, so the io thread waits for it to return;
                // with no active account nothing happens. Errors are logged and completed away so
                // one failed switch does not end the connectivity stream.
                Completable.fromAction {
                    accountsService.activeAccount()?.let { account ->
                        runBlocking {
                            accountsService.switchAccount(account.id)
                        }
                    }
                }
                    .doOnError { Timber.e(it, "AppStateManager: switching account failed") }
                    .onErrorComplete()
            }
            .observeOn(schedulers.single())
            .subscribe()
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // Cancels the pending flag timer, so a resume soon after the last pause leaves
        // mNeedsOrdersUpdate false: pause then resume after 3 s skips the refetch, after 8 s
        // triggers it.
        disposeTimer?.dispose()

        // Only non-finishing socket-dependent activities restart ticks and check the session; an
        // invalid session restarts the app instead of fetching orders.
        if (!activity.isFinishing &&
            activity is SocketServiceDependable) {

            ticksManager.handleEvent(TicksEvent.OnStart)

            if (sessionService.isSessionValid()) {
                if (mNeedsOrdersUpdate) {
                    ordersService.fetchOpenOrders()
                    mNeedsOrdersUpdate = false
                }
            } else {
                Timber.w("AppStateManager Session is missing on resume of socket dependant service")
                activity.restartApplication()
            }
        }

        isHasResumedActivity = true
    }

    override fun onActivityPaused(activity: Activity) {
        mLastActivityStopTime = System.currentTimeMillis()

        isHasResumedActivity = false

        ticksManager.handleEvent(TicksEvent.OnStop)

        disposeTimer?.dispose()
        // If no resume comes within 5 s, the flag is set. The next resume then refetches open
        // orders.
        disposeTimer = Flowable.timer(
            Timeout.ORDERS_UPDATE,
            TimeUnit.MILLISECONDS,
            schedulers.cpu())
            .observeOn(schedulers.ui())
            .subscribe {
                // Set only when the timer fires, which a dispose in onActivityResumed or in a
                // later pause prevents.
                mNeedsOrdersUpdate = true
            }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
}
