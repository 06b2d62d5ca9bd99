/*
 * Wraps TwoFAViewModel.openAuthApp as a bound two-argument function reference usable as a
 * (Context, String) lambda. invoke casts the stored receiver, so any receiver other than a
 * TwoFAViewModel fails with ClassCastException.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a

import android.content.Context

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * An adapted function type for calling [TwoFAViewModel.openAuthApp].
 */
internal class TwoFAOpenAuthAppFunction(boundReceiver: Any?) :
    FunctionReferenceImpl(
        2,
        boundReceiver,
        TwoFAViewModel::class.java,
        "openAuthApp",
        "openAuthApp(Landroid/content/Context;Ljava/lang/String;)V",
        0
    ),
    (Context, String) -> Any? {
    override fun invoke(context: Context, otpUrl: String) {
        (boundReceiver as TwoFAViewModel).openAuthApp(context, otpUrl)
    }
}
