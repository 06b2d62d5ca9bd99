/*
 * Signs each request that passes through this interceptor and watches the answer for a
 * forced-update signal. addHeaders first rewrites Accept and User-Agent, then hashes the method,
 * the path and query, and the final User-Agent, Accept and Authorization values through
 * AccessManager into X-Signature. Because signing comes last, it covers the header values actually
 * sent. The response is returned unchanged after handleResponse inspects it.
 */
package com.brilaria.core.network.rest.traderroom

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import com.brilaria.core.domain.app_update.AppUpgradeNotifier
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.domain.check.AccessManager

import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

import timber.log.Timber

/**
 * Interceptor for handling TraderRoom headers
 *
 * @property[mContext] Context used to read package info and to sign requests
 * @property[mAccessManager] Manager for working with access
 * @property[appUpgradeNotifier] Notified when the server requires an app update
 * @property[flavourProvider] Required to choose correct platform.
 */
class TraderRoomRequestInterceptor(
    private val mContext: Context,
    private val mAccessManager: AccessManager,
    private val appUpgradeNotifier: AppUpgradeNotifier,
    private val flavourProvider: FlavorProvider
) : Interceptor {

    companion object {
        private const val MARKETS_AGENT  = "ExampleTraderApp"
        private const val SHARE_AGENT = "ExampleInvestApp"
    }

	/**
	 * Add to every TraderRoom request the headers
	 * - Accept
	 * - User-Agent
	 * - X-Signature
	 * and request an app update when the server answers 426.
	 */
	override fun intercept(chain: Interceptor.Chain): Response {
		val originRequest = chain.request()
		val editedRequest = addHeaders(originRequest)
		val response = chain.proceed(editedRequest)
		handleResponse(response)
		return response
	}

    private fun addHeaders(originRequest: Request): Request {

		val apiVersion = when {
			// The check is an exact segment match: /api/trader/en/push-notifications/x gets
			// version 1, and every other path gets 1.0.
			originRequest.url.pathSegments.contains("push-notifications") -> "1"
			else -> "1.0"
		}

		// Removing the header first replaces any existing Accept instead of duplicating it.
		var request = originRequest.newBuilder()
			.removeHeader("Accept")
			.addHeader("Accept", "application/json;version=" + apiVersion)
			.build()

		try {
			val pInfo = mContext.packageManager.getPackageInfo(mContext.packageName, 0)

			val agentTitle = if( flavourProvider.isMarkets4You() ) MARKETS_AGENT else SHARE_AGENT

			// For example, versionName 2.3.0 on Android 13 gives Title:Android:2.3.0:13. If
			// package info is missing, the existing User-Agent stays and signing still runs.
			request = request.newBuilder()
					.removeHeader("User-Agent")
					.addHeader("User-Agent", String.format("$agentTitle:Android:%s:%s", pInfo.versionName, Build.VERSION.RELEASE))
					.build()
		} catch (e: PackageManager.NameNotFoundException) {
			Timber.e(e, "Failed to add TraderRoomRequest header")
		}

		var userAgent: String? = null
		var accept: String? = null
		var authorization: String? = null

		val headerNames = request.headers.names()
		for (headerName in headerNames) {
			// Header names are matched case-insensitively; any absent header stays null and is
			// passed to the hash as null.
			when (headerName.lowercase(Locale.getDefault())) {
				"user-agent" -> userAgent = request.header(headerName)
				"accept" -> accept = request.header(headerName)
				"authorization" -> authorization = request.header(headerName)
			}
		}

		val uri = Uri.parse(request.url.toString())
		// The signed target is the path, plus ?query only when a query exists, e.g.
		// /api/trader/en/registration/trade-server/classes?market_place=2.
		var dataToSign = uri.path
		if (!TextUtils.isEmpty(uri.query)) {
			dataToSign += "?" + uri.query
		}

		val signature = mAccessManager.hashTraderRoomData(
			mContext,
			request.method.uppercase(Locale.getDefault()),
			dataToSign,
			userAgent,
			accept,
			authorization
		)

		return request.newBuilder()
				.addHeader("X-Signature", signature)
				.build()
	}

	private fun handleResponse(response: Response) {
		if (response.code == 426) {
			// peekBody copies the body, so the response returned from intercept can still be read
			// by the caller.
			val body = response.body?.let { response.peekBody(Long.MAX_VALUE).string() }
			val json = body?.let { runCatching { JSONObject(it) }.getOrNull() }
			val error = json?.optString("error")
			// Malformed JSON or a missing error field yields an empty or null value, so no update
			// is requested.
			if (error == "app_update_required") {
				appUpgradeNotifier.requestAppUpdate()

			}
		}
	}

}
