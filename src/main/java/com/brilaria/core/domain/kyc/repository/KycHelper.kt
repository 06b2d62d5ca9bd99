/*
 * Takes a PDF response body with a lifecycle scope and Android context; returns nothing.
 */
package com.brilaria.core.domain.kyc.repository

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import okhttp3.ResponseBody

interface KycHelper {
    fun downloadPdf(
        response: ResponseBody,
        lifecycleScope: LifecycleCoroutineScope,
        context: Context,
    )
}
