/*
 * Connects the app's session state to the Zoho SalesIQ live chat SDK. setUp starts the SDK on the
 * IO scope, and a successful init sets isInitialized and hides the launcher.
 * configureLiveChatVisitor then follows session changes: an active session registers the visitor
 * and an inactive one unregisters it, each under a mutex. The register and unregister helpers turn
 * SDK callbacks into suspending calls that resume on success, failure or exception, so the
 * collector keeps running. Until init succeeds, visitor changes and openChat are skipped.
 */
package com.brilaria.data.live_chat.helper

import android.app.Application
import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.account.repository.AccountCache
import com.brilaria.core.domain.live_chat.LiveChatHelper
import com.brilaria.core.domain.session.model.SessionStatus
import com.brilaria.core.domain.session.repository.SessionRepository
import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.listeners.InitListener
import com.zoho.livechat.android.listeners.RegisterListener
import com.zoho.livechat.android.listeners.UnRegisterListener
import com.zoho.salesiqembed.ZohoSalesIQ
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class LiveChatHelperImpl(
    private val locale: () -> String,
    private val application: Application,
    private val sessionRepository: SessionRepository,
    private val appKey: String,
    private val accessKey: String,
    private val cache: AccountCache,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) : LiveChatHelper {

    private val job = Job()
    private val coroutineScope = CoroutineScope(job + ioDispatcher)

    private val visitorLock = Mutex()

    /**
     * Written from the SDK init callback and read from coroutines and callers on other threads, so
     * writes must be visible across threads.
     */
    @Volatile
    private var isInitialized = false

    private suspend fun registerVisitor(userId: String) {
        // A session event that arrives before init succeeds is dropped here, and this code does
        // not retry it.
        if (!isInitialized) return
        suspendCancellableCoroutine { continuation ->
            try {
                ZohoSalesIQ.registerVisitor(userId, object : RegisterListener {
                    override fun onSuccess() {
                        // setVisitor suspends, so it runs in a new coroutine. The continuation
                        // resumes only after the email and name are set, which keeps the mutex
                        // held until the visitor profile is filled in.
                        coroutineScope.launch {
                            setVisitor()
                            // The empty lambda is the cancellation handler, so nothing extra
                            // happens if the waiting coroutine was already cancelled.
                            continuation.resume(Unit) {}
                        }
                    }

                    override fun onFailure(code: Int, message: String?) {
                        Timber.w("Failed to register Zoho Live Chat visitor: code - $code, message - $message")
                        continuation.resume(Unit) {}
                    }
                })
            } catch (e: Exception) {
                Timber.e(e, "Error in registerVisitor")
                continuation.resume(Unit) {}
            }
        }
    }

    private suspend fun setVisitor() {
        try {
            // If the cached user is null, blank email and name are sent. Any error from the cache
            // or the SDK is logged and ignored.
            val user = cache.getUser().await().get()
            ZohoSalesIQ.Visitor.setEmail(user?.login.orEmpty())
            ZohoSalesIQ.Visitor.setName(user?.name.orEmpty())
        } catch (e: Throwable) {
            Timber.w(e, "Failed to set Zoho Live Chat visitor")
        }
    }

    private suspend fun unregisterUser() {
        if (!isInitialized) return

        // Every path resumes the continuation exactly once, so the caller inside the mutex is
        // never left waiting.
        suspendCancellableCoroutine { c ->
            try {
                ZohoSalesIQ.unregisterVisitor(application.applicationContext, object : UnRegisterListener {
                    override fun onSuccess() {
                        c.resume(Unit) {}
                    }

                    override fun onFailure(code: Int, message: String?) {
                        Timber.w("Failed to unregister Zoho Live Chat visitor: code - $code, message - $message")
                        c.resume(Unit) {}
                    }
                })
            } catch (e: Exception) {
                Timber.e(e, "Error in unregisterUser")
                c.resume(Unit) {}
            }
        }
    }

    override fun setUp() {
        coroutineScope.launch {
            try {
                // Initialize Zoho SalesIQ SDK without extra config; the launcher stays hidden
                ZohoSalesIQ.init(
                    application,
                    appKey,
                    accessKey,
                    null,
                    object : InitListener {
                        override fun onInitSuccess() {
                            isInitialized = true
                            ZohoSalesIQ.Launcher.show(ZohoSalesIQ.Launcher.VisibilityMode.NEVER)
                        }

                        override fun onInitError(
                            errorCode: Int,
                            errorMessage: String?,
                        ) {
                            Timber.w("Zoho live chat initialization error: code - $errorCode, message - $errorMessage")
                        }
                    }
                )
            } catch (e: Exception) {
                Timber.e(e, "Error in setUp")
            }
        }
    }

    /**
     * Suspends for as long as the session stream emits. Each emission is handled fully under the
     * lock before the next one is processed.
     */
    override suspend fun configureLiveChatVisitor() {
        sessionRepository.observeSession()
            .asFlow()
            .collect { sessionInfo ->
                visitorLock.withLock {
                    when (sessionInfo.sessionStatus) {
                        is SessionStatus.Active -> sessionInfo.session?.let { session ->
                            registerVisitor(session.user.id.toString())
                        }
                        is SessionStatus.Inactive -> {
                            unregisterUser()
                        }
                        else -> Unit
                    }
                }
            }
    }

    override fun isLiveChatInitialised(): Boolean {
        return isInitialized
    }

    /**
     * Reads the SDK badge count directly, without checking isInitialized.
     */
    override fun getUnreadMessagesCount(): Int {
        return ZohoLiveChat.Notification.getBadgeCount()
    }

    override fun openChat() {
        // Before init succeeds this call does nothing.
        if (isInitialized) {
            ZohoSalesIQ.present()
        }
    }
}
