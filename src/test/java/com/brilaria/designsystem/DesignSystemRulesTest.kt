/*
 * Pins small design-system rules under Robolectric. It covers UiText resolving against the
 * application context, price and amount formatting in the US locale, the password mask that shows
 * only the last character, and ResultObj.fold picking the callback for Success, Error or Loading.
 */
package com.brilaria.designsystem

import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.brilaria.common.ResultObj
import com.brilaria.common.fold
import com.brilaria.designsystem.util.maskWithLastChar
import com.brilaria.designsystem.util.toAmount
import com.brilaria.designsystem.util.toDisplayPrice
import com.brilaria.designsystem.util.tryToDisplayAsInt
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DesignSystemRulesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun `UiText resolves dynamic text, resources and empty`() {
        assertEquals("abc", "abc".asUiText.asString(context))
        assertEquals("1D", UiText.StringResource(R.string.chart_timeframe_1d).asString(context))
        assertEquals("", UiText.Empty.asString(context))
    }

    @Test
    fun `number formatting helpers`() {
        // Formatting follows the default locale, so US is set first to fix comma thousands and a
        // dot decimal.
        Locale.setDefault(Locale.US)
        assertEquals("12,345.68", 12345.678.toDisplayPrice())
        // Here 1.23456 keeps four decimals and rounds to 1.2346, while 12345.678 keeps two and
        // gives 12,345.68.
        assertEquals("1.2346", 1.23456.toDisplayPrice())
        assertEquals("0", 0.0.toDisplayPrice())
        assertEquals("3", 3.0.tryToDisplayAsInt())
        assertEquals("3.5", 3.5.tryToDisplayAsInt())
        assertEquals("2.5", 2.5.toAmount())
    }

    @Test
    fun `password mask keeps only the last character`() {
        // Two mask characters replace a and b, and the empty string stays empty.
        assertEquals("\u2022\u2022c", AnnotatedString("abc").maskWithLastChar().text.text)
        assertEquals("", AnnotatedString("").maskWithLastChar().text.text)
    }

    @Test
    fun `fold calls the callback of the result's state`() {
        val seen = mutableListOf<String>()
        ResultObj.Success(1).fold(onSuccess = { seen += "ok $it" })
        ResultObj.Error<String>(IllegalStateException("x"), "body").fold(onError = { e, body -> seen += "${e.message} $body" })
        ResultObj.Loading.fold(onLoading = { seen += "loading" })
        // Each fold gets only the callback for its state, so these three entries in this order
        // show that each call reached the matching one.
        assertEquals(listOf("ok 1", "x body", "loading"), seen)
    }
}
