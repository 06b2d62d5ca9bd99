/*
 * Opens an OTP URI in the authenticator app and falls back to that app's Play Store listing when
 * no activity can handle the URI. The first intent is pinned to one package, so it resolves only
 * if that app is installed. The fallback is chosen by catching ActivityNotFoundException. Each
 * startActivity call is switched to Dispatchers.Main.
 */
package com.brilaria.core.domain.two_f_a.usecase

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenMarketUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<OpenMarketUseCase.Params, Unit>(coroutineDispatcher = dispatcher) {

    override suspend fun execute(parameters: Params) {
        val otpUri: Uri = Uri.parse(parameters.otpUrl)
        val intent = Intent(Intent.ACTION_VIEW, otpUri).apply {
            // Pinning the package makes resolution fail when that app is absent, which is what
            // routes control into the catch block.
            setPackage(GOOGLE_AUTH_ROUTE)
            // NEW_TASK lets startActivity succeed when the supplied Context is not an Activity,
            // such as an application context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        try {
            withContext(Dispatchers.Main) {
                parameters.context.startActivity(intent)
            }
        } // Catches exceptions that occur if there are no activities available to
        // handle the given Uri or no apps are available to handle the given intent.
        catch (e: ActivityNotFoundException) {
            // This intent is pinned to the store package too, so a missing store throws again
            // here, uncaught, to the caller.
            val playStoreIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(GOOGLE_AUTH_STORE_ROUTE)
                setPackage(GOOGLE_PLAY_PACKAGE)
            }
            withContext(Dispatchers.Main) {
                parameters.context.startActivity(playStoreIntent)
            }
        }
    }

    data class Params(
        val context: Context,
        val otpUrl: String,
    )

    companion object {
        const val GOOGLE_AUTH_ROUTE = "com.google.android.apps.authenticator2"
        const val GOOGLE_PLAY_PACKAGE = "com.android.vending"
        /**
         * The id query parameter is built from GOOGLE_AUTH_ROUTE, so the listing always matches
         * the package the first intent targets.
         */
        const val GOOGLE_AUTH_STORE_ROUTE =
            "https://play.google.com/store/apps/details?id=$GOOGLE_AUTH_ROUTE"
    }
}
