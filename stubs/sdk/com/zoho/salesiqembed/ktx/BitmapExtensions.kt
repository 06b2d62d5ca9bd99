// Stand-in for Zoho SalesIQ Mobilisten (not served here): the SDK's Bitmap extension com.zoho.salesiqembed.ktx.toBase64Image.
package com.zoho.salesiqembed.ktx

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/** The bitmap as a Base64 PNG. */
fun Bitmap.toBase64Image(): String {
    val bytes = ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
}
