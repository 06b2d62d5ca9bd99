/*
 * Renders a six-position verification code input as two groups of three single-digit fields,
 * separated by a short horizontal bar. The caller owns the code list and receives each edit
 * through setDigit with a field index, so this composable keeps no digit state of its own. Each
 * field's handler sends a six-character value to onOtpPaste and any other value to its own index.
 * The code list must hold at least six entries, because positions 0 to 5 are read directly.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun VerificationField(
    code: List<String>,
    setDigit: (Int, String) -> Unit = { _, _ -> }
) {
    // remember keeps one FocusRequester across recompositions, so the effect below and the first
    // field share the same instance.
    val firstDigitFR = remember { FocusRequester() }
    // Focus the first field while the whole code is still empty.
    LaunchedEffect(code) {
        // The effect is keyed on code, so this check runs again whenever the list changes. For
        // example, six empty strings request focus, while "4" in any position skips it.
        if (code.all { it.isEmpty() }) {
            firstDigitFR.requestFocus()
        }
    }
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            ForexSingleDigitField(
                value = code[0],
                onValueChange = remember(setDigit) {
                    {
                        // remember(setDigit) keeps this lambda stable until setDigit changes. Only
                        // a length of exactly 6 counts as a paste, so "123456" fills fields 0 to 5
                        // with "1" to "6". A value such as "12" goes to setDigit(0, "12")
                        // unchanged.
                        if (it.length == 6) onOtpPaste(it, setDigit)
                        else setDigit(0, it)
                    }
                },
                isFirst = true,
                focusRequester = firstDigitFR,
            )
            Spacer(Modifier.width(8.dp))
            ForexSingleDigitField(
                value = code[1],
                onValueChange = remember(setDigit) {
                    {
                        if (it.length == 6) onOtpPaste(it, setDigit)
                        else setDigit(1, it)
                    }
                },
            )
            Spacer(Modifier.width(8.dp))
            ForexSingleDigitField(
                value = code[2],
                onValueChange = remember(setDigit) {
                    {
                        if (it.length == 6) onOtpPaste(it, setDigit)
                        else setDigit(2, it)
                    }
                },
            )
        }

        Spacer(Modifier.width(16.dp))

        // This 13 by 2 dp bar, padded by 16 dp on each side, visually splits the code into two
        // halves.
        Box(
            modifier = Modifier
                .width(13.dp)
                .height(2.dp)
                .background(color = ForexTheme.colors.tertiaryOnLight)
        )

        Spacer(Modifier.width(16.dp))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            ForexSingleDigitField(
                value = code[3],
                onValueChange = remember(setDigit) {
                    {
                        if (it.length == 6) onOtpPaste(it, setDigit)
                        else setDigit(3, it)
                    }
                },
            )
            Spacer(Modifier.width(8.dp))
            ForexSingleDigitField(
                value = code[4],
                onValueChange = remember(setDigit) {
                    {
                        if (it.length == 6) onOtpPaste(it, setDigit)
                        else setDigit(4, it)
                    }
                },
            )
            Spacer(Modifier.width(8.dp))
            ForexSingleDigitField(
                value = code[5],
                onValueChange = remember(setDigit) {
                    {
                        if (it.length == 6) onOtpPaste(it, setDigit)
                        else setDigit(5, it)
                    }
                },
                isLast = true,
            )
        }
    }

}

// A six-character input is treated as a pasted code and spread over all six fields.
private fun onOtpPaste(
    value:String,
    setDigit: (Int, String) -> Unit
){
    // Every call site checks that the length is 6 first, so indices 0 to 5 exist. setDigit is
    // called once per position, in order from 0 to 5.
    setDigit(0,value[0].toString())
    setDigit(1,value[1].toString())
    setDigit(2,value[2].toString())
    setDigit(3,value[3].toString())
    setDigit(4,value[4].toString())
    setDigit(5,value[5].toString())
}
