/*
 * Runs an ANR detector: b holds at most one instance of c in a_5, starts it through l() and k(),
 * and interrupts or drops it on c(), a() or a feature change. Most entry points return at once
 * when d() holds, which means Android R or later with g.a() true. Core events feed the lazily
 * built f, g and h: repro modes go to f.handle, fetched features go to f.a, and each change
 * re-runs h.evaluate(g).
 */
package com.instabug.anr

import android.content.Context
import android.os.Build
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.i
import com.instabug.library.Instabug
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.AppUtils
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider
import com.instabug.anr.a as a_2

class b : i, a_2 {

    /**
     * Each collaborator is built on first use by the Init objects below, and f, g and h delegate
     * to these lazies.
     */
    private val c_4 = lazy(ConfigurationsInit.create)
    private val d = lazy(AnrConfigurationInit.create)
    private val e = lazy(ReproProxyInit.create)

    /**
     * Holds the started instance of c. While it is non-null, e() refuses to start another, so
     * every stop path resets it to null.
     */
    private var a_5: c? = null
    private var b_4: Context? = null

    private fun d(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                g.a()

    /**
     * True only when nothing is held, j() holds and the app is in the foreground.
     */
    private fun e(): Boolean {
        if (a_5 != null || !j()) return false
        return AppUtils.isAppForeground(Instabug.getApplicationContext())
    }

    private val f by c_4
    private val g by d
    private val h by e

    /**
     * Skipped under d(). Otherwise the stored repro modes are read on the IO pool and applied as a
     * ReproState event would be.
     */
    override fun a(context: Context) {
        if (d()) return
        PoolProvider.postIOTask {
            SettingsManager.getInstance()?.reproConfigurations?.let { repro ->
                a(repro.modesMap)
            }
        }
    }

    /**
     * Not guarded by d(): stores the context, then runs h.evaluate(g) before f.a().
     */
    override fun b(context: Context) {
        this.b_4 = context
        h.evaluate(g)
        f.a()
    }

    override fun c() {
        if (d()) return
        a_5?.interrupt()
        a_5 = null
    }

    /**
     * After a feature change, either starts an instance (l() still checks e()) or stops the held
     * one, so a disabled feature stops detection.
     */
    private fun i() {
        h.evaluate(g)
        if (!d() && j()) l()
        else {
            a_5?.interrupt()
            a_5 = null
        }
    }

    override fun a(sdkCoreEvent: IBGSdkCoreEvent) {
        when (sdkCoreEvent) {
            IBGSdkCoreEvent.NetworkActivated -> PoolProvider.postIOTask {
                m()
            }
            is IBGSdkCoreEvent.FeaturesFetched -> a(sdkCoreEvent.response)
            is IBGSdkCoreEvent.Features -> i()
            is IBGSdkCoreEvent.ReproState -> a(sdkCoreEvent.modesMap)
            else -> {}
        }
    }

    private fun a(map: Map<Int, Int>) {
        f.handle(map)
        h.evaluate(g)
    }

    /**
     * The posted task's result is dropped so this returns Unit. f takes the features before i()
     * re-reads g.
     */
    private fun a(features: String) =
        PoolProvider.postIOTask {
            f.a(features)
            i()
        }.let { Unit }

    override fun b() {
        InstabugSDKLogger.d("IBG-CR", "Waking ANR plugin delegate")
        if (d()) return
        PoolProvider.postIOTask { m() }
        l()
    }

    /**
     * Clears the reference without interrupting, so a later l() can start a fresh instance.
     */
    override fun a() {
        if (d()) return
        a_5 = null
    }

    override fun a(anr: com.instabug.anr.model.a) {
        anr.a(1)
        com.instabug.anr.cache.a.a(anr)
    }

    private fun j(): Boolean = g.e()

    /**
     * Nothing starts while Instabug is disabled, and a_5 then stays null.
     */
    private fun k() {
        if (Instabug.isEnabled()) {
            // The thread is stored before it starts, so that it can clear itself again
            com.instabug.anr.c(
                this,
                com.instabug.anr.model.a.b(),
                com.instabug.anr.d()
            ).also { a_5 = it }.start()
        }
    }

    private fun l() {
        if (e()) k()
    }

    /**
     * Does nothing unless g.e(). The network b task starts only when com.instabug.anr.cache.a.b()
     * is positive.
     */
    private fun m() {
        if (g.e()) {
            com.instabug.crash.utils.a.a()
            if (com.instabug.anr.cache.a.b() > 0) com.instabug.anr.network.b.a().start()
        }
    }
}

/** The lazy initialisers of b's collaborators, taken from the ANR module's locators. */
private object ConfigurationsInit {
    val create: () -> com.instabug.commons.configurations.d = { com.instabug.anr.di.a.a.a() }
}

private object AnrConfigurationInit {
    val create: () -> com.instabug.anr.configuration.b = { com.instabug.anr.di.a.b() }
}

private object ReproProxyInit {
    val create: () -> com.instabug.library.visualusersteps.ReproCapturingProxy = { CommonsLocator.reproProxy }
}
