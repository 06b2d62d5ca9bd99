/*
 * A Compose base activity that passes its injected AppSessionManager to watchSession each time an
 * instance is created.
 */
package com.brilaria.common

import android.os.Bundle

import com.brilaria.common.extension.watchSession

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Base activity for Compose screens that follow the app session.
 */
@AndroidEntryPoint(ComposeActivity::class)
abstract class SessionDependableComposeActivity : Hilt_SessionDependableComposeActivity(), SessionDependable {

    @Inject
    lateinit var appSessionManager: AppSessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call must come after super.onCreate, which performs the Hilt injection; before
        // that, appSessionManager is uninitialized and reading it throws.
        watchSession(appSessionManager)
    }
}
