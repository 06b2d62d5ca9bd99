/*
 * Maps a value's sign to a colour resource: negative gives dangerous, exactly zero gives
 * primaryOnLight, and anything else gives success.
 */
@file:JvmName("SlTpResultKt")

package com.brilaria.core.domain.orders.model

import androidx.annotation.ColorRes
import com.brilaria.designsystem.R

@ColorRes
fun Double.toResultColor(): Int {
    return when {
        this < 0.0 -> R.color.dangerous
        this == 0.0 -> R.color.primaryOnLight
        else -> R.color.success
    }
}
